/*
 * Shows the details of one customer inquiry, loaded by the id passed in the launching intent, and
 * offers actions on it. initView sets up the title bar and calls getData. On success, getData
 * stores the response data in mBean and fills in the count, budget, link, order number, time and
 * device tags. The click handler ignores every action except back until mBean is set. After that
 * it can open the quote page, copy the link, post an IM check, or ask the server for a number that
 * it hands to call for dialing.
 */
package com.lenovo.SmartOffice.client.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.ClientDemandMaintenanceDetailsBean;
import com.lenovo.SmartOffice.bean.ImVerifyBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.workbench.activity.WorkWebActivity;

import mivalio.com.zhyutil.dialog.VcTost;
import mivalio.com.zhyutil.tools.MathUtils;
import mivalio.com.zhyutil.tools.ZhyPermissionsUtils;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.singletagview.SingleTagView;
import mivalio.com.zhyutil.view.singletagview.Tag;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@ZhyView(R.layout.activity_client_demand_maintenance_details)
public class ClientDemandMaintenanceDetailsActivity extends BaseActivity {

    /**
     * The fields below are assigned by the ClientDemandMaintenanceDetailsActivity_ViewBinding
     * constructor. It looks each one up by id and fails if any is missing.
     */
    @BindView(R.id.m_num)
    TextView mNum;
    @BindView(R.id.m_num_parent)
    LinearLayout mNumParent;
    @BindView(R.id.m_tab)
    SingleTagView mTab;
    @BindView(R.id.m_tab_parent)
    LinearLayout mTabParent;
    @BindView(R.id.m_price)
    TextView mPrice;
    @BindView(R.id.m_tax)
    TextView mTax;
    @BindView(R.id.m_order_number)
    TextView mOrderNumber;
    @BindView(R.id.m_time)
    TextView mTime;
    @BindView(R.id.m_url)
    TextView mUrl;
    @BindView(R.id.m_copy)
    SuperTextView mCopy;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_url_parent)
    LinearLayout mUrlParent;
    @BindView(R.id.m_online)
    SuperTextView mOnline;
    @BindView(R.id.m_phone)
    SuperTextView mPhone;

    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_right)
    TextView mRight;

    /**
     * Inquiry id from the "id" intent extra. It is sent as xjOrderId by getData and passed on by
     * the phone action.
     */
    private String mId;
    /**
     * Stays null until getData gets a response with code "1". onViewClicked checks it, so actions
     * tapped before loading finishes, or after a failed load, do nothing.
     */
    private ClientDemandMaintenanceDetailsBean.DataBean mBean;

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle.setText("询价信息");
        mRight.setText("查看报价单");
        // Starts hidden; getData shows it only when the loaded data has a non-empty hrefUrl.
        mRight.setVisibility(View.GONE);
        mRight.setTextColor(color(R.color.color_ED424B));
        mRight.setTextSize(16);
        mId = getIntent().getStringExtra("id");
        // This is the only load; nothing here retries it after an error.
        getData();
    }

    @OnClick({R.id.m_title_return, R.id.m_right, R.id.m_copy, R.id.m_online,
            R.id.m_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_right:
                // Opening the quote page needs the loaded hrefUrl, so a tap before data arrives is
                // ignored.
                if (mBean == null) {
                    return;
                }
                Intent intent2 = new Intent(mActivity, WorkWebActivity.class);
                intent2.putExtra("url", mBean.getHrefUrl());
                startActivity(intent2);
                break;
            case R.id.m_copy:
                if (mBean == null) {
                    return;
                }
                // Copies the same link text that getData put into mUrl, under the clip label
                // "Label".
                ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", mBean.getUrl());
                clipboard.setPrimaryClip(clip);
                toast("复制成功");
                break;
            case R.id.m_online:
                if (mBean == null) {
                    return;
                }
                // imVerify reads mBean.getKhMobile() while building its parameters, so the null
                // check above must come first.
                imVerify();
                break;
            case R.id.m_phone:
                if (mBean == null) {
                    return;
                }
                // The inquiry id goes along as the order id; the number to dial comes back from
                // the server, not from the customer mobile itself.
                getPhone(mBean.getKhMobile(), mId);
                break;
        }
    }

    /**
     * Posts the customer mobile to the IM registration endpoint. A failed request shows a toast.
     */
    private void imVerify() {
        new HttpPost<>(mActivity, ImVerifyBean.class, new HttpPost.IPostCallBack<ImVerifyBean>() {
            @Override
            public void success(ImVerifyBean imVerifyBean, String desc) {
                if (mIsDestroy) {
                    return;
                }
            }

            @Override
            public void error(String msg) {
                toast("获取聊天信息失败");
            }
        }).post("https://api.example/appYunXin/registerYunXin", "", new HttpParamsUtils("IM验证")
                .put("khMobile", mBean.getKhMobile()));
    }

    private void getData() {
        // Shows the loading view before the request. Both callbacks switch back to content, so the
        // spinner also clears on failure.
        mLoadView.isFirstPost().showLoadingView();
        new HttpPost<>(mActivity, ClientDemandMaintenanceDetailsBean.class, new HttpPost.IPostCallBack<ClientDemandMaintenanceDetailsBean>() {
            @Override
            public void success(ClientDemandMaintenanceDetailsBean clientDemandMaintenanceDetailsBean, String desc) {
                mLoadView.showContentView();
                // Code "1" means success. Any other code toasts the server message and leaves
                // mBean and the views unchanged.
                if (!"1".equals(clientDemandMaintenanceDetailsBean.getCode())) {
                    toast(clientDemandMaintenanceDetailsBean.getMsg());
                    return;
                }
                mBean = clientDemandMaintenanceDetailsBean.getData();
                // The link row is shown only when the launching intent's "status" extra equals the
                // pending-quote text; any other or missing status hides it.
                mUrlParent.setVisibility("待报价".equals(getIntent().getStringExtra("status")) ? View.VISIBLE : View.GONE);
                mRight.setVisibility(TextUtils.isEmpty(mBean.getHrefUrl()) ? View.GONE : View.VISIBLE);
                // For example, a product count of 3 is shown as "3台".
                mNum.setText(mBean.getProductCount() + "台");
                // Text is "￥", then the converted minimum, "-", then the converted maximum.
                mPrice.setText("￥" + MathUtils.strToDouble(mBean.getBudgetMin()) + "-" + MathUtils.strToDouble(mBean.getBudgetMax()));
                mUrl.setText(mBean.getUrl());
                mOrderNumber.setText(mBean.getProjectCode());
                mTime.setText(mBean.getCreateDate());
                // A null or empty device name leaves the tags as they are. "A,B" becomes two tags;
                // String.split drops trailing empty pieces but keeps inner ones, so "A,,B" gives
                // an empty middle tag.
                if (!TextUtils.isEmpty(mBean.getDeviceName())) {
                    setSpec(Arrays.asList(mBean.getDeviceName().split(",")));
                }
            }

            @Override
            public void error(String msg) {
                mLoadView.showContentView();
            }
        }).post("https://api.example/merchantEnter/xjOrderInfo", TAG,
                new HttpParamsUtils("客户需求询价信息").put("xjOrderId", mId));
    }

    /**
     * Builds one unchecked tag per name, with its list index as id, so "A,B" gives ids 0 and 1.
     * All tags share one background and text color and are handed to mTab in single-select mode
     * with the item layout.
     */
    private void setSpec(List<String> device) {
        List<Tag> tags = new ArrayList<>();
        mTab.setIsSingle(true);
        for (int i = 0; i < device.size(); i++) {
            Tag tag = new Tag();
            tag.setId(i);
            tag.setTitle(device.get(i));
            tag.setBackgroundResId(R.drawable.spec_normal_new);
            tag.setTextColor(color(R.color.color_demand_list_text));
            tag.setChecked(false);
            tags.add(tag);
        }
        mTab.setTags(tags, R.drawable.spec_normal_new, color(R.color.color_demand_list_text),
                R.layout.item_series_new);
    }

    /**
     * 客户需求-引号通话
     *
     * @param khMobile       客户手机号
     * @param simpleOrderId 询价单号
     */
    private void getPhone(String khMobile, String simpleOrderId) {
        // Unlike getData, both callbacks here stop once mIsDestroy is set, so no views are touched
        // after the activity is destroyed.
        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean, String desc) {
                if (mIsDestroy) {
                    return;
                }
                mLoadView.showContentView();
                if (!"1".equals(baseBean.getCode())) {
                    // A not-logged-in message returns without a toast, while every other failure
                    // message is toasted.
                    if ("没有登录！".equals(baseBean.getMsg())) {
                        return;
                    }
                    toast(baseBean.getMsg());
                    return;
                }
                // The response data is cast to String and used as the number to dial; a non-String
                // payload would throw ClassCastException.
                call(mActivity, (String) baseBean.getData(), simpleOrderId);
            }

            @Override
            public void error(String msg) {
                if (mIsDestroy) {
                    return;
                }
                mLoadView.showContentView();
            }
        }).post("https://api.example/merchantEnter/callAtCustomList", "",
                new HttpParamsUtils("客户需求引号通话").put("khMobile", khMobile));
    }

    /**
     * Dials only after the permission helper runs the callback and the SIM state is SIM_STATE_READY.
     * Otherwise it shows a toast and no call is placed.
     */
    public void call(Activity activity, String hostNum, String simpleOrderId) {
        ZhyPermissionsUtils.start(activity, "拨打电话权限暂未开启，请在设置中开启",
                () -> {
                    TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                    // Any SIM state other than READY, such as absent or locked, gives the toast
                    // below instead of a call.
                    boolean isSIMCardExist = tm.getSimState() == TelephonyManager.SIM_STATE_READY; // sim状态是否可用
                    if (!isSIMCardExist) {
                        VcTost.newInstance(activity).toast("请确认sim卡是否插入或者sim卡暂时不可用");
                    } else {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + hostNum);
                        intent.setData(data);
                        // Re-checks CALL_PHONE just before dialing, since ACTION_CALL throws
                        // SecurityException without it. If it is not granted, the method returns
                        // silently.
                        if (ActivityCompat.checkSelfPermission(activity,
                                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        activity.startActivity(intent);
                    }
                }, Manifest.permission.CALL_PHONE);
    }
}
