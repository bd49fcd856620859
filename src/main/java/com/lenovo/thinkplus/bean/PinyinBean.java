/*
 * Lets any implementing item expose and replace one grouping letter string.
 */
package com.lenovo.thinkplus.bean;

/**
 * 拼音的接口 ， 用于继承该接口，获取拼音分组的titel
 */
public interface PinyinBean {
   String getLetter();
    void setLetter(String letter);
}
