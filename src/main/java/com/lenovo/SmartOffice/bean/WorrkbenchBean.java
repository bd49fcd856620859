/*
 * Holds a response whose data is a list of groups, each with a groupName and a list of entries.
 * Each entry carries an icon_url, a flag_url, a model_name and an int jump_type.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class WorrkbenchBean {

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

    /**
     * Grouping is two levels deep, so visiting every entry takes an outer loop over data and an
     * inner loop over each group's list, and either list may be null.
     */
    public static class DataBean {
        private String groupName;
        private List<ListBean> list;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String icon_url;
            private String flag_url;
            private String model_name;
            /**
             * jump_type is a primitive int, so an entry with no value reads 0, and any code that
             * branches on it sees 0 for such entries.
             */
            private int jump_type;

            public String getIcon_url() {
                return icon_url;
            }

            public void setIcon_url(String icon_url) {
                this.icon_url = icon_url;
            }

            public String getFlag_url() {
                return flag_url;
            }

            public void setFlag_url(String flag_url) {
                this.flag_url = flag_url;
            }

            public String getModel_name() {
                return model_name;
            }

            public void setModel_name(String model_name) {
                this.model_name = model_name;
            }

            public int getJump_type() {
                return jump_type;
            }

            public void setJump_type(int jump_type) {
                this.jump_type = jump_type;
            }
        }
    }
}
