package com.lenovo.thinkplus.bean;

/**
 * Holds four strings. The empty constructor leaves all of them null to be filled through setters;
 * the other constructor fills them in one call.
 */
public class CombRichContentBean {

    private String title;
    private String content;
    private String url;
    private String imageUrl;

    public CombRichContentBean() {
    }

    /**
     * The order is title, content, url, imageUrl. Swapping the two URL arguments still compiles,
     * because all four are Strings.
     */
    public CombRichContentBean(String title, String content, String url, String imageUrl) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
