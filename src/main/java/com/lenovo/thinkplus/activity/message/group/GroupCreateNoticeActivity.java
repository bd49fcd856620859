/*
 * Screen for composing a group notice: a text body with emoji, plus a link, a list of images or
 * one attached file, handed to the presenter's createNotice when the top bar's right text is
 * tapped. The presenter reaches the inputs through this activity's getters (text, link, file path,
 * room id, room name, item) and steers the layout through its visibility setters. initData creates
 * the emoji fragment and the fragment manager, initSubViews binds the views and mounts that
 * fragment, and initListeners wires clicks and keyboard tracking, so each step needs the one
 * before it. Layout listeners measure how far the soft keyboard pushes into the window, and
 * delayShowHide uses that to show or hide the collapse-keyboard bar.
 */
package com.lenovo.thinkplus.activity.message.group;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.activity.message.fragment.ChatFaceFragment;
import com.lenovo.thinkplus.base.BaseFragmentActivity;
import com.lenovo.thinkplus.bean.GroupNoticeBean;
import com.lenovo.thinkplus.bean.PictureBrowsingBean;
import com.lenovo.thinkplus.presenter.GroupCreateNoticePresenter;
import com.lenovo.thinkplus.utils.DeviceUtils;
import com.lenovo.thinkplus.utils.EmojiUtils;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.NavigationBarUtils;
import com.lenovo.thinkplus.utils.ViewUtils;
import com.lenovo.thinkplus.view.IGroupCreateNoticeView;
import com.lenovo.thinkplus.widget.TopBarView;

import java.util.List;

/**
 * 創建群公告
 */
public class GroupCreateNoticeActivity extends BaseFragmentActivity<IGroupCreateNoticeView, GroupCreateNoticePresenter> implements IGroupCreateNoticeView, View.OnClickListener {
    private TopBarView topbar;
    private EditText et_content;
    private EditText et_link_address;//链接
    private ImageView iv_face, iv_link, iv_file; //表情、链接、文件
    private RecyclerView lv;
    private TextView tv_file_name;
    private FrameLayout f_layout;
    private LinearLayout ll_file;
    private FragmentManager fragmentManager;
    /**
     * Created in initData and given et_content in initSubViews, so emoji picked in the panel land
     * in the notice body.
     */
    private ChatFaceFragment faceFragment; //表情
    private RelativeLayout rl_collapse_keyboard;
    private TextView tv_collapse_keyboard;
    /**
     * Pixels between the root view's height and the bottom of the visible window frame, less the
     * navigation bar when it is shown; written by the layout listeners and read later by
     * delayShowHide.
     */
    private int heightDifference;

    @Override
    protected GroupCreateNoticePresenter initPresenter() {
        return new GroupCreateNoticePresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_group_create_notice;
    }

