package com.lenovo.thinkplus.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.activity.home.AddressListFragment;
import com.lenovo.thinkplus.activity.home.MessageFragment;
import com.lenovo.thinkplus.adapter.FragmentAdapter;
import com.lenovo.thinkplus.adapter.HomeIconAdapter;
import com.lenovo.thinkplus.application.MyApplication;
import com.lenovo.thinkplus.base.BaseFragmentActivity;
import com.lenovo.thinkplus.base.SuperActivity;
import com.lenovo.thinkplus.presenter.HomePresenter;
import com.lenovo.thinkplus.utils.AnimUtils;
import com.lenovo.thinkplus.utils.ClickUtil;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.NumberUtils;
import com.lenovo.thinkplus.utils.SharedPreferencesUtils;
import com.lenovo.thinkplus.utils.StringUtils;
import com.lenovo.thinkplus.utils.ViewUtils;
import com.lenovo.thinkplus.view.IHomeView;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;
import org.litepal.LitePalDB;

/**
 * 首页
 */

public class HomeActivity extends BaseFragmentActivity<IHomeView,HomePresenter> implements IHomeView, View.OnClickListener {

    private RelativeLayout rlHomeTopBar;
    private TextView tv_center_title;
    private RelativeLayout rlRight;
    private ImageView ivRightItem;
    private ImageView ivRight;
    private TextView tvRight;
    private FrameLayout fl_right;
    private ImageView iv_right_dian;

    private FragmentAdapter mAdapter;
    private String getmFranment = "";
    private RelativeLayout r_layout;
    private FrameLayout f_layout;
    private RecyclerView ll_rv;
    private int current_position = 0;
    private int[] titleIds = new int[]{ R.string.txt_message, R.string.txt_address_list};
    private int tag_count=7;
    private TextView tvTitle;
    private HomeIconAdapter iconAdapter;
    private List<String> mTabList = new ArrayList<>();
    private Fragment[] mFragments;
    private FrameLayout[] mTab;
    private TextView[] mTv;
    private ImageView[] mIv;

    @Override
    protected HomePresenter initPresenter() {
        return new HomePresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return  R.layout.activity_home;
    }

    @Override
    public void initData() {
        SharedPreferencesUtils.getInstance(mContext).put("ishome", true);
        LitePal.use(LitePalDB.fromDefault(Constants.getUserId(mContext)));
        Constants.isEnglish(mContext);
        mFragments = new Fragment[]{
                MessageFragment.instantiation(0),
                AddressListFragment.instantiation(1),
        };
        mAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments);
        mTab = new FrameLayout[tag_count];
        mIv = new ImageView[tag_count];
        mTv = new TextView[tag_count];

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initSubViews() {
        tvTitle= findViewById(R.id.tv_title);
        tv_center_title= findViewById(R.id.tv_center_title);
        rlRight= findViewById(R.id.rl_right);
        ivRightItem= findViewById(R.id.iv_right_item);
        ivRight= findViewById(R.id.iv_right);
        tvRight= findViewById(R.id.tv_right);
        fl_right= findViewById(R.id.fl_right);
        iv_right_dian= findViewById(R.id.iv_right_dian);
        rlHomeTopBar = ((RelativeLayout) findViewById(R.id.topbar));
        if (SuperActivity.isdakong) {
            rlHomeTopBar.setPadding(0, SuperActivity.bottom_position, 0, 0);
        }

        r_layout = ((RelativeLayout) findViewById(R.id.r_layout));
        f_layout = ((FrameLayout) findViewById(R.id.f_layout));
        ll_rv = findViewById(R.id.ll_rv);

        mTab[0] = (FrameLayout) findViewById(R.id.fl_message);
        mTab[1] = (FrameLayout) findViewById(R.id.fl_address_list);

        mIv[0] = (ImageView) findViewById(R.id.iv_message);
        mIv[1] = (ImageView) findViewById(R.id.iv_address_list);

        mTv[0] = (TextView) findViewById(R.id.tv_message);
        mTv[1] = (TextView) findViewById(R.id.tv_address_list);

        getHomeIcon();
        mPresenter.init();
    }

