/*
 * Holds the app's server endpoints, request function names and storage folder names as mutable
 * static strings, and chooses between a debug host, a China host and an overseas host. The getters
 * decide by isDebug and TimeZoneUtils.isInChina. Most URL fields are built from those getters
 * once, in declaration order, when the class loads, and replaceValue rebuilds them after either
 * input changes. PingServer and getIP start background tasks. The first pings the China and
 * overseas main hosts and saves which one answered faster through SharedPreferenceManager; the
 * second resolves the current main host and stores its address in Constants.IP.
 */
package com.lenovo.thinkplus.utils;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;

public class SamConstants {
	/**
	 * Unlike the other hosts this one is final, and neither a getter nor replaceValue switches it
	 * by region or debug mode.
	 */
	public static final String SOCKET_URL = "https://cnapp.msgapp.example/socketioserver";
	/**
	 * Every getter except getCochatLibrary reads this flag. Fields are filled once at class load,
	 * so changing it later affects only fresh getter calls and the fields that replaceValue
	 * rebuilds.
	 */
	public static boolean isDebug = false;
	// Home URL
	public static String ServerURL_formal = "https://cnapp.msgapp.example/";
	// Mail Look URL
	public static String MIR_MAIL = "https://mail.msgapp.example/mobileweb/";
	public static String MIR_Text_MAIL = "https://mail.msgapp.example/mobileweb/stg/";
	public static String MIR_MAIL1 = "https://mail.msgapp.example/";
	// USA URL
	static String SERVERURL_ABROAD_FORMAL = "https://usapp.msgapp.example/";
	public static String SERVERURL_ABROAD_FORMAL_EMAIL = "https://ushome.msgapp.example/";
	public static String EMPLOYEE_URL = "https://staff.corp.example/";

	public static String O365_EMAIL_URL = "https://graph.microsoft.com/v1.0/";


	//DEBUG的环境
	public static String ServerURL_DEBUG_S = "https://dev.msgapp.example/";
	static String ServerURL_DEBUG = "http://10.99.101.37:8111/";

	public static String robotapiURL = "https://home.msgapp.example/";

	public static String SCHEDULE_MEETING_SERVER = "https://mail.msgapp.example/calendar/";
	public static String SCHEDULE_MEETING_TEST = "http://10.99.101.38:8082/calendar/"; //测试环境

	public static String WATER_URL = "https://home.msgapp.example/shuidiservices/";

	/**
	 * Debug mode wins over region: with isDebug set, the debug host is returned even outside
	 * China; otherwise the time-zone check picks the China or the overseas main host. Each field
	 * initializer and each replaceValue line calls it afresh, so each of those calls reruns the
	 * time-zone check.
	 */
	public static String getServerURL(){
		if (isDebug) {
			return ServerURL_DEBUG;
		} else{
			if(TimeZoneUtils.isInChina()){
				return ServerURL_formal;
			}else{
				return SERVERURL_ABROAD_FORMAL;
			}
		}

	}

