/*
 * Collects the app's back-end endpoint addresses as public string constants. Most are formed by
 * appending a path to Host_Url, a few to Host_Url_php, and some are written as full absolute
 * addresses. Paths are grouped by service prefix, such as sjCase/, merchantEnter/,
 * single/service/, appWb/, index/ and appYunXin/, mostly under banner comments. Every operand is a
 * literal or another constant, so each field is a compile-time constant that javac copies into
 * calling classes, and a host edit takes effect only after those callers are recompiled too.
 */
package com.lenovo.SmartOffice.url;

/**
 * Declares only static fields and no constructor, so the compiler supplies a public default
 * constructor, although an instance would carry no state.
 */
public class Urls_Z {

    /******************************************************2.0**********************************************************/
public static final String Host_Url = "https://shop.example/";
    /**
     * Plain-HTTP address on a private 192.168 network, unlike the HTTPS hosts declared around it.
     */
    public static final String Host_Url_TEST_WANG = "http://192.168.0.221:8080/";
    /**
     * Prefix for the 云店 group further down. Its value matches Urls_Shop.Host_Url_Shop, but it is
     * declared separately, so editing one leaves the other unchanged.
     */
    public static final String Host_Url_php = "https://shopadmin.example/";
    //可能需要链接:
    public static final String privacyDeclaration = "http://agreement.example/agree-5325.html";
    public static final String useRegister = "http://agreement.example/agree-53.html";

    /**
     * Ends with the sText= query parameter left empty, so text appended to this string becomes
     * that parameter's value and needs URL encoding if it has reserved characters.
     */
    public static final String lenovoHuiShang = "https://chat.example/kuaishang/im.htm?cas=YOUR_CAS_ID&fi=YOUR_FI_ID&ism=1&sText=";
    /**
     * 1、平台资讯列表
     */
    public static final String ziXunArticleList = Host_Url + "sjCase/ziXunArticleList";
    /**
     * 2、文章详情或案例详情
     */
    public static final String womenDetail = Host_Url + "sjCase/womenDetail";
    /**
     * 3、选择物料后生成海报
     */
    public static final String selectAPPArticle = Host_Url + "sjCase/selectAPPArticle";
    /**
     * 4、服务或案例列表
     */
    public static final String fuWuOrAnLiList = Host_Url + "sjCase/fuWuOrAnLiList";
    /**
     * 5、修改个人中心的banner
     */
    public static final String editMicroIndex = Host_Url + "sjCase/editMicroIndex";
    /**
     * 6、查询个人中心的banner
     */
    public static final String selectMicroIndex = Host_Url + "sjCase/selectMicroIndex";
    /**
     * 7、查询设计公司列表
     */
    public static final String selectDaoHang = Host_Url + "sjCase/selectDaoHang";
    /**
     * 8、查询案例列表
     */
    public static final String selectArticleCatList = Host_Url + "sjCase/selectArticleCatList";
    /**
     * 9、保存分享记录
     */
    public static final String addRemark = Host_Url + "sjCase/addRemark";
    /**
     * 10、查询分享记录
     */
    public static final String showRemarkList = Host_Url + "sjCase/showRemarkList";

    /**
     * 11、删除新增的分享信息
     */
    public static final String delRemark = Host_Url + "sjCase/delRemark";
    /**
     * 12、上架、下架
     */
    public static final String delArticle = Host_Url + "sjCase/delArticle";
    /**
     * 13、查询是否要导航栏接口
     */
    public static final String isShowDaoHang = Host_Url + "sjCase/isShowDaoHang";
    /**
     * 14、查询是否要显示接口
     */
    public static final String isOpen = Host_Url + "sjCase/isOpen";
    /**
     * 15、富文本接口，新增，修改
     */
    public static final String addOrEditArticle = Host_Url + "sjCase/addOrEditArticle";

    /************************************************企业入驻***********************************************/
    //企业信息
    public static final String provinceCityList = Host_Url + "merchantEnter/provinceCityList";
    public static final String clickJoinShop = Host_Url + "merchantEnter/clickJoinShop";

    public static final String loginOrReg = Host_Url + "merchantEnter/loginOrReg";

