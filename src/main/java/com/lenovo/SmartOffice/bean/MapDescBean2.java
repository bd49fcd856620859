/*
 * Like MapDescBean but with a list of image strings, and infoId defaulting to 0.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MapDescBean2 implements Serializable {

    public String infoTitle;
    public ArrayList<String> infoImage;
    public String infoDesc;
    public int infoId;

}
