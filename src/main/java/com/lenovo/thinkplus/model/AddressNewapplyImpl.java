/*
 * Wraps the server calls for friend and enterprise applications: listing incoming applications,
 * sending, inviting, accepting, refusing and deleting them, checking friendship, marking items
 * read, setting aliases and querying a user's enterprise. Each public method builds its parameters
 * with one of the small JSON helpers at the bottom and sends them through the inherited get,
 * postUnencrypted or doPut of BaseHttpRequest. An anonymous IHttpCall then turns the reply into an
 * OnResponseListener call: onSuccess with a method-specific payload when the server code is 200,
 * otherwise onFailed. The class declares no fields of its own, so calls do not depend on one
 * another or on call order.
 */
package com.lenovo.thinkplus.model;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.bean.BaseBean;
import com.lenovo.thinkplus.bean.EnterpriseUserBean;
import com.lenovo.thinkplus.bean.NewApplyFriendsBean;
import com.lenovo.thinkplus.bean.NewEnterpriseApplyBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.okhttp.IHttpCall;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新朋友
 */
public class AddressNewapplyImpl extends BaseHttpRequest implements IAddressNewapplyModel {

  /**
   * The context is handed to BaseHttpRequest; mContext, read in getNewApplyCompany, is not
   * declared here and comes from the base class.
   */
  public AddressNewapplyImpl(Context context) {
    super(context);
  }

  @Override
  public void getNewApplyFriends(final OnResponseListener onResponseListener) {
    get(Constants.APP_APPLY_FRIENDS, getApplyMap(),
        new IHttpCall() {
          @Override
          public void onSuccess(BaseBean responseDesc, String url) {
            // A null response, or JSON that yields no BaseBean, ends here without calling either
            // listener method; every onSuccess handler in this class has this same shape.
            if (responseDesc != null) {
              // Code, data and message are read from a fresh BaseBean parsed from the raw JSON
              // text of the reply, not from the fields of responseDesc itself.
              BaseBean bean = JsonUtils.getBaseBean(responseDesc.getJson(), BaseBean.class);

              if (bean != null) {
                // Only code 200 counts as success here; any other code, such as 500, goes to
                // onFailed with the server's message.
                if (bean.get_code() == 200) {
                  // The data node is turned back into JSON text and parsed as an array, so a data
                  // array of two objects becomes a two-element list of NewApplyFriendsBean.
                  List<NewApplyFriendsBean> associations =
                      JsonUtils.getArrayBean(bean.get_data().toString(), NewApplyFriendsBean.class);
                  onResponseListener.onSuccess(associations);
                } else {
                  onResponseListener.onFailed(bean.getMessage(), url);
                }
              }
            }
          }

          @Override
          public void onFailure(BaseBean responseBean, String url, String errorMsg) {
            // Transport-level failures skip all JSON checks and pass the URL and error text
            // straight to onFailed; each onFailure handler below does the same.
            onResponseListener.onFailed(url, errorMsg);
          }
        });
  }

  /**
   * Same flow as getNewApplyFriends, with no parameters of its own, but the data array is parsed
   * into NewEnterpriseApplyBean items.
   */
  @Override
  public void getNewApplyCompany(final OnResponseListener onResponseListener) {

    String url =
        Constants.isAdminUserids(mContext) ? Constants.APP_APPLY_COMPANY
            : Constants.APP_APPLY_COMPANY;
    get(url, getApplyMap(),
        new IHttpCall() {
          @Override
          public void onSuccess(BaseBean responseDesc, String url) {
            if (responseDesc != null) {
              BaseBean bean = JsonUtils.getBaseBean(responseDesc.getJson(), BaseBean.class);

              if (bean != null) {
                if (bean.get_code() == 200) {
                  List<NewEnterpriseApplyBean> associations = JsonUtils
                      .getArrayBean(bean.get_data().toString(), NewEnterpriseApplyBean.class);
                  onResponseListener.onSuccess(associations);
                } else {
                  onResponseListener.onFailed(bean.getMessage(), url);
                }
              }
            }
          }

          @Override
          public void onFailure(BaseBean responseBean, String url, String errorMsg) {
            onResponseListener.onFailed(url, errorMsg);
          }
        });
  }