	//=======================================奖励======================================================
	// 服务器URL
	public static String ServerURL = getServerURL();
	/**
	 * Static fields are assigned in declaration order, and a getter called here sees every field
	 * declared further down as still null. So each host comes before the line that reads it:
	 * getCLenovoUrl reads the two hosts just below, getServer_BONUS_total reads
	 * Server_BONUS_total_formal, and getCochatLibrary reads the two COWORK hosts.
	 */
	private static String SERVER_BONUS_CHINA_FORMAL = "https://home.msgapp.example/";
	public static String Server_BONUS_total_DEBUG = "https://dev.msgapp.example/";
	/**
	 * In debug mode getCLenovoUrl already returns the debug host, so this field and
	 * Server_BONUS_total then hold the same value.
	 */
	public static String Server_BONUS_total_formal = getCLenovoUrl();
	public static String Server_BONUS_total = getServer_BONUS_total();
     private  static String COWORK_CHINAURL = "https://library.msgapp.example/";
    private  static String COWORK_USURL = "https://uslibrary.msgapp.example/";
	/**
	 * getCochatLibrary has no debug branch, so these library URLs follow only the region check,
	 * even with isDebug set.
	 */
	public static String CoworkURL =getCochatLibrary();
	public static String UploadURL = getCochatLibrary()+"UploadFile.ashx";
	public static String COWORK_UPLOAD_H5_FILE = getCochatLibrary()+"h5_library/Index.aspx?";
	/**
	 * Built from the Server_BONUS_total field rather than its getter, so it must stay below that
	 * field's assignment; otherwise Java string concatenation would start the URL with the text
	 * null.
	 */
	public static String Server_BONUS_URL = Server_BONUS_total + "bonus/home/";
	public static String Server_Vote_URL = Server_BONUS_total + "vote/home/";
	//=======================================function======================================================
	public static String Userlist_function = "getUserlist";   //获取联系人
	public static String SendMessage_function = "sendMessage";
	public static String PUSH_MSG_FUN_STRING = "push_msg";
	public static String PUSH_MSG_LYNC_STRING = "push_lync_msg";
	public static String SendImage_function = "sendImage";
	public static String SendVideo_function = "sendFile";
	public static String Create_Group_function = "group_create";
	public static String Group_AddUser_function = "group_adduser";
	public static String Group_DelUser_function = "group_kickuser";
	public static String Group_UserQuit_function = "group_userquit";
	public static String UpdateInfo_function = "app_check";
	public static String Group_update_function = "group_update";
	public static String Group_set_type_function = "group_set_type";
	public static String Group_Find_function = "group_find";
	public static String Group_discussion_to_group_function = "group_discussion_to_group";
	public static String Group_Card_function = "group_card";
	public static String PN_List_function = "pn_list_global";

	/**
	 * Calls getServerURL() instead of reading ServerURL, so it does not depend on field order, and
	 * replaceValue rebuilds it the same way.
	 */
	public static String GROUP_NOTICE_LIST = getServerURL() + "group_notice_list";
	public static String Userchat_History_function = "chat_history";   //查看历史聊天纪录
	public static String HISTORY_FUNCTION_URL = getServerURL() + "chat_history_catalog";
	public static String CHAT_HISTORY_DETAIL_URL = getServerURL() + "chat_history_detail";
	public static String PM_PN_Recommend_function = "pn_recommend_list";
	public static String PM_GetMsg_function = "pn_msg_list";
	public static String PM_Search_function = "pn_find";
	public static String PM_Follow_function = "pn_follow";
	public static String PM_CancelFollow_function = "pn_cancel";
	public static String PM_GetHist_function = "pn_msg_list";
	public static String PM_SendMsg_function = "pn_req";
	public static String PM_PN_MSG_VIEW_LOG = getServerURL() + "pn_msg_view_log";
	public static String FC_GetMsgSummary_function = "fc_msg_summary";
	public static String FC_GetCollect_List_function = "fc_collect_list";
	public static String Fc_upload_attachment = "fc_upload_attachment";
	public static String chat_history_pull = "chat_history_pull";
	public static String app_chat_history_pull = "app_chat_history_pull";

	//=======================================Directory_folder===========================================
	public static String App_Directory = "LenovoCoChat/";
	public static String File_Directory = "BinaryFile/";
	public static String FileDown_Directory = "DownFile/"; //file
	public static String FileZip_Directory = "AppSourceFile/"; //file
	public static String Pic_Directory = "Cochat/"; //image
	public static String Pic_Directory_ = "Cochat"; //cache目录
	public static String Pic_Email = "Email/";      // Email Attachment
	public static String Pic_Approve = "Approve/";      // Approve Attachment
	public static String Video_Directory = "Video/";
	public static String HeadImage_Directory = "HeadImg/"; //联系人头像
	public static String PM_HeadImage_Directory = "PM/HeadImg/";
	public static String PMImage_Directory = "PM/";
	public static String GROUP_DOCUMENT_Directory = "GroupDocument/";
	public static String Error_Directory = "neterror/";
	public static String ASSET_ZIP = "asset.zip";


