/*
 * Asks for a company name and at least one purchase-goods type, then finishes role selection the
 * same way the other role screens do. The items come from Constant.getRoleSelectBuyer() and are
 * shown by showData. Each item's select flag is the only selection state: the adapter's click
 * toggles it and onViewClicked reads it. On success the screen posts the FINISH event, closes,
 * opens MainActivity and sets ROLE_SELECT in the cache.
 */
package com.lenovo.SmartOffice.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MainActivity;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.SingleSelectBean;
import com.lenovo.SmartOffice.utils.Constant;

import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 角色选择（采购）
 */
@ZhyView(R.layout.activity_role_select_buyer)
public class RoleSelectBuyerActivity extends BaseActivity {

    @BindView(R.id.m_company_name)
    EditText mCompanyName;
    @BindView(R.id.m_list_shop)
    ZhyRecycleView mListShop;
    @BindView(R.id.m_btn)
    SuperTextView mBtn;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    private RecyclerBaseAdapter<SingleSelectBean> mSpAdapter;
    private List<SingleSelectBean> mSpList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run before showData, since the adapter displays this same list.
        mSpList.addAll(Constant.getRoleSelectBuyer());
        showData();
    }

    @OnClick(R.id.m_btn)
    public void onViewClicked() {
        // The name is checked first, and a name of only spaces fails; the goods-type check runs
        // only once a name is present.
        if ("".equals(mCompanyName.getText().toString().trim())) {
            toast("请输入公司名称");
            return;
        }
        // Scans until the first selected item; an empty list or one with no selection shows the
        // goods-type prompt.
        boolean isOk = false;
        for (int i = 0; i < mSpList.size(); i++) {
            if (mSpList.get(i).isSelect()) {
                isOk = true;
                break;
            }
        }
        if (!isOk) {
            toast("请选择采购商品类型");
            return;
        }
        // Closes the earlier role-select screen through the event bus, then this one, so
        // MainActivity is left on top.
        ZhyEvent.newInstance().post("RoleSelect1Activity", "FINISH");
        finish();
        startActivity(new Intent(mActivity, MainActivity.class));
        mCacheUtils.setData("ROLE_SELECT", true);
    }

    /**
     * 渲染布局
     */
    private void showData() {
        // Each row's colours come from the item's own flag; the same row layout is used by the
        // other role screens.
        mSpAdapter = new RecyclerBaseAdapter<SingleSelectBean>(mActivity, mListShop, mSpList, R.layout.itme_role_sp_list) {
            @Override
            public void convert(RecycleHolder holder, SingleSelectBean item, int position) {
                SuperTextView sTextView = holder.getView(R.id.m_text);
                sTextView.setText(item.getName());
                sTextView.setTextColor(item.isSelect() ? 0xff4460F9 : 0xff333333);
                sTextView.setSolid(item.isSelect() ? 0xffEDF3FF : 0xffFFFFFF);
                sTextView.setStrokeColor(item.isSelect() ? 0xff4460F9 : 0xffDADADA);
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, SingleSelectBean item, int position) {
                // Toggles the tapped item and redraws all rows, so several items can be selected
                // at once.
                item.setSelect(!item.isSelect());
                notifyDataSetChanged();
            }
        };
        mListShop.setAdapter(mSpAdapter);
    }
}
