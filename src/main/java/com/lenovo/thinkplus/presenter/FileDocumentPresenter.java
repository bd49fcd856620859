/*
 * Loads a list of document files into a vertical list and lets the user toggle each one's
 * selection, allowing at most nine selected as counted by the view. init must run first: it
 * creates the adapter that both the load callback and addItems use, attaches it to the view, sends
 * item clicks to addItems, and then requests the list. Each toggle that goes through is reported
 * to the view's callback with the file path.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.FileDocumentAdapter;
import com.lenovo.thinkplus.bean.FileBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IFileDocumentModel;
import com.lenovo.thinkplus.model.impl.FileDocumentModelImpl;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.view.IFileDocumentView;

import java.util.List;

public class FileDocumentPresenter extends BasePresenterImpl<IFileDocumentView> {
    private IFileDocumentModel documentModel;
    private FileDocumentAdapter mAdapter;

    public FileDocumentPresenter(Context context) {
        super(context);
        documentModel = new FileDocumentModelImpl();
    }

    public void init() {
        // The adapter starts with null data, and rows appear only when the model's success
        // callback hands over the list; a failed load leaves the list empty.
        mAdapter = new FileDocumentAdapter(R.layout.item_file_document, null);
        getView().setAdapter(mAdapter, LayoutManagerUtils.getLayoutVertical(getContext()));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                addItems(position);
            }
        });
        getDocumentList();
    }

    private void getDocumentList() {
        documentModel.getDocumentList(new OnResponseListener<List<FileBean>>() {
            @Override
            public void onSuccess(List<FileBean> data) {
                mAdapter.setNewData(data);
            }

            @Override
            public void onFailed(String errorMsg, String code) {
            }
        });
    }

    public void addItems(int position) {
        FileBean fileBean = mAdapter.getItem(position);
        if (fileBean.isSelect()) {
            fileBean.setSelect(false);
        } else {
            // Deselecting is never blocked and only a new selection checks the limit: with 9
            // already selected, a tap on an unselected item shows the message and leaves the item
            // and the callback untouched.
            if (getView().getSelectResCount() >= 9) {
                getView().showFailing(getString(R.string.txt_at_most_nine));
                return;
            }
            fileBean.setSelect(true);
        }
        mAdapter.setData(position, fileBean);
        // The path is reported for both select and deselect, so the receiver has to track which
        // one happened.
        getView().getCallBack().onCallBack(fileBean.getFile().getPath());
    }

}
