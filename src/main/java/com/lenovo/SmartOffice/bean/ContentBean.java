/*
 * Groups one piece of demand content: a type code, text, an image url and an optional attachment
 * url. The three-argument constructor leaves imgUrl null.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;

public class ContentBean implements Serializable {

    public String detailType; //对需求的描述-1 需求提供-2 需求标准-3
    public String content;  //内容
    public String url;  //图片内容数组
    public String imgUrl;  //需求标准附件

    public ContentBean(String detailType, String content, String url) {
        this.detailType = detailType;
        this.content = content;
        this.url = url;
    }

    public ContentBean(String detailType, String content, String url, String imgUrl) {
        this.detailType = detailType;
        this.content = content;
        this.url = url;
        this.imgUrl = imgUrl;
    }
}
