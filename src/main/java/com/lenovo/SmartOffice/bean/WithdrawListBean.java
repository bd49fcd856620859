/*
 * Holds withdrawal data: a max_money amount and a nested BankInfo with a bank card and a bank
 * name.
 */
package com.lenovo.SmartOffice.bean;

public class WithdrawListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * max_money is a String, so comparing a requested amount against it needs parsing first,
         * and the caller has to handle a null or non-numeric value.
         */
        private String max_money;
        private BankInfo bank_info;

        public String getMax_money() {
            return max_money;
        }

        public void setMax_money(String max_money) {
            this.max_money = max_money;
        }

        public BankInfo getBank_info() {
            return bank_info;
        }

        public void setBank_info(BankInfo bank_info) {
            this.bank_info = bank_info;
        }

        /**
         * BankInfo holds a single card, so this payload describes one bank account rather than a
         * list of them.
         */
        public static class BankInfo {
            private String bank_card;
            private String bank_name;

            public String getBank_card() {
                return bank_card;
            }

            public void setBank_card(String bank_card) {
                this.bank_card = bank_card;
            }

            public String getBank_name() {
                return bank_name;
            }

            public void setBank_name(String bank_name) {
                this.bank_name = bank_name;
            }
        }
    }
}
