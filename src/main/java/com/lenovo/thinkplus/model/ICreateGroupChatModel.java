/*
 * Declares creating a group from a name, a property string and member ids.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

import java.util.List;

public interface ICreateGroupChatModel {
    void createGroup(String strGroupName, String property, List<String> menberIdlist
            , OnResponseListener callback);

}
