/*
 * Loads a paged list of team members from the server into a recycler list with pull-to-refresh and
 * load-more, and lets the user edit or delete a member through dialogs. getData posts the current
 * mPage and page size. On success it clears mDataList for page 1, appends the page, sets the empty
 * view and the load-more flag, then calls showData, which builds the adapter once or just notifies
 * it. mPage is shared by pull-to-refresh, load-more, the event listener and refresh(), and a
 * failed load-more steps it back. updateTeam and del post one change, then patch mDataList in
 * place and redraw; every callback returns early once mIsDestroy is set.
 */
package com.lenovo.SmartOffice.spare.parts.procurement.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MyApp;
import com.lenovo.SmartOffice.axianniu.fragment.BaseFragment;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.MyTeamBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.SpringView;
import com.umeng.analytics.MobclickAgent;

import mivalio.com.zhyutil.dialog.BaseDialogUtils;
import mivalio.com.zhyutil.dialog.ZhyDialogUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.ZhyTextUtils;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.loadview.LoadViewHolder;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

@ZhyView(R.layout.fragment_team1)
public class Team1Fragment extends BaseFragment {
    /**
     * Used both as the request tag and as the event registration key, so a "REFRESH" event sent
     * under this key reloads page 1.
     */
    public static final String TAG = "Team1Fragment";

