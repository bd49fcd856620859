/*
 * Holds two strings, N and A, each with a getter and setter and no checks.
 */
package com.lenovo.thinkplus.bean;

@SuppressWarnings("all")
public class CalendarEmailBean {
    private String N;
    private String A;

    public String getA() {
        return A;
    }

    public void setA(String a) {
        A = a;
    }
    public String getN() {
        return N;
    }

    public void setN(String n) {
        N = n;
    }
}
