/*
 * Serializable holder for a picked image: one constructor fills the local path and pixel size, the
 * other a name and url; fileSize is set by neither and stays null until assigned.
 */
package mivalio.com.zhyutil.tools.selectimage.bean;

import java.io.Serializable;

/**
 * 选择的图片或文件：本地路径与宽高，上传后的名称、地址和大小
 */
public class Image implements Serializable {
    public String path;
    public int width;
    public int height;
    public String name;
    public String url;
    public String fileSize;

    public Image(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }

    public Image(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
