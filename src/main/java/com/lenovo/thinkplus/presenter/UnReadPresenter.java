/*
 * Backs the user list screen. init() builds the adapter on the view's current list with a vertical
 * layout, and updateData() swaps in whatever list the view holds now. Tapping a row opens that
 * person's detail screen.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.UnReadAdapter;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.view.IUnReadView;

public class UnReadPresenter extends BasePresenterImpl<IUnReadView> {
    private UnReadAdapter mAdapter;

    public UnReadPresenter(Context context) {
        super(context);
    }

    /**
     * Must run after the view's RecyclerView is found, since setAdapter fills it in.
     */
    public void init() {
        mAdapter = new UnReadAdapter(R.layout.item_already, getView().getDataList());
        getView().setAdapter(mAdapter, LayoutManagerUtils.getLayoutVertical(getContext()));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LoginUserInfoBean item = mAdapter.getItem(position);
                // A row without a name opens nothing; otherwise the person is opened by lenovoId
                // and name.
                if (!TextUtils.isEmpty(item.getName())){
                    JumpActivityUtils.getInstance(getContext()).jumpNewPersonDetailActivity(item.getLenovoId(), item.getName());
                }
            }
        });
    }

    public void updateData() {
        // Before init() there is no adapter, so a list set that early is picked up only when init
        // reads getDataList().
        if (mAdapter != null) {
            mAdapter.setNewData(getView().getDataList());
        }
    }
}