    @Override
    public void initListeners() {
        // The right-hand "complete" text hands off to the presenter, which gets the entered
        // content through the getters below.
        topbar.setOnClickRightTxtListener(R.string.txt_complete, R.color.white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.createNotice();
            }
        });
        topbar.setRightTxtVisible(true);
        iv_face.setOnClickListener(this);
        iv_link.setOnClickListener(this);
        iv_file.setOnClickListener(this);
        tv_collapse_keyboard.setOnClickListener(this);
        // Registered last because it reads et_content and et_link_address, which initSubViews
        // binds.
        setEditTextListener();
    }

    @Override
    public void initSubViews() {
        topbar = findViewById(R.id.topbar);
        et_content = (EditText) findViewById(R.id.et_content);
        et_link_address = (EditText) findViewById(R.id.et_link_address);
        iv_face = (ImageView) findViewById(R.id.iv_face);
        iv_link = (ImageView) findViewById(R.id.iv_link);
        iv_file = (ImageView) findViewById(R.id.iv_file);
        lv = (RecyclerView) findViewById(R.id.lv);
        tv_file_name = (TextView) findViewById(R.id.tv_file_name);
        f_layout = (FrameLayout) findViewById(R.id.f_layout);
        ll_file = (LinearLayout) findViewById(R.id.ll_file);
        rl_collapse_keyboard = (RelativeLayout)findViewById(R.id.rl_collapse_keyboard);
        tv_collapse_keyboard = (TextView)findViewById(R.id.tv_collapse_keyboard);
        // faceFragment and fragmentManager come from initData, so initData must run before this
        // method or these calls hit null.
        faceFragment.setEtView(et_content);
        // Focus the body and raise the keyboard so typing can start at once.
        et_content.requestFocus();
        DeviceUtils.showKeyboard(et_content);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Mount the emoji panel into f_layout; setFaceVisible later shows or hides that container,
        // not the fragment itself.
        fragmentTransaction.replace(R.id.f_layout, faceFragment);
        fragmentTransaction.commit();
        // Presenter set-up runs last so every view it may touch is already bound.
        mPresenter.init();
    }

    @Override
    public void initData() {
        faceFragment = ChatFaceFragment.instantiation(0, true);
        fragmentManager = getSupportFragmentManager();
    }

    /**
     * 设置适配器
     *
     * @param adapter
     * @param layoutManager
     */
    @Override
    public void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        lv.setLayoutManager(layoutManager);
        lv.setAdapter(adapter);
    }

    /**
     * 内容
     *
     * @return
     */
    @Override
    public String getEtContent() {
        return et_content.getText().toString();
    }

    /**
     * url内容
     *
     * @return
     */
    @Override
    public String getUrlContent() {
        return et_link_address.getText().toString();
    }

    /**
     * 群聊的roomId
     *
     * @return
     */
    @Override
    public String getRoomId() {
        // A missing key yields an empty string rather than null; getRoomName follows the same
        // pattern.
        return getBundle().getString("roomId", "");
    }

    /**
     * 设置gvAlbum是否显示
     *
     * @param isVisible
     */
    @Override
    public void setGvAlbumVisible(boolean isVisible) {
        lv.setVisibility(ViewUtils.getVisible(isVisible));
    }

    /**
     * 设置url是否显示
     *
     * @param isVisible
     */
    @Override
    public void setEtLinkAddressVisible(boolean isVisible) {
        et_link_address.setVisibility(ViewUtils.getVisible(isVisible));
    }

    /**
     * 设置表情否显示
     *
     * @param isVisible
     */
    @Override
    public void setFaceVisible(boolean isVisible) {
        f_layout.setVisibility(ViewUtils.getVisible(isVisible));
    }

    /**
     * 设置file是否显示
     *
     * @param isVisible
     */
    @Override
    public void setFileVisible(boolean isVisible) {
        // Showing the file row also hides the image list and link field; hiding it leaves those
        // two as they are.
        ll_file.setVisibility(ViewUtils.getVisible(isVisible));
        /** 加载了文件 图片和url不显示*/
        if (isVisible) {
            setGvAlbumVisible(false);
            setEtLinkAddressVisible(false);
        }
    }

    /**
     * 设置文件路径 name的显示
     *
     * @param path
     */
    @Override
    public void setFilePath(String path) {
        tv_file_name.setText(path);
    }

    /**
     * 获取文件路径
     *
     * @return
     */
    @Override
    public String getFilePath() {
        return tv_file_name.getText().toString();
    }

    @Override
    public boolean getFaceViewVisible() {
        // 0 is View.VISIBLE, so this is true only when the emoji container is fully visible, not
        // INVISIBLE or GONE.
        return f_layout.getVisibility() == 0;
    }

    /**
     * 获取url是否显示
     *
     * @return
     */
    @Override
    public boolean getEtLinkAddressVisible() {
        return et_link_address.getVisibility() == 0;
    }

    /**
     * 返回带结果并关闭activity
     */
    @Override
    public void finishResultActivity() {
        setResult(RESULT_OK);
        finishActivity();
    }

    /**
     * 结束
     */
    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_face) {
            mPresenter.openFace();
        } else if (id == R.id.iv_link) {
            mPresenter.setLinkAddressVisible();
        } else if (id == R.id.iv_file) {
            // Request code 3000 comes back in onActivityResult, which shows the chosen path in the
            // file row.
            JumpActivityUtils.getInstance(mContext).jumpFileSelectActivity(3000);
        } else if (id == R.id.tv_collapse_keyboard) {
            setKeyboardVisible(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 1000:
                // Result 1000 carries no data here; an empty string is added as the item.
                mPresenter.addItem("");
                break;
            case 2000:
                // The "imgs" extra holds a JSON array parsed into PictureBrowsingBean; each bean's
                // original path becomes one item, so two picked images add two items.
                String data2 = data.getStringExtra("imgs");
                List<PictureBrowsingBean> imagsList2 = JsonUtils.getArrayBean(data2, PictureBrowsingBean.class);
                for (PictureBrowsingBean item : imagsList2) {
                    mPresenter.addItem(item.getOriginal());
                }
                break;
            case 3000:
                // The picked path is shown as the file name text, which getFilePath later reads
                // back.
                String path = data.getStringExtra("path");
                setFileVisible(true);
                setFilePath(path);
                break;
        }
    }

    @Override
    public GroupNoticeBean.GroupNoticesBean getItem() {
        return (GroupNoticeBean.GroupNoticesBean) getBundle().getSerializable("item");
    }

    @Override
    public void setText(String text) {
        // Stored emoji codes are turned into image spans before display.
        et_content.setText(EmojiUtils.getInstance().convertNormalStringToSpannableString(this, text));

        // Empty or null text skips moving the cursor; otherwise the cursor goes after the text.
        if (!TextUtils.isEmpty(text))//设置光标位置
            et_content.setSelection(text.toString().length());
    }

    /**
     * 群名称
     *
     * @return
     */
    @Override
    public String getRoomName() {
        return getBundle().getString("roomName", "");
    }

    @Override
    public void setSuccess(boolean isSuccess) {
        // isSuccess is not read; RESULT_OK is set either way.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 隐藏显示
     *
     * @param visibility
     */
    @Override
    public void setKeyboardVisible(boolean visibility) {
        // Showing only reveals the collapse bar; hiding also closes the emoji panel and the soft
        // keyboard.
        rl_collapse_keyboard.setVisibility(ViewUtils.getVisible(visibility));
        if (!visibility) {
            //取消键盘弹出
            setFaceVisible(visibility);
            DeviceUtils.hideKeyboard(this);
        }
    }

    /**
     * 延迟隐藏显示
     */
    @Override
    public void delayShowHide() {
        // Runs 100 ms later on the presenter's handler and reads heightDifference at that moment,
        // so the newest layout measurement decides. Over 200 px counts as keyboard open: root 2340
        // with visible bottom 1440 gives 900 and shows the bar; with the keyboard down, bottom
        // 2340 gives 0 and hides the bar and the emoji panel.
        mPresenter.getHandler().postDelayed(new Runnable() {
            public void run() {
                if (heightDifference > 200) {
                    setKeyboardVisible(true);
                } else {
                    //取消键盘弹出
                    setKeyboardVisible(false);
                }
            }
        }, 100);
    }

    /**
     * 监听输入
     */
    @Override
    public void setEditTextListener() {
        // A listener is attached only to a field visible at this moment; a field shown later gets
        // none.
        if (et_content.getVisibility() == View.VISIBLE) {
            showSoftInputFromWindow(et_content);
            // Fires on every layout pass of the tree, so the keyboard state is measured again
            // whenever the window resizes.
            et_content.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            Rect r = new Rect();
                            getWindow().getDecorView()
                                    .getWindowVisibleDisplayFrame(r);
                            int screenHeight =
                                    getWindow().getDecorView().getRootView().getHeight();
                            // The gap grows by the keyboard's height while it is up.
                            heightDifference = screenHeight - (r.bottom);

                            boolean[] result = DeviceUtils.isSystemUiVisible(getWindow());
                            // When the flag at index 1 is set, the navigation bar height is taken
                            // off so the bar alone does not read as an open keyboard; a 130 px gap
                            // with a 130 px bar becomes 0.
                            if (result[1]) {
                                heightDifference -= NavigationBarUtils.getNavigationBarHeight(GroupCreateNoticeActivity.this);
                            }
                            delayShowHide();
                        }
                    });
        }

        // Same measurement for the link field, writing the same shared heightDifference.
        if (et_link_address.getVisibility() == View.VISIBLE) {
            showSoftInputFromWindow(et_link_address);
            et_link_address.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            Rect r = new Rect();
                            getWindow().getDecorView()
                                    .getWindowVisibleDisplayFrame(r);
                            int screenHeight =
                                    getWindow().getDecorView().getRootView().getHeight();

                            heightDifference = screenHeight - (r.bottom);
                            boolean[] result = DeviceUtils.isSystemUiVisible(getWindow());
                            if (result[1]) {
                                heightDifference -= NavigationBarUtils.getNavigationBarHeight(GroupCreateNoticeActivity.this);
                            }
                            delayShowHide();
                        }
                    });
        }
    }

    @Override
    public void showSoftInputFromWindow(EditText editText) {
        DeviceUtils.showKeyboard(editText);
    }

}
