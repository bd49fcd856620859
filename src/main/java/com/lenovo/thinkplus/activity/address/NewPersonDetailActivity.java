/*
 * Shows one contact's profile page. The presenter loads the person's LoginInfoBean and calls back
 * into setData, setIsFriends, setIcon and showOrHideSendMessage to fill the views. The lenovoId
 * from the launch bundle is compared with the logged-in user's id to hide the friend button on
 * one's own profile, and it is passed on when opening a chat or the alias screen. One click
 * handler routes the back, more-menu, friend and send-message taps. The isFriends field, written
 * by setIsFriends, decides which dialog the friend button opens. Picking the alias menu item
 * starts the alias screen with request code 1000, and any result for that code makes the presenter
 * reload the user info.
 */
package com.lenovo.thinkplus.activity.address;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseFragmentActivity;
import com.lenovo.thinkplus.bean.EnterpriseBean;
import com.lenovo.thinkplus.bean.LoginInfoBean;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.presenter.NewPersonDetailPresenter;
import com.lenovo.thinkplus.tool.LoadImage;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.view.INewPersonDetailView;
import com.lenovo.thinkplus.widget.CustomMenuPopup;
import com.lenovo.thinkplus.widget.flexible.FlexibleLayout;
import com.lenovo.thinkplus.widget.flexible.callback.OnReadyPullListener;
import com.lenovo.thinkplus.widget.flexible.callback.OnRefreshListener;

