/*
 * Drives the contacts screen. `init` builds the adapter, header and layout manager, then either
 * connects the RongIM client or loads application counts and company info. `getAddressList`
 * fetches users, gives each an uppercase initial from its pinyin, sorts them, and publishes the
 * distinct initials as the side index. `onTouchChange` scrolls to an index letter's first entry.
 * `init` must run before `getAddressList` or `onTouchChange`, because it creates the `mAdapter`
 * and `layoutManager` they use.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.AddressListAdapter;
import com.lenovo.thinkplus.bean.EnterpriseBean;
import com.lenovo.thinkplus.bean.LoginInfoBean;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.dbhelper.LyncStatusHelper;
import com.lenovo.thinkplus.dbhelper.RoomHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IAddressListModel;
import com.lenovo.thinkplus.model.IIconModel;
import com.lenovo.thinkplus.model.ISingleChatModel;
import com.lenovo.thinkplus.model.impl.AddressListModelImpl;
import com.lenovo.thinkplus.model.impl.IMymodelImpl;
import com.lenovo.thinkplus.model.impl.IconModelImpl;
import com.lenovo.thinkplus.model.impl.SingleChatModelImpl;
import com.lenovo.thinkplus.tool.CharacterParser;
import com.lenovo.thinkplus.tool.PinyinComparator;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.view.IAddressListView;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressListPresenter extends BasePresenterImpl<IAddressListView> {

    private final IconHelper iconHelper;
    private final RoomHelper roomHelper;
    private final LyncStatusHelper lyncStatusHelper;
    /**
     * This field initializer runs after `super(mContext)` returns and before the constructor body.
     */
    private IAddressListModel addressListModel = new AddressListModelImpl(getContext());
    private final IIconModel iIconModel;

    /**
     * Null until `init` runs.
     */
    private AddressListAdapter mAdapter;

    //创建一个汉字转拼音类
    private CharacterParser characterParser = CharacterParser.getInstance();
    //创建一个根据拼音排列的类
    private PinyinComparator pinyinComparator = new PinyinComparator();
    private final ISingleChatModel iSingleChatModel;
    private final IMymodelImpl iMyModel;
    private LinearLayoutManager layoutManager;


    public AddressListPresenter(Context mContext) {
        super(mContext);
        iconHelper = IconHelper.getInstance(mContext);
        iIconModel = new IconModelImpl(mContext);
        roomHelper = RoomHelper.getInstance(mContext);
        iSingleChatModel = new SingleChatModelImpl(mContext);
        lyncStatusHelper = LyncStatusHelper.getInstance(mContext);
        iMyModel = new IMymodelImpl(getContext());
    }

    public void init() {

        // The adapter starts with no data, and the header is attached before the adapter is handed
        // to the view.
        mAdapter = new AddressListAdapter(R.layout.item_address_list, null);
        addHead();
        layoutManager = LayoutManagerUtils.getLayoutVertical(getContext());
        getView().setAdapter(mAdapter, layoutManager);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LoginUserInfoBean baseBean = mAdapter.getItem(position);
                JumpActivityUtils.getInstance(getContext()).
                        jumpNewPersonDetailActivity(baseBean.getLenovoId(), baseBean.getName());
            }
        });
        // Only the DISCONNECTED state triggers a connect; every other state loads the counts and
        // company info instead. On the connect path, the connect callbacks only log or disconnect
        // and do not load any of that data.
        if (RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED) {
            LogUtils.e("会话列表==未连接调用链接==========" + System.currentTimeMillis());
            connectRongIM(Constants.getUserInfo(getContext()));//未连接则进行连接
        } else {
            getNewApplyCount();
            getNewApplyEntiCount();//新的企业申请
            getcompanyInfo();//企业信息
        }

    }


    public void connectRongIM(final LoginInfoBean loginInfoBean) {
        LogUtils.e("connectToken====" + !TextUtils.isEmpty(Constants.getRyToken(getContext())));
        // Connecting needs both stored user info and a non-empty stored RongIM token; otherwise
        // nothing happens.
        if (loginInfoBean != null && !TextUtils.isEmpty(Constants.getRyToken(getContext()))) {
            RongIMClient.connect(Constants.getRyToken(getContext()), new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    LogUtils.e("getList+++++4");
                }

                @Override
                public void onSuccess(String s) {
                    LogUtils.e("getList+++++5");


                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                    LogUtils.e("connectToken====onError" + errorCode);
                    LogUtils.e("getList+++++6");

                    // A failed connect calls `disconnect()` on the client.
                    RongIMClient.getInstance().disconnect();
                }
            });
        }
    }

    private void addHead() {
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_address_list, null);
        // The view receives the header before it is added, so it can bind the header's child
        // widgets itself.
        getView().findHeadView(headView);
        mAdapter.addHeaderView(headView);
    }


    public void getcompanyInfo() {
        addressListModel.getCompanyApplyStatus(new OnResponseListener() {
            @Override
            public void onSuccess(Object response) {
                if (response != null) {
                    try {
                        // A response without an "enterprise" key makes `getJSONObject` throw, and
                        // the catch below leaves the view unchanged.
                        JSONObject jsonObject = new JSONObject(response.toString());
                        JSONObject enterprise = jsonObject.getJSONObject("enterprise");

                        // An existing enterprise shows (true, false, false) and is stored.
                        // Otherwise the "enterpriseApply" status decides: "refused" shows (false,
                        // true, false), "applying" shows (false, true, true), and any other
                        // status, an empty object or "{}" shows all false.
                        if (enterprise != null && !"{}".equals(enterprise.toString())) {
                            getView().setCompanyVisible(true, false, false);
                            EnterpriseBean enterpriseBean = JsonUtils.getBaseBean(enterprise.toString(), EnterpriseBean.class);
                            if (enterpriseBean != null) {
                                Constants.setEnterprise(getContext(), enterpriseBean);
                            }
                        } else {
                            enterprise = jsonObject.getJSONObject("enterpriseApply");
                            if (enterprise != null && !"{}".equals(enterprise.toString())) {
                                String status = enterprise.getString("status");
                                if ("refused".equals(status)) {
                                    getView().setCompanyVisible(false, true, false);
                                } else if ("applying".equals(status)) {
                                    getView().setCompanyVisible(false, true, true);
                                } else {
                                    getView().setCompanyVisible(false, false, false);
                                }
                            } else {
                                getView().setCompanyVisible(false, false, false);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            // Failures are ignored, so the company area keeps its previous state.
            @Override
            public void onFailed(String code, String message) {
            }
        });

    }

    public void getAddressList() {
        addressListModel.getAddressList(new OnResponseListener<List<LoginUserInfoBean>>() {
            @Override
            public void onSuccess(List<LoginUserInfoBean> loginUserInfoBeans) {
                // A null or empty list clears the adapter and hides the side index.
                if (loginUserInfoBeans != null && loginUserInfoBeans.size() > 0) {
                    LogUtils.e("--数据11---" + loginUserInfoBeans.size());
                    // `filledData` returns null only for empty input, which this branch excludes,
                    // so `infos` holds every fetched user.
                    List<LoginUserInfoBean> infos = filledData(loginUserInfoBeans);
                    LogUtils.e("--数据-" + infos.size());
                    if (infos != null && infos.size() > 0) {
                        getView().setSideSeachShow(true);
                    } else {
                        getView().setSideSeachShow(false);
                    }
                    mAdapter.setNewData(infos);
                } else {
                    mAdapter.setNewData(null);
                    getView().setSideSeachShow(false);
                }

            }

            @Override
            public void onFailed(String code, String error) {
                getView().showFailing(code);
            }
        });
    }


    /**
     * Writes each bean's letter in place and returns the same bean objects in pinyin order. It
     * also sends the sorted distinct letters to the view as a side effect.
     */
    private List<LoginUserInfoBean> filledData(List<LoginUserInfoBean> mSortList) {

        if (mSortList == null || mSortList.size() == 0) {
            return null;
        }
        List<LoginUserInfoBean> addressBeans = new ArrayList();
        List<String> letterList = new ArrayList<>();

        for (LoginUserInfoBean bean : mSortList) {
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(bean.getName());
            // An empty pinyin goes to "#"; otherwise its first letter is used, e.g. "li" becomes "L".
            String sortString = TextUtils.isEmpty(pinyin) ? "#" : pinyin.toUpperCase().substring(0, 1);
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                bean.setLetter(sortString);
                // The contains test runs on the list's text form, such as "[A, L]". Because a key
                // is always a single letter from A to Z, finding "L" there means "L" is already in
                // the list.
                if (!letterList.toString().contains(sortString)) {
                    letterList.add(sortString);
                }
            } else {
                // Names that do not start with a letter go under "#", but "#" is never added to
                // `letterList`.
                bean.setLetter("#");
            }
            addressBeans.add(bean);
        }

        // The letter index is sorted alphabetically, while the beans follow `pinyinComparator`.
        Collections.sort(letterList);
        getView().setLetterList(letterList);
        Collections.sort(addressBeans, pinyinComparator);
        return addressBeans;
    }


    public void onTouchChange(String c) {
        //该字母首次出现的位置
        int position = mAdapter.getPositionForSection(c.charAt(0));
        // The adapter returns -1 when no entry exists for that letter, and then nothing scrolls.
        // Otherwise an offset of 0 puts the first match at the top. `c` must be non-empty because
        // `charAt(0)` is read.
        if (position != -1) {
            layoutManager.scrollToPositionWithOffset(position, 0);

        }


    }

    public void getNewApplyEntiCount() {
        // Only admin users request the enterprise application count; for others the view's count
        // is never set here.
        if (Constants.isAdminUserids(getContext())) {
            addressListModel.getNewApplyEnterCount(new OnResponseListener<String>() {
                @Override
                public void onSuccess(String baseBean) {
                    // If `getJsonObject` returns null, the view's count is left unchanged rather
                    // than set to 0.
                    com.alibaba.fastjson.JSONObject jsonObject = JsonUtils.getJsonObject(baseBean);
                    if (jsonObject != null) {
                        try {
                            // getInteger returns null for a missing "_data"; unboxing then throws,
                            // and the count shows 0.
                            int data = jsonObject.getInteger("_data");
                            getView().setNewApplyEntiCount(data);
                        } catch (Exception e) {
                            getView().setNewApplyEntiCount(0);
                        }


                    }
                }

                @Override
                public void onFailed(String code, String message) {

                }
            });
        }

    }

    public void getNewApplyCount() {
        addressListModel.getNewApplyCount(new OnResponseListener<String>() {
            @Override
            public void onSuccess(String baseBean) {
                // Unlike `getNewApplyEntiCount`, this count is requested for every user.
                com.alibaba.fastjson.JSONObject jsonObject = JsonUtils.getJsonObject(baseBean);
                if (jsonObject != null) {
                    try {
                        // Same as above: a missing or non-numeric "_data" shows 0.
                        int data = jsonObject.getInteger("_data");
                        getView().setNewApplyCount(data);
                    } catch (Exception e) {
                        getView().setNewApplyCount(0);
                    }


                }
            }

            @Override
            public void onFailed(String code, String message) {

            }
        });
    }
}
