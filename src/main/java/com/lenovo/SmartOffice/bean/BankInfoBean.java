/*
 * Serializable holder of bank account fields plus a message, all public and written directly.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;

public class BankInfoBean implements Serializable {

    public String bankAccount;
    public String bankAddress;
    public String accountName;
    public String demandBaseCode;
    public String msg;
}
