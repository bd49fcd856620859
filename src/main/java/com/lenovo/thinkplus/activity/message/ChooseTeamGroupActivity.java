/*
 * Shows a searchable list of team group chats to pick from, with ChooseTeamGroupPresenter doing
 * the work through the view interface. initSubViews binds the top bar and list and then starts the
 * presenter. setAdapter installs the list adapter, and findHead binds the search box inside a
 * header view. The getters expose the launch bundle options and the message contents shared
 * through IntentUtils.
 */
package com.lenovo.thinkplus.activity.message;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.presenter.ChooseTeamGroupPresenter;
import com.lenovo.thinkplus.tool.IntentUtils;
import com.lenovo.thinkplus.utils.ActivityUtils;
import com.lenovo.thinkplus.view.IChooseTeamGroupView;
import com.lenovo.thinkplus.widget.TopBarView;

import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * @description 选择团队群聊列表
 */
public class ChooseTeamGroupActivity extends BaseActivity<IChooseTeamGroupView, ChooseTeamGroupPresenter>
        implements IChooseTeamGroupView, View.OnClickListener {
    /**
     * Search box that lives in the list header, not the activity layout; it stays null until
     * findHead binds it.
     */
    private EditText et_search_group;
    private LinearLayout ll_search;
    private TopBarView topbar;
    private RecyclerView lv;
    private TextView tv_prompt;

    @Override
    protected ChooseTeamGroupPresenter initPresenter() {
        return new ChooseTeamGroupPresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_team_group;
    }

    @Override
    public void initSubViews() {
        topbar = findViewById(R.id.topbar);
        lv = findViewById(R.id.lv);
        mPresenter.init();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
        // Needs findHead to have bound et_search_group before this runs. The full current text is
        // passed on each change, so deleting characters also re-filters.
        et_search_group.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mPresenter.filterData(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public List<MessageContent> getMessageData() {
        // Unchecked cast of whatever IntentUtils currently holds. The screen that opens this one
        // must have stored a List of MessageContent there, or the mismatch only surfaces later
        // when elements are read.
        return  (List<MessageContent>) IntentUtils.getObj();
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        lv.setLayoutManager(layoutManager);
        lv.setAdapter(adapter);
    }

    @Override
    public void findHead(View view) {
        // The header view is inflated outside the activity layout, so its children are looked up
        // on that view rather than with the activity's findViewById.
        ll_search = view.findViewById(R.id.ll_search);
        et_search_group = view.findViewById(R.id.et_search_group);
        et_search_group.setHint(R.string.txt_search_team);
    }

    @Override
    public String getEtSearchContent() {
        return et_search_group.getText().toString();
    }


    @Override
    public boolean isSingle() {
        // Defaults to true when the launching intent did not set isSingle.
        return getBundle().getBoolean("isSingle", true);
    }

    @Override
    public void finishActivity() {
        // Closes TranspondActivity through ActivityUtils before finishing itself, so the
        // forwarding screen does not stay behind after a pick.
        ActivityUtils.finishSingleActivityByClass(TranspondActivity.class);
        finish();
    }

    @Override
    public String getApiType() {
        // Both a missing and an empty api_type become the empty string, so callers never receive
        // null.
        return TextUtils.isEmpty(getBundle().getString("api_type")) ? "" : getBundle().getString("api_type");
    }

    @Override
    public boolean isfromSyseam() {
        // Defaults to false when the flag is absent.
        return getBundle().getBoolean("isfromSyseam", false);
    }

}