    /**
     * loginOrReg, queryMerchantEnter and merchantEnter_enter stay under the same merchantEnter/
     * prefix as the entry calls above.
     */
    public static final String queryMerchantEnter = Host_Url + "merchantEnter/queryMerchantEnter";
//企业信息
    public static final String merchantEnter_enter = Host_Url + "merchantEnter/enter";
    public static final String appRoleList = Host_Url + "merchantEnter/appRoleList";
    /**
     * Still a merchantEnter/ path, although the next banner starts the single/service/ group.
     */
    public static final String microVisitDetail = Host_Url + "merchantEnter/microVisitDetail";

    /***************************************惠安装********************************************/

    public static final String receivables = Host_Url + "single/service/receivables";
    //单客资
    public static final String firstConformityDetail = Host_Url + "single/service/firstConformityDetail";
    /**
     * Counterpart of firstConformityDetail. The two differ only in the leading first or second
     * word, the same pattern as firstPartyHeaderDetail and secondPartyHeaderDetail further down.
     */
    public static final String secondConformityDetail = Host_Url + "single/service/secondConformityDetail";

    //人爬线基础数据接口
    public static final String selectAxisList = Host_Url + "single/service/selectAxisList";
    /**
     * Under the same single/service/ prefix as receivables, despite the 人爬线 comment that opens
     * this pair.
     */
    public static final String hrefView = Host_Url + "single/service/hrefView";

    /*****************************************文件上传*****************************************/
    public static final String shareManage = Host_Url + "single/service/shareManage";
    /*****************************************爱普接口*************************************************/
    public static final String confirmGoods = Host_Url + "single/service/confirmGoods";
    public static final String evaluate = Host_Url + "single/service/evaluate";
    //收付款清单
    public static final String partnerCompanyWithFault = Host_Url + "single/service/partnerCompanyWithFault";
    /**
     * Pairs with partnerCompanyWithFault by a Fault or Part suffix, as otherDetailIsFault and
     * otherDetailIsPart, and bidFaultList and bidPartList, do below.
     */
    public static final String partnerCompanyWithPart = Host_Url + "single/service/partnerCompanyWithPart";

    public static final String otherDetailIsFault = Host_Url + "single/service/otherDetailIsFault";
    public static final String otherDetailIsPart = Host_Url + "single/service/otherDetailIsPart";
    //附加金费清单
    public static final String withholdToAppendPay = Host_Url + "single/service/withholdToAppendPay";

    /**
     * appendFaultMan stands on its own after withholdToAppendPay, with no Part counterpart
     * declared.
     */
    public static final String appendFaultMan = Host_Url + "single/service/appendFaultMan";

    public static final String bidFaultList = Host_Url + "single/service/bidFaultList";
    public static final String bidPartList = Host_Url + "single/service/bidPartList";
    /**
     * addBibPart, addPartService and addPayInfo are separate single/service/ paths that share only
     * their prefix with the bid lists above.
     */
    public static final String addBibPart = Host_Url + "single/service/addBibPart";
    public static final String addPartService = Host_Url + "single/service/addPartService";
    public static final String addPayInfo = Host_Url + "single/service/addPayInfo";


    //申请收款账号
    public static final String applyCheck = Host_Url + "single/service/applyCheck";
    /**
     * Grouped with applyCheck under the 申请收款账号 comment; the two are linked here by placement only.
     */
    public static final String checkResult = Host_Url + "single/service/checkResult";

    //具体收款账号
    public static final String getBankAccountInfo = Host_Url + "single/service/getBankAccountInfo";


    /***********************************************维保********************************************************/
    /***********************************************维保*－服务商********************************************************************/
    public static final String dictionaryList = Host_Url + "single/service/dictionaryList";//服务商信息的协议值     下拉的数据   第一数组
    /**
     * Together with dictionaryList, fills drop-down data for the service provider form, according
     * to the trailing comments.
     */
    public static final String skillTypeList = Host_Url + "single/service/skillTypeList";//服务商信息的协议值     下拉的数据  技能栏的数据
    /**
     * Uses the merchantEnter/ prefix even though it sits in the 服务商 block, where most paths are
     * single/service/.
     */
    public static final String enterpriseTypeList = Host_Url + "merchantEnter/enterpriseTypeList";//商家列表接口
    public static final String provinceCityCountyList = Host_Url + "merchantEnter/provinceCityCountyList";//*省 、*市、*县接口
    /**
     * Its comment matches delOrder's, but the paths differ: this one is
     * single/service/cancelService and delOrder is appWb/delOrder.
     */
    public static final String cancelService = Host_Url + "single/service/cancelService";//删除订单
    /**
     * addMyGroupPeople, checkMyGroupPeople, editMyGroupPeople and delMyGroupPeople, with
     * selectMyGroupList, all work on the same address book and share the merchantEnter/ prefix.
     */
    public static final String addMyGroupPeople = Host_Url + "merchantEnter/addMyGroupPeople";//客户添加到自己通讯录
    public static final String getShopList = Host_Url + "merchantEnter/getShopList";//推荐商家列表接口
    public static final String checkIsShowInvitationCode = Host_Url + "merchantEnter/checkIsShowInvitationCode";//通过入驻商家的登录ID查询是否显示邀请码

