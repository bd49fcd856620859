package com.lenovo.thinkplus.utils;

public class CardUtils {

    /**
     * Called once when the app starts; the card screens need nothing prepared here.
     */
    public static void init() {
    }
}
