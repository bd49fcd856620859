/*
 * Serializable data for one SingleTagView tag: the title fills the tag's TextView, a
 * backgroundResId or textColor of 0 means the defaults given to setTags are used, and isChecked
 * mirrors the view's selected state.
 */
package mivalio.com.zhyutil.view.singletagview;

import java.io.Serializable;

/**
 * SingleTagView的一个标签
 */
public class Tag implements Serializable {
    private int id;
    private String title;
    private int backgroundResId;
    private int textColor;
    /**
     * SingleTagView changes this flag when the tag's view is tapped.
     */
    private boolean isChecked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
