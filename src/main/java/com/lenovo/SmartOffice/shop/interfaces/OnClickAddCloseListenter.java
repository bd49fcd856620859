/*
 * Callback for a cart item's quantity button: type 1 decreases, 2 increases.
 */
package com.lenovo.SmartOffice.shop.interfaces;

import android.view.View;

/**
 * 购物车商品数量加减，type 1 减，2 加
 */
public interface OnClickAddCloseListenter {
    void onItemClick(View view, int type, int group_position, int position, int num);
}