	//===========================URL==========================================================================
	public static String TRANSLATIONURL = "http://fanyi.youdao.com/openapi.do?keyfrom=YOUR_KEYFROM&key=YOUR_API_KEY&type=data&doctype=json&version=1.1&q=";


	public static String LELIAO_HTTP_ZH = "https://msgapp.example/";
	public static String LELIAO_HTTP_EH = "https://msgapp.example/E-index.html";

	public static String BONUS_IMG_Url_String = "/images/bonus.png";
	public static String VOTE_IMG_Url_String = "/images/vote.png";

	/**
	 * Reads the Server_BONUS_total field, so like the bonus and vote URLs it keeps the host chosen
	 * at load time until replaceValue runs.
	 */
	public static String BONUS_Url_String = Server_BONUS_total + "bonus/catch/";//抽红包

	/**
	 * replaceValue rebuilds each of these topic and group endpoints with the same suffix. A new
	 * entry here needs a matching line there, or it keeps the host chosen at load time.
	 */
	public static String HT_LIST_HOT_URL = getServerURL() + "ht_list_hot";
	public static String HT_TAG_LIST_URL = getServerURL() + "ht_tag_list";
	public static String HT_FOLLOW_URL = getServerURL() + "ht_follow";
	public static String HT_UNFOLLOW_URL = getServerURL() + "ht_unfollow";
	public static String HT_LIST_MY_ALL_URL = getServerURL() + "ht_list_all";
	public static String HT_GROUP_LIST = getServerURL() + "group_ht_list";
	public static String HT_UPDATE_BG = getServerURL() + "ht_update_bg";
	public static String HT_LIST_MY_URL = getServerURL() + "ht_list_my";
	public static String HT_LIST_MY_LIST_URL = getServerURL() + "ht_list_my";
	public static String HT_LIST_ALL_BY_CLASS = getServerURL() + "ht_list_all_by_class";
	public static String HT_MAIN_URL = getServerURL() + "ht_main";
	public static String HT_COMMENT_SET_TOP = getServerURL() + "ht_comment_set_top";
	public static String HT_COMMENT_UNSET_TOP = getServerURL() + "ht_comment_unset_top";
	public static String HT_COMMENT_DEL = getServerURL() + "ht_comment_del";
	public static String HT_DELETE_COMMENT = getServerURL() + "fc_reply_del";

	public static String GROUP_ADD_ADMIN = getServerURL() + "group_add_admin";
	public static String GROUP_FIND_USER = getServerURL() + "group_find_user";
	public static String CALL_GROUP_ON_LINE = getServerURL() + "app_sys_msg";
	public static String GROUP_IS_ADMIN = getServerURL() + "group_is_admin";
	public static String GROUP_DEL_ADMIN = getServerURL() + "group_del_admin";

	//Cowork signin URL

	public  static String SIGN_DEBUG_SERVER_URL = "http://dev.msgapp.example/";
	public  static String SIGN_SERVER_URL = getCLenovoUrl();

	public static String SIGN_GET_LIST = "attendance/attendence_callback.ashx";
	public static String SIGN_SIGNING = "attendance/attendence_callback.ashx";
	public static String SIGN_SERVER_TIME = getServerURL() + "getServerTime";

	public static String App_App_List = getServerURL() + "app_app_list";
	public static String APP_SET_MY_APP = getServerURL() + "app_set_my_app";
	public static String APP_GET_MY_APP = getServerURL() + "app_get_my_app";
	public static String APP_GET_MY_APP_NEW = getServerURL() + "app_get_my_app_new";
	public static String APP_get_theme = getServerURL() + "app_get_theme";


