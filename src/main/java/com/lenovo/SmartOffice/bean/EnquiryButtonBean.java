/*
 * Holds two public string lists, topButs and bottomButs, each null until assigned.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class EnquiryButtonBean implements Serializable {
    public ArrayList<String> topButs;
    public ArrayList<String> bottomButs;
}
