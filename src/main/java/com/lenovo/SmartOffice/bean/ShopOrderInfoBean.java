/*
 * Models an order-confirmation payload as a tree. The data node holds one consignee address, one
 * total and a goods_list with an entry per shop. Each shop entry in turn holds its shipping choice
 * and its own list of goods lines. Only data is declared here; anything shared with other shop
 * responses comes from BaseShopBean. Every level is plain getters and setters with no checks, so
 * any node or list may be null if it was never set, and callers must guard each step as they walk
 * the tree.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class ShopOrderInfoBean extends BaseShopBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * consignee and total are single objects while goods_list is a list, so an order spanning
         * several shops still has one address and one total but several shop entries.
         */
        private ConsigneeBean consignee;
        private TotalBean total;
        /**
         * goods_list keeps its underscore spelling in both the field and the accessor names. A
         * mapper that binds by property name must therefore see goods_list, not goodsList, and the
         * same holds for every underscored field below.
         */
        private List<GoodsListBean> goods_list;

        public ConsigneeBean getConsignee() {
            return consignee;
        }

        public void setConsignee(ConsigneeBean consignee) {
            this.consignee = consignee;
        }

        public TotalBean getTotal() {
            return total;
        }

        public void setTotal(TotalBean total) {
            this.total = total;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * ConsigneeBean stores the address as separate province, city and district names plus an
         * address line. Nothing here joins them, so a caller that wants a single line must
         * concatenate them itself.
         */
        public static class ConsigneeBean {
            /**
             * address_id is a String, not a number, so it is compared and passed on as text.
             */
            private String address_id;
            private String consignee;
            private String mobile;
            private String province_name;
            private String city_name;
            private String district_name;
            private String address;

            public String getAddress_id() {
                return address_id;
            }

            public void setAddress_id(String address_id) {
                this.address_id = address_id;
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

            public String getProvince_name() {
                return province_name;
            }

            public void setProvince_name(String province_name) {
                this.province_name = province_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getDistrict_name() {
                return district_name;
            }

            public void setDistrict_name(String district_name) {
                this.district_name = district_name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }

        public static class TotalBean {
            /**
             * amount_new is kept as a String, not a numeric type, so no arithmetic is done on the
             * total here and parsing it is left to the caller.
             */
            private String amount_new;

            public String getAmount_new() {
                return amount_new;
            }

            public void setAmount_new(String amount_new) {
                this.amount_new = amount_new;
            }
        }

        /**
         * GoodsListBean groups the lines of one shop. ru_id is an int that reads 0 when unset,
         * shop_name is the shop's name, and postscript is a String attached to that shop's entry.
         */
        public static class GoodsListBean {
            private int ru_id;
            private String shop_name;
            private String postscript;
            /**
             * Shipping is nested two levels deep, shipping then default_shipping. Reading a fee
             * therefore needs getShipping().getDefault_shipping(), with a null check at each step.
             */
            private ShippingBean shipping;
            private List<GoodsBean> goods;

            public int getRu_id() {
                return ru_id;
            }

            public void setRu_id(int ru_id) {
                this.ru_id = ru_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getPostscript() {
                return postscript;
            }

            public void setPostscript(String postscript) {
                this.postscript = postscript;
            }

            public ShippingBean getShipping() {
                return shipping;
            }

            public void setShipping(ShippingBean shipping) {
                this.shipping = shipping;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public void setGoods(List<GoodsBean> goods) {
                this.goods = goods;
            }

            /**
             * ShippingBean wraps only default_shipping; it holds no list of other shipping
             * options.
             */
            public static class ShippingBean {
                private DefaultShippingBean default_shipping;

                public DefaultShippingBean getDefault_shipping() {
                    return default_shipping;
                }

                public void setDefault_shipping(DefaultShippingBean default_shipping) {
                    this.default_shipping = default_shipping;
                }

                public static class DefaultShippingBean {
                    private String shipping_id;
                    private String shipping_code;
                    private String shipping_name;
                    /**
                     * format_shipping_fee is a String, like goods_price_format below, so these
                     * fees are not numbers and cannot be summed without parsing.
                     */
                    private String format_shipping_fee;

                    public String getShipping_id() {
                        return shipping_id;
                    }

                    public void setShipping_id(String shipping_id) {
                        this.shipping_id = shipping_id;
                    }

                    public String getShipping_code() {
                        return shipping_code;
                    }

                    public void setShipping_code(String shipping_code) {
                        this.shipping_code = shipping_code;
                    }

                    public String getShipping_name() {
                        return shipping_name;
                    }

                    public void setShipping_name(String shipping_name) {
                        this.shipping_name = shipping_name;
                    }

                    public String getFormat_shipping_fee() {
                        return format_shipping_fee;
                    }

                    public void setFormat_shipping_fee(String format_shipping_fee) {
                        this.format_shipping_fee = format_shipping_fee;
                    }
                }
            }

            /**
             * GoodsBean is one line within a shop. Its ints rec_id and goods_number read 0 when
             * unset, which a caller cannot tell apart from a real zero.
             */
            public static class GoodsBean {
                private int rec_id;
                private String goods_name;
                private String goods_attr;
                /**
                 * The price arrives as text while goods_number is an int. A line total, such as 2
                 * times a price of "10.00", needs the string parsed first.
                 */
                private String goods_price_format;
                private int goods_number;
                private String goods_thumb;

                public int getRec_id() {
                    return rec_id;
                }

                public void setRec_id(int rec_id) {
                    this.rec_id = rec_id;
                }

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

                public String getGoods_price_format() {
                    return goods_price_format;
                }

                public void setGoods_price_format(String goods_price_format) {
                    this.goods_price_format = goods_price_format;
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
}
