/*
 * Holds the app's shared constants and the static helpers that read and write the signed-in user's
 * profile. The constants are server endpoint strings built by joining base addresses with paths,
 * plus preference keys, broadcast action names, size limits and status codes. Every profile helper
 * goes through getUserInfo, which parses the JSON stored under USER_INFO in SharedPreferencesUtils
 * into a LoginInfoBean. Setters change that bean and write it back as JSON under the same key, so
 * a later getter sees the change. Other helpers cover the language preference, the token, a
 * persisted random login id, an emoji asset list and external storage state.
 */
package com.lenovo.thinkplus.utils;

import android.Manifest;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.EnterpriseBean;
import com.lenovo.thinkplus.bean.LoginInfoBean;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;

import io.rong.imlib.RongIMClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Constants {

    // app名称
    public static String App_Directory = "ThinkPlus/";
    /**
     * This base is not final, but the fields built from it (such as FETCH_URL_INFO) are joined
     * once, when the class is initialized. Assigning a new BASE_URL at runtime does not change any
     * field that was already built from it.
     */
    public static String BASE_URL = "https://app.chat.example/";
    /**
     * Each CREARRE_QR* value below is this prefix plus a key that ends in '=', so a QR payload is
     * that constant with the id value appended straight after it.
     */
    public static String BASE_QR_URL = "https://www.qr.example/thinkplus?llv2_";
    public static String CREARRE_QR = BASE_QR_URL + "qr_friend_add=";
    public static String CREARRE_QR_ENTERPRISE = BASE_QR_URL + "qr_scanapplyjoinen=";
    public static String CREARRE_QR_REGISTERJOINEN = BASE_QR_URL + "qr_registerJoinEn=";
    public static String CREARRE_QR_JOINGROUP = BASE_QR_URL + "qr_groupid=";
    public static String CREARRE_QR_JOINGROUP_P = BASE_QR_URL + "qr_groupid_private=";
    public static String CONNECTIONSTATUS = "connectionStatus";

    /**
     * Mutable static snapshot of the IM client's connection state. It stays null until some code
     * assigns it, so every reader must allow for null.
     */
    public static RongIMClient.ConnectionStatusListener.ConnectionStatus CURRENT_CONNECTION_STATUS;

    public static final String PC_LOGIN_REQ = "PC-LOGIN-PEM-REQ";
    public static final String PC_LOGIN_STATUS = "pc_status";
    public static final String PC_VOICE_STATUS = "pc_voice_status";
    public static final String USER_SESSION_OVERDUE = "user_session_overdue";
    /**
     * Action string for the session-expired broadcast. The sender and every receiver must use this
     * same constant for the intent to match.
     */
    public static final String SESSION_OVERDUE = "android.intent.action.USER_SESSION_OVERDUE";

    // 权限
    public static String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static String ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static String ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    public static String CAMERA = Manifest.permission.CAMERA;
    public static String RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;
    public static String READ_CONTACTS = Manifest.permission.READ_CONTACTS;

    public static final String TIME_UNIT = "time_unit";

    //是否需要打印日志
    public static final boolean isDebug = false;
    public static final String THINKPLUS_ASSISTANT_LENOVOID = "10168635779";

    public static final String IMG_LOAD_URL = "https://images.storage.example/";
    public static final String LOAD_APK = "https://pc.chat.example/upgrade/Android/";
    public static final String MIC_URL = "https://microservice.chat.example/";
    //相机拍摄的图片地址
    public static String Pic_Directory = "file/";

    /**
     * Drawable resource id, resolved at compile time from the generated R class, so it is a plain
     * int and needs no Context.
     */
    public static final int USER_HEAD_DEFAULT = R.mipmap.icon_user_detail;

    public static String APP_FORWARDUPLOAD = "https://files.chat.example/forwardUpload";
    public static String FETCH_URL_INFO = BASE_URL + "fetch_url_info";

    /**
     * Starts empty and is only filled if code assigns it at runtime.
     */
    public static String IP = "";
    public static String TRANSLATIONURL = "https://fanyi-api.baidu.com/api/trans/vip/translate";
    public static String SMB_MANAGEMENT = "https://admin.chat.example";

    /**
     * Most service bases and endpoints below are built from this prefix. Java initializes static
     * fields in source order, so each derived field must stay after the field it reads. Referring
     * to a field by simple name before its declaration will not compile.
     */
    public static String SMB_BASE_URL = "https://paas.platform.example/";
    public static String BASE_MESSAGE_GROUP_URL = SMB_BASE_URL + "group-server/";
    public static String BASE_SCHEDULE = SMB_BASE_URL + "schedule-server/";
    public static String BASE_MEETING = SMB_BASE_URL + "meeting-room-server/";

    /**
     * Unlike the bases above, this is a separate host with an explicit port. It is not built from
     * SMB_BASE_URL, so changing that prefix does not move the meeting-device endpoints that use
     * it.
     */
    public static String BASE_SHTMEETIONG = "https://meeting.partner.example:9092/leliao/";

    public static String BASE_USER_URL = SMB_BASE_URL + "user-server/";
    public static String BASE_ENTERPRISE_SERVER = SMB_BASE_URL + "enterprise-server/";
    public static String BASE_ADDRESS_SERVER = SMB_BASE_URL + "address-server/";
    public static String BASE_THINKPLUS_URL = SMB_BASE_URL + "app-version-manage-server/";
    public static String BASE_UPLOAD_URL = SMB_BASE_URL + "attachment-server/";
    public static String APP_LOGIN = SMB_BASE_URL + "login-server/login";
    public static String BASE_THINKPLUS_PUSH = SMB_BASE_URL + "push-server/";
    public static String UPLOADIMAGE = BASE_UPLOAD_URL + "picUpload";
    public static String BASE_THINKPLUS_LEAVE = SMB_BASE_URL + "leave-server/";

    /**
     * Sizes in bytes. For example, FIVEMB is 5 * 1024 * 1024 = 5,242,880 and TWENTYMB is
     * 20,971,520. All of them fit in an int.
     */
    public static final int FIVEMB = 5 * 1024 * 1024;
    public static final int ONEMB = 1 * 1024 * 1024;
    public static final int THreeMB = 3 * 1024 * 1024;
    public static final int TWENTYMB = 20 * 1024 * 1024;
    public static final int TENMB = 10 * 1024 * 1024;

    //透明度
    public static final int TRANSPARENCY = 255;

    public static final int PAGE_SIZE = 20;
    /**
     * Same numeric value as the HTTP OK status.
     */
    public static final int SUCCESS = 200;
    public static final int STATUS_RECEIVE = 0;

    /**
     * Send states 1 to 3 for outgoing items. They are kept apart from STATUS_RECEIVE (0) so one
     * int field can hold either direction.
     */
    public static final int SEND_STATUS_LOADING = 1;
    public static final int SEND_STATUS_OK = 2;
    public static final int SEND_STATUS_FAIL = 3;

    /**
     * Numeric limits kept as constants so that every screen checking group or meeting size uses
     * the same value.
     */
    public static final int GROUP_CREAT_NUM = 1000;
    public static final int GROUP_MEETING_NUM = 1000;

    public static String APP_REGIST_SAVEINFO = BASE_USER_URL + "saveUser";

    public static String APP_MEETING_TRANSFROME = "https://voice.cloud.example/madp-voice-service/v1/tenants/tenant/apps/YOUR_APP_ID/voice/transform";
    public static String APP_GROUP_UPLOADPHOTO = SMB_BASE_URL + "attachment-server/upload";

    //会议预订
    public static String ROOMBUILDING = BASE_MEETING + "selectBuildingNameAndLayer";
    public static String GETMEETINGROOM = BASE_MEETING + "selectMeetingRoomBy";
    public static String GETROOMMEETINGS = BASE_MEETING + "selectMeetingRoomById";
    //本周时间轴的会议室
    public static String MYMEETING = BASE_MEETING + "selectOwnerMeetingRoomUser";
    //预订会议
    public static String YUDINGMEETING = BASE_MEETING + "saveMeetingRoomUser";
    //撤销预订
    public static String DELETEBOOK = BASE_MEETING + "updateStatusMeetingRoomById";
    //删除预订
    public static String REVOKEBOOK = BASE_MEETING + "delMeetingRoomById";
    //修改会议室预订
    public static String UPDATEMEETROOM = BASE_MEETING + "updateMeetingRoomById";

    //查询会议室设备数量
    public static String DEVICENUM = BASE_MEETING + "selectDevicesById";
    //会议室设备状态查询接口
    public static String MEETINGDEVICESTATE = BASE_SHTMEETIONG + "api/meetingDeviceState";
    //实时会议室设备状态查询
    public static String ACCOUNTDEVICESTATE = BASE_SHTMEETIONG + "mapi/mShtAccountState";
    // 实时会议室设备状态查询时间
    public static String ACCOUNTDEVICESTATETIME = BASE_SHTMEETIONG + "mapi/mSelectMeetingListInfo";
    //  预定或者撤销会议室接口
    public static String RECEIVEMEETINGDATA = BASE_SHTMEETIONG + "api/receiveMeetingData";


    //日程
    //    删除日程
    public static String DELSECHEDULE = BASE_SCHEDULE + "schedule/delSechedule";
    //        新增日程
    public static String SAVESCHEDULE = BASE_SCHEDULE + "schedule/save";
    //客户端同步修改超链日程
    public static String UPDATESCHEDULE = BASE_SCHEDULE + "schedule/updateSchedule";
    //    日程详情查询日程
    public static String QUERYSCHEDULEDETAILS = BASE_SCHEDULE + "schedule/query";
    //日程按天查询
    public static String QUERDAYSCHEDULE = BASE_SCHEDULE + "schedule/queryDay";
    //日程查询时间提醒
    public static String QUERREMINDSCHEDULE = BASE_SCHEDULE + "schedule/queryRemind";
    //    日程按月查询
    public static String QUERYMONTHSCHEDULE = BASE_SCHEDULE + "schedule/queryMonth";
    //    日程反馈功能
    public static String SCHEDULEFEEDBACK = BASE_SCHEDULE + "schedule/join";


    public static String APP_CREATE_GROUP_NOTICE = BASE_MESSAGE_GROUP_URL + "createGroupNotice";
    public static String APP_DEL_GROUP_NOTICE = BASE_MESSAGE_GROUP_URL + "delGroupNotice";
    public static String APP_GET_GROUP_NOTICE = BASE_MESSAGE_GROUP_URL + "getGroupNotice";
    public static String APP_GET_GROUP_NOTICE_BYID = BASE_MESSAGE_GROUP_URL + "getGroupNoticeById";
    public static String APP_UPDATE_GROUP_NOTICE = BASE_MESSAGE_GROUP_URL + "updateGroupNotice";
    public static String APP_GROUP_CONFIG_INFO = BASE_MESSAGE_GROUP_URL + "group_configurationInformation";
    public static String APP_CREATE_GROUP = BASE_MESSAGE_GROUP_URL + "group_create";
    public static String APP_GROUP_DETAIL = BASE_MESSAGE_GROUP_URL + "group_detail";
    public static String APP_MY_GROUP_LIST = BASE_MESSAGE_GROUP_URL + "group_my_list";
    public static String APP_GROUP_USERS_LIST = BASE_MESSAGE_GROUP_URL + "group_usersList";
    public static String APP_GROUP_ALL_USER = BASE_MESSAGE_GROUP_URL + "group_AllUsers";
    public static String APP_GROUP_ADD_USER = BASE_MESSAGE_GROUP_URL + "groupAddUser";
    public static String APP_GROUP_DEL_OWNER = BASE_MESSAGE_GROUP_URL + "groupDelOwner";
    public static String APP_GROUP_DEL_USER = BASE_MESSAGE_GROUP_URL + "groupDelUser";
    public static String APP_SETADMIN = BASE_MESSAGE_GROUP_URL + "setAdmin";
    public static String APP_SAVE_ADRESS_BOOK = BASE_MESSAGE_GROUP_URL + "group_saveAdressBook";
    public static String APP_GROUP_ADRESS_BOOK_LIST = BASE_MESSAGE_GROUP_URL + "group_adressBook_list";
    public static String APP_GET_GROUPNAME = BASE_MESSAGE_GROUP_URL + "group_searchGroupNameById";
    public static String APP_UPDATE_GROUPNAME = BASE_MESSAGE_GROUP_URL + "updateGroupName";
    public static String APP_GET_MY_TOPGROUPS = BASE_MESSAGE_GROUP_URL + "group_get_my_topGroups";
    public static String APP_SAVE_MY_TOP_GROUPS = BASE_MESSAGE_GROUP_URL + "group_save_my_topGroups";
    public static String APP_GROUP_UPDATE_GROUP_TYPE = BASE_MESSAGE_GROUP_URL + "group_updateGroupType";
    public static String APP_GET_USER_NAME = BASE_USER_URL + "findByLenovoId";
    public static String APP_PUSH_THINKPLUS_ASSISTANT_NOTICE = BASE_THINKPLUS_PUSH + "privatePublishThinkPlus";

    //自定义表情包相关接口
    public static String APP_COMPRESSEDUPLOADTHINKPLUS = BASE_MESSAGE_GROUP_URL + "v1.0/addCustomEmoji";
    public static String APP_DEL_THINKPLUS_EMOJI = BASE_MESSAGE_GROUP_URL + "v1.0/deleteCustomEmoji";
    /**
     * This is a format template, not a finished address: fill in %s with String.format. For
     * example, String.format(APP_GET_THINKPLUS_EMOJI, "abc") ends in getCustomEmoji?itcode=abc.
     * Appending text to it without formatting would leave a literal %s in the request.
     */
    public static String APP_GET_THINKPLUS_EMOJI = BASE_MESSAGE_GROUP_URL + "v1.0/getCustomEmoji?itcode=%s";
    public static String APP_UPDATE_EMOJI_TAGS = BASE_MESSAGE_GROUP_URL + "v1.0/updateEmojiTabs";
    /**
     * Same template rule as APP_GET_THINKPLUS_EMOJI: the itcode value replaces %s through
     * String.format.
     */
    public static String APP_GET_EMOJI_TABS = BASE_MESSAGE_GROUP_URL + "v1.0/getEmojiTabs?itcode=%s";
    public static String APP_TOP_CUSTOM_EMOJI = BASE_MESSAGE_GROUP_URL + "v1.0/topEmoji";


    public static String APP_OUT_TRANSFORM_INNER = BASE_MESSAGE_GROUP_URL + "out_2_inner";
    public static String APP_GROUP_SEARCH_PROPERTY = BASE_MESSAGE_GROUP_URL + "group_searchProperty";

    public static String APP_CHECK_HISTORY = BASE_THINKPLUS_URL + "versionIntroduce/list";
    public static String APP_CHECK = BASE_THINKPLUS_URL + "version/app_check";
    public static String APP_FEEDBACK = BASE_THINKPLUS_URL + "feedback/create";
    public static String APP_FEEDBACK_LIST = BASE_THINKPLUS_URL + "feedback/list";
    public static String APP_GET_MY_SETTING = BASE_THINKPLUS_URL + "appmyapp/getByUserId";
    public static String APP_SET_MY_SETTING = BASE_THINKPLUS_URL + "appmyapp/modify";
    public static String APP_REFRESH_TOKEN = BASE_THINKPLUS_URL + "appmyapp/generateToken";

    public static String APP_SELECTBYLENOVOID = BASE_USER_URL + "selectByLenovoId";
    public static String APP_LOGIN_BACK = BASE_USER_URL + "loginBack";
    public static String APP_SELECTUSERINFO = BASE_USER_URL + "findUserInfoAndEnterpriseInfoByLenovoId";
    public static String APP_UPDATEUSERINFO = BASE_USER_URL + "updateUserInfo";
    public static String APP_SEARCHALLENTERPRISE = BASE_USER_URL + "searchEnterpriseAll";
    public static String APP_SEARCHAENTERPRISE = BASE_USER_URL + "searchEnterpriseOthers";
    public static String APP_EXITENTERPRISE = BASE_ENTERPRISE_SERVER + "exitEnterprise";
    public static String APP_GET_NTERPRISE_COUNT = BASE_ENTERPRISE_SERVER + "currentEnterpriseUserCount";
    public static String APP_TRANAFERADMIN = BASE_ENTERPRISE_SERVER + "transferEnterpriseAdmin";
    public static String APP_USERHASENTERPRISE = BASE_ENTERPRISE_SERVER + "userHasEnterprise";
    public static String APP_SEAR_TEAM = BASE_ENTERPRISE_SERVER + "searchEnterpriseByName";
    public static String APP_CREATTEAM = BASE_ENTERPRISE_SERVER + "saveEnterprise";

    public static String APP_APPLY_FRIENDS = BASE_ADDRESS_SERVER + "v2/friendRequest/getFriendRequests";
    public static String APP_APPLY_COMPANY = BASE_ADDRESS_SERVER + "enterprise/applyList";

    public static String APP_APPLY_NEWFRIENDAPPLY = BASE_ADDRESS_SERVER + "v2/friendRequest/sendFriendRequest";
    public static String APP_DELETE_FRIENDS = BASE_ADDRESS_SERVER + "v2/contact/deleteContact";
    public static String APP_ADDRESS_LIST = BASE_ADDRESS_SERVER + "v2/contact/getMyContacts";
    public static String APP_APPLY_JOIN_COMPANY = BASE_ADDRESS_SERVER + "enterprise/apply";
    public static String APP_APPLY_AGREED_FRIEND = BASE_ADDRESS_SERVER + "v2/friendRequest/agree";
    public static String APP_APPLY_REFUSED_FRIEND = BASE_ADDRESS_SERVER + "v2/friendRequest/reject";
    public static String APP_AGREESD_COMPANY_APPLY = BASE_ADDRESS_SERVER + "enterprise/agreed";
    public static String APP_ENTERPRISE_STATUS = BASE_ADDRESS_SERVER + "enterprise/status";
    public static String APP_REFUSED_COMPANY_APPLY = BASE_ADDRESS_SERVER + "enterprise/refused";
    public static String APP_ADDRESS_ISFRIENDS = BASE_ADDRESS_SERVER + "v2/contact/isMyContact";
    public static String APP_DELETE_FRIENDS_APPLY = BASE_ADDRESS_SERVER + "delFriendApply";
    public static String APP_DELETE_COMPANY_APPLY = BASE_ADDRESS_SERVER + "enterprise/delApply";
    public static String APP_APPLY_COUNT = BASE_ADDRESS_SERVER + "v2/friendRequest/countNewFriendRequests";

    public static String APP_APPLY_ENTER_COUNT = BASE_ADDRESS_SERVER + "/v2/enterpriseRequest/admin/countNewEnterpriseInvitations";

    public static String APP_COMPANY_APPLY_STATIUS = BASE_ADDRESS_SERVER + "enterprise/lasestApply";
    /**
     * The query string is fixed inside the constant: page 1, size 100, isEnable=true and an empty
     * departName. Changing paging or filtering means editing this string or building a new one.
     */
    public static String APP_COMPANY_PARTS_LIST = BASE_USER_URL + "depart/searchDepart?departName&page=1&size=100&isEnable=true";
    public static String APP_SEACHER_USER_BY_PHONE = BASE_USER_URL + "selectByPhone";
    public static String APP_ORINAZATION_TREE = BASE_USER_URL + "depart/appTree";
    public static String APP_ORINAZATION_TREEUSER = BASE_USER_URL + "departUser";
    public static String APP_ORINAZATION_APPROVE_LINE = BASE_USER_URL + "depart/approvalTree";

    //查询所有企业成员
    public static String APP_SEACHER_ALL_ENTRISE_ADDRESS = BASE_ADDRESS_SERVER + "addressBook/myEnterpriseUser";


    public static String APP_TO_SET_HASRED = BASE_ADDRESS_SERVER + "v2/friendRequest/markAsRead";
    public static String APP_USERENTERPRISELIST = BASE_ENTERPRISE_SERVER + "userEnterpriseList";
    public static String APP_SWITCHENTERPRISE = BASE_ENTERPRISE_SERVER + "switchEnterprise";

//ICON编辑
public static String APP_UPLOD_EMOJIURL = SMB_BASE_URL + "attachment-server/emojiUpload";
    public static String UPLOAD_FILE = SMB_BASE_URL + "attachment-server/upload";
    /**
     * Ends with "id=", so the avatar id is appended directly to produce the request address.
     */
    public static String GET_ICON = SMB_BASE_URL + "avatar-server/avatar/get?id=";
    public static String UPDATE_ICON = SMB_BASE_URL + "avatar-server/avatar/update";


    public static String EDIT_ALIAS = BASE_ADDRESS_SERVER + "v2/contact/editAlias";


    public static String API_EXCEPTION_LOOG = BASE_USER_URL + "apiExceptionLog";

    /**
     * The approval and attendance addresses below are complete absolute strings, not built from
     * any base field above. Changing SMB_BASE_URL or another base leaves them unchanged.
     */
    public static String APPROVAL_APPLY = "http://10.96.176.194:8093/apply/apply";
    public static String APPROVAL_GETFORM = "http://10.96.176.194:8093/apply/getForm/";
    public static String APPROVAL_LIST = "http://10.98.69.59:8076/approve/list";
    public static final String APPROVAL_ADD_SINGLE = "approval";

    public static String APP_DAKA = "http://10.96.176.194:8029/daka/daka";
    public static String APP_DAKA_INFO = "http://10.96.176.194:8029/daka/getShift";
    public static String APP_DAKA_REMENDER = "http://10.96.176.194:8029/daka/getReminder";
    public static String APP_DAKA_SEARCH = "http://10.96.176.194:8029/daka/search";

    public static final String DAKA_REMANDER_LIST="DAKA_REMANDER_LIST";
    /**
     * Root shared with the APP_DAKA* endpoints above, which repeat the same host and port as
     * literals instead of building on this field.
     */
    public static final String DAKA_URL = "http://10.96.176.194:8029/";

    public static String LEAVE_BALANCE = BASE_THINKPLUS_LEAVE + "selectHolidayByUser";

    //企业状态
    public static final String ADDRESSNEWAPPLY_ETRISE_FRESH = "refreshEnterprise";
    public static final String ADDRESSNEWAPPLY_COUNT_REFRESH = "AddressNewApplyCount";
    public static final String ADDRESSLIST_REFRESH = "AddressListRefresh";
    public static final String APP_OTHER_CALENDAR = "other_calendar";
    public static final String APP_IS_HOME = "ishome";
    public static final String APP_CALENDAR_IS_SELF = "other_calendar_self";
    public static final String APP_OTHER_CALENDAR_NAME = "other_calendar_name";
    public static final String EXPIRED = "EXPIRED";
    public static final String PENDING = "PENDING";
    public static final String REJECTED = "REJECTED";
    public static final String AGGRED = "AGGRED";

    /**
     * The value ends in a space, so any code that matches this key must use the constant rather
     * than retype the literal.
     */
    public static final String CALENDERSTATE = "calendarState ";

    //查询图片
    public static final String CHAT_IMAGEURL = "CHAT_IMAGEURL";
    //查询标注图
    public static final String JIETU_IMAGEURL = "JIETU_IMAGEURL";

    //app是否已经启动
    public static final String SCREEN_CLOSE = "SCREEN_CLOSE";
    public static final String PREVIEW = "preview";
    public static final String ANDROID = "android";
    public static final String COCHAT = "thinkplus";
    public static final String LYNC = "lync";
    public static final String STABLE = "release";


    public static final String ISVERSIONNEW = "ISVERSIONNEW";
    // 加入企业界面跳转传入常量
    public static final String EnterpriseNumber = "enterpriseNumber";
    //是否已经点击过启动页面
    public static final String FIRST_START = "first_start";


    public static final String GROUP_AUDIO_NAV = "group_audio_nav";
    public static final String GROUP_AUDIO_MENU = "group_audio_menu";
    public static final String GROUP_AUDIO_ACCEPT = "group_audio_accept";
    public static final String GROUP_AUDIO_COMPLETE = "group_audio_complete";
    public static final String GROUP_VIDEO_NAV = "group_video_nav";
    public static final String GROUP_VIDEO_MENU = "group_video_menu";
    public static final String GROUP_VIDEO_ACCEPT = "group_video_accept";
    public static final String GROUP_VIDEO_COMPLETE = "group_video_complete";
    public static final String SINGLE_AUDIO_NAV = "single_audio_nav";

    public static final String SINGLE_AUDIO_MENU = "single_audio_menu";
    public static final String SINGLE_AUDIO_CONTACTS = "single_audio_contacts";
    public static final String SINGLE_AUDIO_ACCEPT = "single_audio_accept";
    public static final String SINGLE_AUDIO_CHAT = "single_audio_chat";

    public static final String SINGLE_VIDEO_NAV = "single_video_nav";
    public static final String SINGLE_VIDEO_MENU = "single_video_menu";

    public static final String SINGLE_VIDEO_CONTACTS = "single_video_contacts";
    public static final String SINGLE_VIDEO_ACCEPT = "single_video_accept";

    public static final String SINGLE_VIDEO_CHAT = "single_video_chat";


    // 群类型
    public static final String GROUP_PRIVATE = "private";
    public static final String GROUP_PUBLIC = "public";


    public static final String CALL_ALLMUTE = "allMute";
    public static final String CALL_SINGLEMUTE = "singleMute";
    public static final String CALL_REMOVE = "remove";

    //是否有新邮件
    public static final String HASNEWEMAIL = "hasNewEmail";
    //加载base邮件
    public static final String LOADBASEEMAIL = "loadBaseEmail";

    public static final String STARTAUDIO = "start_multi_audio_call";
    public static final String STARTVEDIO = "start_multi_video_call";

    public static final String ISOPEN = "isOpen";

    public static final String EMAIL_START_SERVER = "com.samsundot.talking.startemailserver";

    //存储通讯录发送的token
    public static final String TOKEN = "token";
    //存储用户名
    public static final String USERNAME = "username";
    //存储用户的信息json
    public static final String USER_INFO = "user_info";

    public static final String EMAIL_COHANNELID = "email_channelId";
    public static final String CHAT_CHANNELID = "tplus_channelId";
    public static final String CHAT_COHANNELID = "thinkplus_channelId";

    //默认联系人的type
    public static final String RECV_TYPE_USER = "u";
    //默认消息的type
    public static final String MSG_TYPE_CHAT = "chat";

    //通知默认的type
    public static final String GROUP_TYPE_GROUP = "group";

    public static final String NO_TRUE = "No_true";
    public static final String NO_FALSE = "No_false";

    public static final String GROUPADD = "group_invite_add";
    public static final String GROUPKICK = "group_kick_user";
    public static final String GROUPMY = "group_myself_add";
    public static final String GROUPCREAT = "group_create_not";
    public static final String GROUPTRA = "group_transfer_admin";
    public static final String REDPACKET = "redPacket_not";
    public static final String GROUPRENAME = "group_rename";


    public static final String UPDATE_GROUP_NOTICE = "update_group_notice";

    //群任务状态
    public static final String GROUP_TASK_STATUS_1 = "on_going";
    public static final String GROUP_TASK_STATUS_2 = "done";
    public static final String GROUP_TASK_STATUS_3 = "close";

    //群任务指派类型
    public static final String GROUP_TASK_ASSIGN_TYPE_1 = "all";
    public static final String GROUP_TASK_ASSIGN_TYPE_2 = "me";
    public static final String GROUP_TASK_ASSIGN_TYPE_3 = "create";

    public static final String REFRESHCHAT = "reFreshChat";
    //软件自更新刷新接口
    public static final String REFRESHLIST = "refreshList";


    public static final String REFRESGROUPDSETING = "reFreshGroupSeeting";

    public static final String SHOCK_STATUS = "shock_status";
    public static final String VOICE_STATUS = "voice_status";
    public static final String NOTICE_DETAIL_STATUS = "notice_detail_status";
    //    小热点状态
    public static final String ENTER_STATUS = "ENTER_STATUS";
    public static final String ENTER_TIME = "ENTER_TIME";

    public static final String SYS_NOTICE = "SYS_NOTICE";
    public static final String SYS_NOTICE_STARTTIME = "SYS_NOTICE_STARTTIME";


    public static final String GESTURE_STATUS = "gesture_status";
    //存储手势密码的key
    public static final String GESTURE_POD = "gesture_pod";
    public static final String POSSWORDOD = "passwordod";

    public static final String MESSAGE_DOUBLE_CLICK = "message_double_click";

    public static final String SPORT_DIALOG_VISIBLE = "sport_dialog_visible";
    public static final String FINGER_GESTURE = "finger_gesture";
    public static final String FINGER_ISSCHEDULE = "finger_isschedule";

    public static final String GROUP_SHEDULECREAT = "creatshedulegroup";
    public static final String GROUP_CREAT = "creatgroup";
    public static final String GROUP_ForwardCREAT = "Forwardcreatgroup";

    public static final String GROUP_ADD = "groupadd";
    public static final String GROUP_ADD_INTERNAL = "groupaddinternal";


    public static final String LANGUAGE = "language";
    //语言类型
    private static boolean English = false;
    public static final String NO_DISTURBING = "no_disturbing";
    public static final String SP_FontScale = "SP_FontScale";
    /**
     * Decides the UI language. It first reads the stored LANGUAGE preference, and if that is empty
     * it falls back to the device default locale's language code. Any code other than Chinese
     * counts as English. For example, an empty preference on a device set to "fr" returns true,
     * and a stored "zh" returns false. Each call also updates the cached flag through setEnglish.
     */
    public static boolean isEnglish(Context context) {
        String language = (String) SharedPreferencesUtils.getInstance(context).get(Constants.LANGUAGE, "");
        if (TextUtils.isEmpty(language)) {
            language = Locale.getDefault().getLanguage();
        }
        // Locale.CHINA and Locale.CHINESE both report the language code "zh", so only the language
        // part is compared. Any region of Chinese therefore counts as not English.
        if (!language.equals(Locale.CHINA.getLanguage()) && !language.equals(Locale.CHINESE.getLanguage())) {
            setEnglish(true);
            return true;
        } else {
            setEnglish(false);
            return false;
        }
    }

    public static void setEnglish(boolean english) {
        Constants.English = english;

    }

    /**
     * Calls getUserInfo up to three times, and each call may re-read and re-parse the stored JSON.
     * It returns "" when there is no stored profile or the profile has no inner user info.
     */
    public static String getUserId(Context context) {
        return getUserInfo(context) != null && getUserInfo(context).getUserInfo() != null ? getUserInfo(context).getUserInfo().getId() : "";
    }

    public static String getUserNameEn(Context context) {
        return getUserInfo(context) != null && getUserInfo(context).getUserInfo() != null ? getUserInfo(context).getUserInfo().getName() : "";
    }

    /**
     * Returns "" when no token has been stored yet.
     */
    public static String getToken(Context context) {
        String token = (String) SharedPreferencesUtils.getInstance(context).get(TOKEN, "");
        return token;
    }

    public static void setToken(Context context, String token) {
        SharedPreferencesUtils.getInstance(context).put(TOKEN, token);
    }

    /**
     * Read-modify-write: it loads the profile, changes the name, then saves the whole bean back
     * under USER_INFO. getUserInfo returns a freshly parsed bean, so the change only lasts because
     * of the final put. With no stored profile nothing is written. With a null inner user the bean
     * is saved back unchanged.
     */
    public static void setUerName(Context context, String name) {
        LoginInfoBean userInfo = getUserInfo(context);
        if (userInfo != null) {
            LoginUserInfoBean userInfo1 = userInfo.getUserInfo();
            if(userInfo1!=null){
                userInfo1.setName(name);
            }
            userInfo.setUserInfo(userInfo1);
            // Serializes the whole LoginInfoBean to a JSON string. That stored string is exactly
            // what getUserInfo parses on its next call.
            SharedPreferencesUtils.getInstance(context).put(USER_INFO, JsonUtils.toJson(userInfo).toJSONString().toString());
        }
    }

    /**
     * Same read-modify-write flow as setUerName, but it writes the describe field, which
     * getUserSattus reads back.
     */
    public static void setUerSatus(Context context, String status) {
        LoginInfoBean userInfo = getUserInfo(context);
        if (userInfo != null) {
            LoginUserInfoBean userInfo1 = userInfo.getUserInfo();
            if(userInfo1!=null){
                userInfo1.setDescribe(status);
            }
            userInfo.setUserInfo(userInfo1);
            SharedPreferencesUtils.getInstance(context).put(USER_INFO, JsonUtils.toJson(userInfo).toJSONString().toString());
        }
    }

    public static String getLenovoId(Context context) {
        return getUserInfo(context) != null && getUserInfo(context).getUserInfo() != null ? getUserInfo(context).getUserInfo().getLenovoId() : "";
    }

    public static String getLenovoLoginName(Context context) {
        return getUserInfo(context) != null && getUserInfo(context).getUserInfo() != null ? getUserInfo(context).getUserInfo().getLoginName() : "";
    }

    public static String getUsername(Context context) {
        return getUserInfo(context) != null && getUserInfo(context).getUserInfo() != null ? getUserInfo(context).getUserInfo().getName() : "";
    }

    /**
     * Returns a persisted per-install id, using the stored "0" default as the marker for "not yet
     * created". On the first call nextInt(90000000) gives 0 to 89,999,999. Adding 10,000,000 makes
     * the id an 8-digit number from 10,000,000 to 99,999,999. For example, a draw of 12,345 gives
     * "10012345". That value can never equal "0", so it is kept until the preference is cleared.
     */
    public static String getLoginId(Context context) {
        String loginId = (String) SharedPreferencesUtils.getInstance(context).get("loginId", "0");
        if ("0".equals(loginId)) {
            SecureRandom strongRandom = new SecureRandom();
            int randomNumber = strongRandom.nextInt(90000000) + 10000000;
            loginId = randomNumber + "";
            // Stored at once, so every later call returns the same id and does not draw a new one.
            SharedPreferencesUtils.getInstance(context).put("loginId", loginId);
        }
        return loginId;
    }

    public static String getUsernPosition(Context context) {
        return getUserInfo(context) != null && getUserInfo(context).getUserInfo() != null ? getUserInfo(context).getUserInfo().getPosition() : "";
    }

    public static String getUserSattus(Context context) {
        return getUserInfo(context) != null && getUserInfo(context).getUserInfo() != null ? getUserInfo(context).getUserInfo().getDescribe() : "";
    }

    /**
     * Precondition: a profile must already be stored. If getUserInfo returns null, the next line
     * throws NullPointerException. It replaces the enterprise and writes the whole bean back.
     */
    public static void setEnterprise(Context context, EnterpriseBean bean) {
        LoginInfoBean user = getUserInfo(context);
        user.setEnterprise(bean);
        SharedPreferencesUtils.getInstance(context).put(Constants.USER_INFO, JsonUtils.toJson(user).toJSONString().toString());
    }

    /**
     * Same precondition as setEnterprise: a stored profile is required. When bean is non-null, its
     * admin flag is also copied onto the outer LoginInfoBean so both stay in step. A null bean
     * clears the user info and leaves the admin flag as it was.
     */
    public static void setUserDetail(Context context, LoginUserInfoBean bean) {
        LoginInfoBean user = getUserInfo(context);
        user.setUserInfo(bean);
        if (bean != null) {
            user.setAdmin(bean.isAdmin());
        }
        SharedPreferencesUtils.getInstance(context).put(Constants.USER_INFO, JsonUtils.toJson(user).toJSONString().toString());
    }
    /**
     * Unlike setEnterprise, this checks for a missing profile and then writes nothing.
     */
    public static void setEnterpriseAdmin(Context context, boolean isAdmin) {
        LoginInfoBean user = getUserInfo(context);
        if(user!=null){
            user.setAdmin(isAdmin);
            SharedPreferencesUtils.getInstance(context).put(Constants.USER_INFO, JsonUtils.toJson(user).toJSONString().toString());
        }
    }
    /**
     * Returns null when there is no stored profile or the profile has no enterprise.
     */
    public static EnterpriseBean getEnterprise(Context context) {
        EnterpriseBean enterpriseBean = null;
        if(getUserInfo(context)!=null){
            enterpriseBean =  getUserInfo(context).getEnterprise();
        }
        return enterpriseBean;
    }
    /**
     * True only when the enterprise and its admin id list both exist and the list contains this
     * user's LenovoId. Each call re-reads the profile several times through getEnterprise and
     * getLenovoId.
     */
    public static boolean isAdminUserids(Context context){
        return getEnterprise(context) != null && getEnterprise(context).getAdminUserIds()!= null && getEnterprise(context).getAdminUserIds().contains(getLenovoId(context));
    }
    /**
     * Returns "" when there is no profile or no enterprise. It can still return null if the
     * enterprise itself has no number.
     */
    public static String getEnterpriseNumber(Context context) {
        String name = "";
        if (getUserInfo(context) != null && getUserInfo(context).getEnterprise() != null) {
            name = getUserInfo(context).getEnterprise().getEnterpriseNumber();
        }
        return name;
    }

    public static String getEnterpriseName(Context context) {
        String name = "";
        if (getUserInfo(context) != null && getUserInfo(context).getEnterprise() != null) {
            name = getUserInfo(context).getEnterprise().getName();
        }
        return name;
    }

    /**
     * When non-null, getUserInfo returns this object directly and skips the preferences read.
     */
    private static LoginInfoBean logoInfo;

    /**
     * When logoInfo is null, it reads the JSON string under USER_INFO and parses it into a new
     * LoginInfoBean on every call. It returns null when the string is missing or empty. Changes
     * made to the returned bean are not seen by later calls unless they are written back to
     * USER_INFO, as the setters here do.
     */
    public static LoginInfoBean getUserInfo(Context context) {
        if (logoInfo== null) {
            String userInfo = (String) SharedPreferencesUtils.getInstance(context).get(Constants.USER_INFO, "");
            if (!TextUtils.isEmpty(userInfo)) {
                return JsonUtils.getBaseBean(userInfo, LoginInfoBean.class);
            }
        }else{
            return logoInfo;
        }

        return null;
    }

    /**
     * Returns "" instead of null when there is no profile or the stored RyToken is null.
     */
    public static String getRyToken(Context context) {
        return getUserInfo(context) != null && getUserInfo(context).getRyToken() != null ? getUserInfo(context).getRyToken() : "";
    }
    public static String getSiteServerURL(){
        return "https://microservice.chat.example/app-server/v1.0/";
    }

    /**
     * Resets the public App_Directory field to its fixed value on every call, so any earlier
     * assignment to that field is overwritten.
     */
    public static String getDirectory() {
        App_Directory = "ThinkPlus/";
        return App_Directory;
    }

    public static boolean getEnterKey(Context context) {
        // Reads the ENTER_STATUS flag and defaults to false. The cast assumes the stored value was
        // saved as a boolean.
        return (boolean) SharedPreferencesUtils.getInstance(context).get(ENTER_STATUS, false);
    }

    /**
     * Reads the "emoji1" asset as UTF-8 and adds one list entry per line, with line terminators
     * removed. If an IOException occurs, the stack trace is printed and the lines read so far are
     * returned, so the result may be empty but is never null.
     */
    public static List<String> getEmojiFile(Context context) {
        List<String> list = new ArrayList<>();
        try {
            InputStream in = context.getResources().getAssets().open("emoji1");
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line = "";
            while ((line = reader.readLine()) != null) {
                list.add(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    public final static String SEED_STRING = "YOUR_SEED_STRING";
    public final static String SMB_USER_ID = "SMB_USER_ID";
    public final static String SMB_ST = "SMB_ST";

    /**
     * The two key strings that follow are identical literals. Changing one does not change the
     * other.
     */
    public final static String THINKPLUS_RSA_SHT = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCAXIS9WirVWVaeH+RAiK0HOg1GdD6p83fSwzgFjUjbkrlGvjPFfvNeQpbfYSeg+3BeCgkddGbrxFY5T6UWhd3wHhzOyfjlD2hSQUjVCEQG/8x/pMDzE6uUi1e4h1OCgEAnpQqXAqoilJIt4pevEOUUiXUu8piToMqx/SHr0Naa0QIDAQAB";
    public final static String P_k = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCAXIS9WirVWVaeH+RAiK0HOg1GdD6p83fSwzgFjUjbkrlGvjPFfvNeQpbfYSeg+3BeCgkddGbrxFY5T6UWhd3wHhzOyfjlD2hSQUjVCEQG/8x/pMDzE6uUi1e4h1OCgEAnpQqXAqoilJIt4pevEOUUiXUu8piToMqx/SHr0Naa0QIDAQAB";

    //   判断是否安装了 SDCard
    public static boolean hasSDCard() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }


    /**
     * 获得SD路径
     */
    public static String getSDPath() {
        // Returns the external storage root with a trailing slash appended, so callers can add a
        // file name directly; for example, a root of /x becomes /x/. It returns "" when storage is
        // not mounted, and a path joined onto that becomes relative.
        File sdDir = null;
        String sdPath = "";
        boolean sdCardExist = hasSDCard();
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();//获取跟目录
            sdPath = sdDir.toString() + "/";
        } else {
            sdPath = "";
        }
        return sdPath;

    }

    /**
     * Ignores the context and always returns "".
     */
    public static String getAdType(Context context) {
        return "";
    }


}
