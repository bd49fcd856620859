/*
 * Keeps the signed-in user's state in the private "user_info" SharedPreferences file through one
 * lazily created shared instance. Simple values go in by type through setData and come out through
 * typed getters with defaults. The role list and the user bean are stored as JSON strings and
 * parsed back on read. One Editor made in the constructor is reused by every write, and each write
 * commits at once; clearAll removes every stored key.
 */
package com.lenovo.SmartOffice.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfoUtils {
    public static final String LOCATION_CITY = "LOCATION_CITY";
    public static final String LOCATION_LONG = "LOCATION_LONG";
    public static final String XIAN_NIU_APPKEY = "XIAN_NIU_APPKEY";
    public static final String LOCATION_LAT = "LOCATION_LAT";
    public static final String SHARED_PREFERENCES = "user_info";
    public static final String TOKEN = "TOKEN";
    public static final String ROLE = "ROLE";
    public static final String IS_CHECK = "IS_CHECK";
    public static final String IS_LOGIN = "IS_LOGIN";
    public static final String USER_ICON = "USER_ICON";
    public static final String USER_NAME = "USER_NAME";
    public static final String USER_ID = "USER_ID";
    public static final String USER_TYPE = "USER_TYPE";
    public static final String USER_SEX = "USER_SEX";
    public static final String USER_PHONE = "USER_PHONE";
    public static final String USER_GRADE = "USER_GRADE";
    public static final String USER_CLIENT_SEARCH = "USER_CLIENT_SEARCH";
    public static final String USER_DEMAND_SEARCH = "USER_DEMAND_SEARCH";
    public static final String CITY = "CITY";
    public static final String DESCRIPTION = "DESCRIPTION";
    public static final String COUNTIES = "COUNTIES";
    public static final String ROLE_PHONE = "ROLE_PHONE";
    public static final String ADDRESS = "ADDRESS";
    public static final String IM_BEAN = "IM_BEAN";
    public static  final String  USER_BEAN= "USER_BEAN";
    /**
     * Created on the first getInstans call and returned on every later call, so the Context passed
     * to later calls is ignored.
     */
    private static UserInfoUtils mUserInfoUtils; //单例模式
    private SharedPreferences mPreferences;//存储对象
    private BaseBean mBean;
    private SharedPreferences.Editor mEditor;
    private UserInfoUtils(Context context){
        // Only the preferences obtained from the context are kept, not the context itself.
        mPreferences = context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);//指定存储的类型
        mEditor = mPreferences.edit();
    }

    public static UserInfoUtils getInstans(Context context){
        if (mUserInfoUtils == null){
            mUserInfoUtils = new UserInfoUtils(context);
        }
        return mUserInfoUtils;
    }
    //存数据
    public void setData(String key,Object object){
        // Only Boolean, String, Integer, Float and Double are written, and a Double is narrowed to
        // float, so 0.1d comes back from getFloat as 0.1f. Other types such as Long, and null,
        // store nothing, although commit still runs.
        if (object instanceof Boolean){//判断数据类型
            mEditor.putBoolean(key, (Boolean) object);
        }else if (object instanceof String){
            mEditor.putString(key, (String) object);
        }else if (object instanceof Integer){
            mEditor.putInt(key, (Integer) object);
        }else if (object instanceof Float || object instanceof Double){
            mEditor.putFloat(key, ((Number) object).floatValue());
        }
        mEditor.commit();
    }
    //取数据
    public Boolean getBoolean(String key){
        return  getBoolean(key,false);
    }
    public Boolean getBoolean(String key,Boolean def){
        return mPreferences.getBoolean(key, def);
    }
    public String getString(String key){
        return getString(key,"");
    }
    public String getString(String key, String def){
        return mPreferences.getString(key, def);
    }
    public int getInt(String key){
        return getInt(key, 0);
    }
    public int getInt(String key, int def){
        return mPreferences.getInt(key, def);
    }
    public Float getFloat(String key){
        return getFloat(key, 0f);
    }
    public Float getFloat(String key, Float def){
        return mPreferences.getFloat(key, def);
    }

    //取数据封装判断用户是否登录
    public boolean userLogin(){
        // Logged in means both USER_ID and TOKEN hold non-empty strings; if either is missing or
        // empty the result is false.
        String string = getString(USER_ID);
        String string1 = getString(TOKEN);
        if (TextUtils.isEmpty(string) || TextUtils.isEmpty(string1)){
            return false;
        }
        return true;
    }

    //角色列表以json存储
    public void setRole(List<String> list) {
        // The list is written as a JSON array with Gson and later read back with fastjson in
        // getRole.
        Gson gson = new Gson();
        String json = gson.toJson(list);
        mEditor.putString(ROLE, json);
        mEditor.commit();
    }
    public Map<String,String> getRole(){
        Map<String,String> map = new HashMap<>();//键值对,存储角色
        List<String> list = new ArrayList<>();
        String string = mPreferences.getString(ROLE, "");
        // Each role becomes both key and value, so the map works as a set for lookups by role name
        // and duplicates collapse into one entry; if parsing gives null the map comes back empty.
        List<String> roleList = JSONArray.parseArray(string, String.class);
        if (roleList != null){
            for (int i = 0; i < roleList.size(); i++) {
                map.put(roleList.get(i), roleList.get(i));
            }
            return map;
        }
        return map;
    }

    //用户信息
    public void setUserBean(UserInfoBean dataBean){
        Gson gson = new Gson();
        String json = gson.toJson(dataBean);
        mEditor.putString(USER_BEAN, json);
        mEditor.commit();
    }
    public UserInfoBean getUserBean(){
        String bean = mPreferences.getString(USER_BEAN, "");
        // When parsing gives null, an empty UserInfoBean is returned instead, so callers need no
        // null check.
        UserInfoBean infoBean = new Gson().fromJson(bean, UserInfoBean.class);
        if (infoBean == null){
            return new UserInfoBean();
        }
        return infoBean;
    }

    //清空数据
    public void clearAll(){
        // Clearing drops every key in the file, including login, role and user bean, so userLogin
        // returns false afterwards.
        mEditor.clear();
        mEditor.commit();
    }
}
