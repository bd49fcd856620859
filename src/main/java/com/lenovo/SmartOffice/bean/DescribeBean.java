/*
 * Pairs description text with a list of selected images. Writing it out with Java serialization
 * needs the list and its Image items to be serializable.
 */
package com.lenovo.SmartOffice.bean;

import mivalio.com.zhyutil.tools.selectimage.bean.Image;

import java.io.Serializable;
import java.util.List;

public class DescribeBean implements Serializable {
    private String content;//描述
    private List<Image> mImageList;//图片

    /**
     * Leaves both fields null; set them before reading.
     */
    public DescribeBean() {
    }


    public DescribeBean(String content, List<Image> mImageList) {
        this.content = content;
        this.mImageList = mImageList;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Image> getmImageList() {
        return mImageList;
    }

    public void setmImageList(List<Image> mImageList) {
        this.mImageList = mImageList;
    }
}
