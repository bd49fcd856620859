/*
 * Carries a string code and message plus a list of article entries, each with an id, title,
 * content, file URL, link, add time and like count. Every value is stored and returned as given,
 * with no validation.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class MessageBean {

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

    public static class DataBean {
        /**
         * article_id is a String, not an int, so comparing it with numeric ids requires converting
         * one side.
         */
        private String article_id;
        private String title;
        private String content;
        private String file_url;
        private String link;
        /**
         * add_time is raw text, and this class does no date parsing.
         */
        private String add_time;
        /**
         * likenum is the only numeric field in the entry and reads as 0 when unset.
         */
        private int likenum;

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public int getLikenum() {
            return likenum;
        }

        public void setLikenum(int likenum) {
            this.likenum = likenum;
        }
    }
}
