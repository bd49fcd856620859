/*
 * Screen for choosing the member who takes over as group owner: a searchable list with an alphabet
 * side bar, both driven by GroupManagerTransferPresenter. Each edit of the search text passes the
 * whole current text to filterData, and each letter touched on the side bar goes to onTouchChange.
 * The top bar's complete text starts the transfer in the presenter. The confirm text begins
 * disabled and dimmed, and setSureEnabled is how the presenter can switch it on.
 * finishResultActivity sets RESULT_OK before closing the screen.
 */
package com.lenovo.thinkplus.activity.message.group;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.presenter.GroupManagerTransferPresenter;
import com.lenovo.thinkplus.utils.ActivityUtils;
import com.lenovo.thinkplus.view.IGroupManagerTransferView;
import com.lenovo.thinkplus.widget.SideBar;
import com.lenovo.thinkplus.widget.TopBarView;

/**
 * 群主转让
 */
public class GroupManagerTransferActivity extends BaseActivity<IGroupManagerTransferView, GroupManagerTransferPresenter> implements IGroupManagerTransferView {
    private EditText et_search_group;
    private TopBarView top_bar;
    private RecyclerView rv;
    private SideBar sidebar;
    private TextView tv_dialog;

    @Override
    public void initData() {

    }

    @Override
    public void initSubViews() {
        et_search_group = (EditText) findViewById(R.id.et_search_group);
        top_bar = (TopBarView) findViewById(R.id.top_bar);
        rv = (RecyclerView) findViewById(R.id.rv);
        tv_dialog = (TextView) findViewById(R.id.tv_dialog);
        sidebar = (SideBar) findViewById(R.id.sidebar);
        sidebar.setTextView(tv_dialog);
        // Confirm starts disabled, so it cannot be tapped before the presenter enables it; this
        // runs before presenter set-up.
        setSureEnabled(false);
        mPresenter.init();
    }

    @Override
    public void initListeners() {
        et_search_group.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every keystroke with the full text, including an empty string
                // when the field is cleared.
                mPresenter.filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                mPresenter.onTouchChange(s);
            }
        });

        top_bar.setOnClickRightTxtListener(R.string.complete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.transfer();
            }
        });
    }

    @Override
    protected GroupManagerTransferPresenter initPresenter() {
        return new GroupManagerTransferPresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_group_manager_transfer;
    }

    /**
     * 设置适配器
     */
    @Override
    public void setAdapter(BaseQuickAdapter adatper, RecyclerView.LayoutManager layoutManager) {
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adatper);
    }

    @Override
    public String getRoomId() {
        // Empty string when the bundle lacks roomId.
        return getBundle().getString("roomId", "");
    }

    /**
     * 返回带结果并关闭activity
     */
    @Override
    public void finishResultActivity() {
        setResult(RESULT_OK);
        // Closes through ActivityUtils by class instead of finish(); the result is set first so it
        // is in place when the screen goes.
        ActivityUtils.finishSingleActivityByClass(GroupManagerTransferActivity.class);
    }

    @Override
    public void setSureEnabled(boolean isEnable) {
        // Disabled is shown at 60% opacity and enabled at full, and the enabled state is set to
        // match.
        if (isEnable) {
            top_bar.getTv_right().setAlpha(1f);
        } else {
            top_bar.getTv_right().setAlpha(0.6f);
        }
        top_bar.getTv_right().setEnabled(isEnable);
    }
}