  /**
   * Posts a friend request whose body carries the reason as message, lenovoId as toLenovoId and a
   * fixed requestType; success reports an empty string, not server data.
   */
  @Override
  public void toappleyFriends(String reason, String lenovoId, String toFriendId,
      final OnResponseListener onResponseListener) {
    postUnencrypted(Constants.APP_APPLY_NEWFRIENDAPPLY, getFriensApply(reason, lenovoId, toFriendId),
        new IHttpCall() {
          @Override
          public void onSuccess(BaseBean responseDesc, String url) {
            if (responseDesc != null) {
              BaseBean bean = JsonUtils.getBaseBean(responseDesc.getJson(), BaseBean.class);

              if (bean != null) {
                if (bean.get_code() == 200) {
                  onResponseListener.onSuccess("");
                } else {
                  onResponseListener.onFailed(bean.getMessage(), url);
                }
              }
            }
          }

          @Override
          public void onFailure(BaseBean responseBean, String url, String errorMsg) {
            onResponseListener.onFailed(url, errorMsg);
          }
        });
  }

  /**
   * Removes a contact with a GET whose parameters hold only contactLenovoId; success reports an
   * empty string.
   */
  @Override
  public void toDelFriends(String contactLenovoId,
      final OnResponseListener onResponseListener) {
    get(Constants.APP_DELETE_FRIENDS, getdeleteId(contactLenovoId),
        new IHttpCall() {
          @Override
          public void onSuccess(BaseBean responseDesc, String url) {
            if (responseDesc != null) {
              BaseBean bean = JsonUtils.getBaseBean(responseDesc.getJson(), BaseBean.class);

              if (bean != null) {
                if (bean.get_code() == 200) {
                  onResponseListener.onSuccess("");
                } else {
                  onResponseListener.onFailed(bean.getMessage(), url);
                }
              }
            }
          }

          @Override
          public void onFailure(BaseBean responseBean, String url, String errorMsg) {
            onResponseListener.onFailed(url, errorMsg);
          }
        });
  }

  /**
   * Posts a request to join an enterprise. The raw reply is first logged at error level. Unlike
   * most methods here, success passes the whole raw response JSON, not just its data node.
   */
  @Override
  public void toappleyCompany(String enterpriseNumber, String message, String toUserId,
      String toUserName, final OnResponseListener onResponseListener) {

    postUnencrypted(Constants.APP_APPLY_JOIN_COMPANY, getCompanyApply(enterpriseNumber, message, toUserId, toUserName),
        new IHttpCall() {
          @Override
          public void onSuccess(BaseBean responseDesc, String url) {
            if (responseDesc != null) {
              LogUtils.e("--申请加入公司", responseDesc.getJson().toString());
              BaseBean bean = JsonUtils.getBaseBean(responseDesc.getJson(), BaseBean.class);

              if (bean != null) {
                if (bean.get_code() == 200) {
                  onResponseListener.onSuccess(responseDesc.getJson());
                } else {
                  onResponseListener.onFailed(bean.getMessage(), url);
                }
              }
            }
          }

          @Override
          public void onFailure(BaseBean responseBean, String url, String errorMsg) {
            onResponseListener.onFailed(url, errorMsg);
          }
        });
  }

