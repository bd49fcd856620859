/*
 * Shows the tracking timeline for one shipment. initView reads the type, postid and shippingName
 * extras and shows the name and number in the header. It then builds the list adapter and starts
 * getData, which requests the tracking records with an HTTP GET. A successful response appends the
 * records to logisticList, the same list the adapter draws from, and refreshes the ListView. The
 * first record is drawn as the highlighted current status, and every later one as a small grey
 * step.
 */
package com.lenovo.SmartOffice.spare.parts.procurement.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.LogisticsDetailBean;
import com.lenovo.SmartOffice.bean.LogisticsResultBean;
import com.lenovo.SmartOffice.utils.DpUtils;
import com.lenovo.SmartOffice.utils.HttpPostNoEncrypt;

import mivalio.com.zhyutil.tools.adapter.ZhyCommonAdapter;
import mivalio.com.zhyutil.tools.adapter.ZhyViewHolder;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;

/**
 * 物流详情
 */
@ZhyView(R.layout.activity_logistics_detail)
public class LogisticsDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * The binding class registers this method as the back icon's click handler, and it only closes
     * the screen.
     */
    @OnClick(R.id.iv_left)
    void ivLeft() {
        finish();
    }

    @BindView(R.id.listView)
    ListView listView;
    /**
     * Built in initView around logisticList itself, so the network callback only needs to append
     * to that list and call notifyDataSetChanged to show new rows.
     */
    ZhyCommonAdapter<LogisticsDetailBean> adapter2;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.tv_logistical_name)
    TextView tvLogisticalName;
    @BindView(R.id.tv_logistical_code)
    TextView tvLogisticalCode;
    /**
     * initView overwrites these empty defaults with the intent extras, which are null when the
     * caller did not supply them.
     */
    String type = "", postid = "", shippingName = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("物流信息");
        type = getIntent().getStringExtra("type");
        postid = getIntent().getStringExtra("postid");
        shippingName = getIntent().getStringExtra("shippingName");
        tvLogisticalName.setText(shippingName);
        tvLogisticalCode.setText(postid);
        getData();
        adapter2 = new ZhyCommonAdapter<LogisticsDetailBean>(mActivity, logisticList, R.layout.item_spare_parts_logistics_states, false) {
            @Override
            public void convert(ZhyViewHolder holder, LogisticsDetailBean logisticsDetailBean, int position) {
                View line1 = holder.getView(R.id.line1);
                View line2 = holder.getView(R.id.line2);
                TextView tv_content = (TextView) holder.getView(R.id.tv_content);
                TextView tv_time = (TextView) holder.getView(R.id.tv_time);
                ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);
                // The connector lines hide at the ends of the timeline: line1 on the first row,
                // line2 on the last. With 3 records, row 0 hides line1, row 2 hides line2 and row
                // 1 shows both; a single record hides both lines.
                line1.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                line2.setVisibility(position == logisticList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
                // Row 0 is treated as the latest status, so both of its texts use the main colour
                // and all older rows use the hint colour.
                tv_content.setTextColor(position == 0 ? color(R.color.color_main) : color(R.color.color_hint));
                tv_time.setTextColor(position == 0 ? color(R.color.color_main) : color(R.color.color_hint));
                tv_content.setText(logisticsDetailBean.context);
                tv_time.setText(logisticsDetailBean.time);
                LinearLayout.LayoutParams layoutParams = null;
                // Both branches set the size and the image, because a recycled row view would
                // otherwise keep the 22dp "now" icon from an earlier first row.
                if (position == 0) {
                    layoutParams = new LinearLayout.LayoutParams(DpUtils.dp2px(mActivity, 22), DpUtils.dp2px(mActivity, 22));
                    iv_image.setImageResource(R.mipmap.logistic_now);
                } else {
                    layoutParams = new LinearLayout.LayoutParams(DpUtils.dp2px(mActivity, 8), DpUtils.dp2px(mActivity, 8));
                    iv_image.setImageResource(R.mipmap.logistic_last);
                }
                iv_image.setLayoutParams(layoutParams);
            }
        };
        listView.setAdapter(adapter2);
    }

    /**
     * Only ever appended to, never cleared, and getData runs once per initView, so the list holds
     * one response's records.
     */
    private ArrayList<LogisticsDetailBean> logisticList = new ArrayList<>();

    /**
     * Shows the loading view, then sends type and postid as query parameters; both callbacks
     * switch back to the content view whatever the outcome.
     */
    private void getData() {
        mLoadView.showLoadingView();
        new HttpPostNoEncrypt<>(mActivity, LogisticsResultBean.class, new HttpPostNoEncrypt.IPostCallBack<LogisticsResultBean>() {
            @Override
            public void success(LogisticsResultBean data, String response) {
                mLoadView.showContentView();
                // A null body still leaves the content view showing, with the list unchanged and
                // no message.
                if (data == null) {
                    return;
                }
                // Only a "success" status adds records. Any other status shows message if it is
                // non-empty, otherwise errors.message if errors exists, and otherwise nothing.
                if ("success".equals(data.status)) {
                    if (data.data != null) {
                        logisticList.addAll(data.data);
                        adapter2.notifyDataSetChanged();
                    }
                } else {
                    if (!TextUtils.isEmpty(data.message)) {
                        toast(data.message);
                    } else {
                        if (data.errors != null) {
                            toast(data.errors.message);
                        }
                    }
                }
            }

            @Override
            public void error(String response) {
                // A transport error shows no message and leaves the list as it was, which is empty
                // on the first load.
                mLoadView.showContentView();
            }
        }).get("https://logistics.example/api/v4/order/tracked?type=" + type + "&postid=" + postid, TAG);

    }
}
