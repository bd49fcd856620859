/*
 * Shows the group's members in a five-column grid below an inflated header, in one of two modes.
 * In create state it shows the member list passed in by the view. Otherwise it fetches members
 * page by page from groupMemberModel and loads more as the user scrolls. dataConversionGd rebuilds
 * the shared mItems list: each member with an id is marked INVITE, and in create state ADD and
 * SUBTRACT entries are added at the end. Item clicks then act on that marker.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.GroupMemberAdapter;
import com.lenovo.thinkplus.bean.AllGroupMemberBean;
import com.lenovo.thinkplus.bean.GroupDetailBean;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IGroupMemberModel;
import com.lenovo.thinkplus.model.IIconModel;
import com.lenovo.thinkplus.model.impl.GroupMemberModelImpl;
import com.lenovo.thinkplus.model.impl.IconModelImpl;
import com.lenovo.thinkplus.utils.GsonUtil;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.NetUtils;
import com.lenovo.thinkplus.view.IGroupMemberView;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberPresenter extends BasePresenterImpl<IGroupMemberView> {

    private GroupMemberAdapter mAdapter;
    private int page = 0;
    /**
     * Set from the second argument of updateGroupMeberData.
     */
    private List<LoginUserInfoBean> groupList = new ArrayList<>();
    private List<LoginUserInfoBean> groupUsers = new ArrayList<>();
    /**
     * Working list that dataConversionGd clears and refills on every call and then returns, so any
     * list it returned earlier changes too.
     */
    private List<LoginUserInfoBean> mItems = new ArrayList<>();
    /**
     * Parsed with Gson from the JSON string that the view supplies.
     */
    private GroupDetailBean groupDetailBean;
    private List<LoginUserInfoBean> groupMeberBeans;
    private IGroupMemberModel groupMemberModel;
    private final IIconModel iIconModel;
    private GroupMemberModelImpl memberModel1;

    public GroupMemberPresenter(Context context) {
        super(context);
        groupMemberModel = new GroupMemberModelImpl(getContext());
        iIconModel = new IconModelImpl(context);
        memberModel1 = new GroupMemberModelImpl(getContext());
    }

    public void init() {
        initAdapter();
        groupDetailBean = GsonUtil.getBean(getView().getGroupDetail(), GroupDetailBean.class);
        groupMeberBeans = getView().getGroupUserList();
        if (getView().getIsCreateState()) {
            // 创建群组时展示传递过来的成员
            if(groupMeberBeans != null && groupMeberBeans.size() > 0) {
                // The shown count is the list size minus 2; for example, 7 items shows 5. This
                // matches the subtraction in updateGroupMeberData, where dataConversionGd has
                // added two marker entries in create state.
                getView().setPeople(groupMeberBeans.size()-2);
                mAdapter.setNewData(groupMeberBeans);
            }
        } else {
            // 群设置时展示从网络获取的成员
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    page++;
                    getGroupMember();
                }
            });
            getGroupMember();
        }

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked member is read from the adapter's data list.
                LoginUserInfoBean member = (LoginUserInfoBean) adapter.getData().get(position);

                LoginUserInfoBean.AddOrSubtract addOrSubtract = member.getAddOrSubtract();
                // An ADD entry acts only in create state, while SUBTRACT and INVITE act in both
                // modes.
                if (addOrSubtract == LoginUserInfoBean.AddOrSubtract.ADD) {
                    if (getView().getIsCreateState()) {
                        jumpChooseMemberActivity(mAdapter.getData());
                    } 
                } 
                if (addOrSubtract == LoginUserInfoBean.AddOrSubtract.SUBTRACT) {
                    // Opens the delete screen with 1000, two empty strings, false and the
                    // adapter's full data list, marker entries included.
                    JumpActivityUtils.getInstance(getContext()).jumpGroupDeleteMemberActivity(1000, "", "", false, mAdapter.getData());
                } 
                if (addOrSubtract == LoginUserInfoBean.AddOrSubtract.INVITE) {
                    // An INVITE row opens that member's detail screen using the member's id and
                    // name.
                    JumpActivityUtils.getInstance(getContext()).jumpNewPersonDetailActivity(member.getLenovoId(), member.getName());
                }
            }
        });
    }

    private void initAdapter() {
        mAdapter = new GroupMemberAdapter(R.layout.item_group_member, null);
        // The grid has 5 columns, and the header is added once here, when the adapter is created.
        getView().setAdatper(mAdapter, LayoutManagerUtils.getGridLayoutManager(getContext(), 5));
        addHead();
    }

    public void addHead() {
        // The header is inflated without a parent, and findHeadView lets the view bind its
        // children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_all_group_member_head, null);
        mAdapter.addHeaderView(view);
        getView().findHeadView(view);
    }

    public void getGroupMember() {
        groupMemberModel.getGroupMember(getView().getRoomId(), page, false,new OnResponseListener<AllGroupMemberBean>() {
            @Override
            public void onSuccess(AllGroupMemberBean allGroupMemberBean) {
                if(allGroupMemberBean != null && allGroupMemberBean.getUsers().size() > 0)  {
                    // A total of 0 leaves the shown count unchanged. An empty or null response
                    // ends load-more.
                    if(allGroupMemberBean.getTotal() != 0) {
                        getView().setPeople(allGroupMemberBean.getTotal());
                    }
                    setData(page==0,allGroupMemberBean.getUsers());
                } else {
                    mAdapter.loadMoreEnd(page==0);
                }
            }

            @Override
            public void onFailed(String msg, String code) {
                getView().showFailing(msg);
                // 回退页码以便重新加载失败的页
                if(page > 0) {
                    // A failure on page 0 shows the message but does not call loadMoreFail.
                    page--;
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    private void setData(boolean isRefresh, List<LoginUserInfoBean> data) {
        // The count is taken from the raw response, before members without an id are skipped.
        int size = data.size();
        if (isRefresh) {
            mItems.clear();
            // dataConversionGd returns mItems itself, so the adapter receives a copy of the
            // presenter's shared list.
            List<LoginUserInfoBean> loginUserInfoBeans = dataConversionGd(data);
            LogUtils.e("setDatasss",loginUserInfoBeans.toString());
            mAdapter.setNewData(new ArrayList<>(loginUserInfoBeans));
        } else {
            if (size > 0) {
                List<LoginUserInfoBean> loginUserInfoBeans = dataConversionGd(data);
                mAdapter.addData(loginUserInfoBeans);
                mItems.addAll(mAdapter.getData());
            }
        }
        // Pages here are treated as 20 long; for example, 20 users calls loadMoreComplete, while
        // 13 calls loadMoreEnd and stops paging.
        if (size < 20) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    private void getIcon(List<LoginUserInfoBean> users) {
        // Returns early without network or when there are no users.
        if (!NetUtils.isNetworkAvailable(getContext()) || users == null || users.size() == 0) {
            return;
        }
        List<String> data = new ArrayList<>();
        for(int i = 0; i < users.size(); i++) {
            // Collects the ids that IconHelper has no stored entry for.
            if(IconHelper.getInstance(getContext()).find(users.get(i).getLenovoId()) == null) {
                data.add(users.get(i).getLenovoId());
            }
        }
    }

    public List<LoginUserInfoBean> dataConversionGd(List<LoginUserInfoBean> users) {
        // Cleared first, so the result holds only this call's users plus markers; for example, in
        // create state 3 users, one with an empty id, give 4 entries.
        mItems.clear();
        if (users != null) {
            if(users.size() > 0) {

                for (LoginUserInfoBean people : users) {
                    // Entries with an empty id are skipped and never shown.
                    if (TextUtils.isEmpty(people.getLenovoId())) {
                        continue;
                    }
                    people.setAddOrSubtract(LoginUserInfoBean.AddOrSubtract.INVITE);
                    mItems.add(people);
                }
            }

        }

        // The ADD and SUBTRACT entries always come last, after the members.
        if (getView().getIsCreateState()) {
            LoginUserInfoBean addObject = new LoginUserInfoBean();
            addObject.setAddOrSubtract(LoginUserInfoBean.AddOrSubtract.ADD);
            mItems.add(addObject);
            LoginUserInfoBean subtractObject = new LoginUserInfoBean();
            subtractObject.setAddOrSubtract(LoginUserInfoBean.AddOrSubtract.SUBTRACT);
            mItems.add(subtractObject);
        }
        return mItems;
    }


    public void updateGroupMeberData(List<LoginUserInfoBean> data, List<LoginUserInfoBean> addOrDeleteData) {
        groupList = addOrDeleteData;
        // Non-empty data replaces the grid and updates the count, leaving out the two marker
        // entries.
        if (data != null && data.size() > 0) {
            List<LoginUserInfoBean> loginUserInfoBeans = dataConversionGd(data);
            if(loginUserInfoBeans != null && loginUserInfoBeans.size() > 0) {
                mAdapter.setNewData(loginUserInfoBeans);
                getView().setPeople(mAdapter.getData().size() - 2);
            }

        } else {
            // Null or empty data still goes through dataConversionGd, so in create state only the
            // ADD and SUBTRACT entries remain.
            List<LoginUserInfoBean> loginUserInfoBeans = dataConversionGd(data);
            mAdapter.setNewData(loginUserInfoBeans);
        }
    }

    public List getGroupMemberData() {
        // Returns the adapter's own list, marker entries included.
        return mAdapter.getData();
    }

    public void clearPage() {
        // Resetting to 0 makes the next getGroupMember call replace the grid rather than append to
        // it.
        page = 0;
    }

    private void jumpChooseMemberActivity(List<LoginUserInfoBean> list) {

        if(list != null) {
            list.size();
        }
    }
}
