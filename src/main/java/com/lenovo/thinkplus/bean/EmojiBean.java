package com.lenovo.thinkplus.bean;

/**
 * Holds one emoji entry: a numeric id, a character, a face name, Chinese and English display
 * names, an image type, an image URL and an md5 string. Each field has a getter and setter.
 * Nothing links or checks the fields, so the two display names are read separately by whoever
 * needs them.
 */
public class EmojiBean {

    private int id;
    private String character;
    private String faceName;
    private String disNameCn;
    private String disNameEn;
    private String imgType;
    private String emojiUrl;
    private String md5Code;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public String getFaceName() {
        return faceName;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }

    public String getDisNameCn() {
        return disNameCn;
    }

    public void setDisNameCn(String disNameCn) {
        this.disNameCn = disNameCn;
    }

    public String getDisNameEn() {
        return disNameEn;
    }

    public void setDisNameEn(String disNameEn) {
        this.disNameEn = disNameEn;
    }

    public String getImgType() {
        return imgType;
    }

    public void setImgType(String imgType) {
        this.imgType = imgType;
    }

    public String getEmojiUrl() {
        return emojiUrl;
    }

    public void setEmojiUrl(String emojiUrl) {
        this.emojiUrl = emojiUrl;
    }

    public String getMd5Code() {
        return md5Code;
    }

    public void setMd5Code(String md5Code) {
        this.md5Code = md5Code;
    }
}
