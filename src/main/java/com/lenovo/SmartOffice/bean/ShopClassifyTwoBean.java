/*
 * Holds a two-level category tree: the reply extends BaseShopBean with a List of DataBean groups,
 * each holding a cat_name and a List of ChildBean entries. Plain accessors pass every value
 * through unchanged. A reader walks getData(), then each group, then getChild(). ChildBean has no
 * list of its own, so the tree stops at two levels.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class ShopClassifyTwoBean extends BaseShopBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String cat_name;
        /**
         * child is null until setChild runs, so a group may hold null rather than an empty list,
         * depending on how it was filled.
         */
        private List<ChildBean> child;

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

        public static class ChildBean {
            /**
             * Only child entries carry a cat_id; the group level has none, so lookups by id work
             * only on children.
             */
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
}
