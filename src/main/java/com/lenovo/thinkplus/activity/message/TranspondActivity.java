/*
 * Screen for choosing where to forward messages. initData registers the activity with
 * ActivityUtils, and initSubViews sets the title and calls mPresenter.init. setAdapter and
 * findHead attach the list and wire up its header view. The two header rows lead on to choosing
 * colleagues or a team group. The messages to forward are read from the IntentUtils holder, not
 * from the intent.
 */
package com.lenovo.thinkplus.activity.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.bean.FetchUrlInfo;
import com.lenovo.thinkplus.presenter.TranspondPresenter;
import com.lenovo.thinkplus.tool.IntentUtils;
import com.lenovo.thinkplus.utils.ActivityUtils;
import com.lenovo.thinkplus.view.ITranspondView;
import com.lenovo.thinkplus.widget.TopBarView;

import java.util.List;

import io.rong.imlib.model.MessageContent;

/**
 * 转发: picks where to forward the messages handed over through IntentUtils. Extras: "isSingle"
 * (forward only the first message, default true), "api_type", "isfromSyseam".
 */
public class TranspondActivity extends BaseActivity<ITranspondView, TranspondPresenter> implements ITranspondView, View.OnClickListener {
    private TopBarView topbar;
    private RecyclerView lv;

    @Override
    protected TranspondPresenter initPresenter() {
        return new TranspondPresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.tp_activity_transpond;
    }

    @Override
    public void initData() {
        // Registered with ActivityUtils here; finishActivity removes it again through the same
        // helper.
        ActivityUtils.addActivity(this);
    }

    @Override
    public void initSubViews() {
        topbar = findViewById(R.id.topbar);
        lv = findViewById(R.id.tp_rv_list);
        topbar.setTitle(R.string.tp_transpond_title);
        mPresenter.init();
    }

    @Override
    public void initListeners() {
        topbar.setOnClickBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes the screen through ActivityUtils, not through a plain
                // finish.
                finishActivity();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tp_tv_choose_colleague) {
            // Both header rows pass the next step to the presenter; this screen stays open
            // underneath.
            mPresenter.jumpChooseColleague();
        } else if (id == R.id.tp_tv_choose_group) {
            mPresenter.jumpChooseTeamGroup();
        }
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        lv.setLayoutManager(layoutManager);
        lv.setAdapter(adapter);
    }

    @Override
    public void findHead(View view) {
        // The header view comes in from outside this class, so its two rows get this activity as
        // their click listener here, and onClick tells them apart by id.
        view.findViewById(R.id.tp_tv_choose_colleague).setOnClickListener(this);
        view.findViewById(R.id.tp_tv_choose_group).setOnClickListener(this);
    }

    @Override
    public boolean isSingle() {
        return getBundle().getBoolean("isSingle", true);
    }

    @Override
    public String getApiType() {
        String type = getBundle().getString("api_type");
        // A missing "api_type" becomes an empty string.
        return type == null ? "" : type;
    }

    @Override
    public List<MessageContent> getMessageData() {
        // The list is handed over through the IntentUtils holder instead of the bundle, and
        // whatever the holder has is cast without a check.
        return (List<MessageContent>) IntentUtils.getObj();
    }

    @Override
    public boolean isSystemFrom() {
        // Reads the "isfromSyseam" flag, which is false when absent.
        return getBundle().getBoolean("isfromSyseam", false);
    }

    /**
     * The link card of a shared address is built by the chat before it comes here, so nothing is
     * added on this screen.
     */
    @Override
    public void addRichTxtContent(FetchUrlInfo fetchUrlInfo) {
    }

    @Override
    public void finishActivity() {
        // Closes the screen and removes it from the ActivityUtils registry in one call.
        ActivityUtils.finishSingleActivity(this);
    }
}
