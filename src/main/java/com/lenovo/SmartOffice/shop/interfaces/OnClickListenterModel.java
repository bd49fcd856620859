/*
 * Callback passing a cart item's new checked state and position.
 */
package com.lenovo.SmartOffice.shop.interfaces;

import android.view.View;

/**
 * 购物车商品勾选
 */
public interface OnClickListenterModel {
    void onItemClick(boolean bl_checked, View view, int group_position, int position);
}
