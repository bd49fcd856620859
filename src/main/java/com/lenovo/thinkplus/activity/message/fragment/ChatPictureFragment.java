/*
 * Shows a picture picker: ChatPicturePresenter builds the list and its adapter, and this fragment
 * passes the selection state to the activity that hosts it. Several methods cast getActivity() to
 * a specific host: PictureBrowsingActivity for the top bar and the original toggle, IResCallBack
 * for results and ChatActivity for sending. getSelectResCount checks the host type and falls back
 * to 0. setSuccess makes the send text clickable and coloured; tapping it sends the presenter's
 * success list, and the album text hands off to the presenter.
 */
package com.lenovo.thinkplus.activity.message.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.activity.message.ChatActivity;
import com.lenovo.thinkplus.activity.message.FileBrowsingActivity;
import com.lenovo.thinkplus.activity.message.PictureBrowsingActivity;
import com.lenovo.thinkplus.base.BaseFragment;
import com.lenovo.thinkplus.interfaces.IResCallBack;
import com.lenovo.thinkplus.presenter.ChatPicturePresenter;
import com.lenovo.thinkplus.view.ChatPictureView;

public class ChatPictureFragment extends BaseFragment<ChatPictureView, ChatPicturePresenter> implements ChatPictureView, View.OnClickListener {

    private RecyclerView lv;
    private TextView tv_success;
    private CheckBox btn_imagetype;
    private TextView tv_to_album;
    /**
     * Nothing in this class changes it, so getCurrentPosition always reports 0.
     */
    private int current = 0;

    public static ChatPictureFragment instantiation(int position) {
        ChatPictureFragment fragment = new ChatPictureFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ChatPicturePresenter initPresenter() {
        return new ChatPicturePresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_chatpicture;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void initSubViews() {
        lv = mView.findViewById(R.id.lv);
        tv_success = mView.findViewById(R.id.tv_success);
        btn_imagetype = mView.findViewById(R.id.btn_imagetype);
        tv_to_album = mView.findViewById(R.id.tv_to_album);
        // The icon is given fixed 50x50 pixel bounds because setCompoundDrawables draws a drawable
        // only with the bounds already set on it.
        Drawable drawable = getResources().getDrawable(R.drawable.icon_select);
        drawable.setBounds(0, 0, 50, 50);
        btn_imagetype.setCompoundDrawables(drawable, null, null, null);
        mPresenter.init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        tv_to_album.setOnClickListener(this);
        tv_success.setOnClickListener(this);
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        lv.setLayoutManager(layoutManager);
        lv.setAdapter(adapter);
    }

    @Override
    public void setSuccess(boolean isOk) {
        // true makes the text clickable in c_4d7cfe; false makes it non-clickable in c_A29FB3.
        if (isOk) {
            tv_success.setClickable(true);
            tv_success.setTextColor(getResources().getColor(R.color.c_4d7cfe));

        } else {
            tv_success.setClickable(false);
            tv_success.setTextColor(getResources().getColor(R.color.c_A29FB3));
        }

    }

    @Override
    public int getCurrentPosition() {
        return current;
    }

    /**
     * The host is cast without a type check, so this call must run inside a
     * PictureBrowsingActivity.
     */
    @Override
    public void setTopBariRightStatusVisible() {
        ((PictureBrowsingActivity) getActivity()).setTopBarRightStatus(mPresenter.isSelect());
    }

    @Override
    public IResCallBack getCallBack() {
        // The hosting activity has to implement IResCallBack, or this cast throws
        // ClassCastException.
        return (IResCallBack) getActivity();
    }

    @Override
    public void setSelectStatus() {

    }

    @Override
    public void setSelectedStatus() {

    }

    @Override
    public void setTopBarRightVisible(boolean isSelect) {
        // Guarded by instanceof, so hosts other than PictureBrowsingActivity ignore the call.
        if (getActivity() instanceof PictureBrowsingActivity)
            ((PictureBrowsingActivity) getActivity()).setTopBarRightVisible(isSelect);
    }

    @Override
    public int getSelectResCount() {
        // Each known host reports its own count; inside any other activity, or with no activity
        // attached, the result is 0.
        if (getActivity() instanceof PictureBrowsingActivity)
            return ((PictureBrowsingActivity) getActivity()).getSelectResCount();
        if (getActivity() instanceof FileBrowsingActivity)
            return ((FileBrowsingActivity) getActivity()).getSelectResCount();
        return 0;
    }

    @Override
    public int getSelectCount() {
        // Reports the fixed value 9 to the presenter.
        return 9;
    }

    @Override
    public void setChangeNofity() {
        mPresenter.changeData();
    }

    @Override
    public void setOriginalButtonVisible(boolean isAdd) {
        ((PictureBrowsingActivity) getActivity()).setOriginal(isAdd);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_success:
                // The send happens only inside a ChatActivity host; in any other host the tap does
                // nothing.
                if (getActivity() instanceof ChatActivity)
                    ((ChatActivity) getActivity()).sendImage(false, mPresenter.getmSucesslist());
                break;
            case R.id.tv_to_album:
                mPresenter.jumpPictureBrowsingActivity();
                break;
        }
    }
}
