/*
 * Shows a group chat menu as a dropdown popup holding a four-column grid. The view and adapter are
 * built once in the constructor, while each show call creates a new PopupWindow anchored below the
 * given view. Tapping an item reports its position and resolved title to MenuListener, then
 * dismisses the popup; every dismissal, by tap or by touching outside, calls the listener's
 * dismiss. The listener is read when events happen, so it may be set before or after show, but
 * show must run before any item tap, because the tap dismisses mPopupWindow.
 */
package com.lenovo.thinkplus.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.GroupMenuAdapter;
import com.lenovo.thinkplus.bean.MenuBean;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;

import java.util.List;

/**
 * @Description :  群菜单弹窗
 */
public class GroupMenuPopWindows {

    private Context mContext;
    private View mRootView;
    private RecyclerView lv;
    private PopupWindow mPopupWindow;
    private List<MenuBean> mItems;
    private GroupMenuAdapter mAdapter;


    private MenuListener mMenuListener;

    public GroupMenuPopWindows(Context context, List<MenuBean> items) {
        mContext = context;
        mItems = items;
        mAdapter = new GroupMenuAdapter(R.layout.item_group_chat_menu, mItems);
        initView();
    }

    private void initView() {
        mRootView = View.inflate(mContext, R.layout.layout_group_menu_pop, null);
        lv = mRootView.findViewById(R.id.lv);
        lv.setLayoutManager(LayoutManagerUtils.getGridLayoutManager(mContext, 4));
        lv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mMenuListener != null) {
                    // The title is looked up from the item's string resource id.
                    mMenuListener.onItemSelected(position, mContext.getString(mAdapter.getItem(position).getStrId()));
                }
                mPopupWindow.dismiss();
            }
        });
    }

    public void show(View parent) {
        mPopupWindow = new PopupWindow(mRootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Giving the popup a background drawable lets outside touches and the back key dismiss it
        // on older platform versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.update();
        // Shown 30 px below the anchor view.
        mPopupWindow.showAsDropDown(parent, 0, 30);

        // This listener is attached to each new window, so it also fires on the dismiss that
        // follows an item tap.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mMenuListener != null) {
                    mMenuListener.dismiss();
                }
            }
        });
    }

    public MenuListener getMenuListener() {
        return mMenuListener;
    }

    public GroupMenuPopWindows setMenuListener(MenuListener menuListener) {
        mMenuListener = menuListener;
        return this;
    }

    public interface MenuListener {
        void onItemSelected(int position, String title);
        void dismiss();
    }

}
