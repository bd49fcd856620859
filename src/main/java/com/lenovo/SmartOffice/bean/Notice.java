/*
 * Identifies a notice target by type, id and url strings; toString prints them in the order type,
 * url, id.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;

public class Notice implements Serializable{

    /**
     * type : 0
     * id : 1234567
     */

    // type:
    // 0 平台公告id
    // 1 行业资讯id
    // 2 公司资讯id  ---- (0 公告， 1 文章)
    // 3 活动id
    // 4 页面标识符
    public String type;
    /**
     * id is a string even though the sample id is numeric.
     */
    public String id;
    public String url;



    @Override
    public String toString() {
        return "Notice{" +
                "type='" + type + '\'' +
                ", url='" + url + '\'' +
                ", id='" + id + '\'' +
                '}';
    }

}