    public static final String likeSearchShopList = Host_Url + "merchantEnter/likeSearchShopList";//首页搜索查询商家

    public static final String callAtCustomList = Host_Url + "merchantEnter/callAtCustomList";//通知列表 @谁
    /**
     * checkMobile and sendSms are the only constants under the message/ prefix.
     */
    public static final String checkMobile = Host_Url + "message/checkMobile";//检测客户电话是否可以发消息
    public static final String sendSms = Host_Url + "message/sendSms";//发送短信

    public static final String selectArticleAddTimeAtApp = Host_Url + "merchantEnter/selectArticleAddTimeAtApp";//查询文章天数内正常接口

    public static final String selectMyGroupList = Host_Url + "merchantEnter/selectMyGroupList";//通讯录提取所有下级和自己群里的人员
    /**
     * Checks phone numbers in bulk, per its comment, so it fits before adding several contacts
     * through addMyGroupPeople.
     */
    public static final String checkMyGroupPeople = Host_Url + "merchantEnter/checkMyGroupPeople";//批量查看用户里的客户手机号是否已经存在
    public static final String editMyGroupPeople = Host_Url + "merchantEnter/editMyGroupPeople";//编辑通讯录客户信息
    public static final String delMyGroupPeople = Host_Url + "merchantEnter/delMyGroupPeople";//删除通讯录客户接口
    /**
     * editHeaderUrl, editUserCard and selectUserCard cover the user's avatar and business card,
     * with one edit path and one query path for the card.
     */
    public static final String editHeaderUrl = Host_Url + "merchantEnter/editHeaderUrl";//编辑头像
    public static final String editUserCard = Host_Url + "merchantEnter/editUserCard";//编辑名片信息接口
    public static final String selectUserCard = Host_Url + "merchantEnter/selectUserCard";//查询名片信息接口

    public static final String clickCreateShop = Host_Url + "merchantEnter/clickCreateShop"; //GX申请创建店铺
    public static final String shopInfo = Host_Url + "merchantEnter/companyInfo"; //商家-企业信息

    /**
     * Under the index/ prefix, unlike the merchantEnter/ calls around it.
     */
    public static final String showHotNewTypeList = Host_Url + "index/showHotNewTypeList"; //banner 点击进入列表

    /**
     * clickCreateShop and toJoinShop both carry the GX label and are separate merchantEnter/
     * paths.
     */
    public static final String toJoinShop = Host_Url + "merchantEnter/toJoinShop"; //GX提交入驻信息

    public static final String getCallMobile = Host_Url + "index/getCallMobile"; //获取我们的联系方式
    /*****************************************IM-web**************************************************/
    public static final String getToken = Host_Url + "appYunXin/getToken"; //获取token
    /**
     * getToken, registerYunXin and updateUinfo make up the appYunXin/ group, the only paths under
     * that prefix.
     */
    public static final String registerYunXin = Host_Url + "appYunXin/registerYunXin"; //将用户注册到网易云上
    public static final String updateUinfo = Host_Url + "appYunXin/updateUinfo"; //修改登陆用户的用户信息
    //专属页面
    public static final String invitationList = Host_Url + "merchantEnter/invitationList";//专属页面

    /**
     * exitPush and bindPush form an unbind and bind pair under merchantEnter/.
     */
    public static final String exitPush = Host_Url + "merchantEnter/exitPush";//去掉推送
    public static final String bindPush = Host_Url + "merchantEnter/bindPush";//绑定推送

    /**
     * Shares its trailing comment with the next constant, but the two point at different paths,
     * ending getAppletDoorCode and getAppletDeskCode.
     */
    public static final String getAppletDoorCode = Host_Url + "merchantEnter/getAppletDoorCode";//获取小程序门店二维码 type=1 获取小程序渠道码
    public static final String getAppletDeskCode = Host_Url + "merchantEnter/getAppletDeskCode";//获取小程序门店二维码 type=1 获取小程序渠道码

