/*
 * Edits a group's name and returns it to the caller. Views are bound, then the presenter is
 * initialised. The top-bar button's mode depends on whether the launch bundle holds a room name.
 * In "complete" mode, an unchanged name just closes the screen, while a changed one goes to
 * presenter.modifyGroupName. The screen ends either with finishResultActivity, which sends the
 * typed text back as "roomName", or with finishActivity, which sends no result. A clear button
 * beside the field shows only while it has text and empties the field when tapped.
 */
package com.lenovo.thinkplus.activity.message.group;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.presenter.GroupNamePresenter;
import com.lenovo.thinkplus.utils.ViewUtils;
import com.lenovo.thinkplus.view.IGroupNameView;
import com.lenovo.thinkplus.widget.TopBarView;

public class GroupNameActivity extends BaseActivity<IGroupNameView, GroupNamePresenter> implements IGroupNameView, View.OnClickListener{

    private TopBarView topbar;
    private EditText et_content;
    private RelativeLayout rl_search_delete;


    @Override
    protected GroupNamePresenter initPresenter() {
        return new GroupNamePresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_group_name;
    }

    @Override
    public void initSubViews() {
        topbar = (TopBarView) findViewById(R.id.topbar);

        et_content = (EditText) findViewById(R.id.et_content);

        rl_search_delete = (RelativeLayout) findViewById(R.id.rl_search_delete);

        mPresenter.init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        rl_search_delete.setOnClickListener(this);

        // A missing bundle or empty room name selects the white "next" label. A present name
        // selects "complete".
        if (TextUtils.isEmpty(getRoomName())) {
            topbar.setOnClickRightTxtListener(R.string.txt_next, R.color.white, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextUtils.isEmpty(getEtContent());
                }
            });
        } else {
            topbar.setOnClickRightTxtListener(R.string.complete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Comparing with the starting name skips the presenter when nothing changed.
                    // For example, room "Team" with field text "Team" just finishes, with no
                    // result set.
                    if (getRoomName().equals(getEtContent())) {
                        finish();
                    } else {
                        mPresenter.modifyGroupName();
                    }
                }
            });
        }
        topbar.setRightTxtVisible(true);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluated on every edit: "" passes false to ViewUtils.getVisible, and "a"
                // passes true.
                rl_search_delete.setVisibility(ViewUtils.getVisible(!TextUtils.isEmpty(s.toString())));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public String getRoomId() {
        return getBundle().getString("roomId", "");
    }

    @Override
    public String getRoomName() {
        // Returns "" both when there is no bundle and when "roomName" is missing or null.
        return getBundle() != null ? getBundle().getString("roomName","") : "";
    }

    @Override
    public void setTopbarTitle(int id) {
        topbar.setTitle(id);
    }

    @Override
    public void setEtContent(String content) {
        et_content.setText(content);
        // Sets the clear button directly here: GONE for empty content, VISIBLE otherwise.
        rl_search_delete.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
    }

    @Override
    public String getEtContent() {
        return et_content.getText().toString();
    }

    @Override
    public void finishResultActivity() {
        // Reuses the launch intent, so its original extras go back along with the new "roomName".
        Intent data = getIntent();
        data.putExtra("roomName", getEtContent());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_search_delete:
                // Clearing the text fires onTextChanged, which then hides this same clear button.
                et_content.setText("");
                break;
        }
    }
}
