/*
 * Shows the saved search keywords and runs a search from the keyboard's search action or from a
 * tapped history entry, then opens SearchResultActivity with the keyword. History lives in
 * mUserInfo under USER_DEMAND_SEARCH as one comma-joined string, newest first and capped at
 * KEY_HISTORY_NUM entries. mHistoryList is rebuilt from that string on resume and after each
 * search. The adapter reads that same list object.
 */
package com.lenovo.SmartOffice.demand.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;

import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@ZhyView(R.layout.activity_search)
public class SearchActivity extends BaseActivity {
    /**
     * Cap on stored keywords; a search that would make the history longer than this drops the
     * oldest entry.
     */
    public static final int KEY_HISTORY_NUM = 10;
    @BindView(R.id.m_clear)
    TextView mClear;
    @BindView(R.id.m_del)
    ImageView mDel;
    @BindView(R.id.m_grid)
    ZhyRecycleView mGrid;
    @BindView(R.id.m_content)
    EditText mContent;
    @BindView(R.id.m_history_parent)
    LinearLayout mHistoryParent;

    /**
     * Always mutated in place with clear and addAll and never reassigned, because mAdapter keeps
     * this exact list.
     */
    private List<String> mHistoryList = new ArrayList<>();
    private RecyclerBaseAdapter<String> mAdapter;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when something is stored, so returning from the results screen shows the
        // order saved by the last search.
        if (!"".equals(mUserInfo.getString("USER_DEMAND_SEARCH"))) {
            mHistoryList.clear();
            mHistoryList.addAll(Arrays.asList(mUserInfo.getString("USER_DEMAND_SEARCH").split(",")));
            showData();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //注意，这里一定要判断event != null，某些输入法上会返回null。
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A search runs when the action comes with no key event, or on the key-down
                    // event only. The handled action is consumed, so no Enter key follows it.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        // Whitespace-only input is treated as empty and only produces a toast.
                        String value = mContent.getText().toString().trim();
                        if (TextUtils.isEmpty(value)) {
                            toast("请输入搜索关键字");
                        } else {
                            search(value);
                        }
                        return true;
                    }
                }
                // Other actions, and the key-up event, fall through to the editor's default
                // handling.
                return false;
            }
        });
    }

    private void showData() {
        // The adapter is created once; later calls only refresh it, since it already reads
        // mHistoryList.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        mAdapter = new RecyclerBaseAdapter<String>(mActivity, mGrid, mHistoryList, R.layout.item_client_search_history_list) {
            @Override
            public void convert(RecycleHolder holder, final String o, int position) {
                // Tapping a history entry fills the box, moves the cursor to the end and searches
                // that entry, which also moves it to the front of the history.
                holder.setText(R.id.m_name, o).setOnClickListener(
                        view -> {
                            mContent.setText(o);
                            mContent.setSelection(o.length());
                            search(o);
                        }
                );
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, String o, int position) {

            }
        };
        mGrid.setAdapter(mAdapter);
    }

    private void search(String value) {
        // This local string shadows the EditText field. It starts with the new keyword so that
        // keyword becomes the newest entry, followed by every other non-empty old entry.
        String mContent = value + ",";
        String data = "";
        boolean isJustModify = false;
        // Example: history [a, b, c] with value b builds "b,a,c," with isJustModify true and data
        // ",c"; once the trailing comma is cut, the saved string is "b,a,c".
        for (int i = 0; i < mHistoryList.size(); i++) {
            if (mHistoryList.get(i).equals(value)) {
                isJustModify = true;
            } else {
                if (!"".equals(mHistoryList.get(i))) {
                    mContent += mHistoryList.get(i) + ",";
                }
            }
            // data records the last, oldest entry with its leading comma, so it can be cut from
            // the end if the cap is exceeded.
            if (i == mHistoryList.size() - 1) {
                data = "," + mHistoryList.get(i);
            }
        }
        mContent = mContent.substring(0, mContent.length() - 1);
        // Example: ten stored entries x0..x9 and a new value n give "n,x0,...,x9", which is 11
        // entries, so ",x9" is removed. A repeated keyword keeps the count unchanged and is
        // trimmed only if more than ten were already stored.
        if ((isJustModify && mHistoryList.size() > KEY_HISTORY_NUM) ||
                (!isJustModify && (mHistoryList.size() + 1) > KEY_HISTORY_NUM)) {
            if (mContent.endsWith(data)) {
                mContent = mContent.substring(0, mContent.length() - data.length());
            }
        }
        // The list is reloaded from the saved string rather than edited directly, so the in-memory
        // list and storage match.
        mUserInfo.setData("USER_DEMAND_SEARCH", mContent);
        mHistoryList.clear();
        mHistoryList.addAll(Arrays.asList(mUserInfo.getString("USER_DEMAND_SEARCH").split(",")));
        showData();
        Intent intent = new Intent(mActivity, SearchResultActivity.class);
        // The raw keyword, not the history string, is passed under the "content" extra.
        intent.putExtra("content", value);
        startActivity(intent);
    }

    @OnClick({R.id.m_clear, R.id.m_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_clear:
                finish();
                break;
            case R.id.m_del:
                // An empty list only shows a toast. Otherwise storage and list are cleared
                // together, and mAdapter may still be null if no history was ever loaded.
                if (mHistoryList.size() == 0) {
                    toast("没有数据");
                } else {
                    mUserInfo.setData("USER_DEMAND_SEARCH", "");
                    mHistoryList.clear();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }
}
