/*
 * Holds a file's name, url, size text and an int imgFlag; the three-argument constructor takes no
 * flag, so there imgFlag stays at the int default of 0.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;

public class FileBean implements Serializable {
    public String fileName;
    public String url;
    public int imgFlag;
    public String fileSize;

    public FileBean(String fileName, String url, int imgFlag, String fileSize) {
        this.fileName = fileName;
        this.url = url;
        this.imgFlag = imgFlag;
        this.fileSize = fileSize;
    }

    public FileBean(String fileName, String url, String fileSize) {
        this.fileName = fileName;
        this.url = url;
        this.imgFlag = imgFlag;
        this.fileSize = fileSize;
    }
}
