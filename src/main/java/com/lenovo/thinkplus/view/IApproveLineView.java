/*
 * Contract for the approval-flow screen: it supplies a lenovoid and takes the loaded bean list for
 * that id, or an error state.
 */
package com.lenovo.thinkplus.view;

import com.lenovo.thinkplus.bean.ApproveLineBigBean;

import java.util.List;

/**
 * 功能:审批流程view
 */

public interface IApproveLineView extends IBaseView {
    void setErrorView(boolean isError);

    void setData(String lenovoid, List<ApproveLineBigBean> beanList);

    String getLenovoid();
}
