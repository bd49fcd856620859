/*
 * Describes one map info item with title, image and description strings. infoId starts at -1, so
 * an id never assigned reads -1 rather than 0, and toString leaves infoId out.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;

public class MapDescBean implements Serializable {

    public String infoTitle;
    public String infoImage;
    public String infoDesc;
    public int infoId = -1;


    @Override
    public String toString() {
        return "MapDescBean{" +
                "infoTitle='" + infoTitle + '\'' +
                ", infoImage='" + infoImage + '\'' +
                ", infoDesc='" + infoDesc + '\'' +
                '}';
    }

}
