/*
 * Shows a list of MenuBean items in a PopupWindow below an anchor view and reports the chosen row
 * to an OnMenuItemListener. The constructor only stores the overlay view, offset and listener, and
 * builds the adapter once. Each show call inflates a fresh popup and RecyclerView around that same
 * adapter. While the popup is open, the overlay view is made visible at 0.7 alpha. The dismiss
 * listener and the item click path both restore it to alpha 1 and hide it.
 */
package com.lenovo.thinkplus.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.PopupMenuAdapter;
import com.lenovo.thinkplus.bean.MenuBean;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.utils.ViewUtils;

import java.util.List;

public class CustomMenuPopup {

    private PopupWindow mPopupWindow;
    private RecyclerView lv;
    private Context mContext;
    private OnMenuItemListener menuItemListener;
    private PopupMenuAdapter mAdapter;
    /**
     * Overlay view that show changes and that the dismiss and click handlers restore; it must be
     * non-null when show is called, because show uses it without a check.
     */
    private View parant;
    /**
     * Vertical offset in pixels, passed to showAsDropDown as the distance below the anchor.
     */
    private int y = 0;

    public CustomMenuPopup(View parant, Context context,int y, OnMenuItemListener menuItemListener, List<MenuBean> menuList) {
        this.mContext = context;
        this.parant = parant;
        this.y = y;
        this.mAdapter = new PopupMenuAdapter(R.layout.item_popup_menu,menuList);
        this.menuItemListener = menuItemListener;
    }


    public void show(View anchor) {
        parant.setVisibility(ViewUtils.getVisible(true));
        parant.setAlpha(0.7f);
        View mView = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_menu, null);
        lv = (RecyclerView) mView.findViewById(R.id.lv);
        lv.setLayoutManager(LayoutManagerUtils.getLayoutVertical(mContext));
        lv.setAdapter(mAdapter);
        mPopupWindow = new PopupWindow(mView
                , ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A background drawable is set so outside touches can close the window; on older platform
        // versions a PopupWindow without a background ignores them.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置允许在外点击消失
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setFocusable(true);

        mPopupWindow.update();

        mPopupWindow.showAsDropDown(anchor, 0, y);

        // Runs however the popup closes, including the dismiss call in the item click handler, so
        // the listener's onDismiss is reached on item clicks as well.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindow.dismiss();
                if (menuItemListener != null) {
                    menuItemListener.onDismiss();
                }
                if (parant != null) {
                    parant.setVisibility(ViewUtils.getVisible(false));
                    parant.setAlpha(1.0f);
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dismissing here also runs the dismiss listener registered above.
                mPopupWindow.dismiss();

                if (parant != null) {
                    parant.setVisibility(ViewUtils.getVisible(false));
                    parant.setAlpha(1.0f);
                }
                if (menuItemListener != null) {
                    // The row's item is cast to MenuBean, and its getStrId value is what the
                    // listener receives as strID.
                    menuItemListener.onMenuClick(position, ((MenuBean) mAdapter.getItem(position)).getStrId());
                }
            }
        });

    }

    /**
     * Callbacks from the popup: onMenuClick for a tapped row, and onDismiss whenever the window
     * closes.
     */
    public interface OnMenuItemListener {
        //Menu Item点击回调方法
        public void onMenuClick(int position, int strID);
        public void onDismiss();
    }
}
