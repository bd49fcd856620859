/*
 * Loads the user's own quotation for the demand id held by SparePartsDetailActivity and shows it
 * as a read-only form with an attachment list. initView starts the request and then builds the
 * file adapter over fileList. A reply coded "1" is parsed into partQuotedBean, and updateUi copies
 * its bidPartResult into the views, refills fileList and asks the activity for its bottom button.
 * Other codes show the server message as a toast. Both failure paths switch the activity's load
 * view back to content.
 */
package com.lenovo.SmartOffice.spare.parts.procurement.fragment;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.fragment.BaseFragment;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.FileBean;
import com.lenovo.SmartOffice.bean.PartQuotedBean;
import com.lenovo.SmartOffice.bean.SparePartInfoOtherBean;
import com.lenovo.SmartOffice.spare.parts.procurement.activity.SparePartsDetailActivity;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.CommonUtils;
import com.lenovo.SmartOffice.utils.GsonUtils;

import mivalio.com.zhyutil.tools.adapter.ZhyCommonAdapter;
import mivalio.com.zhyutil.tools.adapter.ZhyViewHolder;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.MyListView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;

@ZhyView(R.layout.fragment_spare_parts_my_quoted_price)
public class MyQuotedPriceFragment extends BaseFragment {
    @Override
    public void initView() {
        // updateUi calls adapter.notifyDataSetChanged, so the reply must be handled after the line
        // below has assigned adapter.
        otherDetailIsPart();

        // Each row shows one FileBean's fileName, and tapping the row opens its url through
        // CommonUtils.openBrowser. updateUi changes this same fileList object and then notifies
        // the adapter.
        adapter = new ZhyCommonAdapter<FileBean>(mActivity,fileList, R.layout.item_spare_parts_file,false) {
            @Override
            public void convert(ZhyViewHolder holder, FileBean fileBean, int position) {
                final TextView tvFileName = holder.getView(R.id.tv_file_name);
                LinearLayout llFile = holder.getView(R.id.ll_file);

                tvFileName.setText(fileBean.fileName);
                llFile.setOnClickListener(v -> CommonUtils.openBrowser(mActivity, fileBean.url));

            }
        };
        listView.setAdapter(adapter);

    }

    /*******   获取我的报价 详情    ******/
    public void otherDetailIsPart() {

        //显示加载视图
        ((SparePartsDetailActivity) mActivity).mLoadView.showLoadingView();

        new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean, String msg) {

                // Only the code "1" counts as success. Any other code shows the message as a toast
                // and restores the content view, and the form is left unchanged.
                if (!"1".equals(baseBean.getCode())) {
                    toast(baseBean.getMsg());

                    //隐藏加载视图
                    ((SparePartsDetailActivity) mActivity).mLoadView.showContentView();

                    return;
                }

                // The toString text of the data is parsed by GsonUtils into a PartQuotedBean, and
                // only its bidPartResult is displayed.
                partQuotedBean = GsonUtils.getJsonToObj(baseBean.getData().toString(), new TypeToken<PartQuotedBean>() {
                });

                updateUi(partQuotedBean.bidPartResult);

            }

            // On a transport error only the loading view is dismissed; msg is not shown.
            @Override
            public void error(String msg) {

                //隐藏加载视图
                ((SparePartsDetailActivity) mActivity).mLoadView.showContentView();

            }
        }).post("https://shop.example/single/service/secondConformityDetail", TAG, new HttpParamsUtils("secondConformityDetail")
                .put("demandBaseId", "" + ((SparePartsDetailActivity)mActivity).demandBaseId)
        );
    }


    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.tv_spare_parts_type)
    TextView tvSparePartsType;
    @BindView(R.id.tv_fineness)
    TextView tvFineness;
    @BindView(R.id.tv_guaranteed_type)
    TextView tvGuaranteedType;
    @BindView(R.id.tv_guaranteed_period)
    TextView tvGuaranteedPeriod;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.listView)
    MyListView listView;
    ZhyCommonAdapter<FileBean> adapter;
    /**
     * The rows behind adapter. updateUi clears and refills this list only when attachments is
     * non-empty, so an empty value keeps the earlier rows.
     */
    ArrayList<FileBean> fileList = new ArrayList<>();
    @BindView(R.id.tv_tax)
    TextView tvTax;

    public PartQuotedBean partQuotedBean;

    /**
     * Reads bidPartResult without checks, so it must be non-null. Unlike the detail-info screen,
     * this method ends by calling showBottomButton rather than switching the load view to content.
     */
    void updateUi(SparePartInfoOtherBean bidPartResult){

        tvArriveTime.setText(bidPartResult.arrivalDate);
        tvSparePartsType.setText(bidPartResult.partNumber);
        tvFineness.setText(bidPartResult.partConditionStr);
        tvGuaranteedType.setText(bidPartResult.guaranteedTypeStr);
        tvGuaranteedPeriod.setText(bidPartResult.guaranteedPeriodStr);
        tvCount.setText(bidPartResult.partCount);
        // Money gets a yuan sign prefix, so 120 shows as ￥120. The tax note is wrapped in
        // parentheses, so a note X shows as (X).
        tvMoney.setText("￥"+ bidPartResult.money);
        tvTax.setText("("+bidPartResult.includeTaxStr+")");
        tvDesc.setText(bidPartResult.bidExplain);

        if(!TextUtils.isEmpty(bidPartResult.attachments)){//附件
            fileList.clear();
            // Attachments are comma-separated entries, and each entry is split on @. An entry with
            // at least three parts gives a FileBean from parts 0, 1 and 2, and any extra parts are
            // dropped. For example, "a@b@c,d@e" yields one file from a, b and c; "d@e" is skipped
            // because it has only two parts.
            String[] ss = bidPartResult.attachments.split(",");
            for (String s : ss) {
                String[] tt = s.split("@");
                if(tt!=null&&tt.length>2){
                    fileList.add(new FileBean(tt[0],tt[1],tt[2]));
                }
            }
        }
        adapter.notifyDataSetChanged();

        //底部按钮
        ((SparePartsDetailActivity)mActivity).showBottomButton();
    }
}
