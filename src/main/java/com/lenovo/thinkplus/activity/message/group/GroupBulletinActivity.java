/*
 * Shows a group's bulletin and, for admins, lets them delete or edit it. The presenter picks the
 * layout. It calls setEmptyBulletin when there is none: admins get an editable field and keyboard,
 * and others get an empty placeholder. Otherwise it calls setBullntinLayout plus setUserName,
 * setBulletinTime and setNoticeText. The top bar's right button calls delNotice, and
 * tv_edit_notice calls jumpEditBulletin. setSuccess returns "1" or "0" as "hasNotice" and closes.
 * A return from request 7775 also closes the screen. The bundle supplies the room id and name, the
 * admin flag, the notice item and its id.
 */
package com.lenovo.thinkplus.activity.message.group;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseFragmentActivity;
import com.lenovo.thinkplus.bean.GroupNoticeBean;
import com.lenovo.thinkplus.presenter.GroupBulletinPresenter;
import com.lenovo.thinkplus.utils.DeviceUtils;
import com.lenovo.thinkplus.utils.EmojiUtils;
import com.lenovo.thinkplus.utils.ViewUtils;
import com.lenovo.thinkplus.view.IGroupBulletinView;
import com.lenovo.thinkplus.widget.HttpTextView;
import com.lenovo.thinkplus.widget.LinkMovementClickMethod;
import com.lenovo.thinkplus.widget.SpannableStringBuilderAllVer;
import com.lenovo.thinkplus.widget.TopBarView;

public class GroupBulletinActivity extends BaseFragmentActivity<IGroupBulletinView, GroupBulletinPresenter> implements IGroupBulletinView, View.OnClickListener {
    private ScrollView scrollView;
    private HttpTextView et_edit;
    private TopBarView topBarView;
    private RecyclerView rl;
    private RelativeLayout rl_empty;
    private View header;
    private TextView tv_edit_by_owner;
    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_edit_notice;


    @Override
    protected GroupBulletinPresenter initPresenter() {
        return new GroupBulletinPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_group_bulletin;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                mPresenter.delNotice();
                break;
            case R.id.tv_edit_notice:
                mPresenter.jumpEditBulletin();
                break;
        }
    }

    @Override
    public void setEtEdit(boolean flag) {

    }

    @Override
    public void setSuccess(boolean success) {
        // Reuses the launching Intent, so the caller gets its own extras back plus "hasNotice".
        Intent intent = getIntent();
        intent.putExtra("hasNotice", success ? "1" : "0");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 7775 is handled whatever resultCode the child returned, and the caller gets
        // RESULT_OK with no data Intent.
        switch (requestCode) {
            case 7775:
                setResult(RESULT_OK);
                finshThis();
                break;
            default:
                break;
        }
    }

    @Override
    public void scrollToTop() {
        scrollView.scrollTo(0, 0);
    }

    @Override
    public void initData() {

    }

    @Override
    public String getRoomId() {
        return getBundle().getString("roomId", "");
    }

    @Override
    public String getRoomName() {
        return getBundle().getString("roomName", "");
    }

    @Override
    public boolean isAdmin() {
        // Defaults to false, so a caller that omits the flag gets the read-only layout.
        return getBundle().getBoolean("isAdmin", false);
    }

    @Override
    public String getEtContent() {
        return et_edit.getText().toString();
    }

    @Override
    public void finshThis() {
        finish();
    }

    @Override
    public GroupNoticeBean.GroupNoticesBean getItem() {
        // Null when no "item" was passed, which drives the title choice in initSubViews.
        return (GroupNoticeBean.GroupNoticesBean) getBundle().getSerializable("item");
    }

    @Override
    public String getNoticeId() {
        return getBundle().getString("noticeId", "");
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager manager) {
        rl.setLayoutManager(manager);
        rl.setAdapter(adapter);
    }

    @Override
    public void initSubViews() {
        topBarView = findViewById(R.id.topbar);
        et_edit = findViewById(R.id.et_edit);
        header = findViewById(R.id.header);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_edit_by_owner = (TextView) findViewById(R.id.tv_edit_by_owner);
        tv_edit_notice = (TextView) findViewById(R.id.tv_edit_notice);
        rl_empty = (RelativeLayout) findViewById(R.id.rl_empty);
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        rl = (RecyclerView) findViewById(R.id.rl);
        // When a notice item was passed the title shows the detail variant, otherwise the plain
        // bulletin title.
        if (getItem() != null) {
            topBarView.setTitle(R.string.txt_groupbulletin_detail);
        }else {
            topBarView.setTitle(R.string.txt_groupbulletin);
        }
        // The listener is attached whatever text the right button later shows, and
        // setEmptyBulletin and setBullntinLayout decide that text.
        topBarView.getTv_right().setOnClickListener(this);
        tv_edit_notice.setOnClickListener(this);
        mPresenter.init();
    }

    @Override
    public void setEmptyBulletin() {
        if (isAdmin()) {
            // The setTitleRightText call below replaces this text on the same top bar, so an admin
            // with no bulletin ends up seeing txt_complete.
            topBarView.setRightTxt(getString(R.string.text_edit));
            et_edit.setVisibility(View.VISIBLE);
            setTitleRightText(getString(R.string.txt_complete));
            // Admins with no bulletin go straight to typing, so focus and keyboard are given to
            // et_edit.
            DeviceUtils.showKeyboard(et_edit);
        }else {
            rl_empty.setVisibility(View.VISIBLE);
            et_edit.setVisibility(View.GONE);
        }
    }

    @Override
    public void setBullntinLayout() {
        header.setVisibility(View.VISIBLE);
        et_edit.setVisibility(View.VISIBLE);
        // In display mode the text is shown but not clickable as a whole. Link taps are handled by
        // the movement method set in setNoticeText.
        et_edit.setClickable(false);
        // ViewUtils.getVisible gets opposite flags for these two views, so the admin check chooses
        // between the owner-only note and the edit button.
        tv_edit_by_owner.setVisibility(ViewUtils.getVisible(!isAdmin()));
        tv_edit_notice.setVisibility(ViewUtils.getVisible(isAdmin()));
        // Non-admins get an empty right label, and only admins are offered delete.
        topBarView.setRightTxt(isAdmin() ? getString(R.string.text_menu_delete) : "");
    }

    @Override
    public void setUserName(String userName) {
        tv_name.setText(userName);
    }

    @Override
    public void setBulletinTime(String groupBulletinTime) {
        tv_time.setText(groupBulletinTime);
    }

    @Override
    public void setNoticeText(String message) {
        // Emoji markup in the message is turned into spans before URL handling, because setJumpWeb
        // reads the text already set on the view.
        et_edit.setText(EmojiUtils.getInstance().convertNormalStringToSpannableString(mContext, message));    //显示表情
        setJumpWeb(et_edit);
        // Installed after the text and URL spans are in place.
        et_edit.setMovementMethod(LinkMovementClickMethod.getInstance());
    }

    /**
     * Copies the view's current text into a SpannableStringBuilderAllVer and hands it to
     * setUrlText, so it must run after setText or it works on stale text.
     */
    private void setJumpWeb(HttpTextView tv) {
        SpannableStringBuilderAllVer ssb = new SpannableStringBuilderAllVer();
        ssb.append(tv.getText());
        tv.setUrlText(ssb);
    }

    @Override
    public void setTitleRightText(String rightText) {
        topBarView.setRightTxt(rightText);
    }
}
