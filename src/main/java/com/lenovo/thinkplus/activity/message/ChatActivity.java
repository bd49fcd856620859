package com.lenovo.thinkplus.activity.message;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.activity.message.fragment.ChatFaceFragment;
import com.lenovo.thinkplus.activity.message.fragment.ChatPictureFragment;
import com.lenovo.thinkplus.activity.message.fragment.ChatVideoFragment;
import com.lenovo.thinkplus.adapter.FragmentAdapter;
import com.lenovo.thinkplus.application.MyApplication;
import com.lenovo.thinkplus.base.BaseFragmentActivity;
import com.lenovo.thinkplus.bean.CleanMessage;
import com.lenovo.thinkplus.bean.CollectEmojiBean;
import com.lenovo.thinkplus.bean.EmojiBean;
import com.lenovo.thinkplus.bean.FaceBean;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.bean.PictureBrowsingBean;
import com.lenovo.thinkplus.bean.RoomBean;
import com.lenovo.thinkplus.bean.SendInfoBean;
import com.lenovo.thinkplus.bean.SightNotifyMessage;
import com.lenovo.thinkplus.bean.TopBean;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.dbhelper.RoomHelper;
import com.lenovo.thinkplus.interfaces.IRealTimeLocationStateListener;
import com.lenovo.thinkplus.presenter.ChatMenuPresenter;
import com.lenovo.thinkplus.presenter.ChatPresenter;
import com.lenovo.thinkplus.tool.LoadImage;
import com.lenovo.thinkplus.tool.LocationManager;
import com.lenovo.thinkplus.utils.ClickUtil;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.DeviceUtils;
import com.lenovo.thinkplus.utils.DisplayUtils;
import com.lenovo.thinkplus.utils.EmojiUtils;
import com.lenovo.thinkplus.utils.GetImgUtils;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.NetUtils;
import com.lenovo.thinkplus.utils.PickUtils;
import com.lenovo.thinkplus.utils.PrepostUtil;
import com.lenovo.thinkplus.utils.SharedPreferencesUtils;
import com.lenovo.thinkplus.utils.ViewUtils;
import com.lenovo.thinkplus.view.IChatView;
import com.lenovo.thinkplus.widget.CustomEmojiMessage;
import com.lenovo.thinkplus.widget.EmojiMessage;
import com.lenovo.thinkplus.widget.FaceRelativeLayout;
import com.lenovo.thinkplus.widget.MyRelativeLayout;
import com.lenovo.thinkplus.widget.SyncMessage;
import com.lenovo.thinkplus.widget.TopBarView;
import com.lenovo.thinkplus.widget.dialog.FaceEditDialog;
import com.lenovo.thinkplus.widget.refresh.QQRefreshHeader;
import com.lenovo.thinkplus.widget.refresh.RefreshLayout;

