/*
 * Presents the group's members as a selectable list so that some of them can be removed from the
 * room. init either shows a member list supplied by the view, with no paging, or fetches members
 * page by page from groupMemberModel and appends more as the user scrolls. Tapping a row adds that
 * member to the adapter's selection, except for the current user's own row. deleteMember sends the
 * adapter's selection to deleteMemberModel and closes the screen on success. The page and
 * fetchedSize fields are shared between getGroupMember and setData and decide whether another page
 * may be loaded.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.GroupDeleteMemberAdapter;
import com.lenovo.thinkplus.bean.AllGroupMemberBean;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IGroupDeleteMemberModel;
import com.lenovo.thinkplus.model.IGroupMemberModel;
import com.lenovo.thinkplus.model.impl.GroupDeleteMemberModelImpl;
import com.lenovo.thinkplus.model.impl.GroupMemberModelImpl;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.utils.LodingUtil;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.NetUtils;
import com.lenovo.thinkplus.view.IGroupDeleteMemberView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupDeleteMemberPresenter extends BasePresenterImpl<IGroupDeleteMemberView> {
    /**
     * Created in init; every other method here reads it, so init must run before them.
     */
    private GroupDeleteMemberAdapter mAdapter;
    /**
     * A fresh list of the adapter's items, rebuilt in setData after each page arrives.
     */
    private List<LoginUserInfoBean> mItems = new ArrayList<>();
    /**
     * Zero-based page index. The load-more listener increments it before each fetch, and page 0
     * makes setData replace the list rather than append to it.
     */
    private int page = 0;
    private int pageSize = 10;
    /**
     * Size of the latest response before the current user's entry is removed. onSuccess sets it
     * before setData compares it with pageSize.
     */
    private int fetchedSize;
    private IGroupMemberModel groupMemberModel;
    private IGroupDeleteMemberModel deleteMemberModel;

    public GroupDeleteMemberPresenter(Context context) {
        super(context);
        groupMemberModel = new GroupMemberModelImpl(getContext());
        deleteMemberModel = new GroupDeleteMemberModelImpl(getContext());
    }

    public void init() {
        // A non-empty list from the view is shown as it is, and no load-more listener is attached;
        // otherwise the adapter is built with its third argument true and pages are fetched from
        // the network.
        if(getView().getGroupUserList() != null && getView().getGroupUserList().size() > 0) {
            mAdapter = new GroupDeleteMemberAdapter(R.layout.item_group_delete_member, null,false);
            getView().setAdatper(mAdapter,LayoutManagerUtils.getLayoutVertical(getContext()));
            mAdapter.setNewData(getView().getGroupUserList());
        } else {
            mAdapter = new GroupDeleteMemberAdapter(R.layout.item_group_delete_member, null,true);
            getView().setAdatper(mAdapter,LayoutManagerUtils.getLayoutVertical(getContext()));
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    LogUtils.e("------上拉加载更多");
                    // The page is advanced before the request so that setData appends the result;
                    // the first page is requested directly by the call below.
                    page++;
                    getGroupMember();
                }
            });
            getGroupMember();
        }
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LoginUserInfoBean member = mAdapter.getItem(position);
                // The current user's own row cannot be selected, so a tap on it does nothing.
                if(member.getLenovoId().equals(Constants.getLenovoId(getContext()))) {
                    return ;
                }
                mAdapter.addMember(member);
                // Only the tapped row is redrawn to show its changed selection state.
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    private void getGroupMember() {
        groupMemberModel.getGroupMember(getView().getRoomId(), page, false, new OnResponseListener<AllGroupMemberBean>() {
            @Override
            public void onSuccess(AllGroupMemberBean allGroupMemberBean) {
                // Counted before the removal below, so the paging decision follows what the server
                // returned; for example, 10 users including the admin gives 10 and keeps load-more
                // open even though 9 are shown.
                fetchedSize = allGroupMemberBean != null ? allGroupMemberBean.getUsers().size() : 0;
                if(allGroupMemberBean != null && allGroupMemberBean.getUsers().size() > 0)  {
                    for(int i=0;i<allGroupMemberBean.getUsers().size();i++) {
                        // The current user is removed from the page only when the view reports
                        // admin status.
                        if(getView().getIsAdmin()) {
                            if(TextUtils.equals(allGroupMemberBean.getUsers().get(i).getLenovoId(), Constants.getLenovoId(getContext()))) {
                                allGroupMemberBean.getUsers().remove(allGroupMemberBean.getUsers().get(i));
                            }
                        }
                    }
                }
                // The first page replaces the adapter's data, and later pages are appended.
                setData(page==0,allGroupMemberBean.getUsers());
            }

            @Override
            public void onFailed(String msg, String code) {
                getView().showFailing(msg);
            }
        });
    }

    public void deleteMember() {
        // With no network the method returns at once, leaving the confirm button as it is.
        if(!NetUtils.isNetworkAvailable(getContext())) {
            return;
        }
        // The confirm button stays disabled while a request may be running. It is enabled again on
        // an empty selection or on failure, while success closes the screen instead.
        getView().setSureEnabled(false);
        if(mAdapter.getMember().size() == 0) {
            getView().showFailDialog(getString(R.string.txt_at_least_select_one),false);
            getView().setSureEnabled(true);
            return ;
        }
        // The loading dialog is dismissed in both callbacks.
        LodingUtil.showCompressDialog(getContext());
        deleteMemberModel.deleteGroupMember(getView().getRoomId(), mAdapter.getMember(), new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                LodingUtil.dismissCompressDialog();
                getView().finishResultActivity();
                // Posted as a sticky event, so subscribers that register later still receive the
                // string.
                EventBus.getDefault().postSticky("reFreshGroupSeeting");
            }

            @Override
            public void onFailed(String msg, String code) {
                LodingUtil.dismissCompressDialog();
                // An empty failure message is not shown, but the button is still enabled again.
                if(!TextUtils.isEmpty(msg)) {
                    getView().showFailing(msg);
                }
                getView().setSureEnabled(true);
            }
        });
    }

    public List<LoginUserInfoBean> getDeleteSelectedPeople() {
        // Whatever the adapter keeps under getMeberNewDatas is returned; that content is defined
        // in the adapter.
        return mAdapter.getMeberNewDatas();
    }

    /**
     * A null list counts as size 0. A page that came back shorter than pageSize (counted before
     * the admin's own entry is removed) ends paging: 7 items calls loadMoreEnd, while 10 calls
     * loadMoreComplete and allows another page.
     */
    private void setData(boolean isRefresh,List<LoginUserInfoBean> newDatas) {
        int size = newDatas == null ? 0 : newDatas.size();
        if(isRefresh) {
            mAdapter.setNewData(newDatas);
        } else {
            if(size > 0) {
                mAdapter.addData(newDatas);
            }
        }
        if(fetchedSize < pageSize) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
        // A new list is built on each call, so earlier references to mItems are not changed by
        // later pages.
        mItems = new ArrayList<>();
        this.mItems.addAll(mAdapter.getData());
    }

}