	public static String Login_function = "app_login"; //登录验证
	public static String Logout_function = "app_logout";//登出
	public static String BindUser_function = "app_account_bind"; //绑定用户 忘记密码
	public static String Send_FeedBack_function = "app_feedback"; //提交反馈

	//====--------------获取数据-------- 
	public static String Lookup_groups_function = "group_list_my"; //获取自己的组
	public static String Lookup_GroupUser_function = "group_users"; //获取群组成员
	public static String Lookup_GroupDetails_function = "group_group"; //获取群组详情
	public static String Lookup_User_function = "user_find"; //获取联系人
	public static String Lookup_UserDetails_function = "user_user"; //获取某个联系人详情
	public static String AddFriend_function = "user_friend_add"; //添加好友
	public static String DelFriend_function = "user_friend_del"; //删除好友
	public static String Lookup_NewFriends_function = "user_friend_list_new";
	public static String Lookup_Friend_function = "user_friend_list_my";
	public static String Lookup_Subordinates_function = "user_subordinates";
	public static String Upload_HeadImg_function = "user_set_logo";
	public static String PM_Detail_function = "pn_pn";
	public static String PM_PN_function = "pn_list_my";
	public static String PM_PNSummary_function = "pn_summary";

	//根据群组ID获取群组成员ID列表
	public static String GROUP_USERS_LIST = getServerURL() + "group_users_list";

	public static String Push_url_weixin = "push_url_weixin";


	/**
	 * Ends with a question mark, so query parameters are added by plain concatenation.
	 */
	public static String REGISTER_URL = getCLenovoUrl()
			+ "otp/otpHandler.ashx?";

	//=======================================cowork_logcat===========
	public static String COWORK_LOGCAT = getCochatLibrary()+"CoworkLog.ashx?itcode=";

	public static String COWORK_UPLOAD_FILE = getCochatLibrary() + "H5_library/Ashx/SendFile.ashx";

	//=======================================Sign========================================================
	public static String Sign_Integral_URL = getServer_BONUS_total() + "app_point/Ashx/Sign_point.ashx";

	/**
	 * Writes App_Directory as a side effect before returning it. After a call, the field and the
	 * returned value both match the current isDebug; code that reads the field directly sees
	 * whatever was last written.
	 */
	public static String getDirectory(){
		if (isDebug) {
			App_Directory = "LenovoCoChatText/";
		} else{
			App_Directory = "LenovoCoChat/";
		}
		return App_Directory;

	}
	public static String USER_SET_GESTURE_POD = getServerURL() + "user_set_gesture_pwd";
	public static String USER_GET_GESTURE_POD = getServerURL() + "user_get_gesture_pwd";
	public static String APP_SHAKE_USERS = getServerURL() + "app_shake_users";
	public static String USER_GET_GESTURE_AGREEMENT = getCochatLibrary() + "h5_library/Safe.html";
	public static String Cowork_Faq = getCochatLibrary() + "h5_library/guide.html";
	//积分兑换
	public static String JifenDuiHuan = getCLenovoUrl()+"redeem/mobile";
	public static String APP_EMAIL_GET_STATUS = "/app_email/api/email/status";
	public static String APP_EMAIL_SET_Alerts = "/app_email/api/email/alerts";
	public static String APP_EMAIL_SET_remove = "/app_email/api/email/remove";
	public static String APP_EMAIL_SET_receivers = "/app_email/api/email/receivers";
	public static String APP_EMAIL_SET_signin = "/app_email/api/email/signin";
	public static String APP_SET_LYNC_TYPE = "app_set_lync_type";
	public static String GROUP_TASK_CREATE = "group_task_create";
	public static String User_Register = "user";
	//积分兑换记录
	public static String JifenHistory = getJifenHistory();

