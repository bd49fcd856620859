/*
 * Wraps one list of Person entries; the list is null until assigned.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PageInfoBean implements Serializable {

    public ArrayList<Person> list;

}
