/*
 * Declares a paged lookup of group members by group id and keyword, answered through a listener.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

public interface IAllParticipantModel {
  /**
   * 获取群组成员
   */
  @Deprecated
  void getParticipant(String groupId, String keyword, int page, int size, OnResponseListener onResponseListener);
}
