/*
 * Carries one tagged input item whose payload is text, one or two images, or a list of company
 * type entries. Each constructor sets TAG and one payload form and leaves the other fields null.
 */
package com.lenovo.SmartOffice.bean;

import com.google.gson.annotations.SerializedName;

import mivalio.com.zhyutil.tools.selectimage.bean.Image;

import java.util.List;

public class InputTextBean {
    /**
     * Gson's SerializedName fixes the JSON keys here; list has no annotation, so Gson uses its
     * field name, list.
     */
    @SerializedName("TAG")
    private String TAG;
    @SerializedName("content")
    private String content;
    @SerializedName("image")
    private Image image;
    @SerializedName("image2")
    private Image image2;
    private List<BusCompayTypeBean.DataBean> list;

    public InputTextBean(String TAG, String content) {
        this.TAG = TAG;
        this.content = content;
    }

    /**
     * Fills both image slots, whereas the two-argument Image constructor fills only image and
     * leaves image2 null.
     */
    public InputTextBean(String TAG, Image image, Image image2) {
        this.TAG = TAG;
        this.image = image;
        this.image2 = image2;
    }

    public InputTextBean(String TAG, Image image) {
        this.TAG = TAG;
        this.image = image;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes to that list show
     * through getList.
     */
    public InputTextBean(String TAG, List<BusCompayTypeBean.DataBean> list) {
        this.TAG = TAG;
        this.list = list;
    }

    public String getTAG() {
        return TAG;
    }

    public void setTAG(String TAG) {
        this.TAG = TAG;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public Image getImage2() {
        return image2;
    }

    public void setImage2(Image image2) {
        this.image2 = image2;
    }

    public List<BusCompayTypeBean.DataBean> getList() {
        return list;
    }

    public void setList(List<BusCompayTypeBean.DataBean> list) {
        this.list = list;
    }
}
