/*
 * Declares empty nested DataBean and BankListBean types with no fields or methods.
 */
package com.lenovo.SmartOffice.bean;

public class BankCardInfoListBean {

    public static class DataBean {
        public static class BankListBean {
        }
    }
}
