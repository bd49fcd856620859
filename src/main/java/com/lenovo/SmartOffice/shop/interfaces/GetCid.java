/*
 * Callback passing the index of a tapped first-level shop category.
 */
package com.lenovo.SmartOffice.shop.interfaces;

/**
 * 商城一级分类点击，回传位置
 */
public interface GetCid {
    void setIndex(int index);
}
