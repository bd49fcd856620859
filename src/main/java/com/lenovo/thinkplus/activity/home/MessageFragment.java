/*
 * The presenter supplies the adapter, the header view and the visibility changes through the
 * IMessageView callbacks. Event-bus subscribers react to new messages, a double tap on the message
 * tab, and do-not-disturb changes, all on the main thread. MyApplication.load_history gates every
 * reload: while it is set, the list is left alone and the history-loading view shows instead. The
 * unread badge comes from HomeActivity when that activity hosts the fragment; otherwise it comes
 * straight from the IM client.
 */
package com.lenovo.thinkplus.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.activity.HomeActivity;
import com.lenovo.thinkplus.application.MyApplication;
import com.lenovo.thinkplus.base.BaseFragment;
import com.lenovo.thinkplus.presenter.MessagePresenter;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.NumberUtils;
import com.lenovo.thinkplus.view.IMessageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * 消息: the conversation list. MessagePresenter loads it from the IM client; each received
 * message (posted on the event bus) reloads it. The optional argument "shopInfo" is handed to
 * the next private chat opened from here.
 */
public class MessageFragment extends BaseFragment<IMessageView, MessagePresenter> implements IMessageView {
    private RecyclerView lv;
    private TextView tv_empty;
    private TextView tv_not_disturb;
    private View ll_load_history;
    private View headView;
    /**
     * Positions (header counted) of the conversations with unread messages, in list order.
     */
    private final List<Integer> unreadPositions = new ArrayList<>();

    /**
     * This factory sets only "position". Unless a "shopInfo" argument is added later, init
     * receives an empty string.
     */
    public static MessageFragment instantiation(int position) {
        MessageFragment fragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected MessagePresenter initPresenter() {
        return new MessagePresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.tp_fragment_message;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initSubViews() {
        lv = mView.findViewById(R.id.tp_rv_list);
        tv_empty = mView.findViewById(R.id.tp_tv_empty);
        tv_not_disturb = mView.findViewById(R.id.tp_tv_not_disturb);
        ll_load_history = mView.findViewById(R.id.tp_ll_load_history);
        // The check prevents a second registration when the views are set up again, which EventBus
        // would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A missing arguments bundle or a missing key both yield an empty string, never null.
        mPresenter.init(getArguments() == null ? "" : getArguments().getString("shopInfo", ""));
    }

    @Override
    public void onDestroy() {
        // Unregisters what initSubViews registered, so a destroyed fragment receives no more
        // events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null && !MyApplication.load_history) {
            mPresenter.getMessageList();
            getUnReadCount();
        }
    }

    /**
     * A message arrived: the list and the unread count are reloaded, unless history is still
     * being loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(Message message) {
        if (!MyApplication.load_history) {
            ll_load_history.setVisibility(View.GONE);
            mPresenter.getMessageList();
            getUnReadCount();
        }
    }

    /**
     * The message tab was tapped twice: the list moves to the next conversation with unread
     * messages, and from the last one back to the first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageDoubleClick(String event) {
        // Both String subscribers receive every String posted on the bus, so each one keeps only
        // its own constants.
        if (!Constants.MESSAGE_DOUBLE_CLICK.equals(event) || unreadPositions.isEmpty()) {
            return;
        }
        // The presenter's layout manager must be a LinearLayoutManager, or this cast fails.
        LinearLayoutManager manager = (LinearLayoutManager) lv.getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        int target = unreadPositions.get(0);
        // Worked case: with unread rows at 2, 5 and 9 and row 5 first visible, the target is 9,
        // because the test is strictly greater. With row 9 first visible nothing is greater, so
        // the target stays 2.
        for (int position : unreadPositions) {
            if (position > first) {
                target = position;
                break;
            }
        }
        // An offset of 0 puts the target row at the top of the list.
        manager.scrollToPositionWithOffset(target, 0);
    }

    /**
     * The do-not-disturb window began or ended (AlarmBroadCastReceiver).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDisturbChanged(String event) {
        if (Constants.NO_TRUE.equals(event) || Constants.NO_FALSE.equals(event)) {
            // NO_TRUE shows the do-not-disturb banner and NO_FALSE hides it; any other string is
            // ignored.
            setNotdisturbStatus(Constants.NO_TRUE.equals(event));
        }
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layou) {
        lv.setLayoutManager(layou);
        lv.setAdapter(adapter);
    }

    @Override
    public void findHeadView(View view) {
        // Kept for setllPcVisible, which does nothing while this is still null.
        headView = view;
    }

    /**
     * First start after signing in: the list is read once the client has it.
     */
    @Override
    public void setChatView() {
        if (MyApplication.load_history) {
            setLoadHistoryView();
        } else {
            mPresenter.getMessageList();
            getUnReadCount();
        }
    }

    @Override
    public void getUnReadCount() {
        // Inside HomeActivity, the activity refreshes the total itself; anywhere else, the IM
        // client is asked directly.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).getTotalUnreadCount();
            return;
        }
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                // The callback may arrive after the fragment is detached, when getActivity() is
                // null, and then no badge is set.
                if (getActivity() != null) {
                    NumberUtils.SetBadge(getActivity(), count);
                }
            }

            // Errors leave the badge as it was.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    @Override
    public void setLoadHistoryView() {
        ll_load_history.setVisibility(View.VISIBLE);
        tv_empty.setVisibility(View.GONE);
    }

    @Override
    public void setNotdisturbStatus(boolean isNotDisturb) {
        tv_not_disturb.setVisibility(isNotDisturb ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setChatViewVisible(boolean boo) {
        ll_load_history.setVisibility(View.GONE);
        // The list and the empty text are shown one at a time, and the history view is always
        // hidden here.
        lv.setVisibility(boo ? View.VISIBLE : View.GONE);
        tv_empty.setVisibility(boo ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setllPcVisible(boolean boo) {
        if (headView != null) {
            headView.setVisibility(boo ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean getLoadHistoryVisible() {
        return ll_load_history.getVisibility() == View.VISIBLE;
    }

    @Override
    public void getUnredPositonList(BaseQuickAdapter adapter) {
        unreadPositions.clear();
        List data = adapter.getData();
        // A null adapter list leaves the positions empty.
        for (int i = 0; data != null && i < data.size(); i++) {
            // Every item is cast to Conversation, so the adapter must hold only conversations.
            if (((Conversation) data.get(i)).getUnreadMessageCount() > 0) {
                // The header count is added so positions match the RecyclerView. With one header,
                // unread items at data positions 0 and 3 become 1 and 4.
                unreadPositions.add(i + adapter.getHeaderLayoutCount());
            }
        }
    }
}
