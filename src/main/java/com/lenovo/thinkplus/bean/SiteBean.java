/*
 * Groups a list of SiteTag values with a list of NoticeBean values; both stay null under the
 * no-arg constructor until set.
 */
package com.lenovo.thinkplus.bean;

import java.util.List;

public class SiteBean {

    private List<SiteTag> siteTags;
    private List<NoticeBean> siteNotice;

    public SiteBean() {
    }

    public SiteBean(List<SiteTag> siteTags, List<NoticeBean> siteNotice) {
        // The lists are stored by reference, so later changes to the caller's list show through
        // getSiteTags and getSiteNotice.
        this.siteTags = siteTags;
        this.siteNotice = siteNotice;
    }

    public List<SiteTag> getSiteTags() {
        return siteTags;
    }

    public void setSiteTags(List<SiteTag> siteTags) {
        this.siteTags = siteTags;
    }

    public List<NoticeBean> getSiteNotice() {
        return siteNotice;
    }

    public void setSiteNotice(List<NoticeBean> siteNotice) {
        this.siteNotice = siteNotice;
    }
}