  /**
   * Invites someone by phone through the same endpoint as toappleyCompany. The two differ only in
   * their body, which here carries user name, telephone, message, department id list and
   * enterprise number.
   */
  @Override
  public void invateJoinCompanyByPhone(String enterpriseNumber, String message,
      List<String> departIds, String telephone, String userName,
      final OnResponseListener onResponseListener) {

    postUnencrypted(Constants.APP_APPLY_JOIN_COMPANY, getCompanyInvite(enterpriseNumber, message,
        departIds, telephone, userName),
        new IHttpCall() {
          @Override
          public void onSuccess(BaseBean responseDesc, String url) {
            if (responseDesc != null) {
              LogUtils.e("--邀请加入公司", responseDesc.getJson().toString());
              BaseBean bean = JsonUtils.getBaseBean(responseDesc.getJson(), BaseBean.class);

              if (bean != null) {
                if (bean.get_code() == 200) {
                  // A null data node becomes an empty string, so on success the listener receives
                  // a String in both branches; for example, data {"id":5} arrives as the text
                  // {"id":5}.
                  if (bean.get_data()!=null){
                    onResponseListener.onSuccess(bean.get_data().toString());
                  }else{
                    onResponseListener.onSuccess("");
                  }
                } else {
                  onResponseListener.onFailed(bean.getMessage(), url);
                }
              }
            }
          }

          @Override
          public void onFailure(BaseBean responseBean, String url, String errorMsg) {
            onResponseListener.onFailed(url, errorMsg);
          }
        });
  }

  /**
   * Accepts a friend application by posting its id; success reports an empty string.
   */
  @Override
  public void agreedApplyFriends(String id, final OnResponseListener onResponseListener) {
    postUnencrypted(Constants.APP_APPLY_AGREED_FRIEND, getFriensAgreed(id),
        new IHttpCall() {
          @Override
          public void onSuccess(BaseBean responseDesc, String url) {
            if (responseDesc != null) {
              BaseBean bean = JsonUtils.getBaseBean(responseDesc.getJson(), BaseBean.class);

              if (bean != null) {
                if (bean.get_code() == 200) {
                  onResponseListener.onSuccess("");
                } else {
                  onResponseListener.onFailed(bean.getMessage(), url);
                }
              }
            }
          }

          @Override
          public void onFailure(BaseBean responseBean, String url, String errorMsg) {
            onResponseListener.onFailed(url, errorMsg);
          }
        });
  }

  /**
   * Refuses a friend application with a PUT. Its body comes from the same helper as
   * agreedApplyFriends, so it carries only {"id": lenovoId}.
   */
  @Override
  public void refusedApplyFriends(String lenovoId, String model, String toUserId,
      final OnResponseListener onResponseListener) {
    doPut(Constants.APP_APPLY_REFUSED_FRIEND, getFriensAgreed(lenovoId),
        new IHttpCall() {
          @Override
          public void onSuccess(BaseBean responseDesc, String url) {
            if (responseDesc != null) {
              BaseBean bean = JsonUtils.getBaseBean(responseDesc.getJson(), BaseBean.class);

              if (bean != null) {
                if (bean.get_code() == 200) {
                  onResponseListener.onSuccess("");
                } else {
                  onResponseListener.onFailed(bean.getMessage(), url);
                }
              }
            }
          }

          @Override
          public void onFailure(BaseBean responseBean, String url, String errorMsg) {
            onResponseListener.onFailed(url, errorMsg);
          }
        });
  }

  /**
   * Refuses a company application by posting {"id": lenovoId}. Code 999 also counts as success and
   * forwards the server message, so a listener tells the two apart only by the string it gets:
   * empty for 200, the server message for 999.
   */
  @Override
  public void refusedApplyCompany(String lenovoId, String model, String toUserId,
      final OnResponseListener onResponseListener) {
    postUnencrypted(Constants.APP_REFUSED_COMPANY_APPLY, getCompanyAgreed(lenovoId),
        new IHttpCall() {
          @Override
          public void onSuccess(BaseBean responseDesc, String url) {
            if (responseDesc != null) {
              BaseBean bean = JsonUtils.getBaseBean(responseDesc.getJson(), BaseBean.class);

              if (bean != null) {
                if (bean.get_code() == 200) {
                  onResponseListener.onSuccess("");
                } else if (bean.get_code() == 999) {
                  onResponseListener.onSuccess(bean.getMessage());
                } else {
                  onResponseListener.onFailed(bean.getMessage(), url);
                }
              }
            }
          }

          @Override
          public void onFailure(BaseBean responseBean, String url, String errorMsg) {
            onResponseListener.onFailed(url, errorMsg);
          }
        });
  }