	/**
	 * Same three-way choice as getServerURL, but over the bonus hosts: the debug host, then the
	 * China home host, then the overseas email host. It runs during class initialization, so the
	 * three fields it reads must be declared above each field that calls it.
	 */
	public static String getCLenovoUrl(){
		if (isDebug) {
			return Server_BONUS_total_DEBUG;
		}else{
			if(TimeZoneUtils.isInChina()){
				return SERVER_BONUS_CHINA_FORMAL;
			}else{
				return SERVERURL_ABROAD_FORMAL_EMAIL;
			}

		}

	}
	
	/**
	 * Returns exactly what getCLenovoUrl returns for every combination of isDebug and region. It
	 * does not read O365_EMAIL_URL.
	 */
	public static String getO365EmailUrl(){
		if (isDebug) {
			return Server_BONUS_total_DEBUG;
		}else{
			if(TimeZoneUtils.isInChina()){
				return SERVER_BONUS_CHINA_FORMAL;
			}else{
				return SERVERURL_ABROAD_FORMAL_EMAIL;
			}

		}

	}
	//积分使用记录
	public static String getJifenHistory(){
		if (isDebug) {
			return Server_BONUS_total_DEBUG+"redeem/mobile/#/history";
		}else{
			if(TimeZoneUtils.isInChina()){
				return SERVER_BONUS_CHINA_FORMAL+"app_draw_record/index.html#/";
			}else{
				return SERVERURL_ABROAD_FORMAL_EMAIL+"redeem/mobile/#/history";
			}

		}
	}
	//服务器返回奖章证书
	public static String People_medal = getCochatLibrary() + "app_wall/Wall/Home#/";


	/**
	 * Only the region decides. Its two hosts are declared ahead of CoworkURL, the first field that
	 * calls it, so neither is null when class initialization reaches that field.
	 */
	public static String getCochatLibrary(){
			if(TimeZoneUtils.isInChina()){
				return COWORK_CHINAURL;
			}else{
				return COWORK_USURL;
			}
	}
    //文件预览地址
	public static String getCoLibraryViewer(){
		if (isDebug) {
             return Server_BONUS_total_DEBUG+"office_view/home/viewer";
		}else {
			return getCochatLibrary()+"home/Viewer";
		}
	}
	/**
	 * Fixed host with no region or debug switch; replaceValue does not rebuild it.
	 */
	public static String PSW_USE_HELP = LELIAO_HTTP_ZH + "static_page/guide_resetpwd.html";

