/*
 * Collects endpoint addresses as string constants, each made by joining a host base with a path.
 */
package com.lenovo.SmartOffice.url;

public class Urls_Lenovo {
    /**
     * This base has a port and no trailing slash, so any path added to it needs a leading slash.
     */
    public static final String HostURL_Local = "http://10.119.187.196:8080";
    /**
     * This base ends with a slash and the paths below start without one, so joining them gives a
     * single separator.
     */
    public static final String HostURL_Lenovo = "https://www.shop-portal.example/";

    //根据登陆名获取第三方授权信息
    public static final String getLenovoToken = HostURL_Lenovo + "huieryun-identity/api/v1/auth/lenovo/third/auth";
    //对象获取授权认证
    public static final String getLenovoAuth = HostURL_Lenovo + "lenovo-sysdocking-application/api/v1/sysdocking/smb/member/coChat/obtainAuth";
    //积分管家
    public static final String wkcs_getAll = HostURL_Lenovo + "wkcs/getAll";

    /**
     * Paths under different service prefixes all share this one host, so changing the host moves
     * every endpoint at once.
     */
    public static final String hotPaasItemList = HostURL_Lenovo + "smartsales-trade-application/api/v1/smartsales/trade/mall/index/hotPaasItemList";
    public static final String category_list = HostURL_Lenovo + "yundt-application-trade-core/api/v1/yundt/home/show/frontcatalog/list";

    /**
     * The commission endpoints below share one path prefix, which is repeated in each constant
     * rather than kept in one place.
     */
    public static final String card_list = HostURL_Lenovo + "yundt-application-trade-core/api/v1/yundt/commission/card_list";
    public static final String unbind_card = HostURL_Lenovo + "yundt-application-trade-core/api/v1/yundt/commission/unbind_card";
    public static final String bind_card = HostURL_Lenovo + "yundt-application-trade-core/api/v1/yundt/commission/bind_card";
    public static final String bind_card_sms = HostURL_Lenovo + "yundt-application-trade-core/api/v1/yundt/commission/bind_card_sms";
    public static final String my_reward_list = HostURL_Lenovo + "yundt-application-trade-core/api/v1/yundt/commission/my_reward/list";
    public static final String my_reward = HostURL_Lenovo + "yundt-application-trade-core/api/v1/yundt/commission/my_reward";
    public static final String draw_apply = HostURL_Lenovo + "yundt-application-trade-core/api/v1/yundt/commission/draw_apply";
}
