// Stand-in for the lenovoid sign-in SDK: the app's choices for the sign-in page (which login buttons show).
package com.lenovo.lsf.lenovoid.utility;

public class LenovoSetBean {
    public boolean show_oversea_style;
    public boolean login_coo_phone;
    public boolean login_coo_wechat;
    public boolean login_coo_sina;
    public boolean hide_firstpage_backimg;
    public boolean login_coo_facebook;
    public boolean login_coo_google;
    public boolean login_coo_qq;
    public boolean show_uki;
    public boolean half_contact_apk;
    public boolean login_coo_mail;
}
