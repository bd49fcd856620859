/*
 * Holds a reply made of a code string, a msg string and a data object whose list carries one
 * ListBean per entry. Each class only stores values through setters and hands them back unchanged
 * through getters, with no checks, conversion or derived values. A reader walks getData(), then
 * getList(), then each element. Any level may be null if it was never set, so callers check each
 * step before going deeper.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class OrderBean {

    /**
     * code is a String, not a number, so callers compare it with equals rather than ==; it is null
     * until set.
     */
    private String code;
    private String msg;
    /**
     * getData() returns the stored reference, not a copy, so changes made through it are seen by
     * this object.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so an instance can be built without an enclosing OrderBean.
     */
    public static class DataBean {
        /**
         * setList keeps the caller's list reference, so later edits to that list show here. Null
         * means the list was never set; an empty list means it was set with no entries.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * The int fields read 0 and the String fields read null when never set, so an id of 0
         * cannot be told apart from a missing id by value alone.
         */
        public static class ListBean {
            private int id;
            private int wid;
            /**
             * The snake_case name is carried into the accessor names (getDemand_base_id), so under
             * JavaBean naming the property is demand_base_id; renaming the field's accessors
             * changes that name.
             */
            private int demand_base_id;
            private int demand_type;
            private String demand_type_str;
            private String demand_name;
            private String demand_status_code;
            private String status_name;
            /**
             * quote_num is an int, but the money and rate fields below are Strings that are never
             * parsed here. A caller doing arithmetic must convert them and must handle null or
             * non-numeric text itself.
             */
            private int quote_num;
            private String region_names;
            private String deadlineStr;
            private String budget_price;
            private String budget_min;
            private String budget_max;
            private String quote_money;
            private String tax_rate;
            private String quote_tax_str;
            /**
             * isMoney is a String rather than a boolean, so its accessors are
             * getIsMoney/setIsMoney and callers compare its text; it is null, not false, when
             * unset.
             */
            private String isMoney;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getWid() {
                return wid;
            }

            public void setWid(int wid) {
                this.wid = wid;
            }

            public int getDemand_base_id() {
                return demand_base_id;
            }

            public void setDemand_base_id(int demand_base_id) {
                this.demand_base_id = demand_base_id;
            }

            public int getDemand_type() {
                return demand_type;
            }

            public void setDemand_type(int demand_type) {
                this.demand_type = demand_type;
            }

            public String getDemand_type_str() {
                return demand_type_str;
            }

            public void setDemand_type_str(String demand_type_str) {
                this.demand_type_str = demand_type_str;
            }

            public String getDemand_name() {
                return demand_name;
            }

            public void setDemand_name(String demand_name) {
                this.demand_name = demand_name;
            }

            public String getDemand_status_code() {
                return demand_status_code;
            }

            public void setDemand_status_code(String demand_status_code) {
                this.demand_status_code = demand_status_code;
            }

            public String getStatus_name() {
                return status_name;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }

            public int getQuote_num() {
                return quote_num;
            }

            public void setQuote_num(int quote_num) {
                this.quote_num = quote_num;
            }

            public String getRegion_names() {
                return region_names;
            }

            public void setRegion_names(String region_names) {
                this.region_names = region_names;
            }

            public String getDeadlineStr() {
                return deadlineStr;
            }

            public void setDeadlineStr(String deadlineStr) {
                this.deadlineStr = deadlineStr;
            }

            public String getBudget_price() {
                return budget_price;
            }

            public void setBudget_price(String budget_price) {
                this.budget_price = budget_price;
            }

            public String getBudget_min() {
                return budget_min;
            }

            public void setBudget_min(String budget_min) {
                this.budget_min = budget_min;
            }

            public String getBudget_max() {
                return budget_max;
            }

            public void setBudget_max(String budget_max) {
                this.budget_max = budget_max;
            }

            public String getQuote_money() {
                return quote_money;
            }

            public void setQuote_money(String quote_money) {
                this.quote_money = quote_money;
            }

            public String getTax_rate() {
                return tax_rate;
            }

            public void setTax_rate(String tax_rate) {
                this.tax_rate = tax_rate;
            }

            public String getQuote_tax_str() {
                return quote_tax_str;
            }

            public void setQuote_tax_str(String quote_tax_str) {
                this.quote_tax_str = quote_tax_str;
            }

            public String getIsMoney() {
                return isMoney;
            }

            public void setIsMoney(String isMoney) {
                this.isMoney = isMoney;
            }
        }
    }
}
