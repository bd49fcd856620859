/*
 * Serializable detail bean with three title strings and a MapDescBean list. toString prints all
 * four, quoting the strings and rendering the list through its own toString.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * describe：成功案例（详情）
 */

public class SuccesExampleDescBean implements Serializable{
    public String titleImage;  //头部图片
    public String titleName; //头部名称
    public String titleDesc;  //头部详情
    public ArrayList<MapDescBean> mapDesc;

    /**
     * A null string field prints as the text null inside quotes, e.g. titleName='null'.
     */
    @Override
    public String toString() {
        return "SuccesExampleDescBean{" +
                "titleImage='" + titleImage + '\'' +
                ", titleName='" + titleName + '\'' +
                ", titleDesc='" + titleDesc + '\'' +
                ", mapDesc=" + mapDesc +
                '}';
    }
}