	/**
	 * Ignores region: outside debug mode the formal calendar server is returned everywhere.
	 */
	public static String getMeetingServerURL(){
		if (isDebug) {
			return SCHEDULE_MEETING_TEST;
		} else{
			return SCHEDULE_MEETING_SERVER;
		}

	}
	//FOR debug环境
	public static String getServer_BONUS_total() {
		if (isDebug) {
			return  Server_BONUS_total_DEBUG;
		} else{
			return  Server_BONUS_total_formal;
		}
	
	}
	/**
	 * Like getServer_BONUS_total, it returns a stored field in non-debug mode, so a region change
	 * reaches it only after replaceValue reassigns SIGN_SERVER_URL.
	 */
	public static String getServer_Sign() {
		if (isDebug) {
			return  SIGN_DEBUG_SERVER_URL;
		} else{
			return  SIGN_SERVER_URL;
		}

	}
	/**
	 * Recomputes the host-dependent fields from the current isDebug and time-zone state, because
	 * the initializers ran only once at class load. It leaves the bare function names and folder
	 * names alone. Code that reads these fields expecting a new host must run after this method.
	 */
	public static void replaceValue() {

		// 服务器URL
		ServerURL =getServerURL();
		// Order matters here. Server_BONUS_total_formal is updated first so that Server_BONUS_total
		// reads its new value, and the bonus, vote and catch URLs below build on
		// Server_BONUS_total.
		Server_BONUS_total_formal = getCLenovoUrl();
		Server_BONUS_total = getServer_BONUS_total();
		// Assigns the same text as the field's initializer, so the getCLenovoUrl call above
		// already saw this value.
		SERVER_BONUS_CHINA_FORMAL = "https://home.msgapp.example/";
		Server_BONUS_total_DEBUG = "http://dev.msgapp.example/";
		CoworkURL = getCochatLibrary();
		COWORK_CHINAURL = "https://library.msgapp.example/";
		UploadURL = getCochatLibrary()+"UploadFile.ashx";
		COWORK_UPLOAD_H5_FILE = getCochatLibrary()+"h5_library/Index.aspx?";
		Server_BONUS_URL = Server_BONUS_total + "bonus/home/";
		Server_Vote_URL = Server_BONUS_total + "vote/home/";
		GROUP_NOTICE_LIST = getServerURL() + "group_notice_list";
		HISTORY_FUNCTION_URL = getServerURL() + "chat_history_catalog";
		CHAT_HISTORY_DETAIL_URL = getServerURL() + "chat_history_detail";
		PM_PN_MSG_VIEW_LOG = getServerURL() + "pn_msg_view_log";

		// Reads Server_BONUS_total, which was reassigned near the top of this method, so the catch
		// URL follows the new host.
		BONUS_Url_String = Server_BONUS_total + "bonus/catch/";
		HT_LIST_HOT_URL = getServerURL() + "ht_list_hot";
		HT_TAG_LIST_URL = getServerURL() + "ht_tag_list";
		HT_FOLLOW_URL = getServerURL() + "ht_follow";
		HT_UNFOLLOW_URL = getServerURL() + "ht_unfollow";
		HT_LIST_MY_ALL_URL = getServerURL() + "ht_list_all";
		HT_GROUP_LIST = getServerURL() + "group_ht_list";
		HT_UPDATE_BG = getServerURL() + "ht_update_bg";
		HT_LIST_MY_URL = getServerURL() + "ht_list_my";
		HT_LIST_MY_LIST_URL = getServerURL() + "ht_list_my";
		HT_LIST_ALL_BY_CLASS = getServerURL() + "ht_list_all_by_class";
		HT_MAIN_URL = getServerURL() + "ht_main";
		HT_COMMENT_SET_TOP = getServerURL() + "ht_comment_set_top";
		HT_COMMENT_UNSET_TOP = getServerURL() + "ht_comment_unset_top";
		HT_COMMENT_DEL = getServerURL() + "ht_comment_del";
		HT_DELETE_COMMENT = getServerURL() + "fc_reply_del";

		GROUP_ADD_ADMIN = getServerURL() + "group_add_admin";
		GROUP_FIND_USER = getServerURL() + "group_find_user";
		CALL_GROUP_ON_LINE = getServerURL() + "app_sys_msg";
		GROUP_IS_ADMIN = getServerURL() + "group_is_admin";
		GROUP_DEL_ADMIN = getServerURL() + "group_del_admin";

		SIGN_DEBUG_SERVER_URL = "http://dev.msgapp.example/";
		// Reassigning this field is what lets the non-debug answer of getServer_Sign follow the
		// current region.
		SIGN_SERVER_URL = getCLenovoUrl();

		SIGN_GET_LIST = "attendance/attendence_callback.ashx";
		SIGN_SIGNING = "attendance/attendence_callback.ashx";
		SIGN_SERVER_TIME = getServerURL() + "getServerTime";

		App_App_List = getServerURL() + "app_app_list";
		APP_SET_MY_APP = getServerURL() + "app_set_my_app";
		APP_GET_MY_APP = getServerURL() + "app_get_my_app";
		APP_get_theme = getServerURL() + "app_get_theme";

		GROUP_USERS_LIST = getServerURL() + "group_users_list";

		Push_url_weixin = "push_url_weixin";

		REGISTER_URL = getCLenovoUrl() + "otp/otpHandler.ashx?";

		COWORK_LOGCAT = getCochatLibrary()+"CoworkLog.ashx?itcode=";
		COWORK_UPLOAD_FILE = getCochatLibrary() + "H5_library/Ashx/SendFile.ashx";

		// getServer_BONUS_total reads Server_BONUS_total_formal, which this method has already
		// updated, so this URL gets the new host.
		Sign_Integral_URL = getServer_BONUS_total() + "app_point/Ashx/Sign_point.ashx";

		USER_SET_GESTURE_POD = getServerURL() + "user_set_gesture_pwd";
		USER_GET_GESTURE_POD = getServerURL() + "user_get_gesture_pwd";
		APP_SHAKE_USERS = getServerURL() + "app_shake_users";
		USER_GET_GESTURE_AGREEMENT = getCochatLibrary() + "h5_library/Safe.html";
		Cowork_Faq = getCochatLibrary() + "h5_library/guide.html";
		JifenDuiHuan = getCLenovoUrl()+"redeem/mobile";
		
	}

