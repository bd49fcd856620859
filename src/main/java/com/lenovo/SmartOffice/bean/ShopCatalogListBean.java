/*
 * Holds a reply that extends BaseShopBean with a List of Data entries, each carrying cat_id,
 * cat_name and touch_icon through plain accessors; cat_id reads 0 when unset.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class ShopCatalogListBean extends BaseShopBean {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Has the same three fields as ShopClassifyTwoBean.DataBean.ChildBean, but the two are
     * separate types, so one cannot be passed where the other is expected.
     */
    public static class Data {
        private int cat_id;
        private String cat_name;
        private String touch_icon;

        public int getCat_id() {
            return cat_id;
        }

        public void setCat_id(int cat_id) {
            this.cat_id = cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public String getTouch_icon() {
            return touch_icon;
        }

        public void setTouch_icon(String touch_icon) {
            this.touch_icon = touch_icon;
        }
    }
}
