/*
 * Shows the account page: a logged-out panel or, when IS_LOGIN is set, a logged-in panel with a
 * company card, feature tags, a menu list and order-status shortcuts. getData posts for company
 * info, parses the reply into mineBean, drops the team entry by role and hands off to updateUi and
 * setTag. getShareData separately fetches sharedBean and builds the card url. Both fetches run
 * from initView, pull-to-refresh, refreshData and each onResume after the first, and both do
 * nothing when not logged in. Click handlers read mineBean and sharedBean, so several of them
 * toast and return until a fetch has filled them.
 */
package com.lenovo.SmartOffice.axianniu.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MainActivity;
import com.lenovo.SmartOffice.axianniu.activity.UpdateUserInfoActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.BusinessesMineBean;
import com.lenovo.SmartOffice.bean.MenuListBean;
import com.lenovo.SmartOffice.bean.SharedBean;
import com.lenovo.SmartOffice.bean.SingleSelectBean;
import com.lenovo.SmartOffice.bean.UserInfoBean;
import com.lenovo.SmartOffice.home.activity.MessageActivity;
import com.lenovo.SmartOffice.login.activity.LoginActivity;
import com.lenovo.SmartOffice.my.activity.MyRewardsActivity;
import com.lenovo.SmartOffice.order.activity.ShopOrderActivity;
import com.lenovo.SmartOffice.setting.MyInvitationActivity;
import com.lenovo.SmartOffice.setting.MyVisitingCardActivity;
import com.lenovo.SmartOffice.setting.SettingActivity;
import com.lenovo.SmartOffice.spare.parts.procurement.activity.MyTeamActivity;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.Constant;
import com.lenovo.SmartOffice.utils.GsonUtils;
import com.lenovo.SmartOffice.utils.LoginUtils;
import com.lenovo.SmartOffice.utils.SharedUtils;
import com.lenovo.SmartOffice.utils.SpringView;
import com.lenovo.SmartOffice.utils.StatusBarUtil;
import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.lsf.lenovoid.OnUkiInfoListener;
import com.lenovo.lsf.lenovoid.UkiInfo;
import com.lenovo.thinkplus.application.MyApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import mivalio.com.zhyutil.dialog.BaseDialogUtils;
import mivalio.com.zhyutil.dialog.DialogUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.adapter.ZhyCommonAdapter;
import mivalio.com.zhyutil.tools.adapter.ZhyViewHolder;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.CircleImageView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@ZhyView(R.layout.fragment_my)
public class MyFragment extends BaseFragment implements UMShareListener {

    /**
     * Shown only when logged out; initView and onResume set it and llLogin to opposite visibility
     * from the same IS_LOGIN flag.
     */
    @BindView(R.id.ll_no_login)
    LinearLayout llNoLogin;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;

    @BindView(R.id.civ_user_head)
    CircleImageView civUserHead;

