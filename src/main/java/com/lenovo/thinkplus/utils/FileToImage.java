/*
 * Chooses the icon of a file row: isImage checks the extension against a fixed list, and setIcon
 * loads the file itself into the icon only when it is a picture named by a path or url, otherwise
 * it sets the generic file icon.
 */
package com.lenovo.thinkplus.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.tool.LoadImage;

/**
 * The icon of a file row, chosen by the file's extension: a picture shows itself, any other file
 * the file icon.
 */
public class FileToImage {
    private static final String[] IMAGE_TYPES = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};

    public static boolean isImage(String name) {
        if (TextUtils.isEmpty(name) || !name.contains(".")) {
            return false;
        }
        // Takes the text after the last dot and lowercases it, so "A.JPG" counts as a picture and
        // "photo.jpg.txt" does not.
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        for (String type : IMAGE_TYPES) {
            if (type.equals(extension)) {
                return true;
            }
        }
        return false;
    }

    public static void setIcon(Context context, ImageView icon, View background, String name) {
        if (icon == null) {
            return;
        }
        if (background != null) {
            // The background is made visible in both cases.
            background.setVisibility(View.VISIBLE);
        }
        // Only names that are also paths or urls can be loaded; a bare "a.png" gets the file icon.
        if (isImage(name) && (name.startsWith("/") || name.startsWith("http") || name.startsWith("file"))) {
            LoadImage.display(context, name, icon);
        } else {
            icon.setImageResource(R.mipmap.icon_send_file);
        }
    }
}
