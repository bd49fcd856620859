/*
 * A region node with an id, a name and children of the same type, so the tree can nest to any
 * depth. Children are null unless set, and the getter returns the stored list.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class CityAddresscChildBean {

    private int region_id;
    private String region_name;
    private List<CityAddresscChildBean> children;

    public int getRegion_id() {
        return region_id;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public List<CityAddresscChildBean> getChildren() {
        return children;
    }

    public void setChildren(List<CityAddresscChildBean> children) {
        this.children = children;
    }
}
