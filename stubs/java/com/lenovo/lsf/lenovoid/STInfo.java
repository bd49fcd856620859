// Stand-in for the lenovoid sign-in SDK: an ST token; isStinfo() is false when no account is signed in.
package com.lenovo.lsf.lenovoid;

public class STInfo {
    private String st;

    public STInfo(String st) {
        this.st = st;
    }

    public String getSt() {
        return st;
    }

    public boolean isStinfo() {
        return st != null;
    }
}