  /**
   * Accepts a company application with the same body and the same 200/999 handling as
   * refusedApplyCompany; only the endpoint differs.
   */
  @Override
  public void agreedApplyCompany(String lenovoId, String model, String toUserId,
      final OnResponseListener onResponseListener) {
    postUnencrypted(Constants.APP_AGREESD_COMPANY_APPLY, getCompanyAgreed(lenovoId),
        new IHttpCall() {
          @Override
          public void onSuccess(BaseBean responseDesc, String url) {
            if (responseDesc != null) {
              BaseBean bean = JsonUtils.getBaseBean(responseDesc.getJson(), BaseBean.class);

              if (bean != null) {
                if (bean.get_code() == 200) {
                  onResponseListener.onSuccess("");
                } else if (bean.get_code() == 999) {
                  onResponseListener.onSuccess(bean.getMessage());
                } else {
                  onResponseListener.onFailed(bean.getMessage(), url);
                }
              }
            }
          }

          @Override
          public void onFailure(BaseBean responseBean, String url, String errorMsg) {
            onResponseListener.onFailed(url, errorMsg);
          }
        });
  }

  /**
   * Asks whether friendId is already a friend. On 200 the data node is forwarded exactly as it
   * sits in the BaseBean, with no conversion to a bean or string.
   */
  @Override public void isFriends(String friendId, final OnResponseListener onResponseListener) {
    get(Constants.APP_ADDRESS_ISFRIENDS, getIsFriends(friendId),
        new IHttpCall() {
          @Override
          public void onSuccess(BaseBean responseDesc, String url) {
            if (responseDesc != null) {
              BaseBean bean = JsonUtils.getBaseBean(responseDesc.getJson(), BaseBean.class);

              if (bean != null) {
                if (bean.get_code() == 200) {
                  onResponseListener.onSuccess(bean.get_data());
                } else {
                  onResponseListener.onFailed(bean.getMessage(), url);
                }
              }
            }
          }

          @Override
          public void onFailure(BaseBean responseBean, String url, String errorMsg) {
            onResponseListener.onFailed(url, errorMsg);
          }
        });
  }

  /**
   * Marks items read by posting the ids as a bare JSON array rather than an object; for example,
   * ids a and b give the body ["a","b"].
   */
  @Override public void setHasResad(List<String> ids, final OnResponseListener onResponseListener) {
    postUnencrypted(Constants.APP_TO_SET_HASRED, getMakeHasRead(ids),
        new IHttpCall() {
          @Override
          public void onSuccess(BaseBean responseDesc, String url) {
            if (responseDesc != null) {
              BaseBean bean = JsonUtils.getBaseBean(responseDesc.getJson(), BaseBean.class);

              if (bean != null) {
                if (bean.get_code() == 200) {
                  onResponseListener.onSuccess("");
                } else {
                  onResponseListener.onFailed(bean.getMessage(), url);
                }
              }
            }
          }

          @Override
          public void onFailure(BaseBean responseBean, String url, String errorMsg) {
            onResponseListener.onFailed(url, errorMsg);
          }
        });
  }

  /**
   * Deletes one friend application with a GET whose only parameter is id.
   */
  @Override public void delFriendsApply(String id, final OnResponseListener onResponseListener) {
    get(Constants.APP_DELETE_FRIENDS_APPLY, getdeleteFriendID(id),
        new IHttpCall() {
          @Override
          public void onSuccess(BaseBean responseDesc, String url) {
            if (responseDesc != null) {
              BaseBean bean = JsonUtils.getBaseBean(responseDesc.getJson(), BaseBean.class);

              if (bean != null) {
                if (bean.get_code() == 200) {
                  onResponseListener.onSuccess("");
                } else {
                  onResponseListener.onFailed(bean.getMessage(), url);
                }
              }
            }
          }

          @Override
          public void onFailure(BaseBean responseBean, String url, String errorMsg) {
            onResponseListener.onFailed(url, errorMsg);
          }
        });
  }

