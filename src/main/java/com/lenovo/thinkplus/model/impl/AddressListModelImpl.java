/*
 * Fetches the address book, pending-apply counts, company apply status, department lists, the
 * organisation tree, approval lines and enterprise users by issuing GET requests through the
 * inherited get method. Every success callback follows one pattern: parse the raw JSON into a
 * wrapper bean, check for code 200, then hand the raw JSON, the data as a string, or a list of
 * beans parsed from the data to the caller's OnResponseListener. Any other code becomes onFailed
 * with the server message, and each onFailure passes its message straight to onFailed. Enterprise
 * users fetched without a department are also saved to a local store before the caller is told.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.thinkplus.bean.AddressUserBean;
import com.lenovo.thinkplus.bean.AddressUsersBean;
import com.lenovo.thinkplus.bean.AdressCompanyListBean;
import com.lenovo.thinkplus.bean.BaseBean;
import com.lenovo.thinkplus.bean.EnterpriseUserBean;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.bean.PartListBean;
import com.lenovo.thinkplus.dbhelper.AddressListHelper;
import com.lenovo.thinkplus.dbhelper.EnterPriseHelper;
import com.lenovo.thinkplus.interfaces.ISaveListener;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IAddressListModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.okhttp.IHttpCall;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressListModelImpl extends BaseHttpRequest implements IAddressListModel {
    private AddressListHelper listHelper;
    /**
     * Local store that getEnterpriseUser writes converted users into when no department id is
     * given.
     */
    private EnterPriseHelper enterPriseHelper;
    /**
     * Holds the user list from the latest successful getEnterpriseUser reply. The save callback
     * reads this field when it fires, so a reply that lands before an earlier save finishes
     * changes what that earlier caller receives.
     */
    private List<AddressUsersBean> bean;

    public AddressListModelImpl(Context context) {
        super(context);
        // Both helpers are looked up with the inherited mContext after the super constructor has
        // run.
        this.listHelper = AddressListHelper.getInstance(mContext);
        this.enterPriseHelper = EnterPriseHelper.getInstance(mContext);
    }

    @Override
    public void getAddressList(final OnResponseListener onResponseListener) {
        get(Constants.APP_ADDRESS_LIST, getApplyMap(), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String url) {
                LogUtils.e("---好友" + baseBean.getJson());
                if (baseBean != null) {
                    try {
                        BaseBean bean = JsonUtils.getBaseBean(baseBean.getJson(), BaseBean.class);
                        // If the wrapper does not parse into a bean, neither callback fires.
                        if (bean != null) {
                            if (bean.get_code() == 200) {
                                List<LoginUserInfoBean> beans = JsonUtils.getArrayBean(bean.get_data().toString(), LoginUserInfoBean.class);
                                // Both branches call onSuccess, so an empty or null list is still
                                // reported as success.
                                if (beans != null && beans.size() != 0) {
                                    onResponseListener.onSuccess(beans);
                                } else {
                                    onResponseListener.onSuccess(beans);
                                }
                            } else {
                                onResponseListener.onFailed(bean.getMessage(), url);
                            }
                        }
                    } catch (Exception e) {
                        onResponseListener.onFailed(e.getMessage(), url);
                    }

                }
            }

            @Override
            public void onFailure(BaseBean baseBean, String es, String url) {
                onResponseListener.onFailed(es, url);
            }
        });
    }

    @Override
    public void getNewApplyCount(final OnResponseListener onResponseListener) {
        get(Constants.APP_APPLY_COUNT, getApplyMap(), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String url) {
                if (baseBean != null) {
                    BaseBean bean = JsonUtils.getBaseBean(baseBean.getJson(), BaseBean.class);
                    if (bean != null) {
                        if (bean.get_code() == 200) {
                            // On code 200 the whole raw reply JSON, not just its data, goes to
                            // onSuccess; a null data field triggers no callback at all.
                            if (bean.get_data() != null) {
                                onResponseListener.onSuccess(baseBean.getJson());
                            }
                        } else {
                            onResponseListener.onFailed(bean.getMessage(), url);
                        }
                    }
                }
            }

            @Override
            public void onFailure(BaseBean baseBean, String es, String url) {
                onResponseListener.onFailed(es, url);
            }
        });
    }

    @Override
    public void getNewApplyEnterCount(final OnResponseListener onResponseListener) {
        get(Constants.APP_APPLY_ENTER_COUNT, getApplyMap(), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String url) {
                if (baseBean != null) {
                    BaseBean bean = JsonUtils.getBaseBean(baseBean.getJson(), BaseBean.class);
                    if (bean != null) {
                        if (bean.get_code() == 200) {
                            if (bean.get_data() != null) {
                                onResponseListener.onSuccess(baseBean.getJson());
                            }
                        } else {
                            onResponseListener.onFailed(bean.getMessage(), url);
                        }
                    }
                }
            }

            @Override
            public void onFailure(BaseBean baseBean, String es, String url) {
                onResponseListener.onFailed(es, url);
            }
        });
    }

    @Override
    public void getCompanyApplyStatus(final OnResponseListener onResponseListener) {
        get(Constants.APP_COMPANY_APPLY_STATIUS, getApplyMap(), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String url) {
                if (baseBean != null) {
                    BaseBean bean = JsonUtils.getBaseBean(baseBean.getJson(), BaseBean.class);
                    if (bean != null) {
                        if (bean.get_code() == 200) {
                            if (bean.get_data() != null) {
                                // Only the data field, converted to a string, is passed on here.
                                onResponseListener.onSuccess(bean.get_data().toString());
                            }
                        } else {
                            onResponseListener.onFailed(bean.getMessage(), url);
                        }
                    }
                }
            }

            @Override
            public void onFailure(BaseBean baseBean, String es, String url) {
                onResponseListener.onFailed(es, url);
            }
        });
    }

    @Override
    public void getPartList(final OnResponseListener onResponseListener) {
        get(Constants.APP_COMPANY_PARTS_LIST, getApplyMap(), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String url) {
                if (baseBean != null) {
                    BaseBean bean = JsonUtils.getBaseBean(baseBean.getJson(), BaseBean.class);
                    if (bean != null) {
                        if (bean.get_code() == 200) {
                            if (bean.get_data() != null) {
                                // The data must be an object holding a departResponseList array;
                                // that array, not the whole object, is parsed into PartListBean
                                // items.
                                List<PartListBean> beanList = JsonUtils.getArrayBean(JsonUtils.getJsonObject(bean.get_data().toString()).getJSONArray("departResponseList").toString(), PartListBean.class);
                                onResponseListener.onSuccess(beanList);
                            }
                        } else {
                            onResponseListener.onFailed(bean.getMessage(), url);
                        }
                    }
                }
            }

            @Override
            public void onFailure(BaseBean baseBean, String es, String url) {
                onResponseListener.onFailed(es, url);
            }
        });
    }

    @Override
    public void getOrizationPartList(String departId, final OnResponseListener onResponseListener) {
        get(Constants.APP_ORINAZATION_TREE, getDepartMap(departId), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String url) {
                if (baseBean != null) {
                    BaseBean bean = JsonUtils.getBaseBean(baseBean.getJson(), BaseBean.class);
                    if (bean != null) {
                        if (bean.get_code() == 200) {
                            if (bean.get_data() != null) {
                                List<AdressCompanyListBean> beanList = JsonUtils.getArrayBean(bean.get_data().toString(), AdressCompanyListBean.class);
                                onResponseListener.onSuccess(beanList);
                            }
                        } else {
                            onResponseListener.onFailed(bean.getMessage(), url);
                        }
                    }
                }
            }

            @Override
            public void onFailure(BaseBean baseBean, String es, String url) {
                onResponseListener.onFailed(es, url);
            }
        });
    }

    @Override
    public void getOrizationPartList2(String departId, final OnResponseListener onResponseListener) {
        get(Constants.APP_ORINAZATION_TREE, getDepartMap(departId), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String url) {
                LogUtils.e("---企业信息--" + baseBean.getJson());
                if (baseBean != null) {
                    BaseBean bean = JsonUtils.getBaseBean(baseBean.getJson(), BaseBean.class);
                    if (bean != null) {
                        if (bean.get_code() == 200) {
                            if (bean.get_data() != null) {
                                List<LoginUserInfoBean> beanList = JsonUtils.getArrayBean(bean.get_data().toString(), LoginUserInfoBean.class);
                                onResponseListener.onSuccess(beanList);
                            }
                        } else {
                            onResponseListener.onFailed(bean.getMessage(), url);
                        }
                    }
                }
            }

            @Override
            public void onFailure(BaseBean baseBean, String es, String url) {
                onResponseListener.onFailed(es, url);
            }
        });
    }

    @Override
    public void getApproveLinelist(String lenovoId, final OnResponseListener onResponseListener) {
        get(Constants.APP_ORINAZATION_APPROVE_LINE, getApproveLineMap(lenovoId), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String url) {
                if (baseBean != null) {
                    BaseBean bean = JsonUtils.getBaseBean(baseBean.getJson(), BaseBean.class);
                    if (bean != null) {
                        if (bean.get_code() == 200) {
                            if (bean.get_data() != null) {
                                onResponseListener.onSuccess(bean.get_data().toString());
                            }
                        } else {
                            onResponseListener.onFailed(bean.getMessage(), url);
                        }
                    }
                }
            }

            @Override
            public void onFailure(BaseBean baseBean, String es, String url) {
                onResponseListener.onFailed(es, url);
            }
        });
    }

    @Override
    public void getEnterpriseUser(final String departid, final OnResponseListener onResponseListener) {
        get(Constants.APP_ORINAZATION_TREEUSER, getDepartMap(departid), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String url) {
                LogUtils.e("----企业人--" + baseBean.getJson());

                if (baseBean != null) {
                    // This reply is parsed into AddressUserBean, whose code and data accessors
                    // differ from BaseBean's, and the users sit under data.list.
                    AddressUserBean bean = JsonUtils.getBaseBean(baseBean.getJson(), AddressUserBean.class);
                    if (bean != null) {
                        if (bean.getCode() == 200) {
                            // A null data or list ends the callback with nothing reported.
                            if (bean.getData() != null && bean.getData().getList() != null) {

                                AddressListModelImpl.this.bean = bean.getData().getList();
                                // TextUtils.isEmpty treats null and an empty string alike; only in
                                // that case are the users cached locally before success is
                                // reported.
                                if (TextUtils.isEmpty(departid)) {
                                    LogUtils.e("----企业人111--");
                                    List<EnterpriseUserBean> userBeans = new ArrayList<>();
                                    for (int i = 0; i < AddressListModelImpl.this.bean.size(); i++) {

                                        AddressUsersBean usersBean = AddressListModelImpl.this.bean.get(i);
                                        // Fields are copied across one by one, so a field added to
                                        // both beans must also be added here or the cached copy
                                        // will lack it.
                                        EnterpriseUserBean userBean = new EnterpriseUserBean();
                                        userBean.setCreateTime(usersBean.getCreateTime());
                                        userBean.setUpdateTime(usersBean.getUpdateTime());
                                        userBean.setId(usersBean.getId());
                                        userBean.setName(usersBean.getName());
                                        userBean.setLoginName(usersBean.getLoginName());
                                        userBean.setLenovoId(usersBean.getLenovoId());
                                        userBean.setTelephone(usersBean.getTelephone());
                                        userBean.setExtensionNumber(usersBean.getExtensionNumber());
                                        userBean.setEmail(usersBean.getEmail());
                                        userBean.setDescribe(usersBean.getDescribe());
                                        userBean.setPosition(usersBean.getPosition());
                                        userBean.setEnterpriseId(usersBean.getEnterpriseId());
                                        userBean.setEnterpriseNumber(usersBean.getEnterpriseNumber());
                                        // The full department id list is flattened with
                                        // StringUtils.listToString before caching.
                                        userBean.setDepartIdList(StringUtils.listToString(usersBean.getDepartIdListAll()));
                                        userBeans.add(userBean);
                                    }
                                    LogUtils.e("----企业人222--" + userBeans.size());

                                    // The save result is not checked: onSuccess runs from the save
                                    // callback either way, and only after the save reports back.
                                    enterPriseHelper.save(userBeans, new ISaveListener() {
                                        @Override
                                        public void onSave(boolean result) {
                                            LogUtils.e("----企业人333--");

                                            onResponseListener.onSuccess(AddressListModelImpl.this.bean);
                                        }
                                    });
                                } else {
                                    // With a department id the list is returned without touching
                                    // the local store.
                                    onResponseListener.onSuccess(AddressListModelImpl.this.bean);
                                }
                            }
                        } else {
                            onResponseListener.onFailed(bean.getMessage(), url);
                        }
                    }
                }
            }

            @Override
            public void onFailure(BaseBean baseBean, String es, String url) {
                onResponseListener.onFailed(es, url);
            }
        });
    }

    /**
     * Returns a fresh empty map for endpoints that take no parameters.
     */
    private Map<String, Object> getApplyMap() {
        Map<String, Object> body = new HashMap<>();
        return body;
    }

    /**
     * Adds departId only when it is non-empty, so getDepartMap("12") yields {departId=12} while
     * null or "" yields {}.
     */
    private Map<String, Object> getDepartMap(String departId) {
        Map<String, Object> body = new HashMap<>();
        if (!TextUtils.isEmpty(departId))
            body.put("departId", departId);
        LogUtils.e("----获取组--" + body.toString());

        return body;
    }

    private Map<String, Object> getApproveLineMap(String lenovoId) {
        Map<String, Object> body = new HashMap<>();
        // The key is put even when lenovoId is null, unlike departId in getDepartMap.
        body.put("lenovoId", lenovoId);
        return body;
    }
}
