/*
 * Lists the role options from Constant.getRoleSelectRoles as a single-choice list with the first
 * row preselected. Tapping a row moves the selection mark. The button opens the screen for the
 * chosen role, or MainActivity for any other position. The skip icon always goes to MainActivity
 * and closes this screen. A "FINISH" event posted under this screen's tag also closes it, so later
 * screens in the flow can dismiss it.
 */
package com.lenovo.SmartOffice.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

@ZhyView(R.layout.activity_role_select1)
public class RoleSelect1Activity extends BaseActivity {

    public static final String TAG = "RoleSelect1Activity";

    @BindView(R.id.m_list)
    ZhyRecycleView mList;
    @BindView(R.id.m_btn)
    SuperTextView mBtn;
    @BindView(R.id.m_go_login)
    ImageView mGoLogin;

    private RecyclerBaseAdapter<SingleSelectBean> mAdapter;
    private List<SingleSelectBean> mDataList = new ArrayList<>();

    /**
     * Index of the selected row. It is shared by the adapter, to draw the mark, and by the button
     * handler, to choose the next screen. It starts at 0.
     */
    private int mPosition = 0;

    @Override
    public void initView(Bundle savedInstanceState) {
        mDataList.addAll(Constant.getRoleSelectRoles());
        showData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // The listener is registered under TAG, so only events posted to "RoleSelect1Activity"
        // reach it, and only the "FINISH" payload acts.
        ZhyEvent.newInstance().register(TAG, o -> {
            if (o.equals("FINISH")) {
                finish();
            }
        });
    }

    @OnClick({R.id.m_btn, R.id.m_go_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_btn:
                // Position 0 opens the business role screen, 1 the buyer screen and 2 the engineer
                // screen; these keep this screen on the stack. Any other index opens MainActivity
                // and finishes this one.
                if (mPosition == 0) {
                    startActivity(new Intent(mActivity, RoleSelectBusinessActivity.class));
                } else if (mPosition == 1) {
                    startActivity(new Intent(mActivity, RoleSelectBuyerActivity.class));
                } else if (mPosition == 2) {
                    startActivity(new Intent(mActivity, RoleSelectEngineerActivity.class));
                } else {
                    startActivity(new Intent(mActivity, MainActivity.class));
                    finish();
                }
                break;
            case R.id.m_go_login:
                startActivity(new Intent(mActivity, MainActivity.class));
                finish();
                break;
        }
    }

    private void showData() {
        mAdapter = new RecyclerBaseAdapter<SingleSelectBean>(mActivity,mList, mDataList, R.layout.item_role_select_list) {

            @Override
            public void convert(RecycleHolder holder, SingleSelectBean item, int position) {
                holder.setText(R.id.m_text, item.getName());
                ImageView mm_icon = holder.getView(R.id.m_icon);
                // Each row shows the selected icon only when its position equals mPosition, so
                // exactly one row is marked.
                mm_icon.setImageDrawable(getDrawable(mPosition == position ? R.mipmap.add_address_sel : R.mipmap.select_un));
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, SingleSelectBean item, int position) {
                mPosition = position;
                // Rebinding every row is needed so the previously selected row also redraws with
                // the unselected icon.
                notifyDataSetChanged();
            }
        };
        mList.setAdapter(mAdapter);
    }
}
