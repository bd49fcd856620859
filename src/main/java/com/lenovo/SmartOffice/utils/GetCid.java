package com.lenovo.SmartOffice.utils;

/**
 * 一级分类点击，回传位置
 */
public interface GetCid {
    void setIndex(int index);
}
