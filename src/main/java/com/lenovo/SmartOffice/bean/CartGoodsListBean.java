/*
 * Cart response extending BaseShopBean: data is a list of stores, each with a name, a checked flag
 * and its goods. Each CartGoods has a record id, goods id, name, thumbnail, attributes, price as a
 * raw and a formatted string, a quantity and an is_checked int. Only getters and setters, with no
 * totals worked out here.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class CartGoodsListBean extends BaseShopBean {

    private List<CartGoodsListData> data;

    public List<CartGoodsListData> getData() {
        return data;
    }

    public void setData(List<CartGoodsListData> data) {
        this.data = data;
    }

    public static class CartGoodsListData {
        private String store_name;
        /**
         * A boolean for the whole store, unlike the int is_checked on each goods entry.
         */
        private boolean checked;
        /**
         * Null if never set; the getter returns the stored list itself.
         */
        private List<CartGoods> goods;

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public List<CartGoods> getGoods() {
            return goods;
        }

        public void setGoods(List<CartGoods> goods) {
            this.goods = goods;
        }

        public static class CartGoods {
            /**
             * The cart record id, kept apart from goods_id.
             */
            private int rec_id;
            private int goods_id;
            private String goods_name;
            private String goods_thumb;
            private String goods_attr;
            /**
             * Both prices are strings, so any sum must parse goods_price first.
             */
            private String goods_price;
            private String goods_price_format;
            /**
             * An int quantity that reads 0 when never set.
             */
            private int goods_number;
            /**
             * An int, not a boolean, that reads 0 when never set.
             */
            private int is_checked;

            public int getRec_id() {
                return rec_id;
            }

            public void setRec_id(int rec_id) {
                this.rec_id = rec_id;
            }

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

            public String getGoods_thumb() {
                return goods_thumb;
            }

            public void setGoods_thumb(String goods_thumb) {
                this.goods_thumb = goods_thumb;
            }

            public String getGoods_attr() {
                return goods_attr;
            }

            public void setGoods_attr(String goods_attr) {
                this.goods_attr = goods_attr;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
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

            public int getIs_checked() {
                return is_checked;
            }

            public void setIs_checked(int is_checked) {
                this.is_checked = is_checked;
            }
        }
    }
}
