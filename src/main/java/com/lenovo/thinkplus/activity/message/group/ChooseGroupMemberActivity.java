/*
 * Lets the user search a group's members and pick one, then returns the choice to the caller. Each
 * edit of et_search_group sends the whole current text to the presenter's filterData. The
 * presenter reads the group through getRoomId and shows rows through setAdapter.
 * finishResultActivity closes the screen with the chosen value under "user".
 */
package com.lenovo.thinkplus.activity.message.group;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.presenter.ChooseGroupMemberPresenter;
import com.lenovo.thinkplus.view.IChooseGroupMemberView;

public class ChooseGroupMemberActivity extends BaseActivity<IChooseGroupMemberView, ChooseGroupMemberPresenter> implements IChooseGroupMemberView {

    private EditText et_search_group;
    private RecyclerView lv;

    @Override
    protected ChooseGroupMemberPresenter initPresenter() {
        return new ChooseGroupMemberPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_group_member;
    }

    @Override
    public void initSubViews() {
        et_search_group = findViewById(R.id.et_search_group);
        lv = findViewById(R.id.lv);
        // Both views are bound before init, so presenter callbacks into setAdapter find lv set.
        mPresenter.init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        et_search_group.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change, deletions included, so clearing the field passes an empty
                // string and the filter sees each intermediate text.
                mPresenter.filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager manager) {
        lv.setLayoutManager(manager);
        lv.setAdapter(adapter);
    }

    @Override
    public String getRoomId() {
        // Returns an empty string rather than null when the caller passed no "roomId".
        return getBundle().getString("roomId","");
    }

    @Override
    public void finishResultActivity(String method) {
        // Reuses the launching Intent, so the caller gets its own original extras back along with
        // "user".
        Intent intent = getIntent();
        intent.putExtra("user", method);
        setResult(RESULT_OK,intent);
        finish();
    }
}
