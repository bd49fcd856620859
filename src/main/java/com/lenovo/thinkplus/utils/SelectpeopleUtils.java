/*
 * Turns a mixed selection of people and departments into a flat list of people. Each department
 * entry is replaced by its members, which are read through EnterPriseHelper and converted to
 * LoginUserInfoBean. The merged list is then cut to one entry per lenovoId, keeping the first one
 * seen.
 */
package com.lenovo.thinkplus.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.thinkplus.bean.EnterpriseUserBean;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.dbhelper.EnterPriseHelper;

import java.util.ArrayList;
import java.util.List;

public class SelectpeopleUtils {

    public static List<LoginUserInfoBean> sortOutList(List<LoginUserInfoBean> list, Context context) {

        EnterPriseHelper helper = EnterPriseHelper.getInstance(context);
        List<LoginUserInfoBean> dataList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Only the exact type "depart" expands; any other type, null included, is kept as a
            // person entry as it stands.
            if (TextUtils.equals(list.get(i).getType(), "depart")) {
                List<EnterpriseUserBean> enterpriseUserBeans = helper.findUsersByDepartId(list.get(i).getId());
                dataList.addAll(removeDeduplicationUser(enterpriseUserBeans));
            } else {
                dataList.add(list.get(i));
            }
        }

        for (int i = 0; i < dataList.size(); i++) {
            LogUtils.e("----数据---" + dataList.get(i).getId());
            // Scanning j downward means each removal shifts only entries that were already
            // checked. Example: ids [A, B, A, A] lose index 3, then index 2, leaving [A, B]. Two
            // null lenovoIds count as equal, so they also collapse to one.
            for (int j = dataList.size() - 1; j > i; j--) {
                if (TextUtils.equals(dataList.get(i).getLenovoId(), dataList.get(j).getLenovoId())) {
                    dataList.remove(j);
                }
            }
        }

        return dataList;
    }

    /**
     * 将企业用户转换为登录用户信息
     */
    public static List<LoginUserInfoBean> removeDeduplicationUser(List<EnterpriseUserBean> startTimeList) {
        // No deduplication happens here; it copies twelve fields per user, and duplicates are
        // dropped later by sortOutList.
        List<LoginUserInfoBean> resultList = new ArrayList<>();
        if (startTimeList.size() > 0) {
            for (int i = 0; i < startTimeList.size(); i++) {
                LogUtils.e("---点击数据------" + startTimeList.get(i).getName());
                LoginUserInfoBean bean = new LoginUserInfoBean();
                // Concatenating with "" turns the timestamps, whatever their type, into their
                // string form.
                bean.setCreateTime("" + startTimeList.get(i).getCreateTime());
                bean.setUpdateTime("" + startTimeList.get(i).getUpdateTime());
                bean.setId(startTimeList.get(i).getId());
                bean.setName(startTimeList.get(i).getName());
                bean.setLoginName(startTimeList.get(i).getLoginName());
                bean.setLenovoId(startTimeList.get(i).getLenovoId());
                bean.setTelephone(startTimeList.get(i).getTelephone());
                bean.setEmail(startTimeList.get(i).getEmail());
                bean.setDescribe(startTimeList.get(i).getDescribe());
                bean.setPosition(startTimeList.get(i).getPosition());
                bean.setEnterpriseId(startTimeList.get(i).getEnterpriseId());
                bean.setEnterpriseNumber(startTimeList.get(i).getEnterpriseNumber());
                resultList.add(bean);
            }
        }
        return resultList;
    }
}
