/*
 * Shows paged search results for demand listings, starting from the keyword passed in the
 * launching intent, and lets the user search again, pull to refresh and load more. Each fetch goes
 * through getData, which posts the page number and the editor's current text. On success it either
 * replaces the shared mDemandList (page 1) or appends to it, then showData refreshes the list
 * adapter. A new search first rewrites the stored comma-separated search history, moving the
 * keyword to the front. Opening a row records its position so that a later REFRESH_POSITION event
 * marks that row's wid as 1.
 */
package com.lenovo.SmartOffice.demand.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MyApp;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.DemandBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@ZhyView(R.layout.activity_search_result)
public class SearchResultActivity extends BaseActivity {


    /**
     * Key under which this screen registers with ZhyEvent, tags its HTTP request and identifies
     * itself to the detail screen.
     */
    public static final String TAG = "SearchResultActivity";

    /**
     * Action string that the ZhyEvent listener registered under TAG reacts to.
     */
    public static final String REFRESH_POSITION = "REFRESH_POSITION";
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_refresh)
    SpringView mRefresh;
    @BindView(R.id.m_content)
    EditText mContent;
    @BindView(R.id.m_clear)
    TextView mClear;
    @BindView(R.id.m_list)
    ZhyRecycleView mList;

    @BindView(R.id.m_no_data)
    TextView mNoData;

    /**
     * Initial keyword from the intent; later searches read the editor directly, so this only ever
     * holds the first one.
     */
    private String mContentStr;

    private RecyclerBaseAdapter<DemandBean.DataBean.DemandListBean.ListBean> mDemandAdapter;

    /**
     * The keyword arrives as the "content" extra; the cursor is placed after its last character so
     * the user can keep typing, then the first page is loaded.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mContentStr = getIntent().getStringExtra("content");
        mContent.setText(mContentStr);
        mContent.setSelection(mContentStr.length());
        getData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Pull-down restarts from page 1, which getData treats as a replace; pull-up advances
        // mPage before fetching so getData appends the next page.
        mRefresh.setOnListener(true, true, new com.liaoinstan.springview.widget.SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                getData();
            }

            @Override
            public void onLoadmore() {
                mPage++;
                getData();
            }
        });
        mContent.setOnEditorActionListener(
                (v, actionId, event) -> {
                    // A hardware Enter arrives as IME_ACTION_UNSPECIFIED with a KeyEvent, and the
                    // keyboard search key as IME_ACTION_SEARCH; any other action returns false and
                    // keeps its default handling.
                    if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                            || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // A search starts for an editor action delivered with a null event, or
                        // once per key press when a KeyEvent comes with the action.
                        if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                            final String content = mContent.getText().toString().trim();
                            // A keyword that is blank after trimming only shows a toast, but the
                            // action is still consumed.
                            if (!TextUtils.isEmpty(content)) {
                                mPage = 1;
                                search(content);
                            } else {
                                toast("请输入搜索关键字");
                            }
                            return true;
                        }
                    }
                    return false;
                });
        // TAG is also handed to the detail screen as its tag extra; when REFRESH_POSITION arrives
        // here, the row at mSelectPosition (set in OnItemClick) gets wid 1 and the whole list is
        // redrawn.
        ZhyEvent.newInstance()
                .register(
                        TAG,
                        action -> {
                            if (REFRESH_POSITION.equals(action)) {
                                mDemandList.get(mSelectPosition).setWid(1);
                                mDemandAdapter.notifyDataSetChanged();
                            }
                        });
    }

    /**
     * 取消
     */
    @OnClick(R.id.m_clear)
    public void onViewClicked() {
        finish();
    }

    /**
     * 1-based page number sent as pageNum; getData steps it back when a later page fails.
     */
    private int mPage = 1;
    /**
     * Single list shared with the adapter; getData clears and appends in place rather than
     * replacing the object.
     */
    private List<DemandBean.DataBean.DemandListBean.ListBean> mDemandList = new ArrayList<>();

    /**
     * The reply is handled against mPage as it stands when the reply arrives: page 1 clears before
     * appending, later pages append. The no-data text and the swap between the empty message and
     * the list use the editor text and list size at that moment. On a code other than "1" or a
     * network error, the page counter steps back. For example, a failed load-more from 2 to 3
     * leaves mPage at 2, so the next pull asks for page 3 again; page 1 stays 1.
     */
    private void getData() {
        mLoadView.showLoadingView();
        // The search parameter is read from the editor at request time and trimmed, so refresh and
        // load-more reuse whatever text is currently shown.
        new HttpPost<DemandBean>(
                mActivity,
                DemandBean.class,
                new HttpPost.IPostCallBack<DemandBean>() {
                    @Override
                    public void success(DemandBean demandBean, String str) {
                        mLoadView.showContentView();
                        mRefresh.stop();
                        if ("1".equals(demandBean.getCode())) {
                            if (mPage == 1) {
                                mDemandList.clear();
                            }
                            mDemandList.addAll(demandBean.getData().getDemandList().getList());
                            mNoData.setText("很抱歉，没有搜索到“"+mContent.getText().toString()+"”相关的内容");
                            mNoData.setVisibility(mDemandList.size() == 0 ? View.VISIBLE : View.GONE);
                            mList.setVisibility(mDemandList.size() == 0 ? View.GONE : View.VISIBLE);
                            showData();
                        } else {
                            toast(demandBean.getMsg());
                            if (mPage > 1) mPage--;
                        }
                    }

                    @Override
                    public void error(String str) {
                        mRefresh.stop();
                        mLoadView.showContentView();
                        if (mPage > 1) mPage--;
                    }
                })
                .post(
                        "https://demand.example/index/indexDemandList",
                        TAG,
                        new HttpParamsUtils("需求大厅-搜索")
                                .put("pageNum", "" + mPage)
                                .put("pageSize", "" + MyApp.mPageNum)
                                .put("search", mContent.getText().toString().trim()));
    }

    /**
     * The adapter is built once around mDemandList; after that, notifyDataSetChanged is enough
     * because the list is changed in place.
     */
    private void showData() {
        if (mDemandAdapter != null) {
            mDemandAdapter.notifyDataSetChanged();
        } else {
            mDemandAdapter =
                    new RecyclerBaseAdapter<DemandBean.DataBean.DemandListBean.ListBean>(
                            mActivity, mList, mDemandList, R.layout.item_demand_list) {
                        @Override
                        public void convert(
                                RecycleHolder holder,
                                DemandBean.DataBean.DemandListBean.ListBean listBean,
                                int position) {
                            LinearLayout mPrice_parent =
                                    (LinearLayout) holder.getView(R.id.m_price_parent);
                            LinearLayout mBudget_price_parent =
                                    (LinearLayout) holder.getView(R.id.m_budget_price_parent);
                            LinearLayout ll_pay_info =
                                    (LinearLayout) holder.getView(R.id.ll_pay_info);
                            // A row with a quote amount shows the budget block plus payment info
                            // and hides the plain price; without one it shows only the plain
                            // price. Both price views carry the budget price.
                            if (!TextUtils.isEmpty(listBean.getQuote_money())) {
                                mPrice_parent.setVisibility(View.GONE);
                                ll_pay_info.setVisibility(View.VISIBLE);
                                mBudget_price_parent.setVisibility(View.VISIBLE);
                            } else {
                                mPrice_parent.setVisibility(View.VISIBLE);
                                ll_pay_info.setVisibility(View.GONE);
                                mBudget_price_parent.setVisibility(View.GONE);
                            }
                            holder.setText(R.id.m_price, listBean.getBudget_price());
                            holder.setText(R.id.m_budget_price, listBean.getBudget_price());
                            holder.setText(R.id.m_tax, "(" + listBean.getTax_rate() + ")");
                            holder.setText(R.id.m_tax2, "(" + listBean.getTax_rate() + ")");

                            holder.setText(R.id.m_make_a_bargain, listBean.getQuote_money());
                            holder.setText(R.id.m_tax3, "(" + listBean.getQuote_tax_str() + ")");

                            holder.setText(R.id.m_title, listBean.getDemand_name());
                            holder.setText(R.id.m_status, listBean.getStatus_name());
                            holder.setText(R.id.m_conmpany_num, listBean.getQuoteNumStr());
                            holder
                                    .setText(R.id.m_tab1, listBean.getDemand_type_name())
                                    .setVisibility(
                                            TextUtils.isEmpty(listBean.getDemand_type_name())
                                                    ? View.INVISIBLE
                                                    : View.VISIBLE);
                            // The second tag is hidden when its text is empty or the demand type
                            // is 3; INVISIBLE keeps its space so the row layout does not shift.
                            holder
                                    .setText(R.id.m_tab2, listBean.getDemand_type_str())
                                    .setVisibility(
                                            TextUtils.isEmpty(listBean.getDemand_type_str())
                                                            || listBean.getDemand_type()==3
                                                    ? View.INVISIBLE
                                                    : View.VISIBLE);
                            holder.setText(R.id.m_time, listBean.getDeadline());
                        }

                        @Override
                        protected void OnItemClick(
                                RecycleHolder holder,
                                DemandBean.DataBean.DemandListBean.ListBean listBean,
                                int position) {
                            // Remembered so the REFRESH_POSITION handler knows which row to
                            // update.
                            mSelectPosition = position;
                            final Intent toDetail = new Intent(mActivity, FaultDetailsActivity.class);
                            toDetail.putExtra("id", "" + listBean.getId());
                            // wid travels to the detail screen as "is_offo"; identity is fixed at
                            // 2 from this screen.
                            toDetail.putExtra("is_offo", listBean.getWid());
                            toDetail.putExtra("tag", TAG);
                            toDetail.putExtra("identity", 2);
                            toDetail.putExtra("order_status", listBean.getDemand_status_code());
                            startActivity(toDetail);
                        }
                    };
            mList.setAdapter(mDemandAdapter);
        }
    }

    /**
     * Rewrites the stored history with the keyword first, then reloads page 1. Trace with stored
     * "a,b,c" and keyword "b": keyContent goes "b," → "b,a," → (b skipped, isSame=1) → "b,a,c,",
     * oldLastStr becomes ",c", and "b,a,c" is saved. Empty entries are dropped, such as the single
     * "" produced by splitting an empty string.
     */
    private void search(String content) {
        String keyContent = content + ",";
        List<String> userSearch = new ArrayList<>();
        userSearch.addAll(Arrays.asList(mUserInfo.getString("USER_DEMAND_SEARCH").split(",")));
        int isSame = 0;
        String oldLastStr = "";

        for (int i = 0; i < userSearch.size(); i++) {
            if (userSearch.get(i).equals(content)) {
                isSame = 1;
            } else {
                if (!"".equals(userSearch.get(i))) {
                    keyContent = keyContent + userSearch.get(i) + ",";
                }
            }

            // Keeps the last old entry with its leading comma so it can be cut from the end when
            // the history is full.
            if (i == userSearch.size() - 1) { // 保留最后一个
                oldLastStr = "," + userSearch.get(i);
            }
        }
        // Drops the trailing comma added after the last kept entry.
        String realSearch = keyContent.substring(0, keyContent.length() - 1);
        if (isSame == 0) { // 历史搜索中不存在
            // A new keyword adds one entry, so the last entry is cut once the old count plus one
            // exceeds SearchActivity.KEY_HISTORY_NUM. The endsWith check skips the cut when the
            // last entry was empty and therefore not appended.
            if (userSearch.size() + 1 > SearchActivity.KEY_HISTORY_NUM && realSearch.endsWith(oldLastStr)) { //如果历史搜索已大于等于十个，就删除最后一个
                realSearch = realSearch.substring(0, realSearch.length() - oldLastStr.length());
            }
        } else { //如果历史搜索中存在
            // A repeated keyword only moves to the front, so trimming happens only when the stored
            // history already exceeds the limit. If the repeated keyword was itself last,
            // realSearch does not end with oldLastStr and nothing is cut: for example, "a,b,c"
            // with "c" saves "c,a,b".
            if (userSearch.size() > SearchActivity.KEY_HISTORY_NUM && realSearch.endsWith(oldLastStr)) { //如果历史搜索大于十个，也需要删除最后一个
                realSearch = realSearch.substring(0, realSearch.length() - oldLastStr.length());
            }
        }
        mUserInfo.setData("USER_DEMAND_SEARCH", realSearch);
        // getData decides between replace and append from mPage, so the page is reset here as
        // well.
        mPage = 1;
        getData();
    }

    /**
     * -1 until a row is opened.
     */
    private int mSelectPosition = -1;
}
