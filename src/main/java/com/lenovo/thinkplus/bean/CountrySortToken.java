/*
 * Three public name and spelling strings that start empty rather than null.
 */
package com.lenovo.thinkplus.bean;

public class CountrySortToken {
    public String simpleSpell = "";
    public String wholeSpell = "";
    public String chName = "";
}