	/**
	 * Skipped entirely in debug mode. Each call creates a new task because an AsyncTask instance
	 * can run only once. The result reaches the preferences later, not by the time this method
	 * returns.
	 */
	public static void PingServer(Context context) {
		if (!isDebug) {
			CheckNetworkAccessTask checkNetworkAccess = new CheckNetworkAccessTask(
					context);
			checkNetworkAccess.execute();
		}
	}

	/**
	 * Runs two ping processes one after the other on a background thread, keeps the summary line
	 * of each and passes both to processServerState. doInBackground returns null, so the outcome
	 * is visible only through the saved preferences. It holds the Context only to save those
	 * preferences.
	 */
	private static class CheckNetworkAccessTask extends
			AsyncTask<String, Integer, String> {
		/**
		 * 上下文Context
		 */
		private Context mContext;

		public CheckNetworkAccessTask(Context context) {
			this.mContext = context;
		}

		@Override
		protected String doInBackground(String... params) {
			// Both start empty, so a host with no summary line reaches processServerState as an
			// empty string, which leaves its loss and time at the default 100.
			String ping_info_china = "";
			String ping_info_abroad = "";

			// -c 3 sends three probes, -i 0.2 spaces them 0.2 seconds apart and -w 1 ends the run
			// after one second. The host is the URL with its scheme and every slash removed.
			try {
			    //国内ping
				Process process = Runtime.getRuntime().exec(
						"ping -c 3 -i 0.2 -w 1 "
								+ ServerURL_formal.replace("https://", "")
										.replace("/", ""));
				BufferedReader reader_china = new BufferedReader(
						new InputStreamReader(process.getInputStream()), 8 * 1024);
				String line = "";
				// Reads the output to the end and keeps the last line containing transmitted, for
				// example 3 packets transmitted, 3 received, 0% packet loss, time 402ms.
				while ((line = reader_china.readLine()) != null) {
					if (line.contains("transmitted")) {
						ping_info_china = line;
					}
				}
				reader_china.close();
				process.destroy();
				// 国外ping
				Process process1 = Runtime.getRuntime().exec(
						"ping -c 3 -i 0.2 -w 1 "
								+ SERVERURL_ABROAD_FORMAL.replace("https://", "")
										.replace("/", ""));
				// The overseas host is pinged only after the China run has been read to the end,
				// so the two runs do not overlap.
				BufferedReader reader_abroad = new BufferedReader(
						new InputStreamReader(process1.getInputStream()), 8 * 1024);
				String line1 = "";
				while ((line1 = reader_abroad.readLine()) != null) {
					if (line1.contains("transmitted")) {
						ping_info_abroad = line1;
					}
				}
				reader_abroad.close();
				process1.destroy();
				//分析国内外访问速度
				processServerState(mContext, ping_info_china, ping_info_abroad);
			} catch (Exception e) {
				// Any failure lands here and is only printed, including a NumberFormatException
				// thrown by processServerState before it saves anything, so the preferences keep
				// their previous values.
				e.printStackTrace();
			}

			return null;
		}
	}

