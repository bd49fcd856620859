/*
 * Presents the home screen. init swaps the old notification channel for a high-importance one,
 * records the start time and sets up the session-expiry alarm. It then loads emoji in a chain:
 * category tabs first, then custom emoji. Each step goes on after both success and failure, so
 * local emoji setup runs whatever the network result. getMenuList builds popup menu items from
 * parallel icon and string resource arrays.
 */
package com.lenovo.thinkplus.presenter;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.MenuBean;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IChatModel;
import com.lenovo.thinkplus.model.IHomeModel;
import com.lenovo.thinkplus.model.IIconModel;
import com.lenovo.thinkplus.model.ISettingModel;
import com.lenovo.thinkplus.model.impl.ChatModelImpl;
import com.lenovo.thinkplus.model.impl.HomeModelImpl;
import com.lenovo.thinkplus.model.impl.IconModelImpl;
import com.lenovo.thinkplus.model.impl.SettingModelImpl;
import com.lenovo.thinkplus.utils.AlarmUtils;
import com.lenovo.thinkplus.utils.EmojiUtils;
import com.lenovo.thinkplus.view.IHomeView;
import com.lenovo.thinkplus.widget.MyNotification;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends BasePresenterImpl<IHomeView> {
    private Dialog dialog;
    private Dialog sysNoticedialog;
    private final IIconModel iIconModel;
    private final IconHelper iconHelper;
    private IHomeModel iHomeModel;
    private ISettingModel settingModel;

    private IChatModel iChatModel;

    /**
     * Parallel to strId: entry i of each array forms one menu item. getMenuList walks strId using
     * imgId's length, so both arrays must stay the same length.
     */
    private int[] imgId={R.mipmap.icon_menu_group_chat,R.mipmap.icon_menu_my_prompt, R.mipmap.icon_menu_scan};

    private int[] strId={R.string.txt_sart_group_chat,R.string.txt_menu_add_friend, R.string.txt_menu_scan};

    /**
     * Icons for the scene-3 menu, paired by index with forumStrId; the two arrays must match in
     * length.
     */
    private int[] forumimgId={R.mipmap.icon_menu_myu_tixing,R.mipmap.icon_menu_my_attention};

    private int[] forumStrId={R.string.txt_menu_my_prompt,R.string.txt_menu_my_attention};

    /**
     * Set in init to the wall-clock time in milliseconds when the home screen started.
     */
    private long systime = 0;
    public HomePresenter(Context context) {
        super(context);
        iHomeModel = new HomeModelImpl(getContext());
        settingModel = new SettingModelImpl(getContext());
        iIconModel = new IconModelImpl(context);
        iconHelper = IconHelper.getInstance(context);
        iChatModel = new ChatModelImpl(getContext());
    }
    /**
     * The emoji loading at the end is asynchronous, so init returns before the tabs or custom
     * emoji are ready.
     */
    public void init() {
        initNoticeChannel();
        systime = System.currentTimeMillis();
        AlarmUtils alarmUtils = new AlarmUtils(getContext());
        alarmUtils.initSessionOverDue();
        getEmojiTabs();
    }

    /**
     * 获取表情分类列表
     */
    private void getEmojiTabs() {
        // Both callbacks do the same thing: they load the local face tabs and then request custom
        // emoji. A failed tab request therefore still leaves the built-in tabs available.
        iChatModel.getEmojiTabs(new OnResponseListener() {
            @Override
            public void onSuccess(Object s) {
                EmojiUtils.getInstance().loadFaceTabs(getContext());
                getCustomEmoji();
            }
            @Override
            public void onFailed(String code, String message) {
                //设置表情
                EmojiUtils.getInstance().loadFaceTabs(getContext());
                getCustomEmoji();
            }
        });
    }

    /**
     * 获取自定义表情
     */
    private void getCustomEmoji() {
        iChatModel.getCustomEmoji(new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                EmojiUtils.getInstance().init(getContext());
            }

            @Override
            public void onFailed(String code, String message) {
                EmojiUtils.getInstance().init(getContext());
            }
        });
    }


    /**
     * Notification channels exist only from Android 8.0 (API 26), hence the version check; older
     * versions skip this step.
     */
    private void initNoticeChannel(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationManager manager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel with the previous id is removed before the current one is created, so
            // the system settings list only the current channel.
            manager.deleteNotificationChannel("tplus_channelId");
            MyNotification.createNotificationChannel(getContext(), "thinkplus_channelId", getContext().getResources().getString(R.string.cochat_newqu), NotificationManager.IMPORTANCE_HIGH);
        }
    }

    public void httpLogNews(String login_id,String pwd){
    }

    /**
     * Scene 3 yields the two forum items. Any other value, including 0 or a negative number,
     * yields the three default items. For example, sence 3 gives a two-element list and sence 1
     * gives three.
     */
    public List<MenuBean> getMenuList(int sence){
        List<MenuBean> list = new ArrayList<>();
        if (sence == 3) {
            //推文列表条目
            for (int i = 0; i < forumimgId.length; i++) {
                list.add(new MenuBean(forumimgId[i], forumStrId[i]));
            }
        }
        else {
            for (int i = 0; i < imgId.length; i++) {
                list.add(new MenuBean(imgId[i], strId[i]));
            }
        }
        return list;
    }
}