public class NewPersonDetailActivity extends BaseFragmentActivity<INewPersonDetailView,
        NewPersonDetailPresenter> implements INewPersonDetailView, View.OnClickListener {

    private ImageView iv_head;
    private TextView tv_person_name, tv_person_job, tv_person_beizhu, tv_person_part,
            tv_content, tv_phone, tv_email, tv_oragi;
    private Button btn_voip_chat, btn_send_message;
    private RelativeLayout rl_to_oragi;
    private LinearLayout ll_oragi_part, ll_my_status, ll_phone;
    private View view, view_bg;
    /**
     * Holds the last value passed to setIsFriends and stays false until the presenter reports. The
     * friend button reads it to choose between the delete and add dialogs.
     */
    private boolean isFriends;
    private FlexibleLayout mFlexibleLayout;
    private ScrollView mScrollView;
    private ImageView iv_bg;

    @Override
    protected NewPersonDetailPresenter initPresenter() {
        return new NewPersonDetailPresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_new_persondetail;
    }


    @Override
    public void initSubViews() {
        iv_head = (ImageView) findViewById(R.id.iv_head);
        tv_person_name = (TextView) findViewById(R.id.tv_person_name);
        tv_person_job = (TextView) findViewById(R.id.tv_person_job);
        tv_person_beizhu = (TextView) findViewById(R.id.tv_person_beizhu);
        tv_person_part = (TextView) findViewById(R.id.tv_person_part);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_email = (TextView) findViewById(R.id.tv_email);
        tv_oragi = (TextView) findViewById(R.id.tv_oragi);
        btn_voip_chat = (Button) findViewById(R.id.btn_voip_chat);
        btn_send_message = (Button) findViewById(R.id.btn_send_message);
        rl_to_oragi = (RelativeLayout) findViewById(R.id.rl_to_oragi);
        ll_oragi_part = (LinearLayout) findViewById(R.id.ll_oragi_part);
        view = findViewById(R.id.view);
        ll_my_status = (LinearLayout) findViewById(R.id.ll_my_status);
        ll_phone = (LinearLayout) findViewById(R.id.ll_phone);
        mFlexibleLayout = findViewById(R.id.headscroll);
        mScrollView = findViewById(R.id.scroll);
        iv_bg = findViewById(R.id.iv_bg);
        view_bg = findViewById(R.id.view_bg);
        iv_head.setOnClickListener(this);
        // Runs only after every view field is bound, because the presenter's callbacks such as
        // setData write straight into these views.
        mPresenter.init();
        // The two lines are complementary. When the viewed lenovoId equals the logged-in user's
        // id, the friend button and its divider `view` are both hidden, so a user never sees add
        // or delete on their own profile.
        btn_voip_chat.setVisibility(Constants.getLenovoId(mContext).equals(getLenovoId()) ? View.GONE : View.VISIBLE);
        view.setVisibility(!Constants.getLenovoId(mContext).equals(getLenovoId()) ? View.VISIBLE : View.GONE);
        setHead();

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_more).setOnClickListener(this);
        btn_voip_chat.setOnClickListener(this);
        rl_to_oragi.setOnClickListener(this);
        btn_send_message.setOnClickListener(this);
        ll_phone.setOnClickListener(this);
    }

    /**
     * Makes iv_bg a stretchable header. A pull starts only while mScrollView sits at scroll offset
     * 0; otherwise the drag scrolls the content. The refresh reloads no data: a background thread
     * waits 2000 ms and then ends the indicator.
     */
    private void setHead() {

        mFlexibleLayout.setHeader(iv_bg)
                .setReadyListener(new OnReadyPullListener() {
                    @Override
                    public boolean isReady() {
                        return mScrollView.getScrollY() == 0;
                    }
                })
                .setRefreshable(true)
                .setDefaultRefreshView(new OnRefreshListener() {
                    @Override
                    public void onRefreshing() {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(2000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                // onRefreshComplete touches views, so it is posted back to the UI
                                // thread instead of running on the sleeping worker thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mFlexibleLayout.onRefreshComplete();
                                    }
                                });
                            }
                        }).start();
                    }
                });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_alumni_circle:
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                showPopWindow(view);
                break;
            case R.id.btn_voip_chat:
                // With isFriends true the button reads "delete friend" and opens the delete
                // dialog; otherwise it opens the add dialog. This matches the text set in
                // setIsFriends.
                if (isFriends)
                    mPresenter.showDelDialog();
                else
                    mPresenter.showAddDialog();
                break;
            case R.id.btn_send_message:
                JumpActivityUtils.getInstance(mContext).jumpSingleChatActivity(getLenovoId(), getLoginName());
                break;
        }
    }


    @Override
    public String getLenovoId() {
        // Falls back to "" when the bundle has no lenovoId. That empty id then never equals a real
        // logged-in id, so the friend button stays visible.
        return getBundle().getString("lenovoId", "");
    }

    @Override
    public String getLoginName() {
        return getBundle().getString("loginName", "'");
    }


    /**
     * Expects info.getUserInfo() to be non-null. enterpriseBean may be null, and every use of it
     * below checks for that.
     */
    @Override
    public void setData(LoginInfoBean info) {

        LoginUserInfoBean userInfo = info.getUserInfo();

        EnterpriseBean enterpriseBean = info.getEnterpriseUserInfo();

        // With no alias, the real name keeps the layout's default style. With an alias, the alias
        // becomes the bold 19sp headline and the real name drops to normal 14sp beside it.
        if (TextUtils.isEmpty(userInfo.getAlias())) {
            tv_person_name.setText(userInfo.getName());
        } else {
            tv_person_beizhu.setVisibility(View.VISIBLE);
            tv_person_beizhu.setText(userInfo.getAlias());
            tv_person_name.setText(userInfo.getName());
            tv_person_beizhu.setTextSize(19);
            tv_person_name.setTextSize(14);
            tv_person_beizhu.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_person_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // A null or empty description shows the "no message" placeholder string instead.
        if (userInfo.getDescribe() != null && !TextUtils.isEmpty(userInfo.getDescribe()))
            tv_content.setText(userInfo.getDescribe());
        else
            tv_content.setText(mContext.getString(R.string.txt_no_message));
        // For a CEO the job line is the fixed CEO string, and the department line shows the
        // enterprise name, or the "no department" text when there is no enterprise. Other users
        // get their own position and department names, each with its own placeholder.
        if (userInfo.isCeo()) {
            tv_person_job.setText(getString(R.string.txt_ceo));
            tv_person_part.setText(enterpriseBean != null ? enterpriseBean.getName() : mContext.getString(R.string.txt_no_depart_message));
        } else {
            if (userInfo.getPosition() != null && !TextUtils.isEmpty(userInfo.getPosition()))
                tv_person_job.setText(userInfo.getPosition());
            else tv_person_job.setText(mContext.getString(R.string.txt_no_job_message));
            if (userInfo.getDepartNames() != null && !TextUtils.isEmpty(userInfo.getDepartNames()))
                tv_person_part.setText(userInfo.getDepartNames());
            else tv_person_part.setText(mContext.getString(R.string.txt_no_depart_message));
        }

        if (userInfo.getTelephone() != null || !TextUtils.isEmpty(userInfo.getTelephone())) {
            tv_phone.setText(userInfo.getTelephone());
        }
        if (userInfo.getEmail() != null || !TextUtils.isEmpty(userInfo.getEmail())) {
            tv_email.setText(userInfo.getEmail());
        }
        // The organisation row appears only for a non-empty enterprise name. When there is no
        // enterprise at all, job and department are hidden in the else branch.
        if (enterpriseBean != null && !TextUtils.isEmpty(enterpriseBean.getName())) {
            ll_oragi_part.setVisibility(View.VISIBLE);
            tv_oragi.setText(enterpriseBean.getName());
            // Job, department and the link to the organisation show only when the viewer's stored
            // enterprise number is non-empty and equals the person's. Otherwise they are hidden
            // and ll_my_status gets a top margin of -170 px, which moves it upward.
            if (!TextUtils.isEmpty(Constants.getEnterpriseNumber(mContext)) && Constants.getEnterpriseNumber(mContext).equals(enterpriseBean.getEnterpriseNumber())) {
                rl_to_oragi.setVisibility(View.VISIBLE);
                tv_person_job.setVisibility(View.VISIBLE);
                tv_person_part.setVisibility(View.VISIBLE);
            } else {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_my_status.getLayoutParams();
                params.setMargins(0, -170, 0, 0);
                ll_my_status.setLayoutParams(params);
                rl_to_oragi.setVisibility(View.GONE);
                tv_person_job.setVisibility(View.GONE);
                tv_person_part.setVisibility(View.GONE);
            }
        } else {
            tv_person_job.setVisibility(View.GONE);
            tv_person_part.setVisibility(View.GONE);
        }
        // Sets the friend button's text and colour before the check below may hide that button
        // entirely.
        setIsFriends(info.isFriend());
        // If the viewer belongs to an enterprise and the person is a department friend, the friend
        // button and divider are hidden. This overrides the visibility chosen in initSubViews.
        if (!TextUtils.isEmpty(Constants.getEnterpriseNumber(mContext)) && info.isDepartFriend()) {
            btn_voip_chat.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }


    }

    /**
     * Sets only the label and colour of btn_voip_chat: red "delete friend" when isFriends is true,
     * blue "add friend" otherwise. It also stores the flag the click handler reads.
     */
    @Override
    public void setIsFriends(boolean isFriends) {
        this.isFriends = isFriends;
        if (isFriends) {
            btn_voip_chat.setText(getString(R.string.txt_menu_del_friend));
            btn_voip_chat.setTextColor(getResources().getColor(R.color.c_f05271));
        } else {
            btn_voip_chat.setText(getString(R.string.txt_menu_add_friend));
            btn_voip_chat.setTextColor(getResources().getColor(R.color.c_4d7cfe));
        }

    }

    /**
     * Loads the avatar cropped to a circle, with icon_user_cricle as the placeholder image.
     */
    @Override
    public void setIcon(String url) {
        LoadImage.displyCircle(mContext,
                url,
                R.mipmap.icon_user_cricle,
                iv_head);
    }

    @Override
    public void showOrHideSendMessage(boolean isShow) {
        btn_send_message.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds the menu from the presenter's list, passing view_bg and an offset of -26, and shows
     * it from the tapped view. Only the txt_set_beizhu item acts: it opens the alias screen with
     * request code 1000, which onActivityResult matches.
     */
    @Override
    public void showPopWindow(View view) {
        CustomMenuPopup customMenuPopup = new CustomMenuPopup(view_bg, mContext,
                -26, new CustomMenuPopup.OnMenuItemListener() {
            @Override
            public void onMenuClick(int position, int resId) {
                if (resId == R.string.txt_set_beizhu) {
                    JumpActivityUtils.getInstance(mContext).jumpSetAliasActivity(getLenovoId(), 1000);
                }
            }

            @Override
            public void onDismiss() {

            }
        }, mPresenter.getMenuList());
        customMenuPopup.show(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so the info is reloaded even when the alias screen was left
        // without saving.
        if (requestCode == 1000) {
            mPresenter.getUserInfo();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
