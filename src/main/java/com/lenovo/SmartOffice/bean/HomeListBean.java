/*
 * Wraps a list of order rows inside a DataBean, layered over what this class inherits from
 * BaseShopBean. Callers reach the rows through getData and then getOrderList, and either step
 * returns null if its setter was never called. Each row mixes numeric ids and a status with string
 * names and a string timestamp.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class HomeListBean extends BaseShopBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<OrderListBean> orderList;

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListBean> orderList) {
            this.orderList = orderList;
        }

        public static class OrderListBean {
            /**
             * id and order_id are separate int fields, and both read as 0 when not set.
             */
            private int id;
            private int order_id;
            private String order_name;
            private String customer_name;
            private String customer_lenovo_id;
            /**
             * date_time is kept as raw text with no parsing or format check, so callers that need
             * a date must convert it themselves.
             */
            private String date_time;
            /**
             * status is a bare int with no mapping defined in this class, so its meaning depends
             * on where the value is produced or read.
             */
            private int status;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public String getOrder_name() {
                return order_name;
            }

            public void setOrder_name(String order_name) {
                this.order_name = order_name;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public void setCustomer_name(String customer_name) {
                this.customer_name = customer_name;
            }

            public String getCustomer_lenovo_id() {
                return customer_lenovo_id;
            }

            public void setCustomer_lenovo_id(String customer_lenovo_id) {
                this.customer_lenovo_id = customer_lenovo_id;
            }

            public String getDate_time() {
                return date_time;
            }

            public void setDate_time(String date_time) {
                this.date_time = date_time;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
