/*
 * Carries a string code and message with one DataBean that describes an article by id, description
 * and file URL, plus an ordered list of detail blocks that each pair an image URL with text. The
 * detail list starts out as an empty ArrayList, so getContentDetailList on a new DataBean never
 * returns null unless null is passed to the setter.
 */
package com.lenovo.SmartOffice.bean;

import java.util.ArrayList;
import java.util.List;

public class MicroMyBean {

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
        private String articleId;
        private String dsc;
        private String fileUrl;
        /**
         * Because the list is created here, callers can add blocks to the returned list directly,
         * while setContentDetailList replaces the reference rather than copying into the existing
         * list.
         */
        private List<ContentDetailListBean> contentDetailList = new ArrayList<>();

        public String getArticleId() {
            return articleId;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        public String getDsc() {
            return dsc;
        }

        public void setDsc(String dsc) {
            this.dsc = dsc;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public List<ContentDetailListBean> getContentDetailList() {
            return contentDetailList;
        }

        public void setContentDetailList(List<ContentDetailListBean> contentDetailList) {
            this.contentDetailList = contentDetailList;
        }

        public static class ContentDetailListBean {
            private String imgUrl;
            private String content;

            public ContentDetailListBean() {
            }

            /**
             * Builds a block in one step, whereas the no-argument constructor leaves both fields
             * null for later setters.
             */
            public ContentDetailListBean(String imgUrl, String content) {
                this.imgUrl = imgUrl;
                this.content = content;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
