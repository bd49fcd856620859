/*
 * Carries a response whose status and time come from BaseShopBean and whose payload sits in data.
 * The overrides only delegate to the superclass, and DataBean keeps four amount values as strings.
 */
package com.lenovo.SmartOffice.bean;

public class RewardsBean extends BaseShopBean {

    public DataBean data;
    /**
     * Delegates unchanged to BaseShopBean; this override adds no behaviour, and the same holds for
     * the three accessors below.
     */
    @Override
    public String getStatus() {
        return super.getStatus();
    }

    @Override
    public void setStatus(String status) {
        super.setStatus(status);
    }

    @Override
    public int getTime() {
        return super.getTime();
    }

    @Override
    public void setTime(int time) {
        super.setTime(time);
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing RewardsBean instance, as
     * in outer.new DataBean().
     */
    public class DataBean {

        private String surplus_amount;
        private String total_amount_drp;
        private String cash_out;
        private String totals;

        public String getSurplus_amount() {
            return surplus_amount;
        }

        public void setSurplus_amount(String surplus_amount) {
            this.surplus_amount = surplus_amount;
        }

        public String getTotal_amount_drp() {
            return total_amount_drp;
        }

        public void setTotal_amount_drp(String total_amount_drp) {
            this.total_amount_drp = total_amount_drp;
        }


        public String getCash_out() {
            return cash_out;
        }

        public void setCash_out(String cash_out) {
            this.cash_out = cash_out;
        }

        public String getTotals() {
            return totals;
        }

        public void setTotals(String totals) {
            this.totals = totals;
        }
    }
}