import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class ChatActivity<V extends IChatView, T extends ChatPresenter<V>> extends BaseFragmentActivity<V, T> implements
        IChatView, View.OnClickListener, View.OnTouchListener, ChatMenuPresenter.ICallBackValue,
        RongIMClient.ReadReceiptListener,
        SensorEventListener,
        IRealTimeLocationStateListener {
    private TextView toToMofang;
    private TextView tvJPushState, tv_location;
    protected LinearLayout llJPushState,ll_send_bg, ll_at,ll_dialogimage;
    protected LinearLayout ll_unread;
    private RelativeLayout rl_new_no_read;
    private TextView tvJPushReTry, tv_unread_count, tv_new_no_read_num;
    private ImageView iv_video, iv_pictuer, iv_photo, iv_file, iv_emjio, iv_dialogimage,iv_replay_close;
    private TextView tv_send,tv_replay_message_content;
    protected EditText et_content;
    protected Fragment[] mFragments;
    private FragmentManager manager;
    private FragmentAdapter fragmentAdapter;
    private RecyclerView lv_more_menu, lv;
    protected FrameLayout srl_chatframe;
    private FrameLayout fl_content;
    private RefreshLayout srl_refresh;
    protected MyRelativeLayout root_view;
    private boolean isAll = false;
    private ProgressBar jPushPb;
    protected TopBarView topbar;
    public RelativeLayout rl_location, rl_location_sure;
    private ImageView iv_pre_arrows;
    public String roomName = "";
    /**
     * 是否是聊天消息的@所有人
     */
    private boolean isAiAll = false;
    private boolean isResumeStatus = true;
    protected LinearLayout ll_replay;
    protected Map<String, String> mentionUserIds = new HashMap<>();
    private List<GetImgUtils.ImgBean> list;
    private boolean isSoftWareVisible = false;
    private ImageView iv_pre;
    private LinearLayout ll_pre;
    private TextView tv_pre_name;
    private float f_proximiny;
    private AudioManager audioManager = null;
    private SensorManager _sensorManager = null;
    private Sensor mProximiny = null;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initData() {
        // The order is fixed: 0 voice, 1 image, 2 face. setFragment's page numbers and every
        // mFragments[2] cast to ChatFaceFragment depend on it.
        mFragments = new Fragment[]{ChatVideoFragment.instantiation(0), ChatPictureFragment.instantiation(1), ChatFaceFragment.instantiation(2, false)};
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments);
    }

    @Override
    public void initAudioManager() {
        // The proximity listener registered here is removed in onPause and registered again in
        // onResume, but only once a sensor manager exists.
        if (audioManager == null) {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        SensorManager sm = _sensorManager;
        if (sm == null) {
            _sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            if (mProximiny == null) {
                mProximiny = _sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            }
            _sensorManager.registerListener(this, mProximiny, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            if (mProximiny == null) {
                mProximiny = sm.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            }
            _sensorManager.registerListener(this, mProximiny, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void initSubViews() {
        toToMofang = (TextView) findViewById(R.id.toToMofang);
        root_view = (MyRelativeLayout) findViewById(R.id.root_view);
        rl_location = (RelativeLayout) findViewById(R.id.rl_location);
        rl_location_sure = (RelativeLayout) findViewById(R.id.rl_location_sure);
        tv_location = (TextView) findViewById(R.id.tv_location);
        topbar = (TopBarView) findViewById(R.id.topbar);

        if (Constants.getLenovoId(mContext) != null) {
            Constants.getLenovoId(mContext).equals(getRoomId());
        }
        llJPushState = (LinearLayout) findViewById(R.id.ll_jpush_message_link);
        tvJPushState = (TextView) findViewById(R.id.tv_jpush_message_link);
        jPushPb = (ProgressBar) findViewById(R.id.progressBar_jpush_message);
        tvJPushReTry = (TextView) findViewById(R.id.progressBar_jpush_retry);
        lv = (RecyclerView) findViewById(R.id.lv);
        srl_chatframe = (FrameLayout) findViewById(R.id.srl_chatframe);
        lv_more_menu = (RecyclerView) findViewById(R.id.lv_more_menu);
        ll_send_bg = (LinearLayout) findViewById(R.id.ll_send_bg);
        ll_unread = (LinearLayout) findViewById(R.id.ll_unread);
        ll_at = (LinearLayout) findViewById(R.id.ll_at);
        ll_dialogimage = (LinearLayout) findViewById(R.id.ll_dialogimage);
        rl_new_no_read = (RelativeLayout) findViewById(R.id.rl_new_no_read);
        tv_unread_count = (TextView) findViewById(R.id.tv_unread_count);
        tv_new_no_read_num = (TextView) findViewById(R.id.tv_new_no_read_num);
        iv_video = (ImageView) findViewById(R.id.iv_video);
        iv_pictuer = (ImageView) findViewById(R.id.iv_pictuer);
        iv_photo = (ImageView) findViewById(R.id.iv_photo);
        iv_file = (ImageView) findViewById(R.id.iv_file);
        iv_emjio = (ImageView) findViewById(R.id.iv_emjio);
        tv_send = (TextView) findViewById(R.id.tv_send);
        iv_dialogimage = (ImageView) findViewById(R.id.iv_dialogimage);
        et_content = (EditText) findViewById(R.id.et_content);
        fl_content = (FrameLayout) findViewById(R.id.fl_chat_content);
        srl_refresh = (RefreshLayout) findViewById(R.id.srl_refresh);
        ll_pre=(LinearLayout)findViewById(R.id.ll_pre);
        iv_pre=(ImageView)findViewById(R.id.iv_pre);
        tv_pre_name= (TextView) findViewById(R.id.tv_pre_name);
        iv_pre_arrows=(ImageView)findViewById(R.id.iv_pre_arrows);
        ll_replay= (LinearLayout) findViewById(R.id.ll_replay);
        tv_replay_message_content= (TextView) findViewById(R.id.tv_replay_message_content);
        iv_replay_close= (ImageView) findViewById(R.id.iv_replay_close);
        QQRefreshHeader header = new QQRefreshHeader(mContext);
        srl_refresh.setRefreshHeader(header);
        // Registering twice with EventBus throws, so registration is guarded. It is undone in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mPresenter.init();
        // The connection status is stored as a string. "-9" means nothing has been stored yet. Any
        // other value must parse as an int, or parseInt throws.
        String connectionstatus = (String) SharedPreferencesUtils.getInstance(this).get(Constants.CONNECTIONSTATUS, "-9");
        if (!"-9".equals(connectionstatus)) {
            setConnetStatus(Integer.parseInt(connectionstatus));
        }
        mPresenter.getNoDisturb();
        ((ChatFaceFragment)mFragments[2]).setEtView(et_content);
        ((ChatFaceFragment)mFragments[2]).setPreViewListener(new FaceRelativeLayout.IPreViewListener() {
            @Override
            public void preView(int x,int y, EmojiBean emojiBean,String tabName) {
                if(emojiBean!=null){
                    // An emoji with id 0 hides the preview except in the "collectemoji" tab. A
                    // null bean also hides it.
                    if(emojiBean.getId()==0&&!tabName.equals("collectemoji")){
                        ll_pre.setVisibility(ViewUtils.getVisible(false));
                        iv_pre_arrows.setVisibility(ViewUtils.getVisible(false));
                        return;
                    }
                }else {
                    ll_pre.setVisibility(ViewUtils.getVisible(false));
                    iv_pre_arrows.setVisibility(ViewUtils.getVisible(false));
                    return;
                }
                // The name line is hidden for tabs listed by getRow7().
                tv_pre_name.setVisibility(ViewUtils.getVisible(!EmojiUtils.getInstance().getRow7().contains(tabName)));
               LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)iv_pre.getLayoutParams();
                if("emoji".equals(tabName)){
                    params.width=(int)getResources().getDimension(R.dimen.width_dp_50);
                    params.height=(int)getResources().getDimension(R.dimen.height_dp_50);
                    LogUtils.e("----3333---走的是这里吗？");
                }else {
                    LogUtils.e("-----4444--走的是这里吗？");
                    params.width=(int)getResources().getDimension(R.dimen.width_dp_120);
                    params.height=(int)getResources().getDimension(R.dimen.height_dp_120);
                    // Any text set here is replaced further down by the display name for
                    // non-"emoji" tabs.
                    tv_pre_name.setText(emojiBean.getCharacter());
                }
                iv_pre.setLayoutParams(params);
                ll_pre.setBackgroundResource(R.drawable.icon_pre_bg);

               RelativeLayout.LayoutParams llPreParams=(RelativeLayout.LayoutParams) ll_pre.getLayoutParams();
                if("emoji".equals(tabName)){
                    llPreParams.width=(int)getResources().getDimension(R.dimen.width_dp_60);
                    llPreParams.height=(int)getResources().getDimension(R.dimen.height_dp_60);
                }else {
                    llPreParams.width=(int)getResources().getDimension(R.dimen.width_dp_130);
                    // The box is taller when the name line is shown, to make room for it.
                    llPreParams.height=(int)getResources().getDimension(tv_pre_name.getVisibility()==View.VISIBLE? R.dimen.height_dp_150: R.dimen.height_dp_130);
                    // The English name is used only when the app is in English and that name is
                    // non-empty. Otherwise the Chinese name is used.
                    tv_pre_name.setText(Constants.isEnglish(mContext)&&!TextUtils.isEmpty(emojiBean.getDisNameEn())?emojiBean.getDisNameEn():emojiBean.getDisNameCn());
                }
                // Places the preview box just above the touch point. Its bottom edge sits at y.
                llPreParams.topMargin=y-llPreParams.height;
                // Centres the box on x and clamps it to the screen width. Example with a width of
                // 300 px on a 1080 px screen: x=1000 gives 850, and 850+300 > 1080, so the margin
                // becomes 780. x=100 gives -50, so it becomes 0.
                llPreParams.leftMargin=x-llPreParams.width/2>=0?(x-llPreParams.width/2+llPreParams.width>DisplayUtils.getScreenDispaly(mContext)[0]?DisplayUtils.getScreenDispaly(mContext)[0]-llPreParams.width:x-llPreParams.width/2):0;
                ll_pre.setLayoutParams(llPreParams);

                if(tabName.equals("collectemoji")){
                    // Collected emojis load either from a remote URL or from their text code
                    // converted to a local image. Other tabs load by numeric id.
                    if("url".equals(emojiBean.getImgType())){
                        LoadImage.display(mContext, emojiBean.getEmojiUrl(), iv_pre);
                    }else {
                        LoadImage.display(mContext,EmojiUtils.getInstance().convertEmojiText(mContext,emojiBean.getEmojiUrl()),iv_pre);
                    }
                }else {
                    LoadImage.display(mContext,emojiBean.getId(),iv_pre);
                }

                RelativeLayout.LayoutParams arrowsParams=(RelativeLayout.LayoutParams)iv_pre_arrows.getLayoutParams();
                // The arrow is centred on x and drawn 2 px above y so it meets the box above. Its
                // width is 0 until it has been laid out once.
                arrowsParams.leftMargin=x-iv_pre_arrows.getWidth()/2;
                arrowsParams.topMargin=y-2;
                iv_pre_arrows.setLayoutParams(arrowsParams);

                ll_pre.setVisibility(ViewUtils.getVisible(true));
                iv_pre_arrows.setVisibility(ViewUtils.getVisible(true));
            }
            @Override
            public void dismiss(){
                ll_pre.setVisibility(ViewUtils.getVisible(false));
                iv_pre_arrows.setVisibility(ViewUtils.getVisible(false));
            }
        });
        ((ChatFaceFragment)mFragments[2]).setFaceListener(new FaceRelativeLayout.IFaceListener() {
            @Override
            public void onSendFace(String faceId,String type,String tuku_url) {
                // An empty faceId sends nothing. Type "url" sends a custom emoji carrying the URL.
                // Type "local" or an empty type sends a plain emoji. Any other type sends nothing.
                if(!TextUtils.isEmpty(faceId)) {
                    if(!TextUtils.isEmpty(type)){
                        if("url".equals(type)){
                            CustomEmojiMessage emojiMessage = CustomEmojiMessage.obtain(faceId,type,tuku_url);
                            emojiMessage.setExtra(new SendInfoBean(getRoomName(), "1", "", Constants.getUserNameEn(mContext)).toString());
                            emojiMessage.setUserInfo(new UserInfo(Constants.getUserId(mContext), Constants.getUserNameEn(mContext), Uri.parse(IconHelper.getInstance(mContext).getIconByUserId(Constants.getUserId(mContext)))));
                            mPresenter.send(emojiMessage);
                        }else if("local".equals(type)){
                            EmojiMessage emojiMessage = EmojiMessage.obtain(faceId);
                            emojiMessage.setExtra(new SendInfoBean(getRoomName(), "1", "", Constants.getUserNameEn(mContext)).toString());
                            emojiMessage.setUserInfo(new UserInfo(Constants.getUserId(mContext), Constants.getUserNameEn(mContext), Uri.parse(IconHelper.getInstance(mContext).getIconByUserId(Constants.getUserId(mContext)))));
                            mPresenter.send(emojiMessage);
                        }
                    }else {
                        EmojiMessage emojiMessage = EmojiMessage.obtain(faceId);
                        emojiMessage.setExtra(new SendInfoBean(getRoomName(), "1", "", Constants.getUserNameEn(mContext)).toString());
                        emojiMessage.setUserInfo(new UserInfo(Constants.getUserId(mContext), Constants.getUserNameEn(mContext), Uri.parse(IconHelper.getInstance(mContext).getIconByUserId(Constants.getUserId(mContext)))));
                        mPresenter.send(emojiMessage);
                    }
                }
            }

            @Override
            public void onEditEmojiTabs() {
                showFaceEdit();
            }
            @Override
            public void onCollectEmojiEdit(){
                JumpActivityUtils.getInstance(mContext).jumpMyCollectFaceActivity(false);
            }
        });
        getBack();
        // A non-empty "problem" extra is written into the input and sent at once. sendTxt reads
        // the text from et_content, so setText must come first.
        if (!TextUtils.isEmpty(getpProblem())) {
            String sendText;
            sendText = "您好，我是联想售后工程师 - " + Constants.getUsername(mContext) + "，非常荣幸为您服务，您当前遇到的问题是：" + getpProblem();
            et_content.setText(sendText);
            mPresenter.sendTxt();
        }
    }

    @Override
    public RecyclerView getChatLv() {
        return lv;
    }

    @Override
    public void initListeners() {
        LocationManager.getInstance().bindConversation(this, getConversationType(), getRoomId());
        LocationManager.getInstance().setParticipantChangedListener(this);
        findViewById(R.id.tv_join_loction).setOnClickListener(this);
        findViewById(R.id.tv_cancel_loction).setOnClickListener(this);
        iv_video.setOnClickListener(this);
        iv_pictuer.setOnClickListener(this);
        iv_photo.setOnClickListener(this);
        iv_file.setOnClickListener(this);
        iv_emjio.setOnClickListener(this);
        toToMofang.setOnClickListener(this);
        tv_send.setOnClickListener(this);
        fl_content.setOnClickListener(this);
        et_content.setFilters(new InputFilter[]{new MyInputFilter()});

        lv.setOnTouchListener(this);
        et_content.setOnTouchListener(this);
        iv_replay_close.setOnClickListener(this);
        tv_replay_message_content.setOnClickListener(this);
        tv_replay_message_content.setOnClickListener(this);

        rl_location.setOnClickListener(this);
        ll_unread.setOnClickListener(this);
        ll_at.setOnClickListener(this);
        tv_new_no_read_num.setOnClickListener(this);
        ll_dialogimage.setOnClickListener(this);
        // 设置监听
        RongIMClient.setReadReceiptListener(this);
        srl_refresh.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setRefreshing(true);
                mPresenter.onRefresh();
            }
        });
        topbar.setOnClickBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onFinsh();
            }
        });
        topbar.setTvBackListener(R.string.txt_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.multipe(false);
            }
        });
        topbar.setTvBackVisible(false);
        entet_statue = Constants.getEnterKey(this);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                LogUtils.e("CharSequence+start==" + start + "before====" + before + "count==" + count);
                if (charSequence.length() > 0) {
                    setSendState(true);
                    mPresenter.setTypeStatus(TextMessage.class.getAnnotation(MessageTag.class).value());
                }
                // In enter-to-send mode this block is skipped and the button states are left as
                // they were. The mode is read once in initListeners, so a later change to the
                // setting is not seen here.
                if (!entet_statue) {
                    if (charSequence.length() > 0) {
                        setSendState(true);
                        setBtnSendVisible(true);
                        setIvAddFileVisible(false);
                    } else {
                        setSendState(false);
                        // Even with empty text, an open reply bar keeps the send button visible
                        // and the add-file icon hidden.
                        if (ll_replay.getVisibility() != View.VISIBLE) {
                            setBtnSendVisible(false);
                            setIvAddFileVisible(charSequence.length() == 0);
                        } else {
                            setBtnSendVisible(true);
                            setIvAddFileVisible(false);
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (entet_statue) {
                    // The listener removes itself before editing the Editable and re-adds itself
                    // afterwards. Without this, the delete would call afterTextChanged again from
                    // inside itself.
                    et_content.removeTextChangedListener(this);
                    if (editable.toString().endsWith("\n")) {
                        // Removes the first newline in the text and sends. That is the trailing
                        // one only when the text has no earlier line break.
                        editable.delete(editable.toString().indexOf("\n"), editable.toString().indexOf("\n") + 1);
                        mPresenter.sendTxt();
                    }
                    et_content.addTextChangedListener(this);
                }
            }
        });

        et_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LogUtils.e("setOnEditorActionListener");
                // Applies only in enter-to-send mode. The event is null for IME action callbacks,
                // so the key check is guarded.
                if (entet_statue && (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN))) {
                    mPresenter.sendTxt();
                    return true;
                }
                return false;
            }
        });
        lv.addOnScrollListener(mPresenter.onScrollListener);
        et_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LogUtils.e("scroll----onGlobalLayout");
                // While the reply bar is shown or the soft input is already reported open, this
                // returns early and isSoftWareVisible keeps its previous value.
                if(ll_replay.getVisibility()==View.VISIBLE||DeviceUtils.isSoftInputShow(ChatActivity.this)){
                    return;
                }
                Rect r = new Rect();
                ChatActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // 获取屏幕的高度
                int screenHeight = ChatActivity.this.getWindow().getDecorView().getRootView().getHeight();
                Log.e("TAG", r.bottom + "#" + screenHeight);
                // 计算键盘的高度
                int heightDifference = screenHeight - r.bottom;
                // 键盘高度大于屏幕的四分之一时视为键盘已弹出
                boolean isKeyboardShowing = heightDifference > screenHeight / 4;
                if (isKeyboardShowing) {
                    mPresenter.scrollStackBottom();
                    isSoftWareVisible = true;
                } else {
                    isSoftWareVisible = false;
                    mPresenter.dismissPopupwindows();
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The presenter checks isResumeStatus, which is false from onStop until the next onResume.
        isResumeStatus = false;
        mPresenter.stopPlay();
        DeviceUtils.hideKeyboard(et_content);
    }

    /**
     * 设置@状态
     *
     * @param statue
     */
    @Override
    public void setAiTeAll(boolean statue) {
        this.isAiAll = statue;
    }

    @Override
    public void setFragment(ChatPresenter.MenuStatus menuStatus) {
        int pager;
        switch (menuStatus) {
            case SEND_VOICE:
                //语音输入
                pager = 0;
                break;
            case SEND_IMAGE:
                //图片
                pager = 1;
                break;
            case SEND_FACIAL:
                //表情
                pager = 2;
                break;
            default:
                //语音输入
                pager = 0;
                break;
        }
        setFlMenuContentVisible(true);
        // The pager-adapter calls are made directly to put the chosen page into fl_content.
        // finishUpdate commits the pending fragment transaction.
        Fragment fragment = (Fragment) fragmentAdapter.instantiateItem(fl_content, pager);
        fragmentAdapter.setPrimaryItem(fl_content, 0, fragment);
        fragmentAdapter.finishUpdate(fl_content);
    }

    @Override
    public void setIconelectionStatus(ChatPresenter.MenuStatus menuStatus) {
        switch (menuStatus) {
            case SEND_VOICE:
                //语音输入
                iv_video.setSelected(true);
                iv_pictuer.setSelected(false);
                iv_photo.setSelected(false);
                iv_file.setSelected(false);
                iv_emjio.setSelected(false);
                break;
            case SEND_IMAGE:
                iv_video.setSelected(false);
                iv_pictuer.setSelected(false);
                iv_photo.setSelected(true);
                iv_file.setSelected(false);
                iv_emjio.setSelected(false);
                break;
            case SEND_FACIAL:
                iv_video.setSelected(false);
                iv_pictuer.setSelected(false);
                iv_photo.setSelected(false);
                iv_file.setSelected(false);
                iv_emjio.setSelected(true);
                break;
            case OPEN_CAMERA:
                iv_video.setSelected(false);
                iv_pictuer.setSelected(true);
                iv_photo.setSelected(false);
                iv_file.setSelected(false);
                iv_emjio.setSelected(false);
                break;
            case OPEN_FOLDER:
                iv_video.setSelected(false);
                iv_pictuer.setSelected(false);
                iv_photo.setSelected(false);
                iv_file.setSelected(true);
                iv_emjio.setSelected(false);
                break;
            case ALL_HIDE:
                iv_video.setSelected(false);
                iv_pictuer.setSelected(false);
                iv_photo.setSelected(false);
                iv_file.setSelected(false);
                iv_emjio.setSelected(false);
                break;
        }
    }

    /**
     * 获取软键盘可见状态
     *
     * @return
     */
    @Override
    public boolean isSoftVisible() {
        return isSoftWareVisible;
    }

    /**
     * 获取第一个问题
     *
     * @return
     */
    @Override
    public String getpProblem() {
        // Every bundle getter here falls back to an empty string, 0 or false when the extra is
        // absent.
        return getBundle().getString("problem", "");
    }

    /**
     * 获取RoomId
     *
     * @return
     */
    @Override
    public String getRoomId() {
        return getBundle().getString("roomId", "");
    }

    /**
     * 获取到跳转到会话界面搜索所得历史消息
     *
     * @return
     */
    @Override
    public String getMessageId() {
        return getBundle().getString("messageId", "");
    }

    /**
     * 获取到sendTime
     *
     * @return
     */
    @Override
    public long getSentTime() {
        return getBundle().getLong("sentTime", 0);
    }

    @Override
    public String getWithdrawMsgId() {
        return getBundle().getString("msgId", "");
    }

    @Override
    public void notifyDataSetChangedEmojiTabs() {
        EmojiUtils.getInstance().notifyDataSetChanged(mContext, new EmojiUtils.IEmojiLoad() {
            @Override
            public void onComplete() {
                if (mFragments[2] != null) {
                    ((ChatFaceFragment) mFragments[2]).notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void notifyDataSetChangedCollectEmoji() {
        EmojiUtils.getInstance().notifyDataSetChangedCollectEmoji(mContext, new EmojiUtils.IEmojiLoad() {
            @Override
            public void onComplete() {
                if (mFragments[2] != null) {
                    ((ChatFaceFragment) mFragments[2]).notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public boolean getAt() {
        return getBundle().getBoolean("at", false);
    }

    @Override
    public View getImageView() {
        return iv_dialogimage;
    }

    /**
     * The locally stored room name is preferred. The intent's "roomName" is used when no record
     * exists or its name is empty.
     */
    @Override
    public String getRoomName() {
        roomName = RoomHelper.getInstance(this).find(getRoomId()) != null ? RoomHelper.getInstance(this).find(getRoomId()).getRoomName() : "";
        return TextUtils.isEmpty(roomName) ? getBundle().getString("roomName", "") : roomName;
    }

    /**
     * 获取@所有人状态
     *
     * @return
     */
    @Override
    public boolean isAiAll() {
        return isAiAll;
    }

    @Override
    public String getIntentRoomName() {
        roomName = RoomHelper.getInstance(this).find(getRoomId()) != null ? RoomHelper.getInstance(this).find(getRoomId()).getRoomName() : "";
        return TextUtils.isEmpty(roomName) ? getBundle().getString("roomName", "") : roomName;
    }

    @Override
    public boolean isAudioVisible() {
        return false;
    }

    @Override
    public EditText getEtContentView() {
        return et_content;
    }

    @Override
    public boolean isResumeStatus() {
        return isResumeStatus;
    }

    @Override
    public void setAnonymous(boolean isAnonymous) {
    }

    @Override
    public void setMultipleVisible(boolean b) {
        lv_more_menu.setVisibility(ViewUtils.getVisible(b));
    }

    @Override
    public void setChatSendBgVisible(boolean b) {
        ll_send_bg.setVisibility(ViewUtils.getVisible(b));
    }

    @Override
    public void setEtContent(String content) {
        // If afterPost throws, the unconverted content is shown.
        try {
            content = PrepostUtil.afterPost(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        et_content.setText(EmojiUtils.getInstance().convertNormalStringToSpannableString(this, content));
    }

    @Override
    public void setBtnSendVisible(boolean b) {
    }

    @Override
    public void setIvAddFileVisible(boolean b) {
    }

    @Override
    public void setIvAudioOrKeybord(boolean b) {
    }

    @Override
    public void setBtnRecorderVisible(boolean b) {
    }

    @Override
    public void setBtnRecordBg(int i) {
    }

    @Override
    public void setBtnRecordTxt(int i) {
    }

    @Override
    public void setTopBarCancelVisible(boolean b) {
        topbar.setTvBackVisible(b);
    }

    @Override
    public void onBackPressed() {
        // Normal back handling runs only while the send bar is visible. Otherwise back leaves
        // multi-select.
        if (ll_send_bg.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else {
            mPresenter.multipe(false);
        }
    }

    @Override
    public void setRoomName(String roomName) {
        // This one fixed room id shows a localized title instead of the room name.
        if (getRoomId().equals("10168635779")) {
            topbar.setTitle(getResources().getString(R.string.txt_thinkplus_assistant));
        } else {
            topbar.setTitle(roomName);
        }
    }

    @Override
    public void showNoDisturb(boolean bool) {
        topbar.setDisturbVisible(bool);
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        lv.setLayoutManager(layoutManager);
        adapter.bindToRecyclerView(lv);
        if (TextUtils.isEmpty(getMessageId())) {
            mPresenter.scrollStackBottom();
        }
    }

    @Override
    public void setMultipleMenuAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        lv_more_menu.setLayoutManager(layoutManager);
        lv_more_menu.setAdapter(adapter);
    }

    @Override
    public void setFlMenuContentVisible(boolean b) {
        if (fl_content != null) {
            fl_content.setVisibility(ViewUtils.getVisible(b));
        }
    }

    @Override
    public boolean isMenuContentVisible() {
        return fl_content.getVisibility() == View.VISIBLE;
    }

    @Override
    public String getEtContent() {
        // Non-empty trimmed text goes through prePost. If that throws, the raw trimmed text is
        // returned.
        try {
            if (!TextUtils.isEmpty(et_content.getText().toString().trim())) {
                return PrepostUtil.prePost(et_content.getText().toString().trim());
            } else {
                return et_content.getText().toString().trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return et_content.getText().toString().trim();
    }

    @Override
    public void setImageVisible(boolean shotImg) {
        if (shotImg) {
            ll_dialogimage.setVisibility(View.VISIBLE);
        } else {
            ll_dialogimage.setVisibility(View.GONE);
        }
    }

    @Override
    public String getPreEtContent() {
        return et_content.getText().toString().trim();
    }

    @Override
    public void clearEtContent() {
        et_content.setText("");
        // Clearing the input also resets the @all flag. mentionUserIds is kept, but its entries
        // stop matching once the text is gone.
        isAiAll = false;
    }

    @Override
    public void setReplayVisible(boolean b,boolean isQuote) {
        // In quote mode this can only hide the reply bar, never show it.
        if(isQuote){
            if(!b){
                ll_replay.setVisibility(View.GONE);
            }
        }else {
            ll_replay.setVisibility(ViewUtils.getVisible(b));
          // The add-file and send-button setters are empty in this class, so this branch has
          // effect only where a subclass overrides them.
          if(entet_statue){
              setIvAddFileVisible(true);
              setBtnSendVisible(false);
          }else {
              setIvAddFileVisible(!b);
              setBtnSendVisible(true);
          }
            if(b){
                if(!TextUtils.isEmpty(et_content.getText().toString())){
                    String s=et_content.getText().toString();
                }
            }else {
                if(!TextUtils.isEmpty(et_content.getText().toString())&&et_content.getText().toString()!=null) {
                    setIvAddFileVisible(entet_statue);
                }else {
                    setBtnSendVisible(false);
                }
            }
        }

    }

    @Override
    public void setReplayContent(String replayMessageContent) {
        tv_replay_message_content.setText(EmojiUtils.getInstance().convertNormalStringToSpannableString(mContext, replayMessageContent));
    }

    @Override
    public int getUnReadCount() {
        return getBundle().getInt("unReadCount", 0);
    }

    @Override
    public void sendImage(boolean isFull, List<PictureBrowsingBean> list) {
        mPresenter.sendImage(list, isFull);
    }

    @Override
    public void sendVoice(String local_uri, int time) {
        mPresenter.sendVoice(local_uri, time);
    }

    @Override
    public void setEtContentVisible(boolean b) {
        et_content.setVisibility(ViewUtils.getVisible(b));
    }

    @Override
    public void setRefreshing(boolean refresh) {
        if (!refresh) {
            srl_refresh.refreshComplete();
        }
    }

    @Override
    public String getTaskContent() {
        // Has no default, so this returns null when the extra is absent. getUrlTitle, getUrl and
        // getContent behave the same way.
        return getBundle().getString("taskContent");
    }

    @Override
    public void setMentionedAllStatus(boolean b) {
        isAll = b;
    }

    @Override
    public boolean isMentionedStatus() {
        return isAll;
    }

    /**
     * Worked out again from the current text on every call.
     */
    @Override
    public boolean isMentioned() {
        return upServiceId().size() > 0;
    }

    /**
     * 获取被@id 集合
     *
     * @return
     */
    @Override
    public List<String> getMentionedList() {
        return upServiceId();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_video) {
            //语音输入
            LogUtils.e("uoi", "123");

            mPresenter.openMenu(ChatPresenter.MenuStatus.SEND_VOICE);
        } else if (id == R.id.iv_pictuer) {
            //拍摄
            mPresenter.jumpTakePicture();
        } else if (id == R.id.iv_photo) {
            //图片
            mPresenter.openMenu(ChatPresenter.MenuStatus.SEND_IMAGE);
        } else if (id == R.id.iv_file) {
            //发送文件
            mPresenter.showFileMenu(this);
        } else if (id == R.id.iv_emjio) {
            //表情
            mPresenter.openMenu(ChatPresenter.MenuStatus.SEND_FACIAL);
        } else if (id == R.id.ll_dialogimage) {
            //截屏图片点击
            JumpActivityUtils.getInstance(mContext).jumpShotImagePreviewActivity(mPresenter.getShotImgUrl(),1010);
            // The screenshot thumbnail is hidden once its preview is opened.
            setImageVisible(false);
        } else if (id == R.id.tv_send) {
            //发送
            mPresenter.sendTxt();
        } else if (id == R.id.toToMofang) {
            //去魔方云
            mPresenter.goToTiku(mContext,null);
        } else if (id == R.id.ll_unread) {
            //有未读箭头
            mPresenter.scrollToTop();
            setUnreadLayoutVisible(false);
        } else if (id == R.id.ll_at) {
            //有@的箭头
            mPresenter.scrollToAT();
            setAtLayoutVisible(false);
        } else if (id == R.id.tv_new_no_read_num) {
            //收到新消息的箭头
            mPresenter.scrollStackBottom();
            setNewUnreadLayoutVisible(false);
        } else if (id == R.id.iv_replay_close) {
            //关闭回复状态
            mPresenter.hideAllLayout();
            // The reply id is cleared after the bar is hidden, so a later send is not a reply.
            setReplayVisible(false,false);
            mPresenter.setReplyMessageId("");
        } else if (id == R.id.tv_replay_message_content) {
            // Repeated fast taps on the quoted message scroll only once.
            if (!ClickUtil.isFastDoubleClick(R.id.tv_replay_message_content)) {
                mPresenter.scrollReplyByMessageid();
            }
        } else if (id == R.id.rl_location) {
            mPresenter.jumpShareLocationTop(true);
        } else if (id == R.id.tv_join_loction) {
            mPresenter.jumpToLocation();
            rl_location_sure.setVisibility(View.GONE);
            rl_location.setVisibility(View.VISIBLE);
        } else if (id == R.id.tv_cancel_loction) {
            rl_location_sure.setVisibility(View.GONE);
            rl_location.setVisibility(View.VISIBLE);
        } else if (id == R.id.fl_content) {
            mPresenter.hideAllLayout();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        if (id == R.id.lv) {
            if (mPresenter != null) {
                mPresenter.hideAllLayout();
            }
        } else if (id == R.id.et_content) {
            // Touching the input closes the menu panel and clears every menu icon before the
            // keyboard opens.
            setFlMenuContentVisible(false);
            setIconelectionStatus(ChatPresenter.MenuStatus.ALL_HIDE);
            if (mPresenter != null) {
                mPresenter.showKeybord();
            }
        }
        // Returning false lets the touch continue to the view, so the list still scrolls and the
        // input still places its cursor.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(resultCode + "：onActivityResult=======" + requestCode);
        // On RESULT_OK, data is read without a null check in every branch that uses it.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    //消除长按菜单
                    mPresenter.multipe(false);
                    break;
                case 1000:
                    setFlMenuContentVisible(false);
                    //图片
                    boolean isFull = data.getBooleanExtra("isFull", false);
                    List<PictureBrowsingBean> list = JsonUtils.getArrayBean(data.getStringExtra("imgs"), PictureBrowsingBean.class);
                    mPresenter.sendImage(list, isFull);
                    break;
                // 1010 is the request code passed when opening the screenshot preview in onClick.
                case 1010:
                    setFlMenuContentVisible(false);
                    String url = data.getStringExtra("url");
                    boolean isFullPhoto = data.getBooleanExtra("isFull", false);
                    LogUtils.e(url+":-------"+isFullPhoto);
                    mPresenter.sendImage(url,url, isFullPhoto);
                    break;
                case 1100:
                    Bundle collectBundle = data.getBundleExtra("bundleParam");
                    if (collectBundle != null) {
                        Message message = collectBundle.getParcelable("message");
                        String position = collectBundle.getString("position");
                        // Position arrives as a string and must be numeric, or parseInt throws.
                        if (!TextUtils.isEmpty(position) && message != null) {
                            mPresenter.getMessage(message, Integer.parseInt(position));
                        }
                    }
                    break;
                case 2000:
                    // The flag is set before sendImage() is called.
                    MyApplication.takeTodo = 1;
                    setFlMenuContentVisible(false);
                    mPresenter.sendImage();
                    break;
                case 123:
                    String content = data.getStringExtra("tiku");
                    if (!TextUtils.isEmpty(content)) {
                        et_content.setText(content);
                        DeviceUtils.showKeyboard(et_content);
                    }
                    break;
                case 567:
                    Bundle locationBundle = data.getBundleExtra("bundleParam");
                    if (locationBundle != null) {
                        LocationMessage locationMessage = locationBundle.getParcelable("message");
                        String detail = locationBundle.getString("detail");
                        if (locationMessage != null) {
                            mPresenter.sendLocation(TextUtils.isEmpty(detail) ? "" : detail, locationMessage);
                        }
                    }
                    break;
                case 3000:
                    //文件多选回调
                    senFile(data);
                    break;
                case 4000:
                    break;
                case 5000:
                    //反馈结果：是否选择@所有人
                    isAll = data.getBooleanExtra("isAll", false);
                    // Choosing "all" inserts the localized all-members text at the cursor and sets
                    // the @all flag. Otherwise the returned member is mentioned, and the typed "@"
                    // is removed.
                    if (isAll) {
                        isAiAll = true;
                        int start = et_content.getSelectionStart();
                        et_content.getText().insert(start, getString(R.string.txt_all_people) + " ");
                    } else {
                        String contactsBean = data.getStringExtra("member");
                        LoginUserInfoBean userInfoBean = JsonUtils.getBaseBean(contactsBean, LoginUserInfoBean.class);
                        mentionSingle(userInfoBean.getName(), userInfoBean.getLenovoId(), true);
                    }
                    et_content.requestFocus();
                    // The keyboard is requested 300 ms after the focus request rather than
                    // immediately.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DeviceUtils.showKeyboard(et_content);
                        }
                    }, 300);
                    break;
                case 7000:
                    boolean isChange = data.getBooleanExtra("isChange", false);
                    if (isChange) {
                        notifyDataSetChangedCollectEmoji();
                    }
                    break;
            }
        } else {
            // Results that are not OK still carry media for request 100: result 101 sends an image
            // path and 102 sends a video path. A null intent is ignored.
            if (resultCode == 101 && requestCode == 100) {
                if (data != null) {
                    String path = data.getStringExtra("path");
                    mPresenter.sendImage(path, path,false);
                }
            } else if (resultCode == 102 && requestCode == 100) {
                if (data != null) {
                    String path = data.getStringExtra("path");
                    mPresenter.sendVedio(path);
                }
            }
        }
    }

    private void senFile(Intent data) {
        setFlMenuContentVisible(false);
        String path;
        // A single pick arrives as getData(), and multiple picks arrive as ClipData.
        if (data.getData() != null) {

            try {
                path = PickUtils.getChooseFileResultPath(this, data.getData());
                List<String> list = new ArrayList<>();
                // In the single-pick path, an empty path sends nothing, and a failure while
                // resolving it is only logged.
                if (!TextUtils.isEmpty(path)) {
                    list.add(path);
                    mPresenter.sendFile(list);
                }

            } catch (Exception e) {
                LogUtils.e(e.toString());
            }

        } else {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    // In the multi-pick path, each URI is resolved without an emptiness check. The
                    // list is non-empty whenever the clip has at least one item.
                    list.add(PickUtils.getChooseFileResultPath(this, clipData.getItemAt(i).getUri()));
                }
                if (list.size() > 0) {
                    mPresenter.sendFile(list);
                }
            }
        }
    }

    @Override
    public void onCallBack(String menu) {
        // Menu entries are matched by their localized label, so the labels must stay the same
        // strings the menu shows.
        if (menu.equals(getString(R.string.txt_send_img))) {
            setImageVisible(false);
            mPresenter.jumpPictureBrowsingActivity();
        } else if (menu.equals(getString(R.string.txt_take_picture))) {
            setImageVisible(false);
            mPresenter.jumpTakePicture();
        } else if (menu.equals(getString(R.string.txt_send_file))) {
            setImageVisible(false);
            mPresenter.showFileMenu(this);
        } else if (menu.equals(getString(R.string.txt_red_packet))) {

        } else if (menu.equals(getString(R.string.txt_anonymous_mode))) {
            setAnonymous(true);
        } else if (menu.equals(getString(R.string.txt_cancel_anonymous_mode))) {
            setAnonymous(false);
        } else if (menu.equals(getString(R.string.txt_send_email))) {
            mPresenter.clearMultiple();
        } else if (menu.equals(getString(R.string.txt_call_phone))) {

        } else if (menu.equals(getString(R.string.txt_location))) {
            mPresenter.showLocationDialog();
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        audioManager = null;
        // Undoes the bindConversation call made in initListeners.
        LocationManager.getInstance().unBindConversation();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveNessagee(SightNotifyMessage notifyMessage) {
        mPresenter.replaceMessage(notifyMessage.getMessage());
        // Sticky events are removed after handling, so a later registration does not replay the
        // same event.
        EventBus.getDefault().removeStickyEvent(notifyMessage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveNessagee(Message message) {
        LogUtils.e("-----onReceiveNessagee----:" + message.toString());
        // Sync messages are never added to the chat list. Only the "NotifyStatus" type is acted
        // on, and only when its target id matches this room.
        if (!(message.getContent() instanceof SyncMessage)) {
            mPresenter.addMessageData(message);
        } else {
            SyncMessage syncMessage = (SyncMessage) message.getContent();
            if ("NotifyStatus".equals(syncMessage.getType())) {
                LogUtils.e("setNoDisturb======" + syncMessage.getContent());
                TopBean topBean = JsonUtils.getBaseBean(syncMessage.getContent(), TopBean.class);
                if (topBean.getTid().equals(getRoomId())) {
                    setDisturbVisible(topBean.getNotifyType());
                }
            }
        }
        // Removed for the same reason as the other sticky handlers: to avoid a replay on the next
        // registration.
        EventBus.getDefault().removeStickyEvent(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cleanMessage(CleanMessage message) {
        LogUtils.e("--数据：--" + message.getMessage());
        // Ignored when the list is null or empty, or when the presenter is not yet set.
        if (message.getMessage() != null && message.getMessage().size() != 0 && mPresenter != null) {
            mPresenter.cancelMessage(message.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveNessagee(FaceBean faceBean) {
        LogUtils.e("-----我是过来刷新来的呀");
        EventBus.getDefault().removeStickyEvent(faceBean);
        notifyDataSetChangedEmojiTabs();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The unread status is reset both on pause and on resume.
        mPresenter.setUnReadStatus(0);
        // The audio manager is dropped on pause. initAudioManager fetches it again when called.
        audioManager = null;
        SensorManager sm = _sensorManager;
        if (sm != null) {
            sm.unregisterListener(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.e("onKeyDown");
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mPresenter.onFinsh();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        LogUtils.e(keyCode + "-----------:" + event.getAction());
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onReadReceiptReceived(io.rong.imlib.model.Message message) {
        LogUtils.e("单聊回调" + message.getMessageId());
    }

    @Override
    public void onMessageReceiptRequest(Conversation.ConversationType conversationType, String s, String s1) {

    }

    @Override
    public void onMessageReceiptResponse(Conversation.ConversationType conversationType, String s, String s1, HashMap<String, Long> hashMap) {

    }

    @Override
    public String getUrlTitle() {
        return getBundle().getString("title");
    }

    @Override
    public String getUrl() {
        return getBundle().getString("url");
    }

    @Override
    public String getContent() {
        return getBundle().getString("content");
    }

    /**
     * Never returns null. A missing or empty "api_type" gives "".
     */
    @Override
    public String getApiType() {
        return TextUtils.isEmpty(getBundle().getString("api_type")) ? "" : getBundle().getString("api_type");
    }

    @Override
    public void getBack() {

    }

    @Override
    public void setUnreadCount(int setValue) {
        // Shown as the count followed by the localized suffix, for example "5" plus the suffix.
        tv_unread_count.setText(String.format("%d%s", setValue, getString(R.string.txt_count_unread_msg)));
    }

    @Override
    public void setUnreadLayoutVisible(boolean visible) {
        // The @ banner takes priority: the unread banner is not shown while the @ banner is
        // visible.
        boolean at = ll_at.getVisibility() == View.VISIBLE;
        if (at && visible) {
            return;
        }
        ll_unread.setVisibility(ViewUtils.getVisible(visible));
    }

    @Override
    public void setAtLayoutVisible(boolean visible) {
        // Showing the @ banner hides the unread banner. Hiding the @ banner leaves the unread
        // banner as it is.
        if (visible) {
            ll_unread.setVisibility(ViewUtils.getVisible(!visible));
        }
        ll_at.setVisibility(ViewUtils.getVisible(visible));
    }

    @Override
    public boolean isUnreadLayoutVisible() {
        return ll_unread.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isATLayoutVisible() {
        return ll_at.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setDisturbVisible(boolean b) {
        topbar.setDisturbVisible(b);
    }

    @Override
    public boolean getTranspond() {
        return getBundle().getBoolean("transpond", false);
    }

    @Override
    public boolean isNewUnreadLayoutVisible() {
        return rl_new_no_read.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setNewUnreadLayoutVisible(boolean visible) {
        // Hiding the new-message banner also resets the presenter's new-message count to 0.
        if (!visible) {
            mPresenter.setNewMSgCount(0);
        }
        rl_new_no_read.setVisibility(ViewUtils.getVisible(visible));
    }

    @Override
    public void setNewUnReadCount(int unreadMsgCount) {
        // Counts above 99 are capped. For example, 150 is shown as "99+".
        if (unreadMsgCount <= 99) {
            tv_new_no_read_num.setText(unreadMsgCount + "");
        } else {
            tv_new_no_read_num.setText("99+");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumeStatus = true;
        mPresenter.getNoDisturb();
        mPresenter.setUnReadStatus(0);
        SensorManager sm = _sensorManager;
        if (sm != null) {
            sm.registerListener(this, mProximiny, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * 设置@高亮
     *
     * @param id
     */
    private void setAtImageSpan(String id) {
        String etText = String.valueOf(et_content.getText());
        et_content.setTextKeepState(EmojiUtils.getInstance().convertNormalStringToSpannableString(this, etText));

    }

    private boolean entet_statue ;//是否为回车发送

    @Override
    public void mentionSingle(String name, String id, boolean isback) {
        // Mentioning a single member clears the @all flag.
        isAiAll = false;
        String text = "@" + name + " ";
        // Keyed by user id, so mentioning the same member again overwrites the text rather than
        // adding a second entry. Entries are not removed when text is deleted; upServiceId only
        // counts an id while its "@name " text is still in the input.
        mentionUserIds.put(id, text);
        int start = et_content.getSelectionStart();
        // Inserts "@name " at the cursor. When isback is set, the character just before the cursor
        // is then removed, which is the "@" the user typed to open the member picker (the input
        // filter keeps it). Example: "hi @" with the cursor at 4 first becomes "hi @@Ann ", and
        // deleting index 3 leaves "hi @Ann ".
        et_content.getText().insert(start,text);
        if (start >= 1 && isback){
            et_content.getText().replace(start - 1, start, "");
        }
        setAtImageSpan(text);
    }

    private Bitmap getNameBitmap(String id) {
        String name = "" + id;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(getResources().getDimension(R.dimen.text_sp_17));
        Rect bounds = new Rect();
        paint.getTextBounds(name, 0, name.length(), bounds);
        int x = (int) paint.measureText(name);
        Bitmap bitmap = Bitmap.createBitmap(x, bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawText(name, bounds.left, bounds.height() - bounds.bottom, paint);
        return bitmap;
    }

    /**
     * 检测发送内容是否包含@用户
     *
     * @return
     */
    public List<String> upServiceId() {
        List<String> upList = new ArrayList<>();
        String text = String.valueOf(et_content.getText().toString());
        for (Iterator<Map.Entry<String, String>> it = mentionUserIds.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> item = it.next();
            Object value = item.getValue();
            if (value != null) {
                String valueStr = value.toString();
                // This is a plain substring match that includes the trailing space. Editing a
                // mention so "@Ann " no longer appears exactly drops that id from the mentioned
                // list.
                if (text.contains(valueStr)) {//文本中存在
                    String key = item.getKey();
                    if (!upList.contains(key)) {
                        upList.add(key);
                    }
                }
            }
        }
        return upList;
    }

    public void setConnetStatus(int connectionStatus) {
        LogUtils.e("setConnetStatus" + connectionStatus);

        // -1 picks its message from the device's network state. With no network the bar is shown;
        // with a network only the text and retry are updated. 0 hides the bar. 1 hides the bar and
        // sets the connecting text. 2 shows the bar with retry. Other values change nothing.
        switch (connectionStatus) {
            case -1:
                //網絡異常
                if (!NetUtils.isNetworkAvailable(mContext)) {
                    if (llJPushState != null) {
                        llJPushState.setVisibility(View.VISIBLE);
                        jPushPb.setVisibility(View.GONE);
                    }
                    if (tvJPushState != null) {
                        tvJPushState.setText(R.string.net_error);
                    }
                } else {
                    if (tvJPushState != null) {
                        tvJPushState.setText(R.string.msg_service_error);
                    }
                    if (jPushPb != null) {
                        jPushPb.setVisibility(View.GONE);
                    }
                    if (tvJPushReTry != null) {
                        tvJPushReTry.setVisibility(View.VISIBLE);
                    }
                }

                break;
            case 0:
                //连接成功
                if (llJPushState != null) {
                    if (llJPushState.getVisibility() == View.VISIBLE) {
                        llJPushState.setVisibility(View.GONE);
                    }
                }

                break;
            case 1:
                //连接中
                if (llJPushState != null) {
                    if (llJPushState.getVisibility() == View.VISIBLE) {
                        llJPushState.setVisibility(View.GONE);
                    }

                }
                if (tvJPushState != null) {
                    tvJPushState.setText(R.string.text_hint_connect);
                }
                break;
            case 2:
                //连接中断
                if (llJPushState != null) {
                    llJPushState.setVisibility(View.VISIBLE);
                }
                if (tvJPushState != null) {
                    tvJPushState.setText(R.string.msg_service_error);
                }
                if (jPushPb != null) {
                    jPushPb.setVisibility(View.GONE);
                }
                if (tvJPushReTry != null) {
                    tvJPushReTry.setVisibility(View.VISIBLE);
                }

                break;
        }
        EventBus.getDefault().removeStickyEvent(connectionStatus);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void setConnetStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        LogUtils.e("setConnetStatus" + status);
        // Mirrors the integer version: NETWORK_UNAVAILABLE, CONNECTING, CONNECTED and DISCONNECTED
        // map to -1, 1, 0 and 2. Other states change nothing.
        switch (status) {
            case NETWORK_UNAVAILABLE:
                //網絡異常
                if (!NetUtils.isNetworkAvailable(mContext)) {
                    if (llJPushState != null) {
                        llJPushState.setVisibility(View.VISIBLE);
                        jPushPb.setVisibility(View.GONE);
                    }
                    if (tvJPushState != null) {
                        tvJPushState.setText(R.string.net_error);
                    }
                } else {
                    if (tvJPushState != null) {
                        tvJPushState.setText(R.string.msg_service_error);
                    }
                    if (jPushPb != null) {
                        jPushPb.setVisibility(View.GONE);
                    }
                    if (tvJPushReTry != null) {
                        tvJPushReTry.setVisibility(View.VISIBLE);
                    }
                }

                break;
            case CONNECTING:
                //连接中
                if (llJPushState != null) {
                    if (llJPushState.getVisibility() == View.VISIBLE) {
                        llJPushState.setVisibility(View.GONE);
                    }

                }
                if (tvJPushState != null) {
                    tvJPushState.setText(R.string.text_hint_connect);
                }
                break;
            case CONNECTED:
                //连接成功
                if (llJPushState != null) {
                    if (llJPushState.getVisibility() == View.VISIBLE) {
                        llJPushState.setVisibility(View.GONE);
                    }
                }

                break;
            case DISCONNECTED:
                //连接中断
                if (llJPushState != null) {
                    llJPushState.setVisibility(View.VISIBLE);
                }
                if (tvJPushState != null) {
                    tvJPushState.setText(R.string.msg_service_error);
                }
                if (jPushPb != null) {
                    jPushPb.setVisibility(View.GONE);
                }
                if (tvJPushReTry != null) {
                    tvJPushReTry.setVisibility(View.VISIBLE);
                }

                break;
        }
        EventBus.getDefault().removeStickyEvent(status);
    }

    /**
     * 结束自身调用finish
     */
    @Override
    public void finshThis() {
        DeviceUtils.hideKeyboard(this);
        finish();
    }

    @Override
    public void setLocationVisible(boolean b) {
        rl_location.setVisibility(ViewUtils.getVisible(b));
    }

    @Override
    public void setLocationSureVisible(boolean b) {
        rl_location_sure.setVisibility(ViewUtils.getVisible(b));
    }

    @Override
    public void setLocationText(String name) {
        // An empty name means the current user: the "you" text is shown on the light background.
        if (TextUtils.isEmpty(name)) {
            name = getString(R.string.txt_location_you);
            rl_location.setBackgroundColor(getResources().getColor(R.color.c_7ec9ff));
        } else {
            rl_location.setBackgroundColor(getResources().getColor(R.color.c_405460));
        }
        tv_location.setText(name + getString(R.string.txt_share_location_ing));
    }

    @Override
    public void onParticipantChanged(List<String> list) {
        // A null or empty participant list hides the location bar. If the current user is among
        // the participants, the "you" text is shown.
        if (list != null && list.size() > 0) {
            setLocationVisible(true);
            if (list.contains(Constants.getUserId(mContext))) {
                rl_location.setBackgroundColor(getResources().getColor(R.color.c_7ec9ff));
                setLocationText("");
            } else {
                if (list.size() == 1) {
                    RoomBean roomBean = RoomHelper.getInstance(this).find(list.get(0));
                    // A participant with no room record is shown by raw id followed by the
                    // localized suffix.
                    String name = roomBean != null ? roomBean.getRoomName() : list.get(0) + getString(R.string.txt_location_is);
                    setLocationText(name);
                } else {
                    setLocationText(list.size() + getString(R.string.txt_location_people));
                }
                rl_location.setBackgroundColor(getResources().getColor(R.color.c_405460));
            }
        } else {
            setLocationVisible(false);
        }
    }

    public void showFaceEdit() {
        new FaceEditDialog(mContext).setMenuListener(new FaceEditDialog.MenuListener() {
            @Override
            public void onFaceChange(String currentFaceTab,boolean isUpdate) {
                if(isUpdate){
                    mPresenter.updateEmojiTabs(currentFaceTab);
                }
            }
        }).show();
    }

    @Override
    public void setSendState(boolean state) {
        // The enabled state and the colour always change together.
        if(state) {
            tv_send.setEnabled(true);
            tv_send.setTextColor(getResources().getColor(R.color.c_4d7cfe));
        }else {
            tv_send.setEnabled(false);
            tv_send.setTextColor(getResources().getColor(R.color.c_ffa29fb3));
        }
    }

    /**
     * 输入@时跳转选择提及成员
     */
    private class MyInputFilter implements InputFilter {
        /**
         * Fires only when the inserted chunk is exactly a half-width or full-width at sign. Pasted
         * text that merely contains one does not open the picker. The source is returned
         * unchanged, so the typed "@" stays in the text.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if ("@".equalsIgnoreCase(source.toString()) || "＠".equalsIgnoreCase(source.toString())) {
                mPresenter.jumpMentionedActivity(source.toString());
            }

            return source;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEmojiUpdate(List<CollectEmojiBean> bean) {
        notifyDataSetChangedCollectEmoji();
        EventBus.getDefault().removeStickyEvent(bean);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor,int accuracy){}

    @Override
    public void onErrorException() {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
    }
}
