/*
 * Lists the user's bank cards and lets them delete a card after confirming. When started with a
 * "tag" extra, it also acts as a picker: tapping a card posts it on ZhyEvent under that tag and
 * closes the screen. getBankData fills mDataList from the server, showData creates or refreshes
 * the adapter, and del removes a card on the server and then from the list. The add buttons open
 * MyBankCardAddActivity with TAG, and a "REFRESH" event sent under TAG reloads the list. The
 * empty-state add image is visible only while the list is empty.
 */
package com.lenovo.SmartOffice.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.MyBankCardBean;
import com.lenovo.SmartOffice.http.HttpPostLX;
import com.lenovo.SmartOffice.utils.view.SwipeMenuView;

import mivalio.com.zhyutil.dialog.VcTost;
import mivalio.com.zhyutil.dialog.ZhyDialogUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的银行卡
 */
@ZhyView(R.layout.activity_my_bank_card)
public class MyBankCardActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.m_list)
    ZhyRecycleView mList;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_add_bank_card2)
    ImageView mAddBankCard2;

    private List<MyBankCardBean.DataBean> mDataList = new ArrayList<>();
    /**
     * Serves as the HTTP request tag, the ZhyEvent channel this screen listens on, and the tag
     * handed to the add screen.
     */
    public static final String TAG = "MyBankCardActivity";

    private RecyclerBaseAdapter<MyBankCardBean.DataBean> mAdapter;
    /**
     * Stays null when no "tag" extra was given, which turns off picking in the row click handler.
     */
    private String mTag = null;

    @Override
    public void initView(Bundle bundle) {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("银行卡管理");
        mTag = getIntent().getStringExtra("tag");
        getBankData();

        // The "REFRESH" comparison is null-safe, and any other payload on this channel is ignored.
        ZhyEvent.newInstance().register(TAG, new ZhyEvent.Event() {
            @Override
            public void onEvent(Object o) {
                if ("REFRESH".equals(o)) {
                    getBankData();
                }
            }
        });

    }

    @OnClick({R.id.iv_left, R.id.m_add_bank_card2, R.id.m_add_bank_card_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // The two add buttons share one case by falling through.
            case R.id.m_add_bank_card2:
            case R.id.m_add_bank_card_right:
                Intent intent = new Intent(this, MyBankCardAddActivity.class);
                intent.putExtra("tag", TAG);
                startActivity(intent);
                break;
        }
    }


    private void getBankData() {
        // Both callbacks switch back to the content view, so the loading view clears whether the
        // request succeeds or fails.
        mLoadView.showLoadingView();

        new HttpPostLX<>(mActivity, MyBankCardBean.class, new HttpPostLX.IPostCallBack<MyBankCardBean>() {
            @Override
            public void success(MyBankCardBean bean, String msg) {
                mLoadView.showContentView();
                // A result code of -1 shows the server's message and keeps the list as it was.
                if (bean.getResultCode() == -1) {

                    toast(bean.getResultMsg());

                    return;
                }
                // The list is refilled in place because the adapter holds this same instance, so
                // notifyDataSetChanged picks up the new rows.
                mDataList.clear();
                mDataList.addAll(bean.getData());
                mAddBankCard2.setVisibility(mDataList.size() == 0 ? View.VISIBLE : View.GONE);
                showData();

            }

            @Override
            public void error(String error) {
                mLoadView.showContentView();
            }
        }).post("https://www.commerce-hub.example/yundt-application-trade-core/api/v1/yundt/commission/card_list", TAG, new HttpParamsUtils("银行卡列表"));

    }


    private void showData() {

        // A new adapter is made when none exists or the list is empty; otherwise the current one
        // is notified. For example: first load with 3 cards creates one, a reload with 2 notifies
        // it, and deleting down to 0 creates a new one.
        if (mAdapter == null || mDataList.size() == 0) {


            mAdapter = new RecyclerBaseAdapter<MyBankCardBean.DataBean>(mActivity, mList, mDataList, R.layout.itme_my_bank_card_list) {
                @Override
                protected void OnItemClick(RecycleHolder holder, MyBankCardBean.DataBean bean, int position) {

                }

                @Override
                public void convert(RecycleHolder holder, MyBankCardBean.DataBean item, int position) {
                    holder.setText(R.id.m_bank_name, item.getBankName());
                    // Shows only the last four digits, for example "6222020200112233" shows
                    // "2233". For numbers of four characters or fewer, this row's number text is
                    // not set here.
                    if (item.getCardNo().length() > 4) {
                        holder.setText(R.id.m_bank_num, item.getCardNo().substring(item.getCardNo().length() - 4));
                    }
                    // Captured so the swipe menu can be closed before the delete request starts.
                    SwipeMenuView swi = (SwipeMenuView) holder.getView(R.id.m_swi);
                    holder.getView(R.id.m_del).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            new ZhyDialogUtils(MyBankCardActivity.this, "提示", "确定要删除银行卡吗？", "取消", "确定", new ZhyDialogUtils.OnDialogClick() {
                                @Override
                                public void doClickLeft() {
                                }

                                @Override
                                public void doClickRight() {
                                    swi.quickClose();
                                    del(item, item.getId() + "");
                                }
                            });
                        }
                    });
                    holder.getView(R.id.m_click).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // position is captured when the row is bound and is used to pick the
                            // card from mDataList.
                            if (mTag != null) {
                                ZhyEvent.newInstance().post(mTag, mDataList.get(position));
                                finish();
                            }
                        }
                    });
                }
            };


            mList.setAdapter(mAdapter);

        } else {

            mAdapter.notifyDataSetChanged();

        }
    }

    /**
     * The item is removed locally only after the server confirms; the id goes in the "id"
     * parameter.
     */
    private void del(MyBankCardBean.DataBean item, String id) {
        mLoadView.showLoadingView();

        new HttpPostLX<>(mActivity, BaseBean.class, new HttpPostLX.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String msg) {
                mLoadView.showContentView();
                if (bean.getResultCode() == -1) {

                    toast(bean.getResultMsg());

                    return;
                }
                VcTost.newInstance(mActivity).toast("删除成功");
                // List.remove(Object) removes the first element that equals the item.
                mDataList.remove(item);
                mAddBankCard2.setVisibility(mDataList.size() == 0 ? View.VISIBLE : View.GONE);
                showData();
            }

            @Override
            public void error(String error) {
                mLoadView.showContentView();
            }
        }).post("https://www.commerce-hub.example/yundt-application-trade-core/api/v1/yundt/commission/unbind_card", TAG, new HttpParamsUtils("删除银行卡").put("id", id));


    }
}
