package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

/**
 * The outcome of the password change reaches the listener rather than being returned.
 */
public interface IChangePwdModel {

  /**
   * 修改密码
   *
   * @param oldPwd             旧密码
   * @param newPwd             新密码
   * @param confirmPwd         确认密码
   * @param onResponseListener 返回结果
   */
  void changePwd(String oldPwd, String newPwd, String confirmPwd, OnResponseListener onResponseListener);
}
