package com.lenovo.thinkplus.activity.message.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseFragment;
import com.lenovo.thinkplus.interfaces.IResPathCallBack;
import com.lenovo.thinkplus.presenter.OtherPresenter;
import com.lenovo.thinkplus.view.IFileBrowsingView;
import com.lenovo.thinkplus.view.IOtherView;

import java.util.ArrayList;
import java.util.List;

/**
 * Browses the phone's folders to pick files. The folder trail sits on top; tapping a folder
 * enters it, tapping a file reports its path to the host (IResPathCallBack). A host that is not
 * a file-browsing screen has its picks counted here.
 */
public class OtherFragment extends BaseFragment<IOtherView, OtherPresenter> implements IOtherView {
    private RecyclerView rv_path;
    private RecyclerView lv;
    private final List<String> selectedPaths = new ArrayList<>();

    public static OtherFragment instantiation(int position) {
        OtherFragment fragment = new OtherFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected OtherPresenter initPresenter() {
        return new OtherPresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.tp_fragment_other;
    }

    @Override
    public void initSubViews() {
        rv_path = mView.findViewById(R.id.tp_rv_path);
        lv = mView.findViewById(R.id.tp_rv_files);
        mPresenter.init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void setPathAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layout) {
        rv_path.setLayoutManager(layout);
        rv_path.setAdapter(adapter);
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layout) {
        lv.setLayoutManager(layout);
        lv.setAdapter(adapter);
    }

    @Override
    public List<String> getSelectedPaths() {
        if (getActivity() instanceof IFileBrowsingView) {
            return ((IFileBrowsingView) getActivity()).getSelectPaths();
        }
        return selectedPaths;
    }

    @Override
    public int getSelectResCount() {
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
        return new IResPathCallBack() {
            @Override
            public void onCallBack(String path) {
                // The same path comes for picking and for unpicking.
                if (!selectedPaths.remove(path)) {
                    selectedPaths.add(path);
                }
            }
        };
    }

    /**
     * Goes up one folder. True when already at the top, so the host may close.
     */
    @Override
    public boolean onFragmentBackPressed() {
        return mPresenter == null || mPresenter.subPath();
    }
}
