/*
 * Holds a reply of code, msg and a DataBean whose list holds ListBean entries with three string
 * fields. Plain accessors pass every value through unchanged. A reader walks getData(), then
 * getList(), then each entry, and any level may be null if never set.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class SharedMyBean {

    private String code;
    private String msg;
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

    public static class DataBean {
        /**
         * setList keeps the caller's list reference, so later changes to that list show here; an
         * empty list and a null list are different states.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String share_man;
            private String share_phone;
            /**
             * order_date is text rather than a date type, so sorting by it needs parsing by the
             * caller.
             */
            private String order_date;

            public String getShare_man() {
                return share_man;
            }

            public void setShare_man(String share_man) {
                this.share_man = share_man;
            }

            public String getShare_phone() {
                return share_phone;
            }

            public void setShare_phone(String share_phone) {
                this.share_phone = share_phone;
            }

            public String getOrder_date() {
                return order_date;
            }

            public void setOrder_date(String order_date) {
                this.order_date = order_date;
            }
        }
    }
}
