package com.lenovo.thinkplus.utils;

public class GetImgUtils {

    /**
     * A picture of the device's gallery.
     */
    public static class ImgBean {
        private String path;
        private long addTime;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public long getAddTime() {
            return addTime;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }
    }
}
