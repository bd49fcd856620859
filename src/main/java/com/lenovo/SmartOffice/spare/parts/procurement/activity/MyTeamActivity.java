/*
 * Shows the user's team on two tabs and lets them add a member. initView calls initFragment(0),
 * which builds the two pages and tab titles once; later calls with another count only retitle the
 * second tab. The header's right button opens a form dialog. Its role field lazily loads mRoleList
 * from the server, then opens a picker that writes the chosen index into mPostion. A valid submit
 * calls addTeam, which posts the form with the role at mPostion and refreshes the first page on
 * success.
 */
package com.lenovo.SmartOffice.spare.parts.procurement.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.TeamRoleBean;
import com.lenovo.SmartOffice.spare.parts.procurement.fragment.Team1Fragment;
import com.lenovo.SmartOffice.spare.parts.procurement.fragment.Team2Fragment;
import com.lenovo.SmartOffice.url.HttpPost;
import com.umeng.analytics.MobclickAgent;

import mivalio.com.zhyutil.dialog.BaseDialogUtils;
import mivalio.com.zhyutil.dialog.ZhyDialogUtils;
import mivalio.com.zhyutil.tools.ZhyTextUtils;
import mivalio.com.zhyutil.tools.adapter.ViewPagerAdapter;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.ZhyTabView;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

@ZhyView(R.layout.activity_my_team)
public class MyTeamActivity extends BaseActivity {


