/*
 * Holds an invitation code together with a page of Person entries.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;

public class InvitationBean implements Serializable{

    public String invitationCode;
    public PageInfoBean pageInfo;

}
