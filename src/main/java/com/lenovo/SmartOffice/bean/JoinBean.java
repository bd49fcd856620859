/*
 * Holds a submission reply as a result string and a message string.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;

public class JoinBean implements Serializable{

    /**
     * result : success
     * msg : 数据提交成功
     */

    public String result;
    public String msg;

}
