/*
 * Fetches the full demand record for the demandBaseId held by SparePartsDetailActivity and shows
 * it as read-only text plus an attachment list. initView sends the request and then builds the
 * file adapter over fileList. A reply coded "1" is parsed into sparePartInfoOtherBean, and
 * updateUi fills every view, rebuilds the attachments and switches the activity's load view from
 * loading to content. Other codes show the server message as a toast. Transport errors only
 * restore the content view.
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

@ZhyView(R.layout.fragment_spare_parts_detail_info)
public class SparePartsDetailInfoFragment extends BaseFragment {
    @Override
    public void initView() {
        // The request goes out before adapter is assigned, and updateUi uses adapter. The reply
        // must therefore be handled after initView finishes.
        otherDetailIsPart();

        // Rows show the file name and open FileBean.url in a browser when tapped. The adapter is
        // given fileList, which updateUi clears and refills instead of replacing.
        adapter = new ZhyCommonAdapter<FileBean>(mActivity,fileList, R.layout.item_spare_parts_file,false) {

            @Override
            public void convert(ZhyViewHolder holder, FileBean fileBean, int position) {
                final TextView tvFileName = holder.getView(R.id.tv_file_name);
                LinearLayout llFile = holder.getView(R.id.ll_file);

                tvFileName.setText(fileBean.fileName);
                llFile.setOnClickListener(v -> CommonUtils.openBrowser(mActivity,fileBean.url));

            }
        };
        listView.setAdapter(adapter);
    }

    /*******   获取需求详情    ******/
    public void otherDetailIsPart() {

        //显示加载视图
        ((SparePartsDetailActivity) mActivity).mLoadView.showLoadingView();

        new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean, String msg) {

                // Codes other than "1" stop here, after the toast and the load-view reset. The
                // form and sparePartInfoOtherBean keep their previous values.
                if (!"1".equals(baseBean.getCode())) {
                    toast(baseBean.getMsg());

                    //隐藏加载视图
                    ((SparePartsDetailActivity) mActivity).mLoadView.showContentView();

                    return;
                }

                // The toString text of the data is parsed by GsonUtils and stored in the field.
                // updateUi then reads it from that field.
                sparePartInfoOtherBean = GsonUtils.getJsonToObj(baseBean.getData().toString(), new TypeToken<SparePartInfoOtherBean>() {
                });

                updateUi();

            }

            // The error message is not shown; only the loading view is dismissed, so the screen
            // does not stay on the spinner.
            @Override
            public void error(String msg) {

                //隐藏加载视图
                ((SparePartsDetailActivity) mActivity).mLoadView.showContentView();

            }
        }).post("https://shop.example/single/service/otherDetailIsPart", TAG, new HttpParamsUtils("otherDetailIsPart")
                .put("demandBaseId", "" + ((SparePartsDetailActivity)mActivity).demandBaseId)
        );
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_vendor_name)
    TextView tvVendorName;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_type)
    TextView tvProductType;
    @BindView(R.id.tv_arrival_date)
    TextView tvArrivalDate;
    @BindView(R.id.tv_part_fineness)
    TextView tvPartFineness;
    @BindView(R.id.tv_guaranteed_type)
    TextView tvGuaranteedType;
    @BindView(R.id.tv_guaranteed_period)
    TextView tvGuaranteedPeriod;
    @BindView(R.id.tv_part_count)
    TextView tvPartCount;
    @BindView(R.id.tv_dead_line)
    TextView tvDeadLine;
    @BindView(R.id.tv_demand_desc)
    TextView tvDemandDesc;
    @BindView(R.id.tv_demand_base_code)
    TextView tvDemandBaseCode;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.listView)
    MyListView listView;
    ZhyCommonAdapter<FileBean> adapter;
    /**
     * Shared with adapter. It is cleared only when new attachments arrive, so a reply without
     * attachments keeps the earlier rows.
     */
    private ArrayList<FileBean> fileList = new ArrayList<>();

    /**
     * Null until the first successful reply, and updateUi dereferences it.
     */
    SparePartInfoOtherBean sparePartInfoOtherBean;

    /**
     * The loading view is dismissed only at the end, after every text view and the file list are
     * filled.
     */
    void updateUi(){

        tvTitle.setText(sparePartInfoOtherBean.demandName);
        tvDesc.setText(sparePartInfoOtherBean.demandDesc);

        tvCity.setText(sparePartInfoOtherBean.regionNames);
        tvNamePhone.setText(sparePartInfoOtherBean.linkMobile);
        tvVendorName.setText(sparePartInfoOtherBean.vendorName);
        tvProductType.setText(sparePartInfoOtherBean.partTypeCodeStr);
        // tvProductType receives partTypeCodeStr and tvProductName receives partNumber. A layout
        // change must keep this pairing.
        tvProductName.setText(sparePartInfoOtherBean.partNumber);
        tvArrivalDate.setText(sparePartInfoOtherBean.arrivalDate);
        tvPartFineness.setText(sparePartInfoOtherBean.partConditionStr);
        tvGuaranteedType.setText(sparePartInfoOtherBean.guaranteedTypeStr);
        tvGuaranteedPeriod.setText(sparePartInfoOtherBean.guaranteedPeriodStr);
        tvPartCount.setText(sparePartInfoOtherBean.partCount);
        tvDeadLine.setText(sparePartInfoOtherBean.deadline);
        // tvDemandDesc shows postscript, while tvDesc above shows demandDesc.
        tvDemandDesc.setText(sparePartInfoOtherBean.postscript);
        tvDemandBaseCode.setText(sparePartInfoOtherBean.demandBaseCode);
        tvCreateTime.setText(sparePartInfoOtherBean.createDate);
        tvAddress.setText(sparePartInfoOtherBean.addr);

        if(!TextUtils.isEmpty(sparePartInfoOtherBean.attachments)){//附件
            fileList.clear();
            // Uses the same format as the quoted-price screen: comma-separated entries, each
            // needing at least three @-separated parts. "x@y@z@w" gives a FileBean from x, y and z
            // and drops w. An entry of just "x" is skipped.
            String[] ss = sparePartInfoOtherBean.attachments.split(",");
            for (String s : ss) {
                String[] tt = s.split("@");
                if(tt!=null&&tt.length>2){
                    fileList.add(new FileBean(tt[0],tt[1],tt[2]));
                }
            }
        }
        adapter.notifyDataSetChanged();

        //隐藏加载视图
        ((SparePartsDetailActivity) mActivity).mLoadView.showContentView();
    }
}
