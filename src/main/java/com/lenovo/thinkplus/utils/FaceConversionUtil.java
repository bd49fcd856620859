package com.lenovo.thinkplus.utils;

import android.content.Context;

/**
 * Loads the face list of the chat input once the app starts (off the main thread).
 */
public class FaceConversionUtil {
    private static FaceConversionUtil instance;

    public static synchronized FaceConversionUtil getInstance() {
        if (instance == null) {
            instance = new FaceConversionUtil();
        }
        return instance;
    }

    public void getFileText(Context context) {
        EmojiUtils.getInstance().loadFaces(context);
    }
}
