/*
 * Stores one keyed piece of string data for an email: eId links it to the email, and Key and Data
 * form the pair. JSONField on fields and accessors fixes the JSON keys. LitePal persists it with
 * no unique column, so one email can own many rows.
 */
package com.lenovo.thinkplus.bean;

import com.alibaba.fastjson.annotation.JSONField;

import org.litepal.crud.DataSupport;

public class EmailContent extends DataSupport {
    @JSONField(name = "eId")
    private String eId;//邮件id
    @JSONField(name = "Key")
    private String Key;
    @JSONField(name = "Data")
    private String Data;

    @JSONField(name = "eId")
    public String geteId() {
        return eId;
    }

    @JSONField(name = "eId")
    public void seteId(String eId) {
        this.eId = eId;
    }

    @JSONField(name = "Key")
    public String getKey() {
        return Key;
    }

    @JSONField(name = "Key")
    public void setKey(String key) {
        Key = key;
    }

    @JSONField(name = "Data")
    public String getData() {
        return Data;
    }

    @JSONField(name = "Data")
    public void setData(String data) {
        Data = data;
    }
}
