/*
 * A key, display text and long value triple, mapped to the JSON keys Key, Text and Value through
 * annotations on both fields and accessors. It can be stored through LitePal because it extends
 * DataSupport. No column is marked unique, so the table does not stop two rows from sharing a Key.
 */
package com.lenovo.thinkplus.bean;

import com.alibaba.fastjson.annotation.JSONField;

import org.litepal.crud.DataSupport;

public class EmailConfigBean extends DataSupport {

    @JSONField(name = "Key")
    private String Key;

    @JSONField(name = "Text")
    private String Text;

    @JSONField(name = "Value")
    private long Value;

    @JSONField(name = "Key")
    public String getKey() {
        return Key;
    }

    @JSONField(name = "Key")
    public void setKey(String key) {
        Key = key;
    }

    @JSONField(name = "Text")
    public String getText() {
        return Text;
    }

    @JSONField(name = "Text")
    public void setText(String text) {
        Text = text;
    }

    @JSONField(name = "Value")
    public long getValue() {
        return Value;
    }

    @JSONField(name = "Value")
    public void setValue(long value) {
        Value = value;
    }
}
