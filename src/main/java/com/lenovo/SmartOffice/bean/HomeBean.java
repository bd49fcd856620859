/*
 * Models a home-screen payload as a string code and message plus one DataBean, which nests a visit
 * summary and a list of browsing entries. Nothing is computed here: each getter returns exactly
 * what its setter stored, and unset references stay null.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class HomeBean {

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
         * visit holds two integer counters, and when no VisitBean is set getVisit returns null
         * rather than zero counts.
         */
        private VisitBean visit;
        private List<BrowsingBean> browsing;

        public VisitBean getVisit() {
            return visit;
        }

        public void setVisit(VisitBean visit) {
            this.visit = visit;
        }

        public List<BrowsingBean> getBrowsing() {
            return browsing;
        }

        public void setBrowsing(List<BrowsingBean> browsing) {
            this.browsing = browsing;
        }

        public static class VisitBean {
            /**
             * Both counters are primitive ints, so an unset count reads as 0 and cannot be told
             * apart from a real zero.
             */
            private int visit_count;
            private int share_count;

            public int getVisit_count() {
                return visit_count;
            }

            public void setVisit_count(int visit_count) {
                this.visit_count = visit_count;
            }

            public int getShare_count() {
                return share_count;
            }

            public void setShare_count(int share_count) {
                this.share_count = share_count;
            }
        }

        public static class BrowsingBean {
            /**
             * Each browsing entry carries only a message text.
             */
            private String message_content;

            public String getMessage_content() {
                return message_content;
            }

            public void setMessage_content(String message_content) {
                this.message_content = message_content;
            }
        }
    }
}