    @Override
    public void getHomeIcon() {
        mTabList = new ArrayList<>();
        String icon = "1,2";
        if (!TextUtils.isEmpty(icon)) {
            List list = StringUtils.stringToList(icon);
            for (int i = 0; i < list.size(); i++) {
                mTabList .add((String)list.get(i));
            }
            ll_rv.setLayoutManager(LayoutManagerUtils.getGridLayoutManager(HomeActivity.this, mTabList.size()));
            iconAdapter = new HomeIconAdapter(R.layout.item_homeicon, null);
            ll_rv.setAdapter(iconAdapter);
            iconAdapter.setNewData(mTabList);
            iconAdapter.notifyDataSetChanged();

            current_position = Integer.parseInt(mTabList.get(0)) - 1;

            iconAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.item_dialog_ff) {
                        ImageView home_item_iv = ((ImageView) view.findViewById(R.id.item_dialog_iv));
                        AnimUtils.getHomeAnim(home_item_iv);
                        iconAdapter.setButtonYes(position);
                        iconAdapter.notifyDataSetChanged();
                        if (!TextUtils.isEmpty(mTabList.get(position))) {
                            current_position = Integer.parseInt(mTabList.get(position))- 1;
                            LogUtils.e("daiban------" + current_position);
                            setFragment(Integer.parseInt(mTabList.get(position)) - 1);
                            //双击消息tab 刷新数据
                            if (current_position == 0 && !ClickUtil.isFastDoubleClick(500)) {
                                EventBus.getDefault().post("message_double_click");
                            }
                        }
                    }
                }
            });

            if (!TextUtils.isEmpty(mTabList.get(0))) {
                setFragment(Integer.parseInt(mTabList.get(0)) - 1);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferencesUtils.getInstance(mContext).put("ishome", true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SharedPreferencesUtils.getInstance(mContext).put("ishome", false);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected String getWeizhi() {
        return getmFranment;
    }

    @Override
    public void initListeners() {
        ivRightItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mFragments[current_position] instanceof MessageFragment) {

                } else if (mFragments[current_position] instanceof AddressListFragment) {

                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_message:
                break;
            default:
                break;
        }
    }

    public void setFragment(int t) {
        tvTitle.setText(getResources().getText(titleIds[t]));
        tv_center_title.setVisibility(ViewUtils.getVisible(false));
        Fragment fragment = (Fragment) mAdapter.instantiateItem(f_layout, t);
        mAdapter.setPrimaryItem(f_layout, 0, fragment);
        mAdapter.finishUpdate(f_layout);

        if (mFragments[t] instanceof MessageFragment) {
            getmFranment = "MessageFragment";
            ivRight.setImageResource(R.mipmap.icon_add);
            rlHomeTopBar.setVisibility(View.VISIBLE);
            rlRight.setVisibility(ViewUtils.getVisible(true));
            ivRight.setVisibility(View.GONE);
            ivRightItem.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
            fl_right.setVisibility(View.GONE);
            iv_right_dian.setVisibility(View.GONE);
        } else if (mFragments[t] instanceof AddressListFragment) {
            getmFranment = "AddressListFragment";
            ivRight.setImageResource(R.mipmap.icon_address_add);
            rlHomeTopBar.setVisibility(View.VISIBLE);
            rlRight.setVisibility(ViewUtils.getVisible(true));
            ivRight.setVisibility(View.GONE);
            ivRightItem.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
            fl_right.setVisibility(View.GONE);
            iv_right_dian.setVisibility(View.GONE);
        } else {
            ivRight.setImageResource(R.mipmap.icon_add);
            rlHomeTopBar.setVisibility(View.VISIBLE);
            rlRight.setVisibility(ViewUtils.getVisible(true));
            ivRight.setVisibility(View.VISIBLE);
            ivRightItem.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
            fl_right.setVisibility(View.GONE);
            iv_right_dian.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        jump(intent);
    }

    private void jump(Intent intent) {
        if (intent == null) {
            return;
        }
        int type = intent.getIntExtra("type", 0);
        if (type != 0) {
            if (StringUtils.listToString(mTabList).contains("" + type)) {
                int position= type - 1;
                setFragment(position);
                LogUtils.e("type---a" +  position);
                for (int i = 0; i < mTabList.size(); i++) {
                    LogUtils.e("type---b" + mTabList.get(i));
                    if (TextUtils.equals(mTabList.get(i), "" + type)) {
                        iconAdapter.setButtonYes(i);
                        iconAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        getTotalUnreadCount();
    }


    /**
     * 设置消息条数
     *
     * @param position
     */
    public void setTotalCount(int position) {
        if (iconAdapter != null) {
            if (position > 99) {
                iconAdapter.setMessageNum("99+");
            } else {
                iconAdapter.setMessageNum(position + "");
            }
            iconAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取会话未读消息数
     */
    public void getTotalUnreadCount() {
        if (!MyApplication.load_history) {
            RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                @Override
                public void onSuccess(Integer count) {
                    if (iconAdapter != null) {
                        if (count > 99) {
                            iconAdapter.setMessageNum("99+");
                        } else {
                            iconAdapter.setMessageNum(count + "");
                        }
                        iconAdapter.notifyDataSetChanged();
                    }
                    NumberUtils.SetBadge(HomeActivity.this, count);
                    NumberUtils.setZUI(HomeActivity.this, count);
                }

                @Override
                public void onError(io.rong.imlib.RongIMClient.ErrorCode errorCode) {


                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.e("-------调用了基底层返回----");
        Long time = Long.parseLong((String) SharedPreferencesUtils.getInstance(mContext).get("ENTER_TIME", "0"));
        if ((System.currentTimeMillis() - time) > 2 * 3600 * 1000) {  //大于两个小时交给默认处理
            SharedPreferencesUtils.getInstance(mContext).put("ENTER_TIME", System.currentTimeMillis() + "");
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(false);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void setWorkVisible(boolean isShow) {

    }

    @Override
    public void showPopWindow(View v) {

    }
}
