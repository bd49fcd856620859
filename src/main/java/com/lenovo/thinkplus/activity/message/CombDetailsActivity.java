/*
 * Shows the parts of one MessageContent passed in as "bean" in a list, with a title chosen by the
 * presenter. CombDetailsPresenter is started from initSubViews once the views are bound. It reads
 * the message and its sent time through the getters, and it hands the adapter and title back
 * through setAdapter and setTopBarTitle. Any playback it runs is stopped in onStop.
 */
package com.lenovo.thinkplus.activity.message;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.presenter.CombDetailsPresenter;
import com.lenovo.thinkplus.view.ICombDetailsView;
import com.lenovo.thinkplus.widget.TopBarView;

import io.rong.imlib.model.MessageContent;

public class CombDetailsActivity extends BaseActivity<ICombDetailsView, CombDetailsPresenter>
        implements ICombDetailsView {
    private TopBarView top_bar;
    private RecyclerView lv;

    @Override
    protected CombDetailsPresenter initPresenter() {
        return new CombDetailsPresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_comb_details;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initSubViews() {
        top_bar = findViewById(R.id.top_bar);
        lv = findViewById(R.id.lv);
        mPresenter.init();
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        lv.setLayoutManager(layoutManager);
        lv.setAdapter(adapter);

    }

    @Override
    public void setTopBarTitle(String title) {
        top_bar.setTitle(title);
    }

    @Override
    public MessageContent getIntentMsg() {
        return getBundle().getParcelable("bean");
    }

    @Override
    public long getIntentSentTime() {
        // Falls back to the current time when the launcher did not pass sentTime.
        return getBundle().getLong("sentTime", System.currentTimeMillis());
    }

    @Override
    protected void onStop() {
        // super.onStop runs first; then the presenter stops its playback, so audio does not
        // continue while the screen is hidden.
        super.onStop();
        mPresenter.stopPlay();
    }
}
