/*
 * Holds one image as two strings, its content and its type, with plain getters and setters that
 * store values without checks or conversion.
 */
package com.lenovo.SmartOffice.bean;

public class ImageInfo {
    
    private String ImageContent;
    
    private String ImageType;

    public String getImageContent() {
        return ImageContent;
    }

    public void setImageContent(String imageContent) {
        ImageContent = imageContent;
    }

    public String getImageType() {
        return ImageType;
    }

    public void setImageType(String imageType) {
        ImageType = imageType;
    }
}
