/*
 * Documents tab of the file picker. initSubViews calls mPresenter.init, and setAdapter attaches
 * the document list. getSelectResCount and getCallBack pass each request to the host activity when
 * it implements the matching interface; otherwise they use this fragment's own selectedPaths list.
 */
package com.lenovo.thinkplus.activity.message.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseFragment;
import com.lenovo.thinkplus.interfaces.IResPathCallBack;
import com.lenovo.thinkplus.presenter.FileDocumentPresenter;
import com.lenovo.thinkplus.view.IFileBrowsingView;
import com.lenovo.thinkplus.view.IFileDocumentView;

import java.util.ArrayList;
import java.util.List;

/**
 * The documents tab of the file picker: every document on the phone; tapping one reports its
 * path to the host (IResPathCallBack). A host that is not a file-browsing screen has its picks
 * counted here.
 */
public class DocumentFileFragment extends BaseFragment<IFileDocumentView, FileDocumentPresenter> implements IFileDocumentView {
    private RecyclerView lv;
    /**
     * Used only when the host lacks the matching interface; each path appears at most once.
     */
    private final List<String> selectedPaths = new ArrayList<>();

    @Override
    protected FileDocumentPresenter initPresenter() {
        return new FileDocumentPresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.tp_fragment_list;
    }

    @Override
    public void initSubViews() {
        lv = mView.findViewById(R.id.tp_rv_list);
        mPresenter.init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layout) {
        lv.setLayoutManager(layout);
        lv.setAdapter(adapter);
    }

    @Override
    public int getSelectResCount() {
        // Counting needs IFileBrowsingView while the callback needs IResPathCallBack, so a host
        // that has only one of them uses the local list for the other.
        if (getActivity() instanceof IFileBrowsingView) {
            return ((IFileBrowsingView) getActivity()).getSelectResCount();
        }
        return selectedPaths.size();
    }

    @Override
    public IResPathCallBack getCallBack() {
        if (getActivity() instanceof IResPathCallBack) {
            return (IResPathCallBack) getActivity();
        }
        // A new callback is created on each call, but every one of them shares selectedPaths.
        return new IResPathCallBack() {
            @Override
            public void onCallBack(String path) {
                // Toggles the path: remove succeeds for a path that is already picked, otherwise
                // it is added; for example, tapping a.doc twice leaves the list empty.
                if (!selectedPaths.remove(path)) {
                    selectedPaths.add(path);
                }
            }
        };
    }
}
