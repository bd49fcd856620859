/*
 * Defines no constants, so values() returns an empty array and no instance exists.
 */
package com.lenovo.thinkplus.enumeration;

/**
 * 推送类型
 */
public enum PushType {
    ;
}
