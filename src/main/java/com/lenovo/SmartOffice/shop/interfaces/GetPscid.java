/*
 * Callback passing a tapped second-level category's id and name.
 */
package com.lenovo.SmartOffice.shop.interfaces;

/**
 * 商城二级分类点击，回传分类id与名称
 */
public interface GetPscid {
    void setContent(String pscid, String id);
}
