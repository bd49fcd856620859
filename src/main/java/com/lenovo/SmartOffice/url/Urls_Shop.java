/*
 * Holds the shop back end's endpoint addresses as public string constants. Each one is made by
 * appending a path to Host_Url_Shop, and they are grouped into distributor, catalog and cart,
 * address, order and payment, and bank account calls. Every operand is a literal or another
 * constant, so each field is a compile-time constant that javac copies into the classes that read
 * it.
 */
package com.lenovo.SmartOffice.url;

public class Urls_Shop {
    /**
     * Prefix of every constant below. A new value reaches other classes only once they are
     * recompiled, because their copied strings still hold the old host.
     */
    public static final String Host_Url_Shop = "https://shopadmin.example/";

    /**
     * Base distributor path; addGoods, drp_log and transferred each extend it with one more
     * segment.
     */
    public static final String drp = Host_Url_Shop+"/api/v4/drp";
    //{商品规格},商品后台分佣金额,商城:邀新码,用户注册
    public static final String addGoods = Host_Url_Shop+"/api/v4/drp/addgoods";
    public static final String drp_log = Host_Url_Shop+"/api/v4/drp/drp_log";
    public static final String withdraw = Host_Url_Shop+"api/v4/drp/trans";
    public static final String transferred = Host_Url_Shop+"/api/v4/drp/transferred";
    /**************************************************************************************************************************************************************/
    //商品列表分类grand_id -->参数
    public static final String goodslist = Host_Url_Shop+"api/v4/catalog/goodslist";
    //查询可能感兴趣的商品
    public static final String goodsguess = Host_Url_Shop+"api/v4/goods/goodsguess";
    public static final String goodsShow = Host_Url_Shop+"api/v4/goods/show";
    //添加购物车start
    public static final String attrprice = Host_Url_Shop+"api/v4/goods/attrprice";
    /**
     * attrprice, add_cart, update_cart and cartvalue all sit between the 添加购物车 start and end
     * markers.
     */
    public static final String add_cart = Host_Url_Shop+"api/v4/cart/add";
    public static final String update_cart = Host_Url_Shop+"api/v4/cart/update";
    public static final String cartvalue = Host_Url_Shop+"api/v4/cart/cartvalue";
    //添加购物车end
    public static final String cart_goodslist = Host_Url_Shop+"api/v4/cart/goodslist";
    public static final String deletecart = Host_Url_Shop+"api/v4/cart/deletecart";
    public static final String clearcart = Host_Url_Shop+"api/v4/cart/clearcart";
    public static final String checked_cart = Host_Url_Shop+"api/v4/cart/checked";
    public static final String address = Host_Url_Shop+"api/v4/address";
    public static final String address_default = Host_Url_Shop+"api/v4/address/default";
    public static final String destroy = Host_Url_Shop+"api/v4/address/destroy";
    public static final String address_store = Host_Url_Shop+"api/v4/address/storeMap";
    /**
     * Order endpoints mix two prefixes: confirm, list, cancel and detail are under api/v4/order,
     * while done and orderinfo are under api/v4/trade.
     */
    public static final String confirm = Host_Url_Shop+"api/v4/order/confirm";
    public static final String done = Host_Url_Shop+"api/v4/trade/done";
    public static final String order_list = Host_Url_Shop+"api/v4/order/list";
    public static final String order_cancel = Host_Url_Shop+"api/v4/order/cancel";
    public static final String order_detail = Host_Url_Shop+"api/v4/order/detail";
    public static final String orderinfo  = Host_Url_Shop+"api/v4/trade/orderinfo";
    /**
     * wxapp_payment and is_pay share the api/v4/payment prefix; the bank account group below uses
     * api/v5/zj instead.
     */
    public static final String wxapp_payment  = Host_Url_Shop+"api/v4/payment/wxapp_payment";
    public static final String is_pay  = Host_Url_Shop+"api/v4/payment/is_pay";

    /**************************************************银行开户*************************************************************************************************/
    //开户基础信息接口
    public static final String openAccountInfo  = Host_Url_Shop+"/api/v5/zj/openAccountInfo";
    //开户
    public static final String openAccount  = Host_Url_Shop+"api/v5/zj/openAccount";
//支付
    public static final String paymentApi  = Host_Url_Shop+"api/v5/zj/paymentApi";
//    银行卡绑定状态查询.
    public static final String bindingBankAccountQuery  = Host_Url_Shop+"/api/v5/zj/bindingBankAccountQuery";
    // 绑定银行卡
    // 协议接口：绑卡
    public static final String  bindingCard  = Host_Url_Shop+"/api/v5/zj/bindingCard";
    //协议接口：绑卡验证码确认
    public static final String  cardBindingConfirmation  = Host_Url_Shop+"api/v5/zj/cardBindingConfirmation";
    //列出可用的支付方式
    public static final String list = Host_Url_Shop+"api/v5/paas/paytype/netbank/list";

    /**
     * 照片洗印提交
     */
    public  static final  String photocopyCollection = Host_Url_Shop+"api/v5/zj/photocopyCollection";

}
