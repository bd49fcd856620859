/*
 * Holds a two-level region list for a picker: each top-level DataBean has a name and a list of
 * ChildrenBean. Both levels implement IPickerViewData and return region_name as the text the
 * picker shows.
 */
package com.lenovo.SmartOffice.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class BusCityBean {

    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements IPickerViewData {
        /**
         * The top level has a name but no id; only children carry region_id.
         */
        private String region_name;
        private List<ChildrenBean> children;

        /**
         * The picker text is region_name, so a null name gives null text.
         */
        @Override
        public String getPickerViewText() {
            return region_name;
        }

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean implements IPickerViewData {
            /**
             * An int that reads 0 when never set.
             */
            private int region_id;
            private String region_name;

            @Override
            public String getPickerViewText() {
                return region_name;
            }

            public int getRegion_id() {
                return region_id;
            }

            public void setRegion_id(int region_id) {
                this.region_id = region_id;
            }

            public String getRegion_name() {
                return region_name;
            }

            public void setRegion_name(String region_name) {
                this.region_name = region_name;
            }
        }
    }
}
