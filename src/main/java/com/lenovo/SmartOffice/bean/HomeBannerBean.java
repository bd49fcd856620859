/*
 * Holds a list of banner entries on top of whatever this class inherits from BaseShopBean, and
 * each entry pairs an image URL with a link and a name. setData stores the list as given, so
 * getData returns that same reference, or null if setData was never called.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class HomeBannerBean extends BaseShopBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String image_url;
        private String ad_link;
        private String ad_name;

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getAd_link() {
            return ad_link;
        }

        public void setAd_link(String ad_link) {
            this.ad_link = ad_link;
        }

        public String getAd_name() {
            return ad_name;
        }

        public void setAd_name(String ad_name) {
            this.ad_name = ad_name;
        }
    }
}