  @Override public void delCompanyApply(String id, final OnResponseListener onResponseListener) {
    get(Constants.APP_DELETE_COMPANY_APPLY + "/" + id, getdeleteComID(id),
        new IHttpCall() {
          @Override
          public void onSuccess(BaseBean responseDesc, String url) {
            if (responseDesc != null) {
              BaseBean bean = JsonUtils.getBaseBean(responseDesc.getJson(), BaseBean.class);

              if (bean != null) {
                if (bean.get_code() == 200) {
                  onResponseListener.onSuccess("");
                } else {
                  onResponseListener.onFailed(bean.getMessage(), url);
                }
              }
            }
          }

          @Override
          public void onFailure(BaseBean responseBean, String url, String errorMsg) {
            onResponseListener.onFailed(url, errorMsg);
          }
        });
  }

  /**
   * Looks up the enterprise of the user with this lenovoId; success passes either a parsed
   * EnterpriseUserBean or null.
   */
  @Override
  public void getUserHasEnter(String lenovoId, final OnResponseListener onResponseListener) {
    get(Constants.APP_USERHASENTERPRISE, getUserHasEnter(lenovoId),
        new IHttpCall() {
          @Override
          public void onSuccess(BaseBean responseDesc, String url) {
            if (responseDesc != null) {
              BaseBean bean =
                  JsonUtils.getBaseBean(responseDesc.getJson(), BaseBean.class);

              if (null != bean) {
                if (bean.get_code() == 200) {
                  // A 200 reply with null data calls onSuccess(null), so listeners must accept a
                  // null result as well as an EnterpriseUserBean.
                  if (bean.get_data() != null) {
                    EnterpriseUserBean enterUserBean = JsonUtils.getBaseBean(bean.get_data().toString(), EnterpriseUserBean.class);
                    onResponseListener.onSuccess(enterUserBean);
                  } else {
                    onResponseListener.onSuccess(null);
                  }
                } else {
                  onResponseListener.onFailed(bean.getMessage(), url);
                }
              }
            }
          }

          @Override
          public void onFailure(BaseBean responseBean, String url, String errorMsg) {
            onResponseListener.onFailed(url, errorMsg);
          }
        });
  }

  /**
   * Updates an enterprise application with a PUT whose body holds applyId alone; success reports
   * an empty string.
   */
  @Override
  public void setEnterpriseStatus(String applyId, final OnResponseListener onResponseListener) {
    doPut(Constants.APP_ENTERPRISE_STATUS, getEnterpriseStatus(applyId),
        new IHttpCall() {
          @Override
          public void onSuccess(BaseBean responseDesc, String url) {
            if (responseDesc != null) {
              BaseBean bean =
                  JsonUtils.getBaseBean(responseDesc.getJson(), BaseBean.class);

              if (null != bean) {
                if (bean.get_code() == 200) {
                  onResponseListener.onSuccess("");
                } else {
                  onResponseListener.onFailed(bean.getMessage(), url);
                }
              }
            }
          }

          @Override
          public void onFailure(BaseBean responseBean, String url, String errorMsg) {
            onResponseListener.onFailed(url, errorMsg);
          }
        });
  }

  /**
   * Posts a new alias for one contact; success reports an empty string.
   */
  @Override
  public void setAlias(String alias, String contactLenovoId,
      final OnResponseListener onResponseListener) {
    postUnencrypted(Constants.EDIT_ALIAS, getAlisa(alias, contactLenovoId),
        new IHttpCall() {
          @Override
          public void onSuccess(BaseBean responseDesc, String url) {
            if (responseDesc != null) {
              BaseBean bean =
                  JsonUtils.getBaseBean(responseDesc.getJson(), BaseBean.class);

              if (null != bean) {
                if (bean.get_code() == 200) {
                  onResponseListener.onSuccess("");
                } else {
                  onResponseListener.onFailed(bean.getMessage(), url);
                }
              }
            }
          }

          @Override
          public void onFailure(BaseBean responseBean, String url, String errorMsg) {
            onResponseListener.onFailed(url, errorMsg);
          }
        });
  }

  @Override
  public void seteneterHasResad(List<String> ids, OnResponseListener onResponseListener) {

  }

