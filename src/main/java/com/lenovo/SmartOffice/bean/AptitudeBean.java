/*
 * Holds a response whose data wraps a list of entries, each with an article id, title, an isOpen
 * int, a file URL and an edit flag. Only getters and setters.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;
import java.util.List;

public class AptitudeBean {

    private String code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null if never set; the getter returns the stored list itself, so changes to it change
         * this bean.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Only the entries are Serializable, so a single entry can be put into an Intent or
         * Bundle, but the wrapper and the list holder cannot.
         */
        public static class ListBean implements Serializable {
            private String articleId;
            private String title;
            /**
             * An int, not a boolean, and it reads 0 when never set.
             */
            private int isOpen;
            private String fileUrl;
            /**
             * A boolean with no other use in this class; it reads false until set.
             */
            private boolean edit;

            public String getArticleId() {
                return articleId;
            }

            public void setArticleId(String articleId) {
                this.articleId = articleId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getIsOpen() {
                return isOpen;
            }

            public void setIsOpen(int isOpen) {
                this.isOpen = isOpen;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public boolean isEdit() {
                return edit;
            }

            public void setEdit(boolean edit) {
                this.edit = edit;
            }
        }
    }
}
