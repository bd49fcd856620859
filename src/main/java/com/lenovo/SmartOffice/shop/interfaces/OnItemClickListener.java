/*
 * Callback passing the position of a tapped list item.
 */
package com.lenovo.SmartOffice.shop.interfaces;

import android.view.View;

/**
 * 列表条目点击
 */
public interface OnItemClickListener {
    void onItemClick(View view, int pos);
}
