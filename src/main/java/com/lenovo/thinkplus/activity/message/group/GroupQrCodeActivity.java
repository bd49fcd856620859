/*
 * Shows a group's QR code card with its name and icon, and offers save and share actions. Views
 * are bound, then the presenter is initialised. The presenter reads the room name, id, type and
 * admin flag through the getters, and draws the card through setGroupName, setQrCode and
 * setGroupIcon. Save and share taps go to presenter.save and presenter.shareQrcode. getQrCodeView
 * exposes the card container, whose drawing cache is enabled.
 */
package com.lenovo.thinkplus.activity.message.group;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.presenter.GroupQrCodePresenter;
import com.lenovo.thinkplus.tool.LoadImage;
import com.lenovo.thinkplus.utils.ViewUtils;
import com.lenovo.thinkplus.view.IGroupQrCodeView;

public class GroupQrCodeActivity extends BaseActivity<IGroupQrCodeView, GroupQrCodePresenter> implements IGroupQrCodeView, View.OnClickListener{

    private TextView tv_group_name;
    private LinearLayout ll_show_qrcode;
    private ImageView ivGroupIcon, iv_code;
    private TextView tvPrivateInfo;
    private TextView tvSaveImg;
    private TextView tvShareQrCode;


    @Override
    protected GroupQrCodePresenter initPresenter() {
        return new GroupQrCodePresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_group_qr_code;
    }

    @Override
    public void initSubViews() {
        tv_group_name = (TextView) findViewById(R.id.tv_group_name);
        ll_show_qrcode = (LinearLayout) findViewById(R.id.ll_show_qrcode);
        // Enabling the drawing cache lets the container's rendered content be read back as a
        // bitmap through getDrawingCache.
        ll_show_qrcode.setDrawingCacheEnabled(true);
        ivGroupIcon = (ImageView) findViewById(R.id.iv_group_icon);
        iv_code = (ImageView) findViewById(R.id.iv_code);
        tvPrivateInfo = (TextView) findViewById(R.id.tv_private_info);
        tvSaveImg = (TextView) findViewById(R.id.tv_save_img);
        tvShareQrCode = (TextView) findViewById(R.id.tv_share_qr_code);

        mPresenter.init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        tvSaveImg.setOnClickListener(this);
        tvShareQrCode.setOnClickListener(this);
    }

    @Override
    public void setGroupName(String roomName) {
        tv_group_name.setText(roomName);
    }

    @Override
    public String getRoomName() {
        return getBundle().getString("roomName", "");
    }

    @Override
    public String getRoomId() {
        return getBundle().getString("roomId", "");
    }

    @Override
    public String getRoomType() {
        return getBundle().getString("type", "");
    }

    @Override
    public void setQrCode(Bitmap roomBitmap, boolean isPackStatus, int size) {
        // When isPackStatus is true, the code is drawn at 10% opacity and the private notice
        // replaces the save button. When it is false, the notice hides and the save button shows.
        if (isPackStatus) {
            iv_code.setAlpha(0.1f);
            setPrivateGroupVisible(true);
        } else {
            setPrivateGroupVisible(false);
        }
        iv_code.setImageBitmap(roomBitmap);
    }

    @Override
    public void setGroupIcon() {
        // Looks up the icon by room id and shows it in the round view, with group_default as the
        // fallback image.
        LoadImage.displyCircle(mContext, IconHelper.getInstance(mContext).getIconByUserId(getRoomId(), false), R.mipmap.group_default, ivGroupIcon);
    }

    @Override
    public void setPrivateGroupVisible(boolean isPackStatus) {
        // The two views are kept opposite: the private notice is visible exactly when the save
        // button is not.
        tvPrivateInfo.setVisibility(ViewUtils.getVisible(isPackStatus));
        tvSaveImg.setVisibility(ViewUtils.getVisible(!isPackStatus));
    }

    @Override
    public boolean getIsAdmin() {
        // Defaults to false when the bundle has no "isAdmin".
        return getBundle().getBoolean("isAdmin", false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save_img:
                mPresenter.save();
                break;
            case R.id.tv_share_qr_code:
                mPresenter.shareQrcode();
                break;
        }
    }

    @Override
    public LinearLayout getQrCodeView() {
        return ll_show_qrcode;
    }
}
