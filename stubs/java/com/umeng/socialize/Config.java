// Stand-in for the Umeng share SDK: which mini-program build a shared mini-program card opens.
package com.umeng.socialize;

public class Config {
    public static String miniType = "release";

    public static void setMiniPreView() {
        miniType = "preview";
    }

    public static void setMiniTest() {
        miniType = "test";
    }
}
