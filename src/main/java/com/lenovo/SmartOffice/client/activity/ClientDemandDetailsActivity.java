/*
 * Shows one customer demand's details and remarks, and lets the user add, edit or delete remarks
 * or call the customer. initView reads the intent's "id" and calls getData, which posts that id
 * and fills the text fields, mBean and the remark list. Every remark change and a successful
 * follow-up post call getData again, so the screen always comes from a fresh server reply rather
 * than local edits. The phone action chains getPhone, then call, then follow. Each network call
 * goes through HttpPost, and a reply counts as success only when its code is "1".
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
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.ClientChildBean;
import com.lenovo.SmartOffice.bean.ClientDemandDetailsBean;
import com.lenovo.SmartOffice.bean.ImVerifyBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.VoiceDialogUtils;

import mivalio.com.zhyutil.dialog.VcTost;
import mivalio.com.zhyutil.dialog.ZhyDialogUtils;
import mivalio.com.zhyutil.tools.MathUtils;
import mivalio.com.zhyutil.tools.ZhyPermissionsUtils;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

@ZhyView(R.layout.activity_client_demand_details)
public class ClientDemandDetailsActivity extends BaseActivity {
    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_server_type)
    TextView mServerType;
    @BindView(R.id.m_info)
    TextView mInfo;
    @BindView(R.id.m_price)
    TextView mPrice;
    @BindView(R.id.m_tax)
    TextView mTax;
    @BindView(R.id.m_order_number)
    TextView mOrderNumber;
    @BindView(R.id.m_time)
    TextView mTime;
    @BindView(R.id.m_list_remark)
    ZhyRecycleView mListRemark;
    @BindView(R.id.m_online)
    SuperTextView mOnline;
    @BindView(R.id.m_phone)
    SuperTextView mPhone;
    @BindView(R.id.m_add_remark)
    SuperTextView mAddRemark;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_null_view)
    View mNullView;
    /**
     * Demand id from the launching intent. getData sends it as "id" and addRemark sends it as
     * "simpleOrderId".
     */
    private String mId;
    private RecyclerBaseAdapter<ClientDemandDetailsBean.DataBean.RemarkListBean> mAdapter;
    /**
     * Backing list shared with every adapter that showData builds. It is cleared and refilled in
     * place, so adapters keep the same list instance.
     */
    private List<ClientDemandDetailsBean.DataBean.RemarkListBean> mDataList = new ArrayList<>();
    /**
     * Stays null until the first successful getData. The online and phone buttons return early
     * while it is null.
     */
    private ClientDemandDetailsBean.DataBean mBean;

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle.setText("需求信息");
        // If the extra is absent, mId is null and is posted as is.
        mId = getIntent().getStringExtra("id");
        getData();
    }

    /**
     * One handler for four buttons, dispatched by view id. The binding class wraps each listener
     * so that rapid repeat taps are filtered out.
     */
    @OnClick({R.id.m_add_remark, R.id.m_online, R.id.m_phone,R.id.m_title_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_add_remark:
                // The lambda runs with the text entered in the dialog, and addRemark posts it as a
                // new remark.
                new VoiceDialogUtils(mActivity, 100).show("请输入备注信息", s -> {
                    addRemark(s);
                });
                break;
            case R.id.m_online:
                if (mBean == null) {
                    return;
                }
                imVerify();
                break;
            case R.id.m_phone:
                if (mBean == null) {
                    return;
                }
                // The numeric demand id is turned into a String by concatenating it with an empty
                // string, then passed on as the follow-up order id.
                getPhone(mBean.getKhMobile(),mBean.getId()+"");
                break;
        }
    }

    /**
     * Posts the customer's mobile number taken from mBean, so it must only run after a successful
     * load. The callback only reacts to errors, by showing a toast.
     */
    private void imVerify() {
        new HttpPost<>(mActivity, ImVerifyBean.class, new HttpPost.IPostCallBack<ImVerifyBean>() {
            @Override
            public void success(ImVerifyBean imVerifyBean, String message) {
                if(mIsDestroy)
                    return;
            }

            @Override
            public void error(String msg) {
                toast("获取聊天信息失败");
            }
        }).post("https://shop.example/appYunXin/registerYunXin", "", new HttpParamsUtils("IM验证")
                .put("khMobile", mBean.getKhMobile()));
    }

    private void getData() {
        // The loading view covers the screen until a reply arrives, and both callbacks switch back
        // to content.
        mLoadView.isFirstPost().showLoadingView();
        new HttpPost<>(mActivity, ClientDemandDetailsBean.class, new HttpPost.IPostCallBack<ClientDemandDetailsBean>() {
            @Override
            public void success(ClientDemandDetailsBean demandDetailsBean, String message) {
                mLoadView.showContentView();
                // A non-"1" code only shows the server message. Fields and the list keep their
                // previous contents.
                if (!"1".equals(demandDetailsBean.getCode())) {
                    toast(demandDetailsBean.getMsg());
                    return;
                }
                mBean = demandDetailsBean.getData();
                mServerType.setText(mBean.getServiceTypeStr());
                mInfo.setText(mBean.getDsc());
                // When bargaining is 1, a negotiable label replaces the price. Otherwise budgetMin
                // and budgetMax are each converted with MathUtils.strToDouble and joined with a
                // dash after the currency sign.
                mPrice.setText(mBean.getBargaining() == 1 ? "议价" : "￥" + MathUtils.strToDouble(mBean.getBudgetMin()) + "-" + MathUtils.strToDouble(mBean.getBudgetMax()));
                mTax.setText(mBean.getIncludeTax() == 1 ? "(含税)" : "(不含税)");
                // The tax label only makes sense next to a price range, so it is hidden when the
                // price is negotiable.
                mTax.setVisibility(mBean.getBargaining() == 1 ? View.GONE : View.VISIBLE);
                mOrderNumber.setText(mBean.getSimpleDemandOrderCode());
                mTime.setText(mBean.getCreateDate());
                // A null remark list from the server leaves the list empty, and the empty-state
                // view is then shown.
                mDataList.clear();
                if (mBean.getRemarkList() != null) {
                    mDataList.addAll(mBean.getRemarkList());
                }
                mNullView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
                showData();
            }

            @Override
            public void error(String msg) {
                mLoadView.showContentView();
            }
        }).post("https://shop.example/merchantEnter/detailCustomXqOrder", TAG,
                new HttpParamsUtils("客户需求详情").put("id", mId));
    }

    /**
     * Posts the new remark against mId. On success it reloads through getData rather than
     * inserting the remark locally.
     */
    private void addRemark(String s) {
        mLoadView.showLoadingView(500);
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean, String message) {
                if (!"1".equals(baseBean.getCode())) {
                    toast(baseBean.getMsg());
                    return;
                }
                getData();
                toast("添加成功");
            }

            @Override
            public void error(String msg) {
                mLoadView.showContentView();
            }
        }).post("https://shop.example/merchantEnter/addXqOrderRemark", TAG,
                new HttpParamsUtils("客户需求添加备注")
                        .put("simpleOrderId", mId)
                        .put("remark", s));
    }

    //列表
    private void showData() {
        // Rebuilds the adapter on every load over the same mDataList and sets it on the list.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        mAdapter = new RecyclerBaseAdapter<ClientDemandDetailsBean.DataBean.RemarkListBean>(mActivity, mListRemark, mDataList,
                R.layout.item_client_demand_details_list) {
            @Override
            public void convert(RecycleHolder holder, ClientDemandDetailsBean.DataBean.RemarkListBean bean, int position) {
                // Row 0 shows m_top_view and hides m_top_view1, and every other row does the
                // reverse.
                holder.getView(R.id.m_top_view).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                holder.getView(R.id.m_top_view1).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                holder.setText(R.id.m_remark, bean.getRemark());
                holder.setText(R.id.m_time, bean.getCreateDate());
                // The delete button asks for confirmation first. Only the right-hand button calls
                // del, and the left one does nothing.
                holder.getView(R.id.m_del).setOnClickListener(v -> {
                    dialogNoTitle("确认删除此备注信息吗", new ZhyDialogUtils.OnDialogClick() {
                        @Override
                        public void doClickRight() {
                            del(bean.getRemarkId() + "");
                        }

                        @Override
                        public void doClickLeft() {

                        }
                    });
                });
                holder.getView(R.id.m_edit).setOnClickListener(v -> {
                    // The voice dialog opens prefilled with the current remark text, and the
                    // edited text goes to updateRemark with this remark's id.
                    new VoiceDialogUtils(ClientDemandDetailsActivity.this.mActivity,bean.getRemark(), 100).show("请输入备注信息", s -> {
                        updateRemark(bean.getRemarkId() + "",s);
                    });
                });
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, ClientDemandDetailsBean.DataBean.RemarkListBean bean, int position) {

            }
        };
        mListRemark.setAdapter(mAdapter);
    }
    //更改备注信息
    final void updateRemark(String remarkId, String s) {
        // Same pattern as addRemark: posts the remark id and new text, then reloads the whole
        // demand on success.
        mLoadView.showLoadingView(500);
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean, String message) {
                if (!"1".equals(baseBean.getCode())) {
                    toast(baseBean.getMsg());
                    return;
                }
                getData();
                toast("编辑成功");
            }

            @Override
            public void error(String msg) {
                mLoadView.showContentView();
            }
        }).post("https://shop.example/merchantEnter/editXqOrderRemark", TAG,
                new HttpParamsUtils("编辑备注").put("remarkId", remarkId).put("remark", s));
    }

    //删除备注信息接口
    final void del(String remarkId) {
        // Posts only the remark id. A success reloads the list, so the deleted row disappears on
        // the next getData reply.
        mLoadView.showLoadingView(500);
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean, String message) {
                if (!"1".equals(baseBean.getCode())) {
                    toast(baseBean.getMsg());
                    return;
                }
                getData();
                toast("删除成功");
            }

            @Override
            public void error(String msg) {
                mLoadView.showContentView();
            }
        }).post("https://shop.example/merchantEnter/delXqOrderRemark", TAG,
                new HttpParamsUtils("删除备注").put("remarkId", remarkId));
    }

    /**
     * Asks the server for the number to dial, using the customer mobile. The mIsDestroy checks
     * stop UI updates after the activity is gone.
     */
    private void getPhone(String mobile,String simpleOrderId) {
        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean, String message) {
                if(mIsDestroy)
                    return;
                mLoadView.showContentView();
                if (!"1".equals(baseBean.getCode())) {
                    // When the message is the not-logged-in text, the method returns without a
                    // toast. Any other failure shows the message.
                    if("没有登录！".equals(baseBean.getMsg()))
                        return;
                    toast(baseBean.getMsg());
                    return;
                }
                //直接拨打
                call(mActivity, (String) baseBean.getData(),simpleOrderId);
            }

            @Override
            public void error(String msg) {
                if(mIsDestroy)
                    return;
                mLoadView.showContentView();
            }
        }).post("https://shop.example/merchantEnter/callAtCustomList", "", new HttpParamsUtils("客户需求引号通话")
                .put("khMobile", mobile));
    }

    /**
     * The callback runs once ZhyPermissionsUtils has the CALL_PHONE permission. If the SIM state
     * is not READY, the call stops before follow or dialing.
     */
    public void call(Activity activity, final String phone,String simpleOrderId) {
        ZhyPermissionsUtils.start(activity, "拨打电话权限暂未开启，请在设置中开启", () -> {

            TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            int state = tm.getSimState();
            if (state != TelephonyManager.SIM_STATE_READY) {
                VcTost.newInstance(activity).toast("请确认sim卡是否插入或者sim卡暂时不可用");
                return;
            }
            // The follow-up post is sent before dialing, and on success it triggers a reload.
            follow(simpleOrderId);
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            // CALL_PHONE is checked again right before startActivity, because ACTION_CALL needs
            // that permission at launch time.
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                return;
            activity.startActivity(intent);
        }, Manifest.permission.CALL_PHONE);
    }

    /**
     * Records a follow-up for the demand. Errors are ignored, and a success reloads the details
     * through getData.
     */
    private void follow(String simpleOrderId) {
        new HttpPost<>(mActivity, ClientChildBean.class, new HttpPost.IPostCallBack<ClientChildBean>() {
            @Override
            public void success(ClientChildBean clientDetailsBean, String message) {
                if(mIsDestroy)
                    return;
                if (!"1".equals(clientDetailsBean.getCode())) {
                    toast(clientDetailsBean.getMsg());
                    return;
                }
               getData();
            }

            @Override
            public void error(String msg) {
            }
        }).post("https://shop.example/merchantEnter/genJinXqOrder", "", new HttpParamsUtils("客户需求跟进")
                .put("simpleOrderId", simpleOrderId));
    }

}
