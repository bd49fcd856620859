/*
 * Holds, for one tab, the page to show, the label and icon views to update, and two drawable
 * resource ids, all set only in the constructor and exposed through getters.
 */
package mivalio.com.zhyutil.tools;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * FragmentAdapter的一个底部标签：页面、文字、图标和选中图标
 */
public class FragmentBean {
    private Fragment fragment;
    private TextView textView;
    private ImageView imageView;
    /**
     * Drawable resource id for the normal icon; imageClick holds the one for the selected icon.
     */
    private int image;
    private int imageClick;

    public FragmentBean(Fragment fragment, TextView textView, ImageView imageView, int image, int imageClick) {
        this.fragment = fragment;
        this.textView = textView;
        this.imageView = imageView;
        this.image = image;
        this.imageClick = imageClick;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public TextView getTextView() {
        return textView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getImage() {
        return image;
    }

    public int getImageClick() {
        return imageClick;
    }
}
