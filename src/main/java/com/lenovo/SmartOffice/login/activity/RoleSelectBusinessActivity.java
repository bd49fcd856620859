/*
 * Collects a company name, one or more hardware categories and exactly one personnel-scale entry,
 * then completes role selection. initView fills two lists from Constant and hands them to
 * showData, whose adapters keep selection state in two different ways. In the category list each
 * item's own select flag is toggled. In the personnel list a single chosen index is stored in
 * mPersonnelPosition. onViewClicked checks the name, then the category, then the scale, and stops
 * with a toast at the first failure; on success it posts a finish event, closes this screen, opens
 * MainActivity and writes ROLE_SELECT to the cache.
 */
package com.lenovo.SmartOffice.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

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
 * @描述 角色选择（商务）
 */
@ZhyView(R.layout.activity_role_select2)
public class RoleSelectBusinessActivity extends BaseActivity {

    @BindView(R.id.m_company_name)
    EditText mCompanyName;
    @BindView(R.id.m_list_sp)
    ZhyRecycleView mListSp;
    @BindView(R.id.m_list_personnel)
    ZhyRecycleView mListPersonnel;
    @BindView(R.id.m_btn)
    SuperTextView mBtn;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_more)
    ImageView mMore;
    private RecyclerBaseAdapter<SingleSelectBean> mSpAdapter;
    private List<SingleSelectBean> mSpList = new ArrayList<>();
    private RecyclerBaseAdapter<SingleSelectBean> mPersonnelAdapter;
    private List<SingleSelectBean> mPersonnelList = new ArrayList<>();
    /**
     * Row index of the chosen personnel scale; -1 means nothing is chosen yet, which the submit
     * check rejects. Only the personnel adapter's click handler changes it.
     */
    private int mPersonnelPosition = -1;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The personnel list starts collapsed; the m_more button is the only thing that expands
        // it.
        mListPersonnel.setVisibility(View.GONE);
        // Both lists must be filled before showData, because the adapters are built on these same
        // list objects.
        mSpList.addAll(Constant.getSpClassify());
        mPersonnelList.addAll(Constant.getPersonnelScale());
        showData();
    }

    @OnClick({R.id.m_btn, R.id.m_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_btn:
                // Because of trim, a name made only of spaces counts as empty and is rejected.
                if ("".equals(mCompanyName.getText().toString().trim())) {
                    toast("请输入企业名称");
                    return;
                }
                // Any number of categories may be chosen; one selected item is enough to pass this
                // check.
                boolean isOk = false;
                for (int i = 0; i < mSpList.size(); i++) {
                    if (mSpList.get(i).isSelect()) {
                        isOk = true;
                        break;
                    }
                }
                if (!isOk) {
                    toast("请选择硬件分类");
                    return;
                }
                if (mPersonnelPosition == -1) {
                    toast("请选择人员规模");
                    return;
                }
                // Tells subscribers keyed "RoleSelect1Activity" to close, so that MainActivity
                // ends up without the earlier role screen under it.
                ZhyEvent.newInstance().post("RoleSelect1Activity", "FINISH");
                finish();
                startActivity(new Intent(mActivity, MainActivity.class));
                // Records in the cache that role selection is done.
                mCacheUtils.setData("ROLE_SELECT", true);
                break;
            case R.id.m_more:
                // Flips the list between GONE and VISIBLE; the next line picks the arrow icon from
                // the new state, using the bottom icon when collapsed and the top icon when
                // expanded.
                mListPersonnel.setVisibility(mListPersonnel.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                mMore.setImageDrawable(getDrawable(mListPersonnel.getVisibility() == View.GONE ? R.mipmap.role_sel_icon_buttom : R.mipmap.role_sel_icon_top));
                break;
        }
    }

    /**
     * 渲染布局
     */
    private void showData() {
        // Multi-select list: each row's text, fill and stroke colours follow that item's isSelect
        // flag, so redrawing is enough to show a change.
        mSpAdapter = new RecyclerBaseAdapter<SingleSelectBean>(mActivity, mListSp, mSpList, R.layout.itme_role_sp_list) {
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
                // Flips this item's flag and redraws every row; no other per-row state is kept.
                item.setSelect(!item.isSelect());
                notifyDataSetChanged();
            }
        };
        mListSp.setAdapter(mSpAdapter);
        // Single-select list: rows compare their position with mPersonnelPosition rather than
        // reading the item's flag, so the beans' select flags are never touched here.
        mPersonnelAdapter = new RecyclerBaseAdapter<SingleSelectBean>(mActivity, mListPersonnel, mPersonnelList, R.layout.itme_role_sp_list) {
            @Override
            public void convert(RecycleHolder holder, SingleSelectBean item, int position) {
                SuperTextView sTextView = holder.getView(R.id.m_text);
                sTextView.setText(item.getName());
                sTextView.setTextColor(mPersonnelPosition == position ? 0xff4460F9 : 0xff333333);
                sTextView.setSolid(mPersonnelPosition == position ? 0xffEDF3FF : 0xffFFFFFF);
                sTextView.setStrokeColor(mPersonnelPosition == position ? 0xff4460F9 : 0xffDADADA);
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, SingleSelectBean item, int position) {
                // Tapping the row that is already chosen does nothing, so it cannot be cleared.
                // For example, tapping 2 sets position 2, tapping 2 again leaves it as is, and
                // tapping 0 moves the choice so row 2 returns to the plain colours.
                if (mPersonnelPosition == position) {
                    return;
                }
                mPersonnelPosition = position;
                notifyDataSetChanged();
            }
        };
        mListPersonnel.setAdapter(mPersonnelAdapter);
    }
}
