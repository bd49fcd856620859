/*
 * Carries rows of goods under a DataBean, on top of the members inherited from BaseShopBean, and
 * each row has an image, a name and a price. Access runs through getData and then getRows, and
 * both can return null.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class HomeOperateGoodsBean extends BaseShopBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {
            private String goods_img;
            private String goods_name;
            /**
             * shop_price is a String, so any arithmetic or comparison on it needs parsing by the
             * caller, which must handle text that is not a number.
             */
            private String shop_price;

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

            public String getShop_price() {
                return shop_price;
            }

            public void setShop_price(String shop_price) {
                this.shop_price = shop_price;
            }
        }
    }
}
