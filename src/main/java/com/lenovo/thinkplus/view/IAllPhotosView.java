/*
 * Contract for an all-photos screen: it gets and sets a FileInfoBean list and takes an adapter
 * with no layout manager.
 */
package com.lenovo.thinkplus.view;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.bean.FileInfoBean;

import java.util.List;

public interface IAllPhotosView extends IBaseView {
    List<FileInfoBean> getData();
    void setAdapter(BaseQuickAdapter adapter);
    void setData(List<FileInfoBean> data);
}
