// Stand-in for the RongCloud IM SDK (local store, no server): the file kind of an uploaded file, from its name.
package io.rong.imlib.filetransfer;

import java.util.Locale;

public class FtUtilities {
    public enum MimeType {
        FILE_IMAGE(1), FILE_AUDIO(2), FILE_VIDEO(3), FILE_TEXT_PLAIN(4);

        private final int value;

        MimeType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static MimeType getMimeType(String fileName) {
        String name = fileName == null ? "" : fileName.toLowerCase(Locale.ROOT);
        if (name.matches(".*\\.(jpg|jpeg|png|gif|bmp|webp)$")) {
            return MimeType.FILE_IMAGE;
        } else if (name.matches(".*\\.(amr|aac|mp3|wav|m4a)$")) {
            return MimeType.FILE_AUDIO;
        } else if (name.matches(".*\\.(mp4|3gp|mov|avi)$")) {
            return MimeType.FILE_VIDEO;
        }
        return MimeType.FILE_TEXT_PLAIN;
    }
}
