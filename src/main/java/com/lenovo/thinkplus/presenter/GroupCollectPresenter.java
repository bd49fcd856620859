/*
 * Loads the group collections for the current room into a vertical list. init builds an empty
 * adapter, hands it to the view with a vertical layout manager, and then fetches the list from the
 * model. The success callback replaces the adapter's data. init must run before
 * getGroupCollectList, because that callback writes to the adapter init creates.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.GroupCollectAdapter;
import com.lenovo.thinkplus.bean.GroupCollectBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IGroupCollectModel;
import com.lenovo.thinkplus.model.impl.GroupCollectModelImpl;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.view.IGroupCollectView;

import java.util.List;

public class GroupCollectPresenter extends BasePresenterImpl<IGroupCollectView> {
    private GroupCollectAdapter mAdapter;
    /**
     * Set once when the presenter is built, so every fetch, including repeated calls to
     * getGroupCollectList, sends this same timestamp.
     */
    private long createOn = System.currentTimeMillis();

    private IGroupCollectModel collectModel = new GroupCollectModelImpl(getContext());

    public GroupCollectPresenter(Context context) {
        super(context);
    }

    public void init() {
        mAdapter = new GroupCollectAdapter(R.layout.item_group_collect, null);
        getView().setAdapter(mAdapter, LayoutManagerUtils.getLayoutVertical(getContext()));
        getGroupCollectList();
    }

    public void getGroupCollectList() {
        // The query is keyed by user id, the view's room id and createOn.
        collectModel.getCollectList(Constants.getUserId(getContext()), getView().getRoomId(), createOn, new OnResponseListener<List<GroupCollectBean>>() {
            @Override
            public void onSuccess(List<GroupCollectBean> data) {
                mAdapter.setNewData(data);
            }

            @Override
            public void onFailed(String code, String message) {

            }
        });
    }
}
