/*
 * Shows paged client search results for the query passed in the "content" extra. getData posts the
 * current box text together with mPage and the page size. Page 1 replaces mDataList and later
 * pages append to it, and the no-data text or the list is shown accordingly. Pull-to-refresh
 * resets mPage to 1, load-more raises it, and a failed request lowers it again. A new search from
 * the box updates the shared history string and reloads page 1. The phone button records the call
 * through returnVisitCount, which reloads the list, and then dials if a SIM is ready.
 */
package com.lenovo.SmartOffice.client.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MyApp;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.ClientChildBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.dialog.DialogUtils;
import mivalio.com.zhyutil.dialog.VcTost;
import mivalio.com.zhyutil.tools.ZhyPermissionsUtils;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@ZhyView(R.layout.activity_client_search_result)
public class ClientSearchResultActivity extends BaseActivity {
    @BindView(R.id.m_content)
    EditText mContent;
    @BindView(R.id.m_clear)
    TextView mClear;
    @BindView(R.id.m_list)
    ZhyRecycleView mList;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_refresh)
    SpringView mRefresh;
    @BindView(R.id.m_no_data)
    TextView mNoData;
    /**
     * The query text is only used to fill the box. Requests read mContent, so later edits to the
     * box change what is searched.
     */
    private String mContentStr;
    private RecyclerBaseAdapter<ClientChildBean.DataBean.ListBean> mAdapter;
    /**
     * The page number starts at 1. It is raised before a load-more request and lowered again when
     * that request fails, so it never drops below 1.
     */
    private int mPage = 1;
    private List<ClientChildBean.DataBean.ListBean> mDataList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        mContentStr = getIntent().getStringExtra("content");
        mContent.setText(mContentStr);
        // Requires the "content" extra. A missing extra gives null, and length() would throw here.
        mContent.setSelection(mContentStr.length());

        getData();
    }

    @Override
    public void initListener() {
        super.initListener();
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
        mContent.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Acts on the keyboard's search action (no KeyEvent) or on the Enter key-down, and
                // consumes it.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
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
        });
    }

    @OnClick(R.id.m_clear)
    public void onViewClicked() {
        finish();
    }

    private void getData() {
        // Unless IS_CHECK is 1 no request is made. The refresh is stopped and the no-data message
        // is shown when the list is empty.
        if (mUserInfo.getInt("IS_CHECK") != 1) {
            mRefresh.stop();
            mNoData.setText("很抱歉，没有搜索到“" + mContent.getText().toString() + "”相关的内容");
            mNoData.setVisibility(mDataList.size() == 0 ? View.VISIBLE : View.GONE);
            mList.setVisibility(mDataList.size() == 0 ? View.GONE : View.VISIBLE);

            return;
        }
        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, ClientChildBean.class, new HttpPost.IPostCallBack<ClientChildBean>() {
            @Override
            public void success(ClientChildBean clientBean, String data) {
                mLoadView.showContentView();
                mRefresh.stop();
                // Only code "1" counts as success. Any other code shows the server's message and
                // undoes a load-more page step.
                if (!"1".equals(clientBean.getCode())) {
                    toast(clientBean.getMsg());
                    if (mPage > 1) mPage--;
                    return;
                }
                // A refresh or a new search, both on page 1, replaces the results, while later
                // pages append to them.
                if (mPage == 1) mDataList.clear();
                mDataList.addAll(clientBean.getData().getList());
                // True while pageSize × page is below the total. Page size 10, page 3, total 35
                // gives true; total 30 or 25 gives false.
                mRefresh.setMoreData(MyApp.mPageNum * mPage < clientBean.getData().getTotal());

                mNoData.setText("很抱歉，没有搜索到“" + mContent.getText().toString() + "”相关的内容");
                mNoData.setVisibility(mDataList.size() == 0 ? View.VISIBLE : View.GONE);
                mList.setVisibility(mDataList.size() == 0 ? View.GONE : View.VISIBLE);

                showData();
            }

            @Override
            public void error(String error) {
                mLoadView.showContentView();
                mRefresh.stop();
                if (mPage > 1) mPage--;
            }
        }).post("https://shop.example/merchantEnter/browsingList", TAG, new HttpParamsUtils("搜索-客户列表")
                .put("type", "")
                .put("search", mContent.getText().toString())
                .put("pageNum", mPage + "")
                .put("pageSize", MyApp.mPageNum + ""));
    }

    private void showData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        mAdapter = new RecyclerBaseAdapter<ClientChildBean.DataBean.ListBean>(mActivity, mList, mDataList, R.layout.item_client_child_list) {
            @Override
            public void convert(RecycleHolder holder, final ClientChildBean.DataBean.ListBean item, int position) {
                // The top spacer is shown above the first row only.
                holder.getView(R.id.m_top_view).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                holder.setText(R.id.m_name, item.getUser_name());
                // Eleven-digit numbers are split 3-4-4, so 12345678901 becomes 123-4567-8901.
                // Numbers of any other length leave the field unset here.
                if (item.getMobile().length() == 11) {
                    holder.setText(R.id.m_phone, item.getMobile().substring(0, 3) + "-"
                            + item.getMobile().substring(3, 7) + "-" + item.getMobile().substring(7));
                }
                holder.setText(R.id.m_fangwen, "访问 " + item.getVisit_count());
                holder.setText(R.id.m_huifang, "回访 " + item.getReturn_visit_count());
                // Dials with the raw, unformatted mobile number.
                holder.getView(R.id.m_phone_click).setOnClickListener(view -> call(mActivity, item.getMobile()));
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, ClientChildBean.DataBean.ListBean item, int position) {
                Intent intent = new Intent(mActivity, ClientDetails2Activity.class);
                // The list item goes to ClientDetails2Activity as the "bean" extra.
                intent.putExtra("bean", item);
                startActivity(intent);
            }
        };
        mList.setAdapter(mAdapter);
    }


    /**
     * Applies the same history reordering and cap as ClientSearchActivity.search, but reads the
     * list fresh from storage. It opens no new screen and reloads page 1 with the box text
     * instead.
     */
    private void search(String str) {
        String s = str + ",";
        List<String> mHistoryList = new ArrayList<>();

        mHistoryList.addAll(Arrays.asList(mUserInfo.getString("USER_CLIENT_SEARCH").split(",")));

        String last = "";
        boolean isDelete = false;
        for (int i = 0; i < mHistoryList.size(); i++) {
            if (mHistoryList.get(i).equals(str)) {
                isDelete = true;
            } else if (!"".equals(mHistoryList.get(i))) {
                s = s + mHistoryList.get(i) + ",";
            }
            if (i == mHistoryList.size() - 1) {
                last = "," + mHistoryList.get(i);
            }
        }

        s = s.substring(0, s.length() - 1);

        if (((isDelete && mHistoryList.size() > ClientSearchActivity.KEY_HISTORY_NUM) ||
                (!isDelete && mHistoryList.size() + 1 > ClientSearchActivity.KEY_HISTORY_NUM)) && s.endsWith(last)) {
            s = s.substring(0, s.length() - last.length());
        }
        mUserInfo.setData("USER_CLIENT_SEARCH", s);

        // Resetting to page 1 makes the success handler replace the old results instead of
        // appending to them.
        mPage = 1;
        getData();
    }

    public void call(final Activity activity, final String phone) {
        // Hands ZhyPermissionsUtils the CALL_PHONE permission, a message for when it is off, and a
        // lambda that builds the confirm dialog.
        ZhyPermissionsUtils.start(activity, "拨打电话权限暂未开启，请在设置中开启", () -> new DialogUtils(activity, "确定要拨打电话吗?", phone
                , "取消", "确定") {

            @Override
            public void doClickRight() {
                // The call is recorded on the server before the SIM and permission checks, so it
                // is posted even when no dial follows.
                call(phone);
                TelephonyManager tm = (TelephonyManager)
                        activity.getSystemService(Context.TELEPHONY_SERVICE);

                // Without a ready SIM the user gets a toast and no call intent is started.
                if (tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
                    VcTost.newInstance(activity).toast("请确认sim卡是否插入或者sim卡暂时不可用");
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri _number = Uri.parse("tel:" + phone);
                intent.setData(_number);
                // ACTION_CALL needs CALL_PHONE, so without that grant the method returns without
                // dialing.
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                activity.startActivity(intent);
            }

            @Override
            public void doClickLeft() {

            }
        }, Manifest.permission.CALL_PHONE);
    }

    /**
     * Posts the mobile number to returnVisitCount. On code "1" it reloads page 1 so the visit
     * counts refresh, and errors are ignored.
     */
    final void call(String phone) {
        new HttpPost<>(mActivity, ClientChildBean.class, new HttpPost.IPostCallBack<ClientChildBean>() {
            @Override
            public void success(ClientChildBean clientBean, String data) {
                if (!"1".equals(clientBean.getCode())) {
                    toast(clientBean.getMsg());
                    return;
                }

                mPage = 1;
                getData();
            }

            @Override
            public void error(String error) {

            }
        }).post("https://shop.example/merchantEnter/returnVisitCount", "", new HttpParamsUtils("客户拨打记录")
                .put("mobile", phone));
    }
}
