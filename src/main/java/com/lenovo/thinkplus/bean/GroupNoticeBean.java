/*
 * Wraps a list of notices. Each entry is a GroupNoticesBean that extends GroupNoticeDetailBean, so
 * it inherits the String id, getNoticeId() and Serializable, and it adds its own type, text, url
 * list, lenovoId and two times.
 */
package com.lenovo.thinkplus.bean;

import java.util.List;

public class GroupNoticeBean {

    /**
     * The list is held as passed rather than copied, and it is null until set.
     */
    private List<GroupNoticesBean> groupNotices;

    public List<GroupNoticesBean> getGroupNotices() {
        return groupNotices;
    }

    public void setGroupNotices(List<GroupNoticesBean> groupNotices) {
        this.groupNotices = groupNotices;
    }

    /**
     * Because it is a static nested class, it can be created without a GroupNoticeBean instance
     * and used wherever a GroupNoticeDetailBean is expected.
     */
    public static class GroupNoticesBean extends GroupNoticeDetailBean {
        private String type;
        private String txt;
        /**
         * url is a list of strings, so one notice may carry several.
         */
        private List<String> url;
        private String lenovoId;
        private long createTime;
        private long updateTime;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public List<String> getUrl() {
            return url;
        }

        public void setUrl(List<String> url) {
            this.url = url;
        }

        public String getLenovoId() {
            return lenovoId;
        }

        public void setLenovoId(String lenovoId) {
            this.lenovoId = lenovoId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
