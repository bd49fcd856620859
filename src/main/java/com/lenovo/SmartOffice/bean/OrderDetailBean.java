/*
 * Holds an order detail reply: the class extends BaseShopBean and adds one data field of type
 * OrderDetailData. That type holds order-level text fields plus a List of OrderDetailGoods rows.
 * Plain accessors store and return each value unchanged; nothing here computes, validates or
 * formats. A reader goes from getData() to the order fields, then to getGoods() for each line
 * item. Unset ints read 0, and unset Strings and the goods list read null.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

/**
 * Only data is declared here; the rest of the reply's fields come from the superclass.
 */
public class OrderDetailBean extends BaseShopBean {

    private OrderDetailData data;

    public OrderDetailData getData() {
        return data;
    }

    public void setData(OrderDetailData data) {
        this.data = data;
    }

    /**
     * Declared static, so it can be created without an OrderDetailBean.
     */
    public static class OrderDetailData {
        private int order_id;
        private String order_sn;
        /**
         * order_status is text and order_new_state is an int, each stored on its own. Nothing here
         * keeps the two in step, so code that sets one must set the other itself.
         */
        private String order_status;
        private int order_new_state;
        private String shop_name;
        private String shipping_name;
        /**
         * The *_formated fields hold text that is already formatted, and no numeric amount is
         * stored beside them. Sums or comparisons need the caller to parse these strings.
         */
        private String shipping_fee_formated;
        private String postscript;
        private String consignee;
        private String mobile;
        private String address;
        /**
         * add_time is a String, not a date type, so ordering or comparing times needs parsing by
         * the caller.
         */
        private String add_time;
        private String pay_name;
        private String goods_amount_formated;
        private String order_amount_formated;
        private String money_paid_formated;
        /**
         * setGoods stores the given list reference, so later edits to that list change this
         * object's goods; null means the list was never set.
         */
        private List<OrderDetailGoods> goods;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public int getOrder_new_state() {
            return order_new_state;
        }

        public void setOrder_new_state(int order_new_state) {
            this.order_new_state = order_new_state;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShipping_name() {
            return shipping_name;
        }

        public void setShipping_name(String shipping_name) {
            this.shipping_name = shipping_name;
        }

        public String getShipping_fee_formated() {
            return shipping_fee_formated;
        }

        public void setShipping_fee_formated(String shipping_fee_formated) {
            this.shipping_fee_formated = shipping_fee_formated;
        }

        public String getPostscript() {
            return postscript;
        }

        public void setPostscript(String postscript) {
            this.postscript = postscript;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getPay_name() {
            return pay_name;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        public String getGoods_amount_formated() {
            return goods_amount_formated;
        }

        public void setGoods_amount_formated(String goods_amount_formated) {
            this.goods_amount_formated = goods_amount_formated;
        }

        public String getOrder_amount_formated() {
            return order_amount_formated;
        }

        public void setOrder_amount_formated(String order_amount_formated) {
            this.order_amount_formated = order_amount_formated;
        }

        public String getMoney_paid_formated() {
            return money_paid_formated;
        }

        public void setMoney_paid_formated(String money_paid_formated) {
            this.money_paid_formated = money_paid_formated;
        }

        public List<OrderDetailGoods> getGoods() {
            return goods;
        }

        public void setGoods(List<OrderDetailGoods> goods) {
            this.goods = goods;
        }

        /**
         * One goods row: goods_number is an int that defaults to 0, and the price is preformatted
         * text, so no line total can be read here without parsing.
         */
        public static class OrderDetailGoods {
            private String goods_name;
            private String goods_attr;
            private String goods_price_formated;
            private int goods_number;
            private String goods_thumb;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_attr() {
                return goods_attr;
            }

            public void setGoods_attr(String goods_attr) {
                this.goods_attr = goods_attr;
            }

            public String getGoods_price_formated() {
                return goods_price_formated;
            }

            public void setGoods_price_formated(String goods_price_formated) {
                this.goods_price_formated = goods_price_formated;
            }

            public int getGoods_number() {
                return goods_number;
            }

            public void setGoods_number(int goods_number) {
                this.goods_number = goods_number;
            }

            public String getGoods_thumb() {
                return goods_thumb;
            }

            public void setGoods_thumb(String goods_thumb) {
                this.goods_thumb = goods_thumb;
            }
        }
    }
}