    /**
     * Comment matches genJin and genJinXqOrder, yet the paths differ: appWb/addWbOrderRemark,
     * appWb/genJin and merchantEnter/genJinXqOrder.
     */
    public static final String addWbOrderRemark = Host_Url + "appWb/addWbOrderRemark";//添加跟进记录
    public static final String readOrder = Host_Url + "appWb/readOrder";//工单已读

    /*****************************************委贝*****************************************/
    //微贝列表
    public static final String queryWbOrderList = Host_Url + "appWb/queryWbOrderList";
    /**
     * consoleRedHot and wbListRedHot are two red-dot checks, one for the console and one for the
     * order list.
     */
    public static final String consoleRedHot = Host_Url + "appWb/consoleRedHot"; //控制台是否显示红点
    public static final String wbListRedHot = Host_Url + "appWb/wbListRedHot"; //订单列表是否显示红点
    public static final String selectOrderInfo = Host_Url + "appWb/selectOrderInfo";//查询订单基本信息
    /**
     * getMoney and getXianNiuMoney are separate appWb/ paths; only the second is labelled
     * commission amount.
     */
    public static final String getMoney = Host_Url + "appWb/getMoney";
    public static final String getXianNiuMoney = Host_Url + "appWb/getXianNiuMoney";//分佣金额
    public static final String getUserInfoByRuId = Host_Url + "appWb/getUserInfoByRuId";//获取ru_id里面的用户信息
    public static final String getEndDate = Host_Url + "appWb/getEndDate";
    /**
     * Per its comment, this reports whether the profile may be edited, so it pairs with editWbInfo
     * on the next line.
     */
    public static final String checkEditWbInfo = Host_Url + "appWb/checkEditWbInfo";//判断是否能编辑资料
    public static final String editWbInfo = Host_Url + "appWb/editWbInfo";//	修改委贝信息（用户资料）
    /**
     * shareToMe and myShare return two share lists, shared to the user and shared by the user,
     * under appWb/.
     */
    public static final String shareToMe = Host_Url + "appWb/shareToMe";//获取分享列表
    public static final String myShare = Host_Url + "appWb/myShare";//获取我的分享列表
    public static final String howShowButs = Host_Url + "appWb/howShowButs";//	根据角色判断按钮
    public static final String delOrder = Host_Url + "appWb/delOrder";//删除订单
    public static final String zuoFei = Host_Url + "appWb/zuoFei";//作废工单
    /**
     * qiaYue and xuQia are appWb/ paths with no comments of their own.
     */
    public static final String qiaYue = Host_Url + "appWb/qiaYue";
    public static final String xuQia = Host_Url + "appWb/xuQia";
    public static final String genJin = Host_Url + "appWb/genJin";//新增跟进记录
    /***************************************云店********************************************/
    public static final String php_login = Host_Url_php + "api/v4/user/wz-app";
    public static final String index_statistics = Host_Url_php + "api/v4/lenovo/index_statistics";
    //调度单
    public static final String getDispatchOrder = Host_Url_php + "api/v4/lenovo/getDispatchOrder";
    /**
     * Pairs with getDispatchOrder under the 调度单 comment, both on the api/v4/lenovo path.
     */
    public static final String changeDispatchOrder = Host_Url_php + "api/v4/lenovo/changeDispatchOrder";
    public static final String ads_list = Host_Url_php + "api/v4/operate/ads_list";
    public static final String operate_index = Host_Url_php + "api/v4/operate/index";
    /*********************************************新增个人方法接口*************************************/
    //1.0首页消息数量
    public static final String infoIndex = Host_Url + "index/infoIndex";
    //1.0 消息列表
    public static final String indexDemandList = Host_Url + "index/indexDemandList";

    /**
     * getMyDemandList, getMyProjectList and firstCityList continue the index/ prefix used by
     * infoIndex and indexDemandList.
     */
    public static final String getMyDemandList = Host_Url + "index/getMyDemandList";
    public static final String getMyProjectList = Host_Url + "index/getMyProjectList";
    public static final String firstCityList = Host_Url + "index/firstCityList"; //选择省份

