/*
 * Presents a paged, pull-to-refresh list of group members for picking someone to mention. init
 * builds the adapter with a header view and load-more handling, then fetches page 0.
 * getGroupMember asks the model for the room's members, drops the signed-in user and passes the
 * rest to setData. setData replaces or appends rows and decides whether more pages remain. Tapping
 * a member records it in the adapter and returns it to the view. A Handler also accepts delayed
 * messages, which removeTimer cancels.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.MentionedAdapter;
import com.lenovo.thinkplus.bean.AllGroupMemberBean;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IGroupMemberModel;
import com.lenovo.thinkplus.model.impl.GroupMemberModelImpl;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.view.IMentionedView;

import java.util.ArrayList;
import java.util.List;

public class MentionedPresenter extends BasePresenterImpl<IMentionedView>{

    private MentionedAdapter mAdapter;
    /**
     * 0-based page index: page 0 replaces the list, and any later page appends to it.
     */
    private int page = 0;
    private int pageSize = 10;
    /**
     * Number of users the server returned for the last page, counted before the user's own entry
     * is removed. Counting first keeps a full page that contained the user from looking like the
     * last page.
     */
    private int fetchedSize;
    private List<LoginUserInfoBean> mItems;
    private IGroupMemberModel groupMemberModel;

    public MentionedPresenter(Context context) {
        super(context);
        groupMemberModel = new GroupMemberModelImpl(getContext());
    }

    private Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String message = (String) msg.obj;
        }
    };

    public void removeTimer() {
        if (handler != null) {
            handler.removeMessages(0);
        }
    }

    /**
     * Posts with what 0 after one second. That is the same code removeTimer clears, so a pending
     * message can be cancelled before it is handled.
     */
    public void sendMessage(String message) {
        Message msg = new Message();
        msg.what = 0;
        msg.obj = message;
        handler.sendMessageDelayed(msg, 1000);
    }

    public void init(){
        mItems = new ArrayList<>();
        mAdapter = new MentionedAdapter(R.layout.item_mentioned, mItems);
        addHead();
        getView().setAdapter(mAdapter, LayoutManagerUtils.getLayoutVertical(getContext()));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // After the member is marked in the adapter and its row is refreshed, the picked
                // member goes straight to the view with false as the first argument.
                LoginUserInfoBean item = mAdapter.getItem(position);
                mAdapter.addMember(item);
                mAdapter.notifyItemChangeds(position);
                getView().finishResultActivity(false, item);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getGroupMember();
            }
        });
        getGroupMember();
    }

    private void addHead(){
        View contactsHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.layout_mentioned_head, null);
        getView().findHeadView(contactsHeaderView);
        mAdapter.addHeaderView(contactsHeaderView);
    }

    public void onRefresh(){
        // Resets to page 0 so the reply replaces the list instead of appending to it.
        getView().setRefreshing(true);
        clearPage();
        getGroupMember();
    }

    private void getGroupMember() {
        groupMemberModel.getGroupMember(getView().getRoomId(), page, false, new OnResponseListener<AllGroupMemberBean>() {
            @Override
            public void onSuccess(AllGroupMemberBean groupMemberBean) {
                fetchedSize = groupMemberBean != null ? groupMemberBean.getUsers().size() : 0;
                // 列表中去掉自己
                if (groupMemberBean != null && groupMemberBean.getUsers().size() > 0) {
                    for (int i = 0; i < groupMemberBean.getUsers().size(); i++) {
                        // Compares each user's id with the signed-in user's id. equals is called
                        // on the member's id, so that id must not be null.
                        if (groupMemberBean.getUsers().get(i).getLenovoId().equals(Constants.getLenovoId(getContext()))) {
                            groupMemberBean.getUsers().remove(groupMemberBean.getUsers().get(i));
                        }
                    }
                }
                // page == 0 is the replace flag. A null bean passes null here, and with
                // fetchedSize 0 loading then ends.
                setData(page == 0, groupMemberBean != null ? groupMemberBean.getUsers() : null);
            }

            @Override
            public void onFailed(String code, String message) {
                getView().showFailing(code);
            }
        });
    }

    private void setData(boolean flag, List<LoginUserInfoBean> list) {
        final int size = list == null ? 0 : list.size();
        if (flag) {
            mAdapter.setNewData(list);
        } else {
            if (size > 0) {
                mAdapter.addData(list);
            }
        }
        // A short page means no more data: 7 raw users end paging, while 10 allow another request.
        // loadMoreEnd gets true on page 0, which hides the end footer; later pages show it.
        if (fetchedSize < pageSize){
            mAdapter.loadMoreEnd(flag);//第一页如果不够一页就不显示没有更多数据布局
        }else {
            mAdapter.loadMoreComplete();
        }
        // A fresh list holding a copy of the adapter rows, rebuilt after each update.
        mItems = new ArrayList<>();
        mItems.addAll(mAdapter.getData());
    }

    public void clearPage() {
        this.page = 0;
    }

}
