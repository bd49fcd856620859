/*
 * Models a list of reward log entries with a status and a time string. Each entry is an inner
 * DataBean whose values, including money and time, are all strings. Fields are both public and
 * exposed through getters and setters, so either path reads and writes the same value.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class MyRewardsListBean {

    public String status;
    public String time ;
    public List<DataBean> data;

    /**
     * Returns the stored list reference itself, so changes a caller makes also change this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * DataBean is an inner class, so creating one in code needs an enclosing MyRewardsListBean
     * instance, as in outer.new DataBean().
     */
    public class DataBean {
        /**
         * 返利类型
         */
        public String drp_type;
        /**
         * This time is separate from the outer time field; each entry also carries a formatted
         * time_format string.
         */
        public String time;

        public String getDrp_type() {
            return drp_type;
        }

        public void setDrp_type(String drp_type) {
            this.drp_type = drp_type;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String buy_user_name;
        public String order_sn;
        public String log_type;
        public String log_id;
        public String time_format;
        /**
         * Money arrives as formatted text, so arithmetic needs parsing first, and a null or
         * non-numeric value will fail there.
         */
        public String money_format;
        /**
         * drp_is_separate and is_separate_format are both strings, and nothing here ties one to
         * the other.
         */
        public String drp_is_separate;
        public String is_separate_format;

        public String getBuy_user_name() {
            return buy_user_name;
        }

        public void setBuy_user_name(String buy_user_name) {
            this.buy_user_name = buy_user_name;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getLog_type() {
            return log_type;
        }

        public void setLog_type(String log_type) {
            this.log_type = log_type;
        }

        public String getLog_id() {
            return log_id;
        }

        public void setLog_id(String log_id) {
            this.log_id = log_id;
        }

        public String getTime_format() {
            return time_format;
        }

        public void setTime_format(String time_format) {
            this.time_format = time_format;
        }

        public String getMoney_format() {
            return money_format;
        }

        public void setMoney_format(String money_format) {
            this.money_format = money_format;
        }

        public String getDrp_is_separate() {
            return drp_is_separate;
        }

        public void setDrp_is_separate(String drp_is_separate) {
            this.drp_is_separate = drp_is_separate;
        }

        public String getIs_separate_format() {
            return is_separate_format;
        }

        public void setIs_separate_format(String is_separate_format) {
            this.is_separate_format = is_separate_format;
        }
    }
}