    /*****************************************新增个人方法接口*****************************************************/
    public static final String addOrUpdateCustomer = Host_Url + "index/addOrUpdateCustomer";
    public static final String hotNews = Host_Url + "index/hotNews";
    /**
     * Shares the index/ prefix with addOrUpdateCustomer and hotNews under the 新增个人方法接口 banner.
     */
    public static final String OCRBusiness = Host_Url + "index/OCRBusiness";


    /*****************************************微店哇接口*****************************************************/
    public static final String wkcs_getAll = Host_Url + "wkcs/getAll";

    /*******************************线索管理************************************************/
    public static final String xjOrderInfo = Host_Url + "merchantEnter/xjOrderInfo";//线索管理详情  ru_id
    /**
     * Starts the XqOrder family: select, detail, redDot, and add, edit and delete remark all end
     * in XqOrder under merchantEnter/.
     */
    public static final String genJinXqOrder = Host_Url + "merchantEnter/genJinXqOrder";//新增跟进记录  ru_id
    public static final String selectCustomXqOrder = Host_Url + "merchantEnter/selectCustomXqOrder";
    public static final String detailCustomXqOrder = Host_Url + "merchantEnter/detailCustomXqOrder";
    public static final String redDotCustomXqOrder = Host_Url + "merchantEnter/redDotCustomXqOrder";
    /**
     * addXqOrderRemark, editXqOrderRemark and delXqOrderRemark give create, update and delete for
     * remarks of the same record type.
     */
    public static final String addXqOrderRemark = Host_Url + "merchantEnter/addXqOrderRemark";
    public static final String editXqOrderRemark = Host_Url + "merchantEnter/editXqOrderRemark";
    public static final String delXqOrderRemark = Host_Url + "merchantEnter/delXqOrderRemark";

    /**
     * Continues the merchantEnter/ prefix after the XqOrder block, together with roleList.
     */
    public static final String browsingList = Host_Url + "merchantEnter/browsingList";//开卡续费浏览记录分页
    public static final String roleList = Host_Url + "merchantEnter/roleList";
    /**
     * Has the same trailing comment as the next constant; the two paths differ only in their first
     * or second word.
     */
    public static final String firstPartyHeaderDetail = Host_Url + "single/service/firstPartyHeaderDetail";// 服务商二维码跟线索管理的客户说明
    public static final String secondPartyHeaderDetail = Host_Url + "single/service/secondPartyHeaderDetail";// 服务商二维码跟线索管理的客户说明

    /**
     * Under single/service/, like addFaultService on the next lines, which carries the 客户声明
     * comment.
     */
    public static final String addBiFault = Host_Url + "single/service/addBiFault";// 服务商添加收款接口

    public static final String addFaultService = Host_Url + "single/service/addFaultService";// 客户声明
    /**
     * Returns the latest version number, per its comment, under the index/ prefix.
     */
    public static final String getVersionInfo = Host_Url + "index/getVersionInfo";//获得最新的版本号
    /**
     * checkBindPhone and bindNewPhone pair a phone-binding query with a phone update under
     * merchantEnter/.
     */
    public static final String checkBindPhone = Host_Url + "merchantEnter/checkBindPhone";//查询当前登录用户是否已经绑定手机号
    public static final String bindNewPhone = Host_Url + "merchantEnter/bindNewPhone";//修改绑定用户的手机号码
    /**
     * Full address on its own logistics host, so neither Host_Url nor Host_Url_php affects it.
     */
    public static final String getLogisticsDetail = "https://logistics.example/api/v4/order/tracked";//查询物流详情
    /*********************************名片分享************************************************/
    public static final String getPayStatus = Host_Url + "appPay/getPayStatus";

    //名片分享的上传 拿回返回的code
    public static final String addArticleVisitRecord = Host_Url + "index/addArticleVisitRecord";
    //名片分享的上传  统计数
    public static final String chickActicle = Host_Url + "index/chickActicle";
    /**
     * toShareRecord, with addArticleVisitRecord and chickActicle above, covers the card-sharing
     * calls under index/.
     */
    public static final String toShareRecord = Host_Url + "index/toShareRecord";//点击分享访问
    /**
     * appPay_pay and getPayStatus share the appPay/ prefix: one submits the payment, one queries
     * its status.
     */
    public static final String appPay_pay = Host_Url + "appPay/pay"; //订单支付
    /*****************************************************************************************************/
    public static final String returnVisitCount = Host_Url + "merchantEnter/returnVisitCount";

}
