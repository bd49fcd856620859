/*
 * Extends BaseShopBean with a list of GoodListData entries, one per goods item. Each entry holds
 * goods_id, goods_img, name, is_volume, a min_price/max_price pair, shop_price_formated,
 * rz_shopName and drp_money. It also holds a nested Comment with praise_rate, all and good.
 * Setters store and getters return the values unchanged, and no price or rate is derived here.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class GoodListBean extends BaseShopBean {

    /**
     * null until setData runs; getData returns the stored list reference itself.
     */
    private List<GoodListData> data;

    public List<GoodListData> getData() {
        return data;
    }

    public void setData(List<GoodListData> data) {
        this.data = data;
    }

    public static class GoodListData {
        private int goods_id;
        private String goods_img;
        private String name;
        /**
         * is_volume is an int with no restriction to 0 or 1.
         */
        private int is_volume;
        /**
         * min_price and max_price are doubles and are not checked against each other, so a
         * max_price below min_price can be stored. Binary doubles cannot hold every decimal
         * exactly: 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double min_price;
        private double max_price;
        /**
         * shop_price_formated is separate text and is not produced from min_price or max_price.
         */
        private String shop_price_formated;
        private String rz_shopName;
        /**
         * drp_money is a String, unparsed, and unrelated in this class to either price field.
         */
        private String drp_money;
        /**
         * comment is null until setComment runs, so getComment().getAll() on a fresh entry throws
         * NullPointerException.
         */
        private Comment comment;

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getShop_price_formated() {
            return shop_price_formated;
        }

        public void setShop_price_formated(String shop_price_formated) {
            this.shop_price_formated = shop_price_formated;
        }

        public String getRz_shopName() {
            return rz_shopName;
        }

        public void setRz_shopName(String rz_shopName) {
            this.rz_shopName = rz_shopName;
        }

        public String getDrp_money() {
            return drp_money;
        }

        public void setDrp_money(String drp_money) {
            this.drp_money = drp_money;
        }

        public Comment getComment() {
            return comment;
        }

        public void setComment(Comment comment) {
            this.comment = comment;
        }

        /**
         * praise_rate is stored text and is not calculated from good and all; setting good to 8
         * and all to 10 leaves praise_rate unchanged.
         */
        public static class Comment {
            private String praise_rate;
            private int all;
            private int good;

            public String getPraise_rate() {
                return praise_rate;
            }

            public void setPraise_rate(String praise_rate) {
                this.praise_rate = praise_rate;
            }

            public int getAll() {
                return all;
            }

            public void setAll(int all) {
                this.all = all;
            }

            public int getGood() {
                return good;
            }

            public void setGood(int good) {
                this.good = good;
            }
        }
    }
}
