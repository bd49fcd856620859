/*
 * Contract that splits initialization into three separate hooks for subviews, data and listeners.
 */
package com.lenovo.thinkplus.interfaces;

public interface IInitable {

    /**
     * 初始化控件
     */
    void initSubViews();

    /**
     * 初始化数据
     */
    void initData();

    /**
     * 初始化监听器
     */
    void initListeners();
}
