/*
 * Runs the client search entry screen and keeps a recent-query history as one comma-joined string
 * under USER_CLIENT_SEARCH in mUserInfo. onResume parses that string into mHistoryList, and
 * showData renders the list in the grid. A query submitted from the keyboard, or a tap on a
 * history entry, goes to search. search moves the query to the front, drops its duplicate and
 * empty entries, and caps the list at KEY_HISTORY_NUM. It then saves and reloads the history and
 * opens ClientSearchResultActivity. The delete button wipes both the stored string and the list.
 */
package com.lenovo.SmartOffice.client.activity;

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

@ZhyView(R.layout.activity_client_search)
public class ClientSearchActivity extends BaseActivity {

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
     * The adapter holds this exact list, so it is only ever cleared and refilled in place and
     * never reassigned.
     */
    private List<String> mHistoryList = new ArrayList<>();
    private RecyclerBaseAdapter<String> mAdapter;
    /**
     * The history cap, also read by ClientSearchResultActivity when it updates the same stored
     * string.
     */
    public static final int KEY_HISTORY_NUM = 10;

    @Override
    public void onResume() {
        super.onResume();
        // An empty stored string means there is no history. Splitting it would give a single ""
        // entry, so that case is skipped.
        if (!"".equals(mUserInfo.getString("USER_CLIENT_SEARCH"))) {
            mHistoryList.clear();
            mHistoryList.addAll(Arrays.asList(mUserInfo.getString("USER_CLIENT_SEARCH").split(",")));
            showData();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {
        super.initListener();

        mContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Searches on the keyboard's action (no KeyEvent) or on the Enter key-down, and
                    // consumes it. Returning false otherwise keeps the editor's default handling.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        // Trimming makes a whitespace-only entry count as empty, so it gets the
                        // toast instead of a search.
                        String str = mContent.getText().toString().trim();
                        if (TextUtils.isEmpty(str)) {
                            toast("请输入搜索关键字");
                        } else {
                            //搜索
                            search(str);

                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @OnClick({R.id.m_clear, R.id.m_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_clear:
                // This button closes the screen rather than clearing the text box.
                finish();
                break;
            case R.id.m_del:
                if (mHistoryList.size() == 0) {
                    toast("没有数据");
                    return;
                }
                // The stored string is cleared before the list, so the next onResume finds nothing
                // to reload.
                mUserInfo.setData("USER_CLIENT_SEARCH", "");
                mHistoryList.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * The adapter is built once. Later calls only notify it, which works because it shares
     * mHistoryList.
     */
    private void showData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        mAdapter = new RecyclerBaseAdapter<String>(mActivity, mGrid, mHistoryList, R.layout.item_client_search_history_list) {
            @Override
            public void convert(RecycleHolder holder, final String item, int position) {
                holder.setText(R.id.m_name, item)
                        .setOnClickListener(v -> {
                            mContent.setText(item);
                            mContent.setSelection(item.length());
                            search(item);
                        });
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, String item, int position) {

            }
        };
        mGrid.setAdapter(mAdapter);
    }

    /**
     * Rebuilds the history string with str first. For history [b,a,c] and query a, the result is
     * "a,b,c" with isDelete true. For ten entries x1..x10 and a new query q, it builds
     * "q,x1,...,x10", and the oldest entry ",x10" is then trimmed.
     */
    private void search(String str) {
        String s = str + ",";
        String last = "";
        boolean isDelete = false;
        for (int i = 0; i < mHistoryList.size(); i++) {
            if (mHistoryList.get(i).equals(str)) {
                isDelete = true;
            } else if (!"".equals(mHistoryList.get(i))) {
                s = s + mHistoryList.get(i) + ",";
            }
            // last records the final entry of the old list, with a leading comma, so it can be cut
            // from the end of s.
            if (i == mHistoryList.size() - 1) {
                last = "," + mHistoryList.get(i);
            }
        }
        // Drops the trailing comma. s always holds at least "str,", so the string is never empty
        // here.
        s = s.substring(0, s.length() - 1);

        // Trims the oldest entry only when the count would pass the cap: the old size when str was
        // already present, the old size plus one when it is new.
        if (((isDelete && mHistoryList.size() > KEY_HISTORY_NUM) || (!isDelete && mHistoryList.size() + 1 > KEY_HISTORY_NUM)) && s.endsWith(last)) {
            s = s.substring(0, s.length() - last.length());
        }
        mUserInfo.setData("USER_CLIENT_SEARCH", s);

        // Reloads from storage so the list matches exactly what was saved.
        mHistoryList.clear();
        mHistoryList.addAll(Arrays.asList(mUserInfo.getString("USER_CLIENT_SEARCH").split(",")));
        showData();

        //跳转到搜索结果界面
        Intent intent = new Intent(mActivity, ClientSearchResultActivity.class);
        // ClientSearchResultActivity reads the query from the "content" extra and requires it to
        // be present.
        intent.putExtra("content", str);
        startActivity(intent);
    }
}
