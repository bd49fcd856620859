/*
 * Models an order list reply on top of BaseShopBean: data holds a list of orders, and each order
 * holds its goods list. The three levels are inner, non-static classes, so an OrderGoods needs an
 * OrderListList, which needs an OrderListData, which needs an OrderListBean. Each inner instance
 * keeps a reference to its enclosing one. Fields are private, with getters and setters that store
 * and return references as they are.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;
import java.util.List;

public class OrderListBean extends BaseShopBean implements Serializable {

    /**
     * Null until set, so callers must check it before calling getList.
     */
    private OrderListData data;

    public OrderListData getData() {
        return data;
    }

    public void setData(OrderListData data) {
        this.data = data;
    }

    /**
     * Creating one in code takes orderListBean.new OrderListData(), since this is an inner class.
     */
    public class OrderListData implements Serializable {

        /**
         * Null when unset rather than empty, so a caller iterating it needs a null check.
         */
        private List<OrderListList> list;

        /**
         * Returns the list object itself, so adding or removing orders through it changes this
         * bean.
         */
        public List<OrderListList> getList() {
            return list;
        }

        /**
         * Keeps the caller's list without copying, so later changes to that list show here.
         */
        public void setList(List<OrderListList> list) {
            this.list = list;
        }

        /**
         * One order entry; it needs an enclosing OrderListData instance, created as data.new
         * OrderListList().
         */
        public class OrderListList implements Serializable {

            // order_new_state: 待付款/待发货/已发货/已完成/取消/专属客服
            // order_amount_formated: 实付总金额
            private int order_id;
            /**
             * Held as display text, so code that branches on it must compare strings such as the
             * states listed above.
             */
            private String order_new_state;
            private String order_sn;
            private String consignee;
            /**
             * main_order_id and order_id are ints that read 0 when unset, which looks the same as
             * an id of 0.
             */
            private int main_order_id;
            /**
             * is_delete, delete_yes, order_del and is_restore are separate int fields, and this
             * class does not keep them consistent with each other.
             */
            private int is_delete;
            /**
             * add_time and order_time are both strings, so sorting by them compares text rather
             * than dates.
             */
            private String add_time;
            /**
             * order_status and order_new_state are both strings, and the class does not derive one
             * from the other.
             */
            private String order_status;
            /**
             * order_count is an int but order_goods_num is a string, so comparing them needs a
             * parse first.
             */
            private int order_count;
            private int is_real;
            private String pay_code;
            private String order_goods_num;
            /**
             * btn_pay and btn_comment are strings, not booleans, so callers must compare their
             * text.
             */
            private String btn_pay;
            private String btn_comment;
            private String order_time;
            /**
             * delay defaults to 0 when no value is set.
             */
            private int delay;
            private int delete_yes;
            private int shop_id;
            private String shop_name;
            /**
             * The goods list can be null when unset, and getOrder_goods hands back this same
             * reference.
             */
            private List<OrderGoods> order_goods;
            private int order_child;
            private int order_del;
            private int is_restore;
            /**
             * total_amount is a string and total_money an int, so fractional totals survive only
             * in the string.
             */
            private String total_amount;
            private String total_amount_formated;
            private int total_money;
            /**
             * The *_formated strings are ready-made text; nothing here computes them from the
             * numeric fields.
             */
            private String goods_amount_formated;
            private String money_paid_formated;
            private String order_amount_formated;
            private String shipping_fee_formated;


            /**
             * Returns the state text or null; it is not derived from order_status.
             */
            public String getOrder_new_state() {
                return order_new_state;
            }

            public void setOrder_new_state(String order_new_state) {
                this.order_new_state = order_new_state;
            }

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

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public int getMain_order_id() {
                return main_order_id;
            }

            public void setMain_order_id(int main_order_id) {
                this.main_order_id = main_order_id;
            }

            public int getIs_delete() {
                return is_delete;
            }

            public void setIs_delete(int is_delete) {
                this.is_delete = is_delete;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getOrder_status() {
                return order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public int getOrder_count() {
                return order_count;
            }

            public void setOrder_count(int order_count) {
                this.order_count = order_count;
            }

            public int getIs_real() {
                return is_real;
            }

            public void setIs_real(int is_real) {
                this.is_real = is_real;
            }

            /**
             * pay_code is free text, and nothing here checks it against known values.
             */
            public String getPay_code() {
                return pay_code;
            }

            public void setPay_code(String pay_code) {
                this.pay_code = pay_code;
            }

            public int getOrder_child() {
                return order_child;
            }

            public void setOrder_child(int order_child) {
                this.order_child = order_child;
            }

            public String getBtn_pay() {
                return btn_pay;
            }

            public void setBtn_pay(String btn_pay) {
                this.btn_pay = btn_pay;
            }

            public String getBtn_comment() {
                return btn_comment;
            }

            public void setBtn_comment(String btn_comment) {
                this.btn_comment = btn_comment;
            }

            public String getOrder_time() {
                return order_time;
            }

            public void setOrder_time(String order_time) {
                this.order_time = order_time;
            }

            /**
             * Returns 0 both when delay is zero and when it was never set.
             */
            public int getDelay() {
                return delay;
            }

            public void setDelay(int delay) {
                this.delay = delay;
            }

            public int getOrder_del() {
                return order_del;
            }

            public void setOrder_del(int order_del) {
                this.order_del = order_del;
            }

            public int getIs_restore() {
                return is_restore;
            }

            public void setIs_restore(int is_restore) {
                this.is_restore = is_restore;
            }

            public int getDelete_yes() {
                return delete_yes;
            }

            public void setDelete_yes(int delete_yes) {
                this.delete_yes = delete_yes;
            }

            /**
             * Returns the stored goods list itself, so changes made through it affect this order.
             */
            public List<OrderGoods> getOrder_goods() {
                return order_goods;
            }

            /**
             * Stores the reference as given, so passing null clears the goods list.
             */
            public void setOrder_goods(List<OrderGoods> order_goods) {
                this.order_goods = order_goods;
            }

            public String getOrder_goods_num() {
                return order_goods_num;
            }

            public void setOrder_goods_num(String order_goods_num) {
                this.order_goods_num = order_goods_num;
            }

            /**
             * shop_id and shop_name are separate fields, and setting one does not look up the
             * other.
             */
            public int getShop_id() {
                return shop_id;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getGoods_amount_formated() {
                return goods_amount_formated;
            }

            public void setGoods_amount_formated(String goods_amount_formated) {
                this.goods_amount_formated = goods_amount_formated;
            }

            public String getMoney_paid_formated() {
                return money_paid_formated;
            }

            public void setMoney_paid_formated(String money_paid_formated) {
                this.money_paid_formated = money_paid_formated;
            }

            public String getOrder_amount_formated() {
                return order_amount_formated;
            }

            public void setOrder_amount_formated(String order_amount_formated) {
                this.order_amount_formated = order_amount_formated;
            }

            public String getShipping_fee_formated() {
                return shipping_fee_formated;
            }

            public void setShipping_fee_formated(String shipping_fee_formated) {
                this.shipping_fee_formated = shipping_fee_formated;
            }

            /**
             * Returns the raw string, which may be null, unlike getTotal_money, which returns 0
             * when unset.
             */
            public String getTotal_amount() {
                return total_amount;
            }

            public void setTotal_amount(String total_amount) {
                this.total_amount = total_amount;
            }

            public String getTotal_amount_formated() {
                return total_amount_formated;
            }

            public void setTotal_amount_formated(String total_amount_formated) {
                this.total_amount_formated = total_amount_formated;
            }

            /**
             * Returns an int, so any cents in the total are not represented here; the string
             * fields hold the exact text.
             */
            public int getTotal_money() {
                return total_money;
            }

            public void setTotal_money(int total_money) {
                this.total_money = total_money;
            }


            /**
             * One goods line in an order; as an inner class it needs an OrderListList instance,
             * created as order.new OrderGoods().
             */
            public class OrderGoods implements Serializable {

                /**
                 * rec_id, ru_id, parent_id and goods_id are ints that read 0 when absent.
                 */
                private int rec_id;
                private int ru_id;
                private int parent_id;
                /**
                 * is_gift is an int, not a boolean, so callers test it by value.
                 */
                private int is_gift;
                private int goods_id;
                private String goods_name;
                /**
                 * goods_number is an int count while goods_price is text, so a line total needs
                 * the price parsed first.
                 */
                private int goods_number;
                private String goods_sn;
                private String goods_attr;
                private String goods_price;
                private String goods_thumb;
                /**
                 * drp_money is also a string, and nothing here computes it from price or quantity.
                 */
                private String drp_money;
                /**
                 * service_date is kept as raw text with no date parsing.
                 */
                private String service_date;

                public int getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
                }

                public String getGoods_thumb() {
                    return goods_thumb;
                }

                public void setGoods_thumb(String goods_thumb) {
                    this.goods_thumb = goods_thumb;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public String getGoods_sn() {
                    return goods_sn;
                }

                public void setGoods_sn(String goods_sn) {
                    this.goods_sn = goods_sn;
                }

                public String getDrp_money() {
                    return drp_money;
                }

                public void setDrp_money(String drp_money) {
                    this.drp_money = drp_money;
                }

                public int getRu_id() {
                    return ru_id;
                }

                public void setRu_id(int ru_id) {
                    this.ru_id = ru_id;
                }

                public int getParent_id() {
                    return parent_id;
                }

                public void setParent_id(int parent_id) {
                    this.parent_id = parent_id;
                }

                public int getRec_id() {
                    return rec_id;
                }

                public void setRec_id(int rec_id) {
                    this.rec_id = rec_id;
                }

                public int getIs_gift() {
                    return is_gift;
                }

                public void setIs_gift(int is_gift) {
                    this.is_gift = is_gift;
                }

                public String getGoods_attr() {
                    return goods_attr;
                }

                public void setGoods_attr(String goods_attr) {
                    this.goods_attr = goods_attr;
                }

                /**
                 * Returns 0 when the quantity was never set.
                 */
                public int getGoods_number() {
                    return goods_number;
                }

                public void setGoods_number(int goods_number) {
                    this.goods_number = goods_number;
                }

                public String getService_date() {
                    return service_date;
                }

                public void setService_date(String service_date) {
                    this.service_date = service_date;
                }

            }
        }
    }
}
