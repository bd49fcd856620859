/*
 * Holds a goods detail reply: the class extends BaseShopBean with one GoodsDetailBeanData. That
 * type holds the goods' single-value fields plus four lists: gallery images, description blocks,
 * attributes and volume price tiers. Attributes nest one level deeper, with each Attr carrying a
 * List of Attr_key values. Every class only stores and returns values through plain accessors;
 * nothing here picks a price tier, checks an attribute or formats an amount. Unset ints and
 * doubles read 0, and unset Strings and lists read null, so check each list for null before
 * iterating.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class ShopGoodsDetailBean extends BaseShopBean {

    private GoodsDetailBeanData data;

    public GoodsDetailBeanData getData() {
        return data;
    }

    public void setData(GoodsDetailBeanData data) {
        this.data = data;
    }

    /**
     * Declared static, like the four types nested inside it, so each can be created without an
     * enclosing instance.
     */
    public static class GoodsDetailBeanData {
        private int goods_id;
        private String goods_name;
        private String goods_img;
        private String goods_thumb;
        /**
         * is_real and is_volume are ints rather than booleans, so they read 0 when unset and
         * callers compare numbers. Nothing here links is_volume to whether volume_price_list is
         * filled.
         */
        private int is_real;
        private int is_volume;
        /**
         * min_price and max_price are doubles, while the other price fields below are Strings.
         * Nothing keeps min_price at or below max_price. Doubles carry binary rounding (0.1 + 0.2
         * gives 0.30000000000000004), so comparing them with parsed strings needs a tolerance or
         * BigDecimal.
         */
        private double min_price;
        private double max_price;
        private String shop_price;
        private String shop_price_formated;
        private String market_price;
        private String market_price_formated;
        private String drp_money;
        /**
         * This attr_name belongs to the goods itself and is separate from the attr_name in each
         * Attr entry; setting one never updates the other.
         */
        private String attr_name;
        /**
         * Despite its list-like name, Gallery_list is the element type; each element holds one
         * img_url.
         */
        private List<Gallery_list> gallery_list;
        /**
         * Each App_Desc entry pairs a type string with content. Nothing here limits which type
         * values appear, so readers must handle any text.
         */
        private List<App_Desc> app_desc;
        private List<Attr> attr;
        private List<VolumePriceList> volume_price_list;

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb;
        }

        public int getIs_real() {
            return is_real;
        }

        public void setIs_real(int is_real) {
            this.is_real = is_real;
        }

        public int getIs_volume() {
            return is_volume;
        }

        public void setIs_volume(int is_volume) {
            this.is_volume = is_volume;
        }

        public double getMin_price() {
            return min_price;
        }

        public void setMin_price(double min_price) {
            this.min_price = min_price;
        }

        public double getMax_price() {
            return max_price;
        }

        public void setMax_price(double max_price) {
            this.max_price = max_price;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getShop_price_formated() {
            return shop_price_formated;
        }

        public void setShop_price_formated(String shop_price_formated) {
            this.shop_price_formated = shop_price_formated;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getMarket_price_formated() {
            return market_price_formated;
        }

        public void setMarket_price_formated(String market_price_formated) {
            this.market_price_formated = market_price_formated;
        }

        public String getDrp_money() {
            return drp_money;
        }

        public void setDrp_money(String drp_money) {
            this.drp_money = drp_money;
        }

        public String getAttr_name() {
            return attr_name;
        }

        public void setAttr_name(String attr_name) {
            this.attr_name = attr_name;
        }

        public List<Gallery_list> getGallery_list() {
            return gallery_list;
        }

        public void setGallery_list(List<Gallery_list> gallery_list) {
            this.gallery_list = gallery_list;
        }

        public List<App_Desc> getApp_desc() {
            return app_desc;
        }

        public void setApp_desc(List<App_Desc> app_desc) {
            this.app_desc = app_desc;
        }

        public List<Attr> getAttr() {
            return attr;
        }

        public void setAttr(List<Attr> attr) {
            this.attr = attr;
        }

        public List<VolumePriceList> getVolume_price_list() {
            return volume_price_list;
        }

        public void setVolume_price_list(List<VolumePriceList> volume_price_list) {
            this.volume_price_list = volume_price_list;
        }

        public static class Gallery_list {
            private String img_url;

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }
        }

        public static class App_Desc {
            private String type;
            private String content;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        public static class Attr {
            private String attr_name;
            /**
             * Values are kept in the order they were given. attr_checked is a separate int on each
             * value, and nothing here keeps a single checked value per attribute, so a caller that
             * needs one must check for it.
             */
            private List<Attr_key> attr_key;

            public String getAttr_name() {
                return attr_name;
            }

            public void setAttr_name(String attr_name) {
                this.attr_name = attr_name;
            }

            public List<Attr_key> getAttr_key() {
                return attr_key;
            }

            public void setAttr_key(List<Attr_key> attr_key) {
                this.attr_key = attr_key;
            }

            public static class Attr_key {
                /**
                 * goods_attr_id is an int, so an entry built without it reads 0.
                 */
                private int goods_attr_id;
                private String attr_value;
                private int attr_checked;

                public int getGoods_attr_id() {
                    return goods_attr_id;
                }

                public void setGoods_attr_id(int goods_attr_id) {
                    this.goods_attr_id = goods_attr_id;
                }

                public String getAttr_value() {
                    return attr_value;
                }

                public void setAttr_value(String attr_value) {
                    this.attr_value = attr_value;
                }

                public int getAttr_checked() {
                    return attr_checked;
                }

                public void setAttr_checked(int attr_checked) {
                    this.attr_checked = attr_checked;
                }
            }
        }

        /**
         * One tier, with int bounds and a text price. Nothing here checks that min_number is at
         * most max_number or that tiers do not overlap. No method picks the tier for a quantity,
         * so callers scan volume_price_list themselves.
         */
        public static class VolumePriceList {
            private int min_number;
            private int max_number;
            /**
             * price is a String, so a tier price must be parsed before it is multiplied by a
             * quantity.
             */
            private String price;

            public int getMin_number() {
                return min_number;
            }

            public void setMin_number(int min_number) {
                this.min_number = min_number;
            }

            public int getMax_number() {
                return max_number;
            }

            public void setMax_number(int max_number) {
                this.max_number = max_number;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
