/*
 * Models a goods-list response. HomeGoodBean holds a status string, a Data payload and a long
 * time; Data holds a list of Rows, and each Rows can point to an App with its own goods_id and
 * shop_price. All state sits in private fields behind getters and setters that store or return the
 * reference as given. Each level's toString concatenates its fields and the nested objects'
 * toString, so printing the outer bean prints the whole tree down to each row. None of these
 * classes implements Serializable, unlike the enquiry beans.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class HomeGoodBean {
    private String status;
    private Data data;
    /**
     * time is a long, so it is 0 when not set; this class does not fix its unit.
     */
    private long time;

    @Override
    public String toString() {
        // String concatenation calls data.toString, which prints each row; a null data prints as
        // the text null instead of throwing.
        return "HomeGoodBean{" +
                "status='" + status + '\'' +
                ", data=" + data +
                ", time=" + time +
                '}';
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }


    /**
     * Static nested, so instances need no enclosing HomeGoodBean.
     */
    public static class Data {

        @Override
        public String toString() {
            // The list's own toString prints each element's toString in order, so every Rows
            // appears in full; a null rows prints as null.
            return "Data{" +
                    "rows=" + rows +
                    '}';
        }

        /**
         * rows stays null until set, so code that iterates it must check for null first.
         */
        private List<Rows> rows;

        public void setRows(List<Rows> rows) {
            this.rows = rows;
        }

        public List<Rows> getRows() {
            return rows;
        }

    }

    /**
     * One goods entry with mixed price types: market_price and promote_price are Strings, while
     * shop_price, min_price and max_price are doubles. The two _formated fields are separate
     * Strings, and nothing links them to the numbers.
     */
    public static class Rows {

        private int goods_id;
        private int is_real;
        private int cat_id;
        private String goods_name;
        private int is_promote;
        private int brand_id;
        private String brief;
        private int comments_number;
        private int sales_volume;
        private String brand_name;
        private String goods_style_name;
        private String short_name;
        private String short_style_name;
        private String market_price_formated;
        private String shop_price_formated;
        private String market_price;
        /**
         * A double cannot hold most decimal amounts exactly; for example, 0.1 + 0.2 gives
         * 0.30000000000000004, so sums of shop_price can show such tails unless they are rounded.
         */
        private double shop_price;
        private String promote_price;
        private String goods_thumb;
        private String goods_img;
        private String shop_name;
        private App app;
        /**
         * A plain int, so values other than 1 or 0 pass through unchecked.
         */
        private int is_volume;//是否整包 1 是 0 不是
        /**
         * Nothing here keeps min_price at or below max_price, and both default to 0.0.
         */
        private double min_price;//采购价（最小）
        private double max_price;//采购价（最大）

        @Override
        public String toString() {
            // Lists the fields from goods_id through app; is_volume, min_price and max_price are
            // left out, so a logged row won't show them.
            return "Rows{" +
                    "goods_id=" + goods_id +
                    ", is_real=" + is_real +
                    ", cat_id=" + cat_id +
                    ", goods_name='" + goods_name + '\'' +
                    ", is_promote=" + is_promote +
                    ", brand_id=" + brand_id +
                    ", brief='" + brief + '\'' +
                    ", comments_number=" + comments_number +
                    ", sales_volume=" + sales_volume +
                    ", brand_name='" + brand_name + '\'' +
                    ", goods_style_name='" + goods_style_name + '\'' +
                    ", short_name='" + short_name + '\'' +
                    ", short_style_name='" + short_style_name + '\'' +
                    ", market_price_formated='" + market_price_formated + '\'' +
                    ", shop_price_formated='" + shop_price_formated + '\'' +
                    ", market_price='" + market_price + '\'' +
                    ", shop_price=" + shop_price +
                    ", promote_price='" + promote_price + '\'' +
                    ", goods_thumb='" + goods_thumb + '\'' +
                    ", goods_img='" + goods_img + '\'' +
                    ", shop_name='" + shop_name + '\'' +
                    ", app=" + app +
                    '}';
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

        public int getIs_volume() {
            return is_volume;
        }

        public void setIs_volume(int is_volume) {
            this.is_volume = is_volume;
        }

        /**
         * Setters store the value directly with no range or null check, so a negative id or a null
         * name is kept as it is.
         */
        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setIs_real(int is_real) {
            this.is_real = is_real;
        }

        public int getIs_real() {
            return is_real;
        }

        public void setCat_id(int cat_id) {
            this.cat_id = cat_id;
        }

        public int getCat_id() {
            return cat_id;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setIs_promote(int is_promote) {
            this.is_promote = is_promote;
        }

        public int getIs_promote() {
            return is_promote;
        }

        public void setBrand_id(int brand_id) {
            this.brand_id = brand_id;
        }

        public int getBrand_id() {
            return brand_id;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public String getBrief() {
            return brief;
        }

        public void setComments_number(int comments_number) {
            this.comments_number = comments_number;
        }

        public int getComments_number() {
            return comments_number;
        }

        public void setSales_volume(int sales_volume) {
            this.sales_volume = sales_volume;
        }

        public int getSales_volume() {
            return sales_volume;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setGoods_style_name(String goods_style_name) {
            this.goods_style_name = goods_style_name;
        }

        public String getGoods_style_name() {
            return goods_style_name;
        }

        public void setShort_name(String short_name) {
            this.short_name = short_name;
        }

        public String getShort_name() {
            return short_name;
        }

        public void setShort_style_name(String short_style_name) {
            this.short_style_name = short_style_name;
        }

        public String getShort_style_name() {
            return short_style_name;
        }

        public void setMarket_price_formated(String market_price_formated) {
            this.market_price_formated = market_price_formated;
        }

        public String getMarket_price_formated() {
            return market_price_formated;
        }

        public void setShop_price_formated(String shop_price_formated) {
            this.shop_price_formated = shop_price_formated;
        }

        public String getShop_price_formated() {
            return shop_price_formated;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getMarket_price() {
            return market_price;
        }

        /**
         * This shop_price is separate from App's shop_price, and setting one leaves the other
         * unchanged.
         */
        public void setShop_price(double shop_price) {
            this.shop_price = shop_price;
        }

        public double getShop_price() {
            return shop_price;
        }

        public void setPromote_price(String promote_price) {
            this.promote_price = promote_price;
        }

        public String getPromote_price() {
            return promote_price;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_name() {
            return shop_name;
        }

        /**
         * Stores the reference; app may be null, and toString then prints null for it.
         */
        public void setApp(App app) {
            this.app = app;
        }

        /**
         * Returns the shared App object, so changing it through this getter changes the row.
         */
        public App getApp() {
            return app;
        }

    }

    /**
     * Has no toString, so Rows.toString shows it as the class name and a hash code.
     */
    public static class App {
        private int goods_id;
        private double shop_price;

        public void setShop_price(double shop_price) {
            this.shop_price = shop_price;
        }

        public double getShop_price() {
            return shop_price;
        }

        /**
         * App's goods_id is not checked against the enclosing row's goods_id.
         */
        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

    }
}
