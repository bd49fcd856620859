/*
 * Holds a three-level record. At the top are a code and a msg String beside a DataBean, and the
 * DataBean carries an int total and a list of ListBean rows. Each row keeps an id, user_name,
 * mobile, visit_count, return_visit_count and lately_date. Values go in through setters and come
 * back unchanged through getters, with no validation or derivation, so reference fields stay null
 * and int fields stay 0 until their setters run.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;
import java.util.List;

public class ClientChildBean {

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

    /**
     * Static nested, so it can be built without an enclosing ClientChildBean. total is stored on
     * its own and never computed from list, so a total of 25 beside a list of 10 rows is a valid
     * state.
     */
    public static class DataBean {
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list reference itself, so a caller that adds or removes rows changes
         * this bean's contents.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Only this row type implements Serializable, so a single row can go through Java
         * serialization apart from its wrapper. With no serialVersionUID declared, adding or
         * renaming a field changes its serial identity.
         */
        public static class ListBean implements Serializable {
            private int id;
            private String user_name;
            private String mobile;
            private int visit_count;
            private int return_visit_count;
            private String lately_date;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * The underscore stays in the getter and setter names, so the bean property name
             * matches the field name user_name exactly.
             */
            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public int getVisit_count() {
                return visit_count;
            }

            public void setVisit_count(int visit_count) {
                this.visit_count = visit_count;
            }

            public int getReturn_visit_count() {
                return return_visit_count;
            }

            public void setReturn_visit_count(int return_visit_count) {
                this.return_visit_count = return_visit_count;
            }

            public String getLately_date() {
                return lately_date;
            }

            public void setLately_date(String lately_date) {
                this.lately_date = lately_date;
            }
        }
    }
}
