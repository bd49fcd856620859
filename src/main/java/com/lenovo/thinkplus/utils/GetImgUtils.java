package com.lenovo.thinkplus.utils;

public class GetImgUtils {

    /**
     * A picture of the device's gallery.
     */
    public static class ImgBean {
    }
}
