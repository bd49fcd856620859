/*
 * Hosts one OtherFragment for choosing a file and returns the chosen path to the caller. initData
 * must run before initSubViews, since it fetches the fragment manager used there. The fragment
 * reports the pick through onCallBack, which ends the screen at once.
 */
package com.lenovo.thinkplus.activity.message;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.activity.message.fragment.OtherFragment;
import com.lenovo.thinkplus.base.BaseFragmentActivity;
import com.lenovo.thinkplus.interfaces.IResPathCallBack;
import com.lenovo.thinkplus.presenter.FileSelectPresenter;
import com.lenovo.thinkplus.view.IFileSelectView;

public class FileSelectActivity extends BaseFragmentActivity<IFileSelectView, FileSelectPresenter>
        implements IFileSelectView, IResPathCallBack {

    private FragmentManager fragmentManager;

    @Override
    protected FileSelectPresenter initPresenter() {
        return new FileSelectPresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_file_select;
    }

    @Override
    public void initData() {
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void initSubViews() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace, not add, so running this again leaves a single OtherFragment in f_layout
        // instead of stacking them.
        transaction.replace(R.id.f_layout, OtherFragment.instantiation(0));
        transaction.commit();
    }

    @Override
    public void onCallBack(String path) {
        // The first path reported ends the screen; the launching intent is reused as result data
        // carrying the "path" extra.
        Intent intent = getIntent();
        intent.putExtra("path", path);
        setResult(RESULT_OK, intent);
        finish();
    }
}