    /**
     * Bound by MyTeamActivity_ViewBinding; these fields are non-null only between binding and
     * unbind.
     */
    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_right)
    TextView mRight;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_tab)
    ZhyTabView mTab;
    @BindView(R.id.m_viewpage)
    ViewPager mViewpage;

    /**
     * Page order matters: index 0 must stay a Team1Fragment because addTeam casts it to call
     * refresh().
     */
    private List<Fragment> mFragList = new ArrayList<>();
    private ArrayList<String> mTitleList = new ArrayList<>();
    private ViewPagerAdapter mViewPagerAdapter;
    /**
     * Last count passed to initFragment; starting at -1 ensures the first call with 0 is not
     * skipped by the equality check.
     */
    private int mNum = -1;

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle.setText("我的团队");
        initFragment(0);
    }


    /**
     * Idempotent per count: repeating the current value returns at once. Only the first effective
     * call creates the fragments, adapter and tab binding; every later one just rebuilds
     * mTitleList and pushes it to the tab.
     */
    public void initFragment(int num) {
        if (mNum == num) return;
        mNum = num;
        mTitleList.clear();
        mTitleList.add("已通过");
        // A zero count gives a bare second title, and any other count is appended, e.g. num 3
        // gives "待审核(3)".
        mTitleList.add(mNum == 0 ? "待审核" : "待审核(" + mNum + ")");
        if (mViewPagerAdapter != null) {
            mTab.setTitle(mTitleList);
            return;
        }
        mFragList.clear();
        mFragList.add(Team1Fragment.newInstance());
        mFragList.add(Team2Fragment.newInstance());
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragList);
        mViewpage.setAdapter(mViewPagerAdapter);
        mTab.setViewPager(mViewpage, mTitleList);
        // A limit of 10 exceeds the two pages, so neither fragment is destroyed when swiping.
        mViewpage.setOffscreenPageLimit(10);
        // The starting tab comes from the "index" intent extra and defaults to 0, the first page.
        mTab.setCurrentTab(getIntent().getIntExtra("index", 0));
        mTab.notifyDataSetChanged();
    }

    @OnClick({R.id.m_title_return, R.id.m_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_right:
                MobclickAgent.onEvent(mActivity, "MyTeamActivity_Add_Member");
                // The dialog builds and shows itself from its constructor, so no reference is
                // kept; convert wires the form views each time it is created.
                new BaseDialogUtils(mActivity, R.layout.dialog_add_team, 0.9f) {
                    @Override
                    protected boolean convert(Holder holder) {
                        // Each new form starts with no role chosen, so a role left over from an
                        // earlier dialog is not reused.
                        mPostion = -1;
                        EditText name = (EditText) holder.getView(R.id.m_name);
                        EditText position = (EditText) holder.getView(R.id.m_position);
                        EditText phone = (EditText) holder.getView(R.id.m_phone);
                        TextView role = (TextView) holder.getView(R.id.m_role);
                        holder.getView(R.id.m_close).setOnClickListener(v -> dismiss());
                        role.setOnClickListener(v -> roleData(role));
                        holder.getView(R.id.m_btn).setOnClickListener(v -> {
                            ZhyTextUtils textUtils = new ZhyTextUtils(MyTeamActivity.this.mActivity);
                            // Checks run in form order and stop at the first failure, each showing
                            // its own prompt. The role check reads the TextView text, which only
                            // the picker's OK button sets.
                            if (textUtils.isEmpty(name, "请输入姓名")) return;
                            if (textUtils.isEmpty(position, "请输入职位")) return;
                            if (textUtils.isPhoneError(phone, "请输入正确的手机号", "请输入手机号"))
                                return;
                            if (textUtils.isEmpty(role, "请选择您的角色")) return;
                            // The dialog is dismissed before the request is sent; a server
                            // rejection is shown by addTeam in a separate dialog.
                            dismiss();
                            addTeam(name.getText().toString(), position.getText().toString(), phone.getText().toString());
                        });
                        return false;
                    }
                };
                break;
        }
    }

    /**
     * Cached role options, filled once by roleData and shared by the picker and addTeam; mPostion
     * indexes into it.
     */
    List<TeamRoleBean.DataBean> mRoleList = new ArrayList<>();

    /**
     * Uses the cache when it is non-empty. Otherwise it fetches the list with the loading view
     * shown and opens the picker only on a code "1" reply. After a failed request the list stays
     * empty, so the next tap tries again.
     */
    private void roleData(TextView role) {
        if (mRoleList.size() != 0) {
            roleDialog(role);
            return;
        }
        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, TeamRoleBean.class, new HttpPost.IPostCallBack<TeamRoleBean>() {
            @Override
            public void success(TeamRoleBean r, String json) {
                mLoadView.showContentView();
                if (!"1".equals(r.getCode())) {
                    toast(r.getMsg());
                    return;
                }
                // The reply is appended, not replaced. That is safe only because this path runs
                // while the list is empty.
                mRoleList.addAll(r.getData());
                roleDialog(role);
            }

            @Override
            public void error(String error) {
                mLoadView.showContentView();
            }
        }).post("https://portal.example/merchantEnter/roleList", TAG, new HttpParamsUtils("角色列表"));
    }

    /**
     * Picker over mRoleList. It starts with the current choice highlighted and commits the
     * highlighted row to mPostion only on OK. Cancel leaves mPostion and the role text unchanged.
     */
    private void roleDialog(TextView role) {
        new BaseDialogUtils(mActivity, R.layout.dialog_add_team_role) {

            @Override
            protected boolean convert(Holder holder) {
                ZhyRecycleView list = (ZhyRecycleView) holder.getView(R.id.m_list);
                // Copying mPostion here makes the row chosen earlier, or none at -1, the
                // highlighted row when the picker opens.
                mPicked = mPostion;
                setRoleList(list);
                holder.getView(R.id.m_cancel).setOnClickListener(v -> dismiss());
                holder.getView(R.id.m_ok).setOnClickListener(v -> {
                    if (mPicked == -1) {
                        MyTeamActivity.this.toast("请选择角色");
                        return;
                    }
                    mPostion = mPicked;
                    role.setText(mRoleList.get(mPostion).getRoleName());
                    dismiss();
                });
                return false;
            }
        };
    }

    // Index of the selected role in mRoleList, -1 when none is selected
    private int mPostion = -1;
    // Index of the row highlighted in the open picker, -1 when none is highlighted
    private int mPicked = -1;

    /**
     * Each row is drawn in the highlight colour when its position equals mPicked, and in fixed
     * default colours otherwise. A tap moves mPicked and redraws the whole list, so only one row
     * is ever highlighted.
     */
    private void setRoleList(ZhyRecycleView list) {
        list.setAdapter(new RecyclerBaseAdapter<TeamRoleBean.DataBean>(mActivity, list, mRoleList, R.layout.item_role_list_list) {
            @Override
            public void convert(RecycleHolder holder, TeamRoleBean.DataBean o, int position) {
                SuperTextView role = (SuperTextView) holder.getView(R.id.m_role);
                role.setStrokeColor(mPicked == position ? MyTeamActivity.this.color(R.color.color_ED424B) : 0xFFF7F7F7);
                role.setTextColor(mPicked == position ? MyTeamActivity.this.color(R.color.color_ED424B) : 0xFF333333);
                role.setText(o.getRoleName());
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, TeamRoleBean.DataBean teamRoleBean, int position) {
                mPicked = position;
                notifyDataSetChanged();
            }
        });
    }


    /**
     * The role id and appActionList are read from mRoleList at mPostion while the parameters are
     * built, before the request is sent. This relies on the form having required a role through
     * the picker.
     */
    private void addTeam(String userName, String position, String mobile) {
        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean r, String json) {
                mLoadView.showContentView();
                // Any code other than "1" shows the server message in a one-button dialog whose
                // handlers do nothing; success shows a toast and reloads the first page.
                if (!"1".equals(r.getCode())) {
                    dialogNoTitleRight(r.getMsg(), "确定", new ZhyDialogUtils.OnDialogClick() {
                        @Override
                        public void doClickLeft() {
                        }

                        @Override
                        public void doClickRight() {
                        }
                    });
                    return;
                }
                toast("添加成功");
                ((Team1Fragment) mFragList.get(0)).refresh();
            }

            @Override
            public void error(String error) {
                mLoadView.showContentView();
            }
        }).post("https://portal.example/merchantEnter/addMyGroupPeople", TAG, new HttpParamsUtils("添加我的团队")
                .put("roleId", mRoleList.get(mPostion).getRoleId() + "")
                .put("appActionList", mRoleList.get(mPostion).getAppActionList())
                .put("userName", userName)
                .put("position", position)
                .put("mobile", mobile)
        );
    }
}
