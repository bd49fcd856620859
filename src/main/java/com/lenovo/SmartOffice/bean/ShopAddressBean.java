/*
 * Holds a reply that extends BaseShopBean with a List of DataBean address entries, each set and
 * read back unchanged through plain accessors. Fastjson's JSONField annotation binds the JSON key
 * default to the field defaultX, because default is a reserved word in Java and cannot be used as
 * a field name. DataBean is Serializable while the outer class is not, so single entries can be
 * serialized on their own.
 */
package com.lenovo.SmartOffice.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class ShopAddressBean extends BaseShopBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is an int or a String, both serializable, so an entry serializes without custom
     * code. No serialVersionUID is declared, so changing the fields changes the derived one.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String name;
        private String mobile;
        private String province_name;
        private String city_name;
        private String district_name;
        private String address;
        /**
         * is_checked is an int rather than a boolean, so it reads 0 when never set and callers
         * compare numbers.
         */
        private int is_checked;
        /**
         * The annotation keeps the key default tied to this field even if the field is renamed.
         * Without the annotation the field would bind by the name defaultX, which is also the name
         * the accessors expose as getDefaultX().
         */
        @JSONField(name = "default")
        private int defaultX;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public void setDistrict_name(String district_name) {
            this.district_name = district_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getIs_checked() {
            return is_checked;
        }

        public void setIs_checked(int is_checked) {
            this.is_checked = is_checked;
        }

        public int getDefaultX() {
            return defaultX;
        }

        public void setDefaultX(int defaultX) {
            this.defaultX = defaultX;
        }
    }
}