    @BindView(R.id.m_refresh)
    SpringView mRefresh;
    @BindView(R.id.ll_my_website)
    LinearLayout llMyWebsite;
    @BindView(R.id.m_status_bar)
    View mStatusBar;
    @BindView(R.id.m_status_bar_no_login)
    View mStatusBarNoLogin;
    /**
     * Created in initView; doShare needs it, so sharing cannot run before the view is set up.
     */
    private SharedUtils mSharedUtils;
    /**
     * Null until the first getData reply with code "1"; the logo, user-info and card clicks and
     * updateUi all read it.
     */
    BusinessesMineBean mineBean;
    /**
     * Set by the getUkiInfo callback just before mHander is signalled, and handleMessage reads it.
     */
    UkiInfo mUkiInfo;
    /**
     * Filled by getShareData; the share branch and doShare read it and toast a refresh prompt
     * while it is null.
     */
    SharedBean sharedBean;
    /**
     * Share url with app key, ruId and phone appended, built in getShareData; the card click
     * forwards it with isAppClick=2 added.
     */
    private String url;
    /**
     * Backing list of adapter; getData clears and refills it in place so the same adapter sees
     * each new menu.
     */
    ArrayList<MenuListBean> list = new ArrayList<>();
    @BindView(R.id.listView)
    ListView listView;
    ZhyCommonAdapter<MenuListBean> adapter;
    @BindView(R.id.recycleView_order)
    ZhyRecycleView recycleViewOrder;
    @BindView(R.id.my_all_order)
    RelativeLayout myAllOrder;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_branch)
    TextView tvBranch;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_third)
    TextView tvThird;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_company)
    TextView tvUserCompany;
    @BindView(R.id.ll_preview)
    LinearLayout llPreview;
    @BindView(R.id.ll_login_no_website)
    LinearLayout llLoginNoWebsite;
    @BindView(R.id.iv_company_logo)
    ImageView iv_company_logo;
    @BindView(R.id.ll_company_info)
    LinearLayout ll_company_info;
    @BindView(R.id.tv_unread_count)
    TextView tvUnreadCount;
    @BindView(R.id.recycleView_order_nologin)
    ZhyRecycleView recycleViewOrderNoLogin;

    // Shows the Lenovo ID name and avatar once getUkiInfo has delivered them
    private Handler mHander = new Handler() {
        // The getUkiInfo callback posts here instead of touching the views itself, so these
        // updates run on the thread whose Looper created the handler.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // An empty first name keeps the text already in tvUserName, which updateUi has just
            // set to the user id.
            if (!TextUtils.isEmpty(mUkiInfo.getFirstName())) {
                tvUserName.setText(mUkiInfo.getFirstName());
            }
            // A missing avatar falls back to the default head image.
            if (mUkiInfo.getAvatar() == null) {
                civUserHead.setImageResource(R.mipmap.user_default);
            } else {
                civUserHead.setImageBitmap(mUkiInfo.getAvatar());
            }
        }
    };

    /**
     * Public so other classes can push the unread count; it returns quietly if the views are not
     * bound yet. Only the exact string "0" hides the badge; any other value, even an empty string,
     * shows it with that text.
     */
    public void setUnreadCount(String count) {
        if (tvUnreadCount == null) return;
        if ("0".equals(count)) {
            tvUnreadCount.setVisibility(View.GONE);
        } else {
            tvUnreadCount.setVisibility(View.VISIBLE);
        }
        tvUnreadCount.setText(count);
    }

    /**
     * Every view listed here, in either panel, opens LoginActivity.
     */
    @OnClick({2131297103, 2131297049, 2131298243, 2131296815, 2131297034, 2131297033, 2131298091, 2131298088,
            2131297816, 2131297038, 2131297651})
    void goLogin() {
        startActivity(new Intent(mActivity, LoginActivity.class));
    }

    /**
     * Single dispatcher for the listed views; most branches log a MobclickAgent event before
     * acting.
     */
    @OnClick({R.id.rl_my_reward, R.id.ll_notice, R.id.ll_user_info, R.id.iv_company_logo, R.id.ll_setting, R.id.ll_code, R.id.ll_qr_code, R.id.ll_share, R.id.tv_login_create_website, R.id.tv_login_create_join, R.id.my_all_order})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_company_logo:
                MobclickAgent.onEvent(mActivity, "MainActivity_MineFragment_MicroStation_Logo");
                // Toast and stop while getData has not yet succeeded, since the dialog text
                // depends on isManager.
                if (mineBean == null) {
                    toast("请刷新数据");
                    return;
                }
                // A manager (isManager "1") is told where the logo is changed; anyone else is told
                // to contact an admin. Both buttons only close the dialog.
                new DialogUtils(mActivity, "",
                        "1".equals(mineBean.isManager) ? "请在工作台>首页，进行LOGO更换" : "请联系管理员进行修改",
                        "", "确定") {
                    @Override
                    public void doClickLeft() {
                    }

                    @Override
                    public void doClickRight() {
                    }
                };
                break;
            case R.id.ll_code:
                MobclickAgent.onEvent(mActivity, "MainActivity_MineFragment_MyCode");
                mActivity.startActivity(new Intent(mActivity, MyInvitationActivity.class));
                break;
            case R.id.ll_qr_code:
                MobclickAgent.onEvent(mActivity, "MainActivity_MineFragment_MyCard");
                // Passes the card data and the share url, with isAppClick=2 appended, to the
                // business-card screen.
                Intent intent = new Intent(mActivity, MyVisitingCardActivity.class);
                intent.putExtra("mineBean", mineBean);
                intent.putExtra("url", url + "&isAppClick=2");
                mActivity.startActivity(intent);
                break;
            case R.id.ll_setting:
                MobclickAgent.onEvent(mActivity, "MainActivity_MineFragment_Setting");
                startActivity(new Intent(mActivity, SettingActivity.class));//设置
                break;
            case R.id.ll_user_info:// 个人资料
                MobclickAgent.onEvent(mActivity, "MainActivity_MineFragment_UpdateInfo");
                if (mineBean == null) {
                    toast("请刷新数据");
                    return;
                }
                // Hands the current avatar, name and qInfo to the edit screen so it opens
                // prefilled.
                startActivity(new Intent(mActivity, UpdateUserInfoActivity.class)
                        .putExtra("userHeader", mineBean.userImg)
                        .putExtra("userName", mineBean.userName)
                        .putExtra("qInfo", mineBean.qInfo));
                break;
            case R.id.rl_my_reward:
                startActivity(new Intent(mActivity, MyRewardsActivity.class));
                break;
            case R.id.my_all_order:
                // Position 0 is the same value the first shortcut in the order grid passes through
                // orderClick.
                orderClick(0);
                break;
            case R.id.tv_login_create_join:
                MobclickAgent.onEvent(mActivity, "MainActivity_MineFragment_MicroStation_Join");
                ((MainActivity) mActivity).clickJoinShop();
                break;
            case R.id.tv_login_create_website:
                MobclickAgent.onEvent(mActivity, "MainActivity_MineFragment_MicroStation_Create");
                ((MainActivity) mActivity).createMicroStation();
                break;
            case R.id.ll_notice:
                MobclickAgent.onEvent(mActivity, "MainActivity_MineFragment_Message");
                // MessageActivity opens only when LoginUtils.goLogin returns true.
                if (LoginUtils.goLogin(mActivity))
                    startActivity(new Intent(mActivity, MessageActivity.class));
                break;
            case R.id.ll_share:
                MobclickAgent.onEvent(mActivity, "MainActivity_MineFragment_MicroStation_Share");
                if (sharedBean == null) {
                    toast("请刷新数据");
                    return;
                } else {
                    // Adds ruId and sharePhone to the mini-program path before the dialog opens,
                    // so both share targets in doShare get it.
                    sharedBean.setPath(sharedBean.getPath() + "?ruId=" + mUserInfo.getUserBean().getRuId() + "&sharePhone=" + mUserInfo.getUserBean().getPhone());
                }
                // Each share option runs doShare and then dismisses; cancel only dismisses.
                new BaseDialogUtils(mActivity, R.layout.dialog_shared) {
                    @Override
                    protected boolean convert(BaseDialogUtils.Holder holder) {
                        holder.getView(R.id.m_weixin).setOnClickListener(view -> {
                            doShare(SHARE_MEDIA.WEIXIN);
                            dismiss();
                        });
                        holder.getView(R.id.m_weixin_friend).setOnClickListener(view -> {
                            doShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                            dismiss();
                        });
                        holder.getView(R.id.m_cancel).setOnClickListener(view -> {
                            dismiss();
                        });
                        return false;
                    }
                };

                break;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Pull-down reruns both fetches; getData stops the spinner on every path, including when
        // logged out.
        mRefresh.setOnListener(true, false, new com.liaoinstan.springview.widget.SpringView.OnFreshListener() {

            @Override
            public void onRefresh() {
                getData();
                getShareData();
            }

            @Override
            public void onLoadmore() {

            }
        });

    }

    /**
     * Public entry for other classes to rerun the same pair of fetches as pull-to-refresh.
     */
    public void refreshData() {
        getData();
        getShareData();
    }

    /**
     * Starts both fetches, then builds the menu adapter over list, sets panel visibility from
     * IS_LOGIN and fills both order grids from Constant.getMyOrderSortNew().
     */
    @Override
    public void initView() {
        mSharedUtils = new SharedUtils(mActivity);
        StatusBarUtil.setTitleBarHeight(mActivity, mStatusBar);
        StatusBarUtil.setTitleBarHeight(mActivity, mStatusBarNoLogin);
        getData();
        getShareData();
        adapter = new ZhyCommonAdapter<MenuListBean>(mActivity, list, R.layout.item_mine_menu_list) {

            @Override
            public void convert(ZhyViewHolder holder, MenuListBean bean, int pos) {
                holder.setText(R.id.tv_title, bean.title);
                holder.setText(R.id.tv_desc, bean.desc);
            }
        };
        listView.setAdapter(adapter);
        llNoLogin.setVisibility(mUserInfo.getBoolean("IS_LOGIN") ? View.GONE : View.VISIBLE);
        llLogin.setVisibility(mUserInfo.getBoolean("IS_LOGIN") ? View.VISIBLE : View.GONE);
        recycleViewOrder.setAdapter(new RecyclerBaseAdapter<SingleSelectBean>(mActivity, recycleViewOrder, Constant.getMyOrderSortNew(), R.layout.item_mine_order_statues) {
            @Override
            public void convert(RecycleHolder holder, SingleSelectBean item, int position) {
                holder.setText(R.id.tv_name, item.getName());
                // Each item's id holds a drawable resource id as a decimal string; parseInt turns
                // it back into the int that getDrawable takes.
                Glide.with(mActivity).load(getResources().getDrawable(Integer.parseInt(item.getId()))).into((ImageView) holder.getView(R.id.iv_icon));
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, SingleSelectBean item, int pos) {
                // The tapped position goes straight to orderClick, so grid order must match the
                // orders screen's positions.
                orderClick(pos);
            }
        });
        recycleViewOrderNoLogin.setAdapter(new RecyclerBaseAdapter<SingleSelectBean>(mActivity, recycleViewOrder, Constant.getMyOrderSortNew(), R.layout.item_mine_order_statues) {
            @Override
            public void convert(RecycleHolder holder, SingleSelectBean item, int position) {
                holder.setText(R.id.tv_name, item.getName());
                Glide.with(mActivity).load(getResources().getDrawable(Integer.parseInt(item.getId()))).into((ImageView) holder.getView(R.id.iv_icon));
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, SingleSelectBean item, int pos) {
                // In the logged-out grid a tap only goes through LoginUtils.goLogin.
                if (!LoginUtils.goLogin(mActivity)) return;
            }
        });


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time this fragment is shown again, the status bar style is reapplied with
        // setStatusBarColor(mActivity, false).
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.setStatusBarColor(mActivity, false);
        }
    }

    /**
     * Matches by title rather than position, because getData may remove entries and shift the
     * indexes.
     */
    @OnItemClick(R.id.listView)
    void onItemClick(int pos) {
        if ("我的团队".equals(list.get(pos).title)) {
            MobclickAgent.onEvent(mActivity, "MainActivity_MineFragment_MyTeam");
            mActivity.startActivity(new Intent(mActivity, MyTeamActivity.class));
        }
    }

    /**
     * Records the share first, then picks the form: a WEIXIN share with applets "1" goes out as a
     * mini-program using path and userName, while WEIXIN_CIRCLE, or any share whose applets is not
     * "1", sends a web link with logo, title and content.
     */
    void doShare(SHARE_MEDIA type) {
        getShareCount();
        if (type.equals(SHARE_MEDIA.WEIXIN) && "1".equals(sharedBean.getApplets())) {
            mSharedUtils.doShareWeiXin(SHARE_MEDIA.WEIXIN, sharedBean.getThumbImage(), sharedBean.getTitle(), sharedBean.getContent(), sharedBean.getPath(), sharedBean.getUserName(), this, sharedBean.getMiniProgramType());
        } else {
            // The separator depends on whether the url already has a query. Example: "a?x=1"
            // becomes "a?x=1&KEY&ruId=R&phone=P&isAppClick=2", while "a" becomes
            // "a?KEY&ruId=R&phone=P&isAppClick=2".
            String shareUrl = sharedBean.getUrl() + ((sharedBean.getUrl().contains("?") ? "&" : "?") + mUserInfo.getUserBean().getAppKey()
                    + "&ruId=" + mUserInfo.getUserBean().getRuId() + "&phone=" + mUserInfo.getUserBean().getPhone() + "&isAppClick=2");//分享的URL
            mSharedUtils.doShare(type, sharedBean.getLogo(), shareUrl, sharedBean.getTitle(), sharedBean.getContent(), this);
        }
    }

    /**
     * Shared by the all-orders button and the logged-in order grid.
     */
    private void orderClick(int position) {
        ShopOrderActivity.start(mActivity, position);
    }

    /**
     * Reports one share to the server; both callbacks are empty, so the share goes ahead whatever
     * the reply.
     */
    private void getShareCount(){
        new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean, String input) {
            }

            @Override
            public void error(String code) {

            }
        }).post("https://mall.example/index/toShareRecord", TAG, new HttpParamsUtils("分享次数"));
    }

    private void getData() {
        // Logged out: stop the spinner and send no request, so mineBean and the menu keep their
        // old contents.
        if (!mUserInfo.getBoolean("IS_LOGIN")) {
            mRefresh.stop();
            return;
        }
        new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String jsonString) {
                // The spinner stops before the code check, so a reply with any code other than "1"
                // still ends the refresh and leaves the page unchanged.
                mRefresh.stop();
                if (!"1".equals(bean.getCode())) {
                    return;
                }
                // Parses the string form of data into BusinessesMineBean, replacing any earlier
                // result.
                MyFragment.this.mineBean = GsonUtils.getJsonToObj(bean.getData().toString(), new TypeToken<BusinessesMineBean>() {
                });
                // Cleared first so repeated refreshes don't add the menu twice; a null menuList
                // leaves the list empty.
                list.clear();
                if (MyFragment.this.mineBean.menuList != null)
                    list.addAll(MyFragment.this.mineBean.menuList);

                // Hide the "my team" entry when the user lacks role 103003
                Map<Integer, MenuListBean> map = new HashMap<>();
                for (int i = 0; i < list.size(); i++) {
                    if (mRoleMap.get("103003") == null && "我的团队".equals(list.get(i).title)) {
                        map.put(i, list.get(i));
                    }
                }
                for (Integer key : map.keySet()) {
                    list.remove(map.get(key));
                }
                // The adapter is told of the new list before updateUi fills the company card.
                adapter.notifyDataSetChanged();
                updateUi();
            }

            @Override
            public void error(String code) {
                mRefresh.stop();
            }
        }).post("https://mall.example/merchantEnter/companyInfo", TAG, new HttpParamsUtils("我的数据"));
    }

    /**
     * Fills the logged-in card from mineBean; it runs only from getData's success path, after
     * mineBean is set.
     */
    void updateUi() {
        // The company block and the company name text are shown only when companyName is not
        // empty.
        ll_company_info.setVisibility(TextUtils.isEmpty(mineBean.companyName) ? View.GONE : View.VISIBLE);
        // Loads shopLogo, falling back to the default company image when loading fails.
        Glide.with(mActivity).load(mineBean.shopLogo).error(R.mipmap.company_default).into(iv_company_logo);
        LenovoIDApi.getUkiFullname(mActivity, new OnUkiInfoListener() {
            @Override
            public void onResult(UkiInfo ukiInfo) {
                ukiInfo.getFirstName();
            }
        }, "");
        // The user id fills the name at once; handleMessage may replace it with the first name
        // once getUkiInfo answers.
        tvUserName.setText(LenovoIDApi.getUserId(mActivity, "", "").getUserId());
        // The result is stored in mUkiInfo and handed to mHander, which updates the views.
        LenovoIDApi.getUkiInfo(mActivity, new OnUkiInfoListener() {
            @Override
            public void onResult(UkiInfo ukiInfo) {
                mUkiInfo = ukiInfo;
                mHander.sendEmptyMessage(0);
            }
        }, MyApplication.RID);
        tvUserCompany.setText(mineBean.companyName);
        tvCompanyName.setText(mineBean.shopName);
        // Copies the shop name into the stored user bean, then tells Home1Fragment through
        // ZhyEvent to refresh its shop name.
        UserInfoBean bean1 = mUserInfo.getUserBean();
        bean1.setShopName(mineBean.shopName);
        mUserInfo.setUserBean(bean1);
        ZhyEvent.newInstance().post("Home1Fragment", "REFRESH_SHOP_NAME");
        llAddress.setVisibility(TextUtils.isEmpty(mineBean.city) ? View.GONE : View.VISIBLE);
        tvAddress.setText(mineBean.city);
        // The branch label is hidden and cleared when department is empty.
        tvBranch.setVisibility(TextUtils.isEmpty(mineBean.department) ? View.GONE : View.VISIBLE);
        tvBranch.setText(TextUtils.isEmpty(mineBean.department) ? "" : mineBean.department);
        // The tag row is hidden when there are no features; setTag then fills up to three chips.
        llTag.setVisibility((mineBean.feature == null || mineBean.feature.size() == 0) ? View.GONE : View.VISIBLE);
        setTag();
    }

    /**
     * Shows one chip per feature up to three; a fourth feature or more is not shown. Example:
     * ["A","B"] sets tvFirst to A and tvSecond to B and makes tvThird INVISIBLE, so it keeps its
     * space in the row.
     */
    void setTag() {
        if (mineBean.feature == null || mineBean.feature.size() == 0) {
            setViewVisible(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
        } else if (mineBean.feature.size() == 1) {
            tvFirst.setText(mineBean.feature.get(0));
            setViewVisible(View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
        } else if (mineBean.feature.size() == 2) {
            tvFirst.setText(mineBean.feature.get(0));
            tvSecond.setText(mineBean.feature.get(1));
            setViewVisible(View.VISIBLE, View.VISIBLE, View.INVISIBLE);
        } else {
            tvFirst.setText(mineBean.feature.get(0));
            tvSecond.setText(mineBean.feature.get(1));
            tvThird.setText(mineBean.feature.get(2));
            setViewVisible(View.VISIBLE, View.VISIBLE, View.VISIBLE);
        }
    }

    /**
     * Sets the visibility of the first, second and third tag views in that order.
     */
    void setViewVisible(int v1, int v2, int v3) {
        tvFirst.setVisibility(v1);
        tvSecond.setVisibility(v2);
        tvThird.setVisibility(v3);
    }

    /**
     * Counts to one on the first onResume and then stays there, so only later resumes refresh.
     */
    int count = 0;

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes re-read IS_LOGIN, since login may have changed while another screen, such
        // as LoginActivity, was on top.
        if (count > 0) {
            llNoLogin.setVisibility(mUserInfo.getBoolean("IS_LOGIN") ? View.GONE : View.VISIBLE);
            llLogin.setVisibility(mUserInfo.getBoolean("IS_LOGIN") ? View.VISIBLE : View.GONE);
            // Both fetches run again after a 500 ms delay.
            new Handler().postDelayed(() -> {
                getData();
                getShareData();
            }, 500);
        } else {
            count++;
        }
    }


    private void getShareData() {
        // Logged out: no request, and any earlier sharedBean and url stay as they were.
        if (!mUserInfo.getBoolean("IS_LOGIN")) {
            return;
        }
        new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String input) {
                // A reply with any code other than "1", like the empty error callback, keeps the
                // earlier sharedBean.
                if (!"1".equals(bean.getCode())) {
                    return;
                }
                Gson gson = new Gson();
                sharedBean = gson.fromJson(bean.getData().toString(), SharedBean.class);
                // The url is built only when parsing gave an object, with "&" or "?" chosen as in
                // doShare but without isAppClick.
                if (sharedBean != null) {
                    if (sharedBean.getUrl().contains("?"))
                        url = sharedBean.getUrl() + "&" + mUserInfo.getUserBean().getAppKey()
                                + "&ruId=" + mUserInfo.getUserBean().getRuId() + "&phone=" + mUserInfo.getUserBean().getPhone();
                    else
                        url = sharedBean.getUrl() + "?" + mUserInfo.getUserBean().getAppKey()
                                + "&ruId=" + mUserInfo.getUserBean().getRuId() + "&phone=" + mUserInfo.getUserBean().getPhone();
                }
            }

            @Override
            public void error(String code) {
            }
        }).post("https://mall.example/single/service/shareManage", TAG, new HttpParamsUtils("获取分享数据")
                .put("type", "1"));
    }

    @Override
    public void onStart(SHARE_MEDIA media) {
    }

    @Override
    public void onResult(SHARE_MEDIA media) {
    }

    @Override
    public void onError(SHARE_MEDIA media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA media) {
    }
}
