/*
 * Declares the address-book queries: contacts, departments, approval lines, new-application
 * counts, company application status, and an enterprise's departments and users. Every method
 * reports through an OnResponseListener instead of returning a value.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

public interface IAddressListModel {
  void getAddressList(OnResponseListener onResponseListener);
  void getPartList(OnResponseListener onResponseListener);
  void getApproveLinelist(String departId, OnResponseListener onResponseListener);
  void getNewApplyCount(OnResponseListener onResponseListener);

  void getNewApplyEnterCount(OnResponseListener onResponseListener);

  void getCompanyApplyStatus(OnResponseListener onResponseListener);

  void getOrizationPartList(String enterpriseNumber, OnResponseListener onResponseListener);

  void getOrizationPartList2(String enterpriseNumber, OnResponseListener onResponseListener);

  void getEnterpriseUser(String enterpriseNumber, OnResponseListener onResponseListener);
}
