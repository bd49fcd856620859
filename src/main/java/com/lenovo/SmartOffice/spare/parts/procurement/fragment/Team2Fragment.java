/*
 * Shows the team-member list fetched with type 2, page by page, and lets a user with the right
 * role accept or reject each member. initView does the first load, while pull-to-refresh,
 * load-more, the public refresh() and a "REFRESH" event all set mPage and call getData. A
 * successful load merges the page into mDataList, reports the total to MyTeamActivity and calls
 * showData, which builds the adapter once and afterwards only notifies it. The accept and reject
 * buttons confirm through a dialog, then call checkMyGroupPeople, which drops the member locally
 * on success and signals Team1Fragment to reload.
 */
package com.lenovo.SmartOffice.spare.parts.procurement.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MyApp;
import com.lenovo.SmartOffice.axianniu.fragment.BaseFragment;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.Team2Bean;
import com.lenovo.SmartOffice.spare.parts.procurement.activity.MyTeamActivity;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.SpringView;
import com.umeng.analytics.MobclickAgent;

import mivalio.com.zhyutil.dialog.ZhyDialogUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.loadview.LoadViewHolder;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

@ZhyView(R.layout.fragment_team2)
public class Team2Fragment extends BaseFragment {
    /**
     * Serves both as the HTTP request tag and as the event channel registered in initListener, so
     * events posted to "MyTeamActivity" reach this fragment.
     */
    private static final String TAG = "MyTeamActivity";
    @BindView(R.id.m_list)
    ZhyRecycleView mList;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_refresh)
    SpringView mRefresh;
    /**
     * Created on the first showData and reused after that; it wraps mDataList itself, so changes
     * to the list appear after notifyDataSetChanged.
     */
    private RecyclerBaseAdapter<Team2Bean.DataBean.ListBean> mAdapter;
    private List<Team2Bean.DataBean.ListBean> mDataList = new ArrayList<>();
    /**
     * One-based page number; both success and error paths roll it back when a later page fails.
     */
    private int mPage = 1;
    /**
     * Total reported by the server, then decremented locally after each successful review.
     */
    private int mTotalNum = 0;

    public static Team2Fragment newInstance() {
        Team2Fragment fragment = new Team2Fragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        getData();
    }

    @Override
    public void initListener() {
        super.initListener();

        mRefresh.setOnListener(true, true, new com.liaoinstan.springview.widget.SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                getData();
            }

            @Override
            public void onLoadmore() {
                // The page is advanced before the request, so a failed load-more undoes it and the
                // next attempt asks for the same page.
                mPage++;
                getData();
            }
        });
        // Any payload other than "REFRESH" is ignored.
        ZhyEvent.newInstance().register(TAG, (data) -> {
            if ("REFRESH".equals(data)) {
                mPage = 1;
                getData();
            }
        });
    }

    public void refresh() {
        mPage = 1;
        getData();
    }

    private void getData() {
        mLoadView.showLoadingView();
        new HttpPost<Team2Bean>(mActivity, Team2Bean.class, new HttpPost.IPostCallBack<Team2Bean>() {
            @Override
            public void success(Team2Bean baseBean, String json) {
                // The response may arrive after the fragment is destroyed, and its views must not
                // be touched then.
                if (mIsDestroy) {
                    return;
                }
                mLoadView.showContentView();
                if (!"1".equals(baseBean.getCode())) {
                    toast(baseBean.getMsg());
                    // Page 1 is the floor, so only later pages are rolled back.
                    if (mPage > 1) mPage--;
                    mRefresh.stop();
                    return;
                }
                // Page 1 replaces the whole list; later pages append to it.
                if (mPage == 1) {
                    mDataList.clear();
                }
                mTotalNum = baseBean.getData().getTotal();
                ((MyTeamActivity) mActivity).initFragment(mTotalNum);
                mRefresh.stop();
                mDataList.addAll(baseBean.getData().getList());
                if (mDataList.size() == 0) {
                    ((LoadViewHolder)mLoadView.getHolder()).setmEmptyImageContent(R.mipmap.load_team_empty,"暂时没有团队成员");
                    mLoadView.showEmptyView();
                }
                // Load-more stays on only when every requested page came back full. With a page
                // size of 10 on page 2, 20 items keep it on and 15 turn it off. A total that is an
                // exact multiple of the page size costs one extra empty request.
                mRefresh.setMoreData(mPage * MyApp.mPageNum == mDataList.size());
                showData();

            }

            @Override
            public void error(String error) {
                if (mIsDestroy) {
                    return;
                }
                mLoadView.showContentView();
                if (mPage > 1) mPage--;
                mRefresh.stop();
            }
        }).post("https://shop.example/merchantEnter/selectMyGroupList", TAG, new HttpParamsUtils("我的团队-未审核").put("type","2")
                .put("pageNum", mPage + "").put("pageSize", MyApp.mPageNum + ""));
    }


    private void showData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter = new RecyclerBaseAdapter<Team2Bean.DataBean.ListBean>(mActivity, mList, mDataList, R.layout.item_my_team_list2) {

                @Override
                public void convert(RecycleHolder holder, Team2Bean.DataBean.ListBean bean, int position) {
                    // The top spacer appears only above the first row.
                    holder.getView(R.id.m_top_view).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                    Glide.with(Team2Fragment.this.mContext).load(bean.getAdminUserImg()).centerCrop().into((ImageView) holder.getView(R.id.m_image));
                    holder.setText(R.id.m_name, bean.getUserName());
                    // The status label is hidden when the member has no position.
                    holder.setText(R.id.m_status, bean.getPosition()).setVisibility(TextUtils.isEmpty(bean.getPosition()) ? View.GONE : View.VISIBLE);
                    holder.setText(R.id.m_phone, bean.getMobilePhone());
                    // Both buttons depend on the same role-map key. INVISIBLE rather than GONE
                    // keeps the row layout the same for users without that role.
                    holder.getView(R.id.m_refuse).setVisibility(mRoleMap.get("103003001") != null ? View.VISIBLE : View.INVISIBLE);
                    holder.getView(R.id.m_pass).setVisibility(mRoleMap.get("103003001") != null ? View.VISIBLE : View.INVISIBLE);

                    holder.getView(R.id.m_refuse).setOnClickListener(v -> {
                        MobclickAgent.onEvent(mActivity, "MyTeamActivity_Team2Fragment_Refuse");
                        dialogNoTitle("确认拒绝该成员加入吗？", new ZhyDialogUtils.OnDialogClick() {
                            @Override
                            public void doClickLeft() {

                            }

                            @Override
                            public void doClickRight() {
                                // Rejecting sends checkResult 3 with an empty position.
                                checkMyGroupPeople(bean, 3, "");
                            }
                        });

                    });
                    holder.getView(R.id.m_pass).setOnClickListener(v -> {
                        MobclickAgent.onEvent(mActivity, "MyTeamActivity_Team2Fragment_Agree");
                        dialogNoTitle("允许该成员加入您的团队吗？", new ZhyDialogUtils.OnDialogClick() {
                            @Override
                            public void doClickLeft() {

                            }

                            @Override
                            public void doClickRight() {
                                // Accepting sends checkResult 2 with the member's current
                                // position.
                                checkMyGroupPeople(bean, 2, bean.getPosition());
                            }
                        });

                    });
                }

                @Override
                protected void OnItemClick(RecycleHolder holder, Team2Bean.DataBean.ListBean bean, int position) {
                }
            };
            mList.setAdapter(mAdapter);
        }
    }

    /**
     * Sends one review decision. On success the member is removed in place instead of reloading,
     * so mPage and the more-data flag are not recomputed.
     */
    final void checkMyGroupPeople(Team2Bean.DataBean.ListBean item, int type, String positin) {
        mLoadView.showLoadingView();
        new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean, String json) {
                if (mIsDestroy) {
                    return;
                }
                mLoadView.showContentView();
                if (!"1".equals(baseBean.getCode())) {
                    toast(baseBean.getMsg());
                    return;
                }
                // The bean captured by the row's click listener is the one removed.
                mDataList.remove(item);
                if (mDataList.size() == 0) {
                    ((LoadViewHolder)mLoadView.getHolder()).setmEmptyImageContent(R.mipmap.load_team_empty,"暂时没有团队成员");
                    mLoadView.showEmptyView();
                }
                // The local count is kept in step with the removal, so the activity can be updated
                // without a new request.
                mTotalNum --;
                ((MyTeamActivity) mActivity).initFragment(mTotalNum);
                // Posts "REFRESH" on the Team1Fragment channel so that a listener registered there
                // reloads.
                ZhyEvent.newInstance().post("Team1Fragment","REFRESH");
                showData();

            }

            @Override
            public void error(String error) {
                if (mIsDestroy) {
                    return;
                }
                // A failed review only restores the content view; the list stays unchanged and no
                // message is shown.
                mLoadView.showContentView();

            }
        }).post("https://shop.example/merchantEnter/checkMyGroupPeople", TAG, new HttpParamsUtils("审核我的团队")
                .put("adminUserCheckId", item.getId() + "")
                .put("checkResult", type + "")
                .put("position",positin));
    }


}
