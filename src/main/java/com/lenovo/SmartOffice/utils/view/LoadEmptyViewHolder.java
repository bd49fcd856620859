/*
 * A LoadViewHolder subclass built from an activity and the layout id for the empty state, with
 * binding that layout's views left to subclasses.
 */
package com.lenovo.SmartOffice.utils.view;

import android.app.Activity;

import mivalio.com.zhyutil.view.loadview.LoadViewHolder;
import mivalio.com.zhyutil.view.loadview.ViewHolder;

/**
 * 自定义空数据布局的加载界面，子类在convert里绑定空布局内容
 */
public abstract class LoadEmptyViewHolder extends LoadViewHolder {

    public LoadEmptyViewHolder(Activity activity, int emptyLayoutId) {
        super(activity, emptyLayoutId);
    }

    /**
     * Declaring convert abstract again forces every concrete subclass to supply its own binding.
     */
    @Override
    public abstract void convert(ViewHolder holder);
}
