/*
 * Extends BaseShopBean with a list of GoodsGuessData entries, each a goods_id, goods_name,
 * shop_price and goods_thumb.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class GoodsGuessBean extends BaseShopBean {

    /**
     * Stays null until setData runs; the getter hands back that same list reference.
     */
    private List<GoodsGuessData> data;

    public List<GoodsGuessData> getData() {
        return data;
    }

    public void setData(List<GoodsGuessData> data) {
        this.data = data;
    }

    public static class GoodsGuessData {
        private int goods_id;
        private String goods_name;
        /**
         * shop_price is a String here, while GoodListData keeps min_price and max_price as
         * doubles, so prices from the two beans need parsing before numeric comparison.
         */
        private String shop_price;
        private String goods_thumb;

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

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb;
        }
    }
}
