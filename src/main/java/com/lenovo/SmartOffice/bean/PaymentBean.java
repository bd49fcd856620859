/*
 * Extends BaseShopBean with a single data field. Its DataBean subclasses PayInfoBean.DataBean and
 * adds alipay_code and QRAuthCode to the six inherited strings.
 */
package com.lenovo.SmartOffice.bean;

public class PaymentBean extends BaseShopBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Because this extends PayInfoBean.DataBean, an instance can be passed wherever that type is
     * expected.
     */
    public static class DataBean extends PayInfoBean.DataBean {
        private String alipay_code;
        private String QRAuthCode;

        public String getAlipay_code() {
            return alipay_code;
        }

        public void setAlipay_code(String alipay_code) {
            this.alipay_code = alipay_code;
        }

        public String getQRAuthCode() {
            return QRAuthCode;
        }

        public void setQRAuthCode(String QRAuthCode) {
            this.QRAuthCode = QRAuthCode;
        }
    }
}