	/**
	 * Splits each summary line on commas, reading field 2 as the loss percentage and field 3 as
	 * the time. Example: 3 packets transmitted, 3 received, 0% packet loss, time 402ms gives loss
	 * 0 and time 402. The host with the smaller time wins, and its loss is saved as server_loss.
	 */
	private static void processServerState(Context mContext,
			String ping_info_china, String ping_info_abroad) {
		String[] results_china = ping_info_china.split(",");
		String[] results_abroad = ping_info_abroad.split(",");
		// If both pings fail, every value stays at 100, so the comparison below is a tie:
		// server_format becomes true and server_loss 100.
		String packet_tem_china = "100";
		String rtt_tem_china = "100";
		String packet_tem_abroad = "100";
		String rtt_tem_abroad = "100";
		int access_china = 100;
		int access_abroad = 100;
		int loss_china = 100;
		int loss_abroad = 100;

		if (results_china.length > 2) {
			// Removing the percent suffix and trimming leaves just the number; an empty result
			// keeps the default loss of 100.
			packet_tem_china = results_china[2].replace("% packet loss", "")
					.trim();
			if (packet_tem_china != null && !"".equals(packet_tem_china)) {
				loss_china = Integer.parseInt(packet_tem_china);
			}
		}
		if (results_china.length > 3) {
			// Removing ms and the word time leaves only the number, so time 402ms becomes 402.
			// Only a whole number parses; anything else throws NumberFormatException, which the
			// caller's catch handles.
			rtt_tem_china = results_china[3].replace("ms", "")
					.replace("time", "").trim();
			if (rtt_tem_china != null && !"".equals(rtt_tem_china)) {
				access_china = Integer.parseInt(rtt_tem_china);
			}
		}

		if (results_abroad.length > 2) {
			packet_tem_abroad = results_abroad[2].replace("% packet loss", "")
					.trim();
			if (packet_tem_abroad != null && !"".equals(packet_tem_abroad)) {
				loss_abroad = Integer.parseInt(packet_tem_abroad);
			}
		}
		if (results_abroad.length > 3) {
			rtt_tem_abroad = results_abroad[3].replace("ms", "")
					.replace("time", "").trim();
			if (rtt_tem_abroad != null && !"".equals(rtt_tem_abroad)) {
				access_abroad = Integer.parseInt(rtt_tem_abroad);
			}
		}

		// Ties go to China, so equal times save true. The loss saved is the loss of the host that
		// won.
		if (access_china <= access_abroad) {
			SharedPreferenceManager.saveKeyValue("server_format", "true",
					mContext);
			SharedPreferenceManager.saveKeyValue("server_loss", loss_china,
					mContext);
		} else {
			SharedPreferenceManager.saveKeyValue("server_format", "false",
					mContext);
			SharedPreferenceManager.saveKeyValue("server_loss", loss_abroad,
					mContext);
		}
	}

	/**
	 * Skipped in debug mode. The lookup runs on a background thread because Android does not allow
	 * network access on the main thread.
	 */
	public static void getIP(Context context) {
		if (!isDebug) {
			CheckIPTask getIP = new CheckIPTask(context);
			getIP.execute();
		}
	}

	/**
	 * Resolves the host of a fresh getServerURL() call, not the cached ServerURL field, and writes
	 * that address into Constants.IP. On an unknown host or a malformed URL the exception is
	 * printed and Constants.IP keeps its previous value.
	 */
	private static class CheckIPTask extends AsyncTask<String, Integer, String> {
		/**
		 * 上下文Context
		 */
		@SuppressWarnings("unused")
		private Context mContext;

		public CheckIPTask(Context context) {
			this.mContext = context;
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				InetAddress address = InetAddress.getByName(new URL(
						getServerURL()).getHost());
				Constants.IP = address.getHostAddress().toString();
			} catch (UnknownHostException e) {
				e.printStackTrace();
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}

			return null;
		}
	}
}
