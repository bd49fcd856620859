/*
 * Declares the asynchronous operations on friend and enterprise applications that
 * AddressNewapplyImpl carries out over HTTP. Each method returns nothing and reports its result
 * through its OnResponseListener.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

import java.util.List;

public interface IAddressNewapplyModel {
  void getNewApplyFriends(OnResponseListener onResponseListener);

  void getNewApplyCompany(OnResponseListener onResponseListener);

  void toappleyFriends(String reason, String lenovoId, String toFriendId, OnResponseListener onResponseListener);

  void toDelFriends(String contactLenovoId, OnResponseListener onResponseListener);

  void toappleyCompany(String enterpriseNumber, String message, String toUserId, String toUserName, OnResponseListener onResponseListener);

  void invateJoinCompanyByPhone(String enterpriseNumber, String message, List<String> departIds, String telephone, String userName, OnResponseListener onResponseListener);

  void agreedApplyFriends(String id, OnResponseListener onResponseListener);

  /**
   * Arguments bind by position, so AddressNewapplyImpl receives the second argument under the name
   * model and the third under toUserId.
   */
  void refusedApplyFriends(String lenovoId, String reason, String model, OnResponseListener onResponseListener);

  /**
   * AddressNewapplyImpl names these three positions lenovoId, model and toUserId, and sends the
   * first as the application id.
   */
  void refusedApplyCompany(String id, String toUserId, String model, OnResponseListener onResponseListener);

  void agreedApplyCompany(String id, String toUserId, String model, OnResponseListener onResponseListener);

  void isFriends(String friendId, OnResponseListener onResponseListener);

  /**
   * The ids are sent as a bare JSON array, one element per id in list order.
   */
  void setHasResad(List<String> ids, OnResponseListener onResponseListener);

  void seteneterHasResad(List<String> ids, OnResponseListener onResponseListener);

  void delFriendsApply(String id, OnResponseListener onResponseListener);

  void delCompanyApply(String id, OnResponseListener onResponseListener);

  void getUserHasEnter(String id, OnResponseListener onResponseListener);

  /**
   * 设置好友别名
   *
   * @param onResponseListener
   */
  void setAlias(String alias, String contactLenovoId, OnResponseListener onResponseListener);

  void setEnterpriseStatus(String applyId, OnResponseListener onResponseListener);
}
