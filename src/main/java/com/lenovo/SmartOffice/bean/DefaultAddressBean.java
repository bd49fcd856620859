/*
 * Adds to BaseShopBean one DataBean holding an address String. getData() returns null until
 * setData runs, so getData().getAddress() needs that call first.
 */
package com.lenovo.SmartOffice.bean;

public class DefaultAddressBean extends BaseShopBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String address;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
