/*
 * Shows a list supplied by the presenter and, on submit, asks the presenter to apply an outOrInner
 * state for the room. The presenter is built with the activity itself and initialised after
 * binding. It installs its adapter through setAdapter, which always uses a vertical layout.
 * finishResultActivity returns RESULT_OK with no data, so the caller learns only that the change
 * went through.
 */
package com.lenovo.thinkplus.activity.message.group;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseFragmentActivity;
import com.lenovo.thinkplus.presenter.GroupTypeSelectPresenter;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.view.IGroupTypeSelectView;

public class GroupTypeSelectActivity extends BaseFragmentActivity<IGroupTypeSelectView, GroupTypeSelectPresenter> implements IGroupTypeSelectView, View.OnClickListener{

    private RecyclerView mRv;
    private TextView mTvSubmit;


    @Override
    protected GroupTypeSelectPresenter initPresenter() {
        return new GroupTypeSelectPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_group_type_select;
    }

    @Override
    public void initSubViews() {
        mRv = (RecyclerView) findViewById(R.id.rv);
        mTvSubmit = (TextView) findViewById(R.id.tv_submit);

        mPresenter.init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        // Calls super first so the base class's listener setup stays in place before the submit
        // handler is added.
        super.initListeners();

        mTvSubmit.setOnClickListener(this);
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter) {
        mRv.setLayoutManager(LayoutManagerUtils.getLayoutVertical(this));
        mRv.setAdapter(adapter);
    }

    @Override
    public String getOutOrInner() {
        // Has no default, so it returns null when "outOrInner" is absent, unlike getRoomId's "".
        return getBundle().getString("outOrInner");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_submit:
                mPresenter.setOutOrInnerState();
                break;
        }
    }

    @Override
    public String getRoomId() {
        return getBundle().getString("roomId", "");
    }

    @Override
    public void finishResultActivity() {
        // No intent is attached, so the caller gets RESULT_OK alone.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
