/*
 * Lists the notices of one room and handles taps on them. `init` builds the adapter with an
 * empty-state view and wires the listeners, then loads the list once. A tap opens the notice
 * screen with the room id, room name, the notice and the admin flag. A long press, wired only for
 * admins, shows a one-item action sheet whose delete entry calls `delGroupBullentin`. That method
 * removes the matching rows from the adapter once the server confirms. `mAdapter` is shared by
 * every method and exists only after `init`, so the public loaders must not run before it.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.GroupNoticeAdapter;
import com.lenovo.thinkplus.bean.GroupNoticeBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IGroupBullentinModel;
import com.lenovo.thinkplus.model.IGroupNoticeModel;
import com.lenovo.thinkplus.model.impl.GroupBullentinModelImp;
import com.lenovo.thinkplus.model.impl.GroupNoticeModelImpl;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.utils.LodingUtil;
import com.lenovo.thinkplus.view.IGroupNoticeView;
import com.lenovo.thinkplus.widget.ActionSheet;
import com.lenovo.thinkplus.widget.ViewEmpty;

public class GroupNoticePresenter extends BasePresenterImpl<IGroupNoticeView> {

    private IGroupNoticeModel groupNoticeModel;
    private GroupNoticeAdapter mAdapter;
    /**
     * The list model and this notice model are separate objects; fetching goes through the first,
     * deleting through the second.
     */
    private final IGroupBullentinModel iGroupBullentinModel;

    public GroupNoticePresenter(Context context) {
        super(context);
        groupNoticeModel = new GroupNoticeModelImpl(context);
        iGroupBullentinModel = new GroupBullentinModelImp(context);
    }

    public void init() {
        // Starts with no data so the empty view shows until `getGroupNoticeList` calls
        // `setNewData`.
        mAdapter = new GroupNoticeAdapter(null);
        getView().setAdapter(mAdapter, LayoutManagerUtils.getLayoutVertical(getContext()));
        mAdapter.setEmptyView(ViewEmpty.getEmpty(getContext(), R.mipmap.icon_nodatameet_img, R.string.txt_no_bulletin));

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GroupNoticeBean.GroupNoticesBean item = mAdapter.getItem(position);
                JumpActivityUtils.getInstance(getContext()).jumpGroupBulletiinActivity(getView().getRoomId(),
                        getView().getRoomName(),
                        item, getView().isAdmin());
            }
        });
        // The admin flag is read once here, so a view whose admin state changes later keeps the
        // listener set it had at `init`.
        if (getView().isAdmin()) {
            mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    // Returning true consumes the long press, so the normal item click does not
                    // also fire.
                    noticeDelete(mAdapter.getItem(position));
                    return true;
                }
            });
        }

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GroupNoticeBean.GroupNoticesBean item = mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_file:

                        break;
                    case R.id.ll_url:

                        break;
                    default:

                        break;
                }
            }
        });
        getGroupNoticeList();
    }

    /**
     * Reloads the whole list and replaces the adapter data; it is public so the screen can refresh
     * after returning from a notice.
     */
    public void getGroupNoticeList() {
        LodingUtil.showCompressDialog(getContext());
        groupNoticeModel.getGroupNoticeList(Constants.getLenovoId(getContext()), getView().getRoomId(),
                new OnResponseListener<GroupNoticeBean>() {
                    @Override
                    public void onSuccess(GroupNoticeBean data) {
                        LodingUtil.dismissCompressDialog();
                        mAdapter.setNewData(data.getGroupNotices());
                    }

                    @Override
                    public void onFailed(String errorMessage, String httpCode) {
                        // On failure only the dialog closes; the adapter keeps whatever rows it
                        // had, or the empty view.
                        LodingUtil.dismissCompressDialog();
                    }
                });
    }

    public void delGroupBullentin(final GroupNoticeBean.GroupNoticesBean groupNoticeDetailBean) {
        getView().showLoading();
        // Sends the room id, the notice id and its create time, with an empty string as the last
        // argument.
        iGroupBullentinModel.delGroupBullentin(getView().getRoomId(), groupNoticeDetailBean.getId(), groupNoticeDetailBean.getCreateTime(), "", new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {
                getView().hideLoading();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    // A row counts as the deleted notice when either its create time or its id
                    // matches, so both keys are checked against every row.
                    if (mAdapter.getData().get(i).getCreateTime() == groupNoticeDetailBean.getCreateTime()
                            || mAdapter.getData().get(i).getId().equals(groupNoticeDetailBean.getId())) {
                        mAdapter.remove(i);
                    }
                }
            }

            @Override
            public void onFailed(String errorMessage, String httpCode) {
                getView().showFailing(errorMessage);
                getView().hideLoading();
            }
        });
    }

    /**
     * The sheet has one item; the selected label is compared with the same delete string, so only
     * that entry triggers deletion.
     */
    private void noticeDelete(final GroupNoticeBean.GroupNoticesBean groupNoticeDetailBean) {
        ActionSheet actionSheet = new ActionSheet(getContext()).addMenuItem(getString(R.string.delete), ActionSheet.SheetItemColor.Red);
        actionSheet.setMenuListener(new ActionSheet.MenuListener() {
            @Override
            public void onItemSelected(int position, String item) {
                if (item.equals(getString(R.string.delete))) {
                    delGroupBullentin(groupNoticeDetailBean);
                }
            }
        }).show();
    }
}
