/*
 * Groups goods by category: the part inherited from BaseShopBean plus a list of DataBean entries,
 * each with a category name and its own list of goods. Navigation runs through getData and then
 * each entry's getGoods_list, and any of these lists can be null.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;
import java.util.List;

public class IndexGoodsNewBean extends BaseShopBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String cat_name;
        private List<GoodsListBean> goods_list;

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * Only this innermost class implements Serializable, so a single goods item can be
         * serialized on its own while DataBean and the outer bean cannot; this works because its
         * fields are all primitives or Strings.
         */
        public static class GoodsListBean implements Serializable {
            private int goods_id;
            private String goods_img;
            private String goods_name;
            /**
             * min_price is a double while shop_price is a String, so the two prices need different
             * handling.
             */
            private double min_price;
            private String shop_price;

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

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public double getMin_price() {
                return min_price;
            }

            public void setMin_price(double min_price) {
                this.min_price = min_price;
            }

            public String getShop_price() {
                return shop_price;
            }

            public void setShop_price(String shop_price) {
                this.shop_price = shop_price;
            }
        }
    }
}
