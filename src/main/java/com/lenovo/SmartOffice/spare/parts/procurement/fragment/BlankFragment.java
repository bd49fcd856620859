/*
 * Shows a status notice in place of the detail content. initView reads the hosting
 * SparePartsDetailActivity's state and sets one text and one image. A demandStatusCode equal to
 * the compared literal gives the under-review notice. Otherwise the status text of
 * faultStatusTextBean chooses between quotation closed and deal done.
 */
package com.lenovo.SmartOffice.spare.parts.procurement.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.fragment.BaseFragment;
import com.lenovo.SmartOffice.spare.parts.procurement.activity.SparePartsDetailActivity;

import mivalio.com.zhyutil.view.zhview.ZhyView;

@ZhyView(R.layout.fragment_spare_parts_blank)
public class BlankFragment extends BaseFragment {

    @Override
    public void initView() {

        // The fragment must be hosted by SparePartsDetailActivity, and sparePartInfoBean must
        // already be set there before initView runs.
        if ("10050001".equals(((SparePartsDetailActivity) mActivity).sparePartInfoBean.demandStatusCode)) {
            textView.setText("正在审核中");
            imageView.setImageResource(R.mipmap.parts_order_ineffective);
        } else {
            // Any status other than the closed text, including null, falls through to the
            // deal-done message.
            if ("已截止".equals(((SparePartsDetailActivity) mActivity).faultStatusTextBean.getData().getStatus())) {
                textView.setText("当前报价已截止");
                imageView.setImageResource(R.mipmap.quoted_cut_off);
            } else {
                textView.setText("当前需求已成交");
                imageView.setImageResource(R.mipmap.ban_quoted);
            }
        }
    }

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.textView)
    TextView textView;

}