  /**
   * Returns a fresh empty map, so the two application-list GETs send no parameters of their own.
   */
  private Map<String, Object> getApplyMap() {
    Map<String, Object> map = new HashMap<>();
    return map;
  }

  /**
   * Body for setAlias: contactLenovoId picks the contact, alias is stored as given, including an
   * empty or null value.
   */
  private JSONObject getAlisa(String alias, String contactLenovoId) {
    JSONObject object = new JSONObject();
    object.put("contactLenovoId", contactLenovoId);
    object.put("alias", alias);
    return object;
  }


  /**
   * The lenovoId argument is sent under the key toLenovoId, and requestType is always the literal
   * TELEPHONE.
   */
  public JSONObject getFriensApply(String reason, String lenovoId, String toFriendId) {
    JSONObject object = new JSONObject();
    object.put("message", reason);
    object.put("toLenovoId",lenovoId);
    object.put("requestType","TELEPHONE");
    return object;
  }

  /**
   * Body for toappleyCompany: message, target user id and name, and the enterprise number, each
   * under its own key.
   */
  public  JSONObject getCompanyApply(String enterpriseNumber, String message, String toUserId, String toUserName){
    JSONObject object=new JSONObject();
    object.put("message",message);
    object.put("toUserId",toUserId);
    object.put("toUserName",toUserName);
    object.put("enterpriseNumber",enterpriseNumber);
    return object;
  }

  /**
   * departIds is stored as a list under departIdList, which fastjson writes as a JSON array; for
   * example, d1 and d2 become ["d1","d2"].
   */
  private JSONObject getCompanyInvite(String enterpriseNumber,String message, List<String> departIds, String telephone, String userName) {
    JSONObject object=new JSONObject();
    object.put("userName",userName);
    object.put("telephone",telephone);
    object.put("message",message);
    object.put("departIdList",departIds);
    object.put("enterpriseNumber",enterpriseNumber);
    return object;
  }

  /**
   * Shared by agreedApplyFriends and refusedApplyFriends, so both send the same {"id": ...} shape.
   */
  public  JSONObject getFriensAgreed(String id){
    JSONObject object=new JSONObject();
    object.put("id",id);
    return  object;
  }

  /**
   * Shared by agreedApplyCompany and refusedApplyCompany, which differ only in endpoint.
   */
  public JSONObject getCompanyAgreed(String id){
    JSONObject object=new JSONObject();
    object.put("id",id);
    return object;
  }

  /**
   * Parameters for isFriends, keyed friendId.
   */
  public JSONObject getIsFriends(String id){
    JSONObject object=new JSONObject();
    object.put("friendId",id);
    return object;
  }

  /**
   * Parameters for delFriendsApply, keyed id.
   */
  public JSONObject getdeleteFriendID(String id){
    JSONObject object=new JSONObject();
    object.put("id",id);
    return object;
  }

  /**
   * Parameters for toDelFriends, keyed contactLenovoId.
   */
  public JSONObject getdeleteId(String contactLenovoId){
    JSONObject object=new JSONObject();
    object.put("contactLenovoId",contactLenovoId);
    return object;
  }

  /**
   * Returns an empty object; delCompanyApply puts the id into the path instead.
   */
  public JSONObject getdeleteComID(String id){
    JSONObject object=new JSONObject();
    return object;
  }

  public JSONArray getMakeHasRead(List<String> ids){
    JSONArray array=new JSONArray();
    // Copies the ids in list order; an empty list yields [], and a null list throws
    // NullPointerException at ids.size().
    for (int i = 0; i <ids.size() ; i++) {
      array.add(ids.get(i));
    }
    return array;
  }

  /**
   * Parameters for getUserHasEnter, keyed lenovoId.
   */
  public JSONObject getUserHasEnter(String id){
    JSONObject object=new JSONObject();
    object.put("lenovoId",id);
    return object;
  }

  /**
   * Body for setEnterpriseStatus, keyed applyId.
   */
  public JSONObject getEnterpriseStatus(String id){
    JSONObject object=new JSONObject();
    object.put("applyId",id);
    return object;
  }
}
