/*
 * Builds the attachment menu in the chat input panel as icon and label pairs laid out in a
 * four-column grid. The chat type reported by the view selects the entries: group chats add an
 * anonymous-mode toggle, and single chats in "ad" mode drop file sending when the room is the
 * user's own id. A tap passes the item's localized label to the view's callback. Call updateData
 * after init to rebuild the menu when that state changes.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.ChatMenuAdapter;
import com.lenovo.thinkplus.bean.MenuBean;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.view.IChatMenuView;

import java.util.ArrayList;
import java.util.List;

public class ChatMenuPresenter extends BasePresenterImpl<IChatMenuView> {
    /**
     * Each icon array is paired by index with the label array below it, so paired arrays must keep
     * equal length and order.
     */
    private int[] imgIds_ad = {R.mipmap.icon_send_img, R.mipmap.icon_take_photo, R.mipmap.icon_send_file};
    private int[] strIds_ad = {R.string.txt_send_img, R.string.txt_take_picture, R.string.txt_send_file};

    private int[] imgIds = {R.mipmap.icon_send_img, R.mipmap.icon_take_photo, R.mipmap.icon_send_file};
    private int[] strIds = {R.string.txt_send_img, R.string.txt_take_picture, R.string.txt_send_file};
    private int[] imgPublicIds = {R.mipmap.icon_send_img, R.mipmap.icon_take_photo};
    private int[] strPublicIds = {R.string.txt_send_img, R.string.txt_take_picture};
    /**
     * The fourth group entry is the anonymous toggle, which getMenu swaps for its cancel form when
     * anonymous mode is on.
     */
    private int[] imgGroupIds_ad = {R.mipmap.icon_send_img, R.mipmap.icon_take_photo, R.mipmap.icon_send_file, R.mipmap.icon_anonymous_active};
    private int[] strGroupIds_ad = {R.string.txt_send_img, R.string.txt_take_picture, R.string.txt_send_file, R.string.txt_anonymous_mode};
    private int[] imgGroupIds = {R.mipmap.icon_send_img, R.mipmap.icon_take_photo, R.mipmap.icon_send_file, R.mipmap.icon_anonymous_active};
    private int[] strGroupIds = {R.string.txt_send_img, R.string.txt_take_picture, R.string.txt_send_file, R.string.txt_anonymous_mode};
    private ChatMenuAdapter mAdapter;

    public ChatMenuPresenter(Context context) {
        super(context);
    }

    public void init() {
        mAdapter = new ChatMenuAdapter(R.layout.item_chat_menu, getMenu());
        // Four columns, so the three or four entries fit in one row.
        getView().setAdapter(mAdapter, LayoutManagerUtils.getGridLayoutManager(getContext(), 4));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (getView().getCallBack() != null) {
                    // The receiver gets the displayed text, not a resource id, so it has to match
                    // on localized strings.
                    getView().getCallBack().onCallBack(getString(mAdapter.getItem(position).getStrId()));

                }
            }
        });
    }

    protected List<MenuBean> getMenu() {

        List<MenuBean> mList = new ArrayList<>();
        // Group is checked before single and public; if the view reports none of them, the menu is
        // empty.
        if (getView().isGroupChat()) {
            // The ad type is lowercased before comparing, so "AD" or "Ad" also selects this
            // branch.
            if (!TextUtils.isEmpty(Constants.getAdType(getContext())) && "ad".equals(Constants.getAdType(getContext()).toLowerCase())) {
                for (int i = 0; i < imgGroupIds_ad.length; i++) {
                    if (imgGroupIds_ad[i] == R.mipmap.icon_anonymous_active) {
                        if (!getView().isAnonymous()) {
                            mList.add(new MenuBean(imgGroupIds_ad[i], strGroupIds_ad[i]));
                        } else {
                            mList.add(new MenuBean(R.mipmap.icon_anonymous_normal, R.string.txt_cancel_anonymous_mode));
                        }
                    } else {
                        mList.add(new MenuBean(imgGroupIds_ad[i], strGroupIds_ad[i]));
                    }
                }
                return mList;
            }
            // Same layout as the ad branch; the two group array pairs hold identical entries.
            for (int i = 0; i < imgGroupIds.length; i++) {
                if (imgGroupIds[i] == R.mipmap.icon_anonymous_active) {
                    if (!getView().isAnonymous()) {
                        mList.add(new MenuBean(imgGroupIds[i], strGroupIds[i]));
                    } else {
                        mList.add(new MenuBean(R.mipmap.icon_anonymous_normal, R.string.txt_cancel_anonymous_mode));
                    }
                } else {
                    mList.add(new MenuBean(imgGroupIds[i], strGroupIds[i]));
                }
            }
            return mList;
        } else if (getView().isSingChat()) {

            // Outside "ad" mode a single chat always gets all three entries.
            if (TextUtils.isEmpty(Constants.getAdType(getContext())) || !"ad".equals(Constants.getAdType(getContext()).toLowerCase())) {
                for (int i = 0; i < imgIds.length; i++) {

                    mList.add(new MenuBean(imgIds[i], strIds[i]));
                }
            } else {
                // Index 2 is send-file. Example: if the room id equals the current user id, the
                // menu has only image and camera.
                for (int i = 0; i < imgIds_ad.length; i++) {
                    //我的设备不允许发文件
                    if (i == 2 && !TextUtils.isEmpty(getView().getRoomId()) && Constants.getUserId(getContext()) != null && Constants.getUserId(getContext()).equals(getView().getRoomId())) {

                    } else {
                        mList.add(new MenuBean(imgIds_ad[i], strIds_ad[i]));
                    }


                }
            }

        } else if (getView().ispublicChat()) {
            // Public chats get only image and camera.
            for (int i = 0; i < imgPublicIds.length; i++) {
                mList.add(new MenuBean(imgPublicIds[i], strPublicIds[i]));
            }

        }
        return mList;
    }

    public void updateData() {
        // Requires init to have created mAdapter; it rebuilds from getMenu so the anonymous entry
        // reflects the view's current state.
        mAdapter.setNewData(getMenu());
    }

    /**
     * Type of the view's callback; value is the label text of the tapped menu item.
     */
    public interface ICallBackValue {


        void onCallBack(String value);
    }

}