    @BindView(R.id.m_list)
    ZhyRecycleView mList;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_refresh)
    SpringView mRefresh;

    private RecyclerBaseAdapter<MyTeamBean.DataBean.ListBean> mAdapter;

    /**
     * The adapter is built on this same list instance, so it must be changed in place and never
     * reassigned, or the list would stop showing new data.
     */
    private List<MyTeamBean.DataBean.ListBean> mDataList = new ArrayList<>();

    /**
     * One-based page number. Load-more raises it before the request and a failed request lowers it
     * again, so the next load-more retries the same page.
     */
    private int mPage = 1;

    public static Team1Fragment newInstance() {
        Team1Fragment fragment = new Team1Fragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // The first load runs as soon as the view is set up, always for page 1.
        getData();
    }

    @Override
    public void initListener() {
        super.initListener();
        mRefresh.setOnListener(true, true, new com.liaoinstan.springview.widget.SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the success handler clear the old rows instead of
                // appending.
                mPage = 1;
                getData();
            }

            @Override
            public void onLoadmore() {
                // Raised before the request because getData sends whatever mPage holds at call
                // time.
                mPage++;
                getData();
            }
        });
        ZhyEvent.newInstance().register(TAG, o -> {
            if ("REFRESH".equals(o)) {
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
        // The loading view covers the list until either callback switches back to content.
        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, MyTeamBean.class, new HttpPost.IPostCallBack<MyTeamBean>() {
            @Override
            public void success(MyTeamBean bean, String str) {
                // The response can arrive after the fragment is destroyed, when its views may no
                // longer be usable.
                if (mIsDestroy) {
                    return;
                }
                mLoadView.showContentView();
                // Any code other than "1" is a failure: the message is shown, the page is rolled
                // back and the spinner stopped, and the list is left as it was.
                if (!"1".equals(bean.getCode())) {
                    toast(bean.getMsg());
                    if (mPage > 1) mPage--;
                    mRefresh.stop();
                    return;
                }
                // Page 1 replaces the list; later pages append to it.
                if (mPage == 1) {
                    mDataList.clear();
                }
                mRefresh.stop();
                mDataList.addAll(bean.getData().getList());
                // An empty result on page 1 shows the empty view with its image and text; the
                // adapter is still built or notified below.
                if (mDataList.size() == 0) {
                    ((LoadViewHolder) mLoadView.getHolder()).setmEmptyImageContent(R.mipmap.load_team_empty, "暂时没有团队成员");
                    mLoadView.showEmptyView();
                }
                // Load-more stays on only while every requested page came back full. With a page
                // size of 10, page 2 and 20 rows, it stays on; with 17 rows, it turns off. A last
                // page that is exactly full leaves it on for one more request, which returns
                // nothing.
                mRefresh.setMoreData(mPage * MyApp.mPageNum == mDataList.size());
                showData();
            }

            @Override
            public void error(String e) {
                if (mIsDestroy) {
                    return;
                }
                mLoadView.showContentView();
                // Same rollback as for a failure code, so a network error on load-more doesn't
                // skip a page.
                if (mPage > 1) mPage--;
                mRefresh.stop();
            }
        }).post("https://shop.example/merchantEnter/selectMyGroupList", TAG, new HttpParamsUtils("我的团队")
                .put("type", "1")
                .put("pageNum", mPage + "")
                .put("pageSize", MyApp.mPageNum + ""));
    }

    /**
     * After the first call the adapter already holds mDataList, so later calls only notify it.
     */
    private void showData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        mAdapter = new RecyclerBaseAdapter<MyTeamBean.DataBean.ListBean>(mActivity, mList, mDataList, R.layout.item_my_team_list) {
            @Override
            public void convert(RecycleHolder holder, MyTeamBean.DataBean.ListBean bean, int i) {
                // The top spacer is shown for the first row only.
                holder.getView(R.id.m_top_view).setVisibility(i == 0 ? View.VISIBLE : View.GONE);
                Glide.with(Team1Fragment.this.mContext).load(bean.getAdminUserImg()).centerCrop().into((ImageView) holder.getView(R.id.m_image));
                holder.setText(R.id.m_name, bean.getUserName());
                holder.setText(R.id.m_status, bean.getPosition()).setVisibility(TextUtils.isEmpty(bean.getPosition()) ? View.GONE : View.VISIBLE);
                holder.setText(R.id.m_phone, bean.getMobilePhone());
                holder.getView(R.id.m_register).setVisibility("已注册".equals(bean.getIsReg()) ? View.VISIBLE : View.GONE);

                // The more button appears only when mRoleMap holds an entry for key "103003001".
                holder.getView(R.id.m_more).setVisibility(mRoleMap.get("103003001") == null ? View.GONE : View.VISIBLE);
                holder.getView(R.id.m_more).setOnClickListener(view1 -> {
                    // An action dialog with edit, delete and cancel; each handler closes it first.
                    new BaseDialogUtils(mActivity, R.layout.dialog_my_team) {
                        @Override
                        protected boolean convert(Holder holder) {
                            holder.getView(R.id.m_edit).setOnClickListener(view -> {
                                MobclickAgent.onEvent(mActivity, "MyTeamActivity_Team1Fragment_Edit");
                                dismiss();
                                new BaseDialogUtils(mActivity, R.layout.dialog_edit_team, 0.9f) {
                                    @Override
                                    protected boolean convert(Holder holder) {
                                        EditText name = (EditText) holder.getView(R.id.m_name);
                                        name.setText(bean.getUserName());
                                        // Puts the cursor at the end of the prefilled name.
                                        name.setSelection(bean.getUserName().length());
                                        EditText position = (EditText) holder.getView(R.id.m_position);
                                        position.setText(bean.getPosition());
                                        holder.getView(R.id.m_close).setOnClickListener(view2 -> dismiss());
                                        holder.getView(R.id.m_btn).setOnClickListener(view2 -> {
                                            ZhyTextUtils zhyTextUtils = new ZhyTextUtils(mActivity);
                                            // Name is checked before position; only when both are
                                            // non-empty does the dialog close and the update go
                                            // out with the typed text.
                                            if (!zhyTextUtils.isEmpty(name, "请输入姓名") && !zhyTextUtils.isEmpty(position, "请输入职位")) {
                                                dismiss();
                                                updateTeam(name.getText().toString(), position.getText().toString(), bean);
                                            }
                                        });
                                        return false;
                                    }
                                };
                            });
                            holder.getView(R.id.m_del).setOnClickListener(view -> {
                                MobclickAgent.onEvent(mActivity, "MyTeamActivity_Team1Fragment_Delete");
                                // A confirmation dialog: only the right-hand button goes on to
                                // delete the member.
                                dialog("确认删除此成员吗?", new ZhyDialogUtils.OnDialogClick() {
                                    @Override
                                    public void doClickLeft() {
                                        dismiss();
                                    }

                                    @Override
                                    public void doClickRight() {
                                        dismiss();
                                        del(bean);
                                    }
                                });
                            });
                            holder.getView(R.id.m_cancel).setOnClickListener(view -> dismiss());
                            return false;
                        }
                    };
                });
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, MyTeamBean.DataBean.ListBean bean, int position) {

            }
        };
        mList.setAdapter(mAdapter);
    }

    /**
     * On success it writes the new name and position into the same bean shown in the row, so the
     * row changes without a reload and keeps its place. On failure or error the bean is left
     * unchanged.
     */
    final void updateTeam(String name, String position, MyTeamBean.DataBean.ListBean p) {
        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String json) {
                if (mIsDestroy) {
                    return;
                }
                mLoadView.showContentView();
                if (!"1".equals(bean.getCode())) {
                    toast(bean.getMsg());
                    return;
                }
                toast("修改成功");
                p.setPosition(position);
                p.setUserName(name);
                showData();
            }

            @Override
            public void error(String e) {
                if (mIsDestroy) {
                    return;
                }
                mLoadView.showContentView();
            }
        }).post("https://shop.example/merchantEnter/editMyGroupPeople", TAG, new HttpParamsUtils("修改我的团队")
                .put("userName", name)
                .put("position", position)
                .put("adminUserId", p.getAdminUserId() + ""));
    }

    /**
     * On success it removes the bean bound to the row from mDataList, shows the empty view if that
     * was the last member, then redraws. mPage is not changed, so the load-more check then
     * compares against one row fewer.
     */
    final void del(MyTeamBean.DataBean.ListBean p) {
        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String json) {
                if (mIsDestroy) {
                    return;
                }
                mLoadView.showContentView();
                if (!"1".equals(bean.getCode())) {
                    toast(bean.getMsg());
                    return;
                }
                toast("删除成功");
                mDataList.remove(p);
                if (mDataList.size() == 0) {
                    ((LoadViewHolder) mLoadView.getHolder()).setmEmptyImageContent(R.mipmap.load_team_empty, "暂时没有团队成员");
                    mLoadView.showEmptyView();
                }
                showData();
            }

            @Override
            public void error(String e) {
                if (mIsDestroy) {
                    return;
                }
                mLoadView.showContentView();
            }
        }).post("https://shop.example/merchantEnter/delMyGroupPeople", TAG, new HttpParamsUtils("删除我的团队")
                .put("adminUserId", p.getAdminUserId() + ""));
    }

}
