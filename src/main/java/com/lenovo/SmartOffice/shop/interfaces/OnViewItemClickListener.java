/*
 * Callback passing a cart shop row's new checked state and position.
 */
package com.lenovo.SmartOffice.shop.interfaces;

import android.view.View;

/**
 * 购物车店铺勾选
 */
public interface OnViewItemClickListener {
    void onItemClick(boolean bl_checked, View view, int position);
}
