package com.lenovo.thinkplus.bean;

/**
 * lat and lag have getters only, so they are 0.0 unless filled by reflection.
 */
public class Company {

    private double lat;
    private double lag;

    public double getLat() {
        return lat;
    }

    public double getLag() {
        return lag;
    }
}
