/*
 * Shows a contacts list screen with a header of action rows, a request-count badge and a letter
 * side bar. The presenter builds the list and letter index and hands them back through the view
 * callbacks. initSubViews registers with EventBus and starts the presenter. findHeadView stores
 * the header rows, and initListeners attaches click handlers to them, so it needs those fields
 * filled first. onResume and setUserVisibleHint ask the presenter for fresh data, and incoming IM
 * messages reach an optional UpdateMsgCountCallback.
 */
package com.lenovo.thinkplus.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.application.MyApplication;
import com.lenovo.thinkplus.base.BaseFragment;
import com.lenovo.thinkplus.presenter.AddressListPresenter;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.ViewUtils;
import com.lenovo.thinkplus.view.IAddressListView;
import com.lenovo.thinkplus.widget.SideBar;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressListFragment extends BaseFragment<IAddressListView, AddressListPresenter> implements IAddressListView, View.OnClickListener {

    private TextView tv_dialog;
    private SideBar sidebar;

    private ImageView iv_right;

    private RecyclerView lv;
    private LinearLayout ll_search;

    private RelativeLayout rl_create_join;

    private RelativeLayout ll_new_apply;

    private LinearLayout ll_my_groups;
    private LinearLayout ll_company_ori;

    private TextView tv_newapply_count;
    private LinearLayout ll_nonetract;

    private ImageView iv_search_icon;

    private ImageView iv_create_or_join_red;

    /**
     * Friend-request count last given to setNewApplyCount; kept apart from the enterprise count so
     * the badge can show their sum and both can be passed to the new-request screen.
     */
    private int thfriendApplyCount = 0;//个人好友申请

    /**
     * Enterprise-request count last given to setNewApplyEntiCount; summed with the friend count
     * for the badge.
     */
    private int thenterpriseApplyCount = 0;//企业好友申请
    /**
     * Set only by the one-argument constructor; otherwise null, which onReceiveNessagee checks
     * before use.
     */
    private UpdateMsgCountCallback countCallback;

    /**
     * Signals the host to re-query its counts when an IM message event arrives; no data is passed
     * with the signal.
     */
    public interface UpdateMsgCountCallback {

        void getCount();
    }

    public AddressListFragment() {

    }

    public AddressListFragment(UpdateMsgCountCallback callback) {
        countCallback = callback;
    }

    /**
     * Stores the position in the arguments under "position"; it uses the no-argument constructor,
     * so the returned fragment has no count callback.
     */
    public static AddressListFragment instantiation(int position) {
        AddressListFragment fragment = new AddressListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Asks the presenter to connect only when the client reports DISCONNECTED, so states such as
     * CONNECTING or NETWORK_UNAVAILABLE trigger nothing.
     */
    public void connectRongIM() {
        if (RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED) {
            mPresenter.connectRongIM(Constants.getUserInfo(getContext()));
        }
    }

    @Override
    protected AddressListPresenter initPresenter() {
        return new AddressListPresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_address_list;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible, only the light-status-bar bit is cleared: ANDing with its inverse
        // keeps every other flag the decor view already had.
        if (!hidden) {
            View decorView = getActivity().getWindow().getDecorView();

            int oldSysUiOption = decorView.getSystemUiVisibility();
            oldSysUiOption &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(oldSysUiOption);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initSubViews() {
        lv = (RecyclerView) mView.findViewById(R.id.lv);
        tv_dialog = (TextView) mView.findViewById(R.id.tv_dialog);
        sidebar = (SideBar) mView.findViewById(R.id.sidebar);
        ll_nonetract = (LinearLayout) mView.findViewById(R.id.ll_nonetract);
        iv_search_icon = (ImageView) mView.findViewById(R.id.iv_search_icon);
        iv_right = (ImageView) mView.findViewById(R.id.iv_right);
        sidebar.setTextView(tv_dialog);
        // Sticky events posted earlier, such as a connection status or a message, are delivered
        // during this register call; onDestroy undoes the registration.
        EventBus.getDefault().register(this);
        mPresenter.init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(String requestStatus) {
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setConnetStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionstatus) {
        LogUtils.e("setConnetStatus" + connectionstatus);
        LogUtils.e("ConnectionStatus===Message====" + System.currentTimeMillis());
        switch (connectionstatus) {

            case CONNECTED://连接成功。
                break;
            case DISCONNECTED://断开连接。
                break;
            case CONNECTING://连接中。
                break;
            case NETWORK_UNAVAILABLE://网络不可用。
                LogUtils.e("---222-网络不可用");
                break;
            case KICKED_OFFLINE_BY_OTHER_CLIENT://用户账户在其他设备登录，本机会被踢掉线
                break;
        }
        // Removes the handled sticky status so a later registration does not receive this same
        // status again.
        EventBus.getDefault().removeStickyEvent(connectionstatus);
    }

    /**
     * Being sticky, the last message posted before registration is also delivered at register
     * time, giving one count refresh; unlike setConnetStatus, this sticky event is not removed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveNessagee(io.rong.imlib.model.Message message) {
        // created through the no-arg constructor there is no callback
        if (countCallback != null) {
            countCallback.getCount();
        }
    }

    /**
     * The layout manager is set before the adapter, so the list has a manager when the adapter's
     * items are first laid out.
     */
    @Override
    public void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager manager) {
        lv.setLayoutManager(manager);
        lv.setAdapter(adapter);
    }

    @Override
    public void initListeners() {

        ll_search.setOnClickListener(this);
        rl_create_join.setOnClickListener(this);
        ll_new_apply.setOnClickListener(this);
        ll_company_ori.setOnClickListener(this);
        iv_right.setOnClickListener(this);
        ll_my_groups.setOnClickListener(this);
        // Each letter the side bar reports is forwarded to the presenter.
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                mPresenter.onTouchChange(s);
            }
        });
        RongIMClient.getInstance().setSyncConversationReadStatusListener(new RongIMClient.SyncConversationReadStatusListener() {
            @Override
            public void onSyncConversationReadStatus(Conversation.ConversationType type, String targetId) {
                if (!MyApplication.load_history) {
                }
            }
        });
    }

    @Override
    public void findHeadView(View headView) {
        // These header fields are read by initListeners, setNewApply*Count and setCompanyVisible,
        // so this must run before any of them.
        ll_search = headView.findViewById(R.id.ll_search);
        rl_create_join = headView.findViewById(R.id.rl_create_join);
        ll_new_apply = headView.findViewById(R.id.ll_new_apply);
        ll_my_groups = headView.findViewById(R.id.ll_my_groups);
        ll_company_ori = headView.findViewById(R.id.ll_company_ori);
        tv_newapply_count = headView.findViewById(R.id.tv_newapply_count);
        iv_create_or_join_red = headView.findViewById(R.id.iv_create_or_join_red);

    }

    @Override
    public void setNewApplyEntiCount(int count) {

        // Both setters recompute the sum from both fields, so the badge stays right whichever
        // arrives first. For example, 2 enterprise plus 3 friend shows "5", and a sum of 0 hides
        // it.
        thenterpriseApplyCount = count;
        if (thenterpriseApplyCount + thfriendApplyCount != 0) {
            tv_newapply_count.setVisibility(View.VISIBLE);
            tv_newapply_count.setText("" + (thenterpriseApplyCount + thfriendApplyCount));
        } else {
            tv_newapply_count.setVisibility(View.GONE);
        }
    }

    @Override
    public void setNewApplyCount(int count) {
        // Mirrors setNewApplyEntiCount for the friend count.
        thfriendApplyCount = count;
        if (thenterpriseApplyCount + thfriendApplyCount != 0) {
            tv_newapply_count.setVisibility(View.VISIBLE);
            tv_newapply_count.setText("" + (thenterpriseApplyCount + thfriendApplyCount));
        } else {
            tv_newapply_count.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_create_join:
                break;
            case R.id.ll_new_apply:
                // Passes both stored counts so the opened screen receives the friend and
                // enterprise numbers separately.
                JumpActivityUtils.getInstance(mContext).jumpNewApplyActivity(thfriendApplyCount, thenterpriseApplyCount, 0);
                break;

            case R.id.ll_my_groups:
            case R.id.ll_company_ori:
            case R.id.ll_search:
                break;
            case R.id.iv_right:
                JumpActivityUtils.getInstance(mContext).jumpSearchColleagueActivity(false,
                        -1, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the list and company info only when the account status enum's name is "ONLINE";
        // any other status skips both calls.
        if ("ONLINE".equals(LenovoIDApi.getStatus(mContext).name())) {
            mPresenter.getAddressList();
            mPresenter.getcompanyInfo();
        }
        // Re-evaluated on every resume, independent of the login check: the company row is shown
        // only when a stored enterprise number is non-empty.
        ll_company_ori.setVisibility(TextUtils.isEmpty(Constants.getEnterpriseNumber(mContext)) ? View
                .GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard means unregister runs only when this fragment actually registered in
        // initSubViews.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setCompanyVisible(boolean isSecurityEntity, boolean allEncrypt, boolean noCreateEnterprise) {

        // For a security entity the red marker is left as it is; otherwise ViewUtils.getVisible
        // turns allEncrypt into its visibility.
        if (!isSecurityEntity) {
            iv_create_or_join_red.setVisibility(ViewUtils.getVisible(allEncrypt));
        }
    }

    @Override
    public void setLetterList(List<String> letterArray) {
        sidebar.setLetterArray(letterArray);
    }

    @Override
    public void setSideSeachShow(boolean show) {
        // With show true, the search icon and side bar appear and the empty-state view hides.
        // Otherwise the icon turns INVISIBLE, keeping its space, while the side bar is GONE and
        // the empty view shows.
        if (show) {
            iv_search_icon.setVisibility(View.VISIBLE);
            ll_nonetract.setVisibility(View.GONE);
            sidebar.setVisibility(View.VISIBLE);
        } else {
            iv_search_icon.setVisibility(View.INVISIBLE);
            sidebar.setVisibility(View.GONE);
            ll_nonetract.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        // This can be called before the presenter exists, hence the null check. When visible, it
        // refreshes company info, both request counts and the list, without the ONLINE check that
        // onResume applies.
        if (isVisibleToUser) {
            if (null != mPresenter) {
                mPresenter.getcompanyInfo();
                mPresenter.getNewApplyCount();
                mPresenter.getNewApplyEntiCount();
                mPresenter.getAddressList();
            }
        }
    }

}
