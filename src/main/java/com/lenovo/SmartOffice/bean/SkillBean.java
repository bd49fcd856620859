/*
 * Holds a response whose data is a two-level list. Each DataBean is a group with a dictName and a
 * list of ChildrenBean entries, and each child has its own dictCode and dictName. Both levels
 * implement the pickerview library's IPickerViewData, so either list can be handed to a picker
 * that asks each item for its text.
 */
package com.lenovo.SmartOffice.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class SkillBean {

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
        private String dictName;
        private List<ChildrenBean> children;

        /**
         * The picker text is dictName, so a null dictName gives the picker null for that row.
         */
        @Override
        public String getPickerViewText() {
            return dictName;
        }

        public String getDictName() {
            return dictName;
        }

        public void setDictName(String dictName) {
            this.dictName = dictName;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean implements IPickerViewData {
            /**
             * Only the children carry dictCode; the group level has just a name, so a child is the
             * only level with a code to read back.
             */
            private String dictCode;
            private String dictName;

            @Override
            public String getPickerViewText() {
                return dictName;
            }

            public String getDictCode() {
                return dictCode;
            }

            public void setDictCode(String dictCode) {
                this.dictCode = dictCode;
            }

            public String getDictName() {
                return dictName;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }
        }
    }
}
