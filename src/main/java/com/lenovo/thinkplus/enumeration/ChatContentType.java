/*
 * Maps chat content types to string values; Txt's value() returns "txt".
 */
package com.lenovo.thinkplus.enumeration;

public enum ChatContentType {
    Txt("txt"),
    ;

    private String value;

    private ChatContentType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
