package com.lenovo.thinkplus.manager;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

import com.lenovo.thinkplus.bean.FileBean;
import com.lenovo.thinkplus.bean.FileInfoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Scans the device for the file picker: all pictures, and documents by kind (1 Word, 2 Excel,
 * 3 PowerPoint, 4 PDF, 5 text). The scans block, so run them off the main thread; the pictures
 * found stay here for the photos tab.
 */
public class FileManager {
    private static final Map<Integer, String[]> DOCUMENT_TYPES = new HashMap<>();

    static {
        DOCUMENT_TYPES.put(1, new String[]{".doc", ".docx"});
        DOCUMENT_TYPES.put(2, new String[]{".xls", ".xlsx"});
        DOCUMENT_TYPES.put(3, new String[]{".ppt", ".pptx"});
        DOCUMENT_TYPES.put(4, new String[]{".pdf"});
        DOCUMENT_TYPES.put(5, new String[]{".txt"});
    }

    private static FileManager instance;
    private final Context mContext;
    private final List<FileInfoBean> imageData = new ArrayList<>();
    private final Map<FileInfoBean, File> imageFiles = new HashMap<>();

    private FileManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized FileManager getInstance(Context context) {
        if (instance == null) {
            instance = new FileManager(context);
        }
        return instance;
    }

    /**
     * Reads every picture the media store knows, newest first.
     */
    public synchronized List<FileInfoBean> getALLPhotosFile() {
        imageData.clear();
        imageFiles.clear();
        Cursor cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return new ArrayList<>(imageData);
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    FileInfoBean bean = new FileInfoBean();
                    imageData.add(bean);
                    imageFiles.put(bean, new File(path));
                }
            }
        } finally {
            cursor.close();
        }
        return new ArrayList<>(imageData);
    }

    public synchronized List<FileInfoBean> getImageData() {
        return new ArrayList<>(imageData);
    }

    /**
     * The picture file behind an entry of getImageData().
     */
    public synchronized File getFile(FileInfoBean bean) {
        return imageFiles.get(bean);
    }

    /**
     * Finds the documents of one kind under the storage root.
     */
    public List<FileBean> getDocumentFileData(int type) {
        List<FileBean> items = new ArrayList<>();
        String[] suffixes = DOCUMENT_TYPES.get(type);
        if (suffixes != null) {
            scan(Environment.getExternalStorageDirectory(), suffixes, items);
        }
        return items;
    }

    /**
     * Adds to items every readable, non-empty, not hidden file under dir whose name ends with one
     * of the suffixes (any case).
     */
    public static void scan(File dir, String[] suffixes, List<FileBean> items) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isHidden() || !file.canRead()) {
                continue;
            }
            if (file.isDirectory()) {
                scan(file, suffixes, items);
            } else if (file.length() > 0) {
                String name = file.getName().toLowerCase();
                for (String suffix : suffixes) {
                    if (name.endsWith(suffix)) {
                        items.add(new FileBean(file));
                        break;
                    }
                }
            }
        }
    }

    public static String[] getAllDocumentSuffixes() {
        List<String> all = new ArrayList<>();
        for (String[] suffixes : DOCUMENT_TYPES.values()) {
            for (String suffix : suffixes) {
                all.add(suffix);
            }
        }
        return all.toArray(new String[0]);
    }
}
