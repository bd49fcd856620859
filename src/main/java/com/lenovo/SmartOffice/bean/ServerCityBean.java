/*
 * Holds a reply of code, msg and a DataBean whose cityList holds CityListBean entries with two
 * string fields each. Plain accessors pass every value through unchanged. Each level may be null
 * when unset, so readers check getData() and getCityList() before iterating.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class ServerCityBean {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CityListBean> cityList;

        public List<CityListBean> getCityList() {
            return cityList;
        }

        public void setCityList(List<CityListBean> cityList) {
            this.cityList = cityList;
        }

        public static class CityListBean {
            private String a;
            /**
             * Under JavaBean naming, getA/setA give the property name a and getRegion_name gives
             * region_name; renaming either accessor changes that property name.
             */
            private String region_name;

            public String getA() {
                return a;
            }

            public void setA(String a) {
                this.a = a;
            }

            public String getRegion_name() {
                return region_name;
            }

            public void setRegion_name(String region_name) {
                this.region_name = region_name;
            }
        }
    }
}
