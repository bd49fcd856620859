/*
 * Extracts a zip archive into a directory, optionally a sub-folder named after the archive, then
 * removes a .zip source. unzip passes the base output path to DataCleanManager.deleteDir and
 * creates the target folder. It then walks the entries in order: each name gets forward slashes
 * and a "../" check, and its parent folder is created. Directory entries stop there; file entries
 * replace any existing file and are copied through one 1024-byte buffer.
 */
package com.lenovo.thinkplus.utils;

import android.content.Context;

import com.lenovo.thinkplus.tool.DataCleanManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

//解压缩文件
public class UnZipFile {
    /**
     * Throws on any entry name containing "../" or on an I/O failure. The loop then stops midway,
     * files already written stay on disk and the archive is not deleted.
     */
    public static void unzip(Context context, String zipFileString, String outPathString, boolean isCreateSubDirectory) throws Exception {
        ZipEntry zipEntry;
        File zipDir = new File(zipFileString);

        DataCleanManager.deleteDir(outPathString, context);

        // The archive name minus its last extension becomes a child folder: "/sdcard/theme.zip"
        // with "/data/out" gives "/data/out/theme".
        if (isCreateSubDirectory) {
            String fileName = zipDir.getName();
            if (!StringUtils.isEmpty(fileName)) {
                fileName = fileName.substring(0, fileName.lastIndexOf("."));
            }
            outPathString = outPathString + File.separator + fileName;
        }
        File outPathDir = new File(outPathString);
        if ((!outPathDir.exists()) || (!outPathDir.isDirectory())) {
            outPathDir.mkdirs();
        }
        byte[] data = new byte[1024];
        ZipFile zipFile = new ZipFile(zipDir);
        Enumeration<?> en = zipFile.entries();
        while (en.hasMoreElements()) {
            zipEntry = (ZipEntry) en.nextElement();
            // 如果 ZipEntry 的文件名为跳出根目录的路径，即出现安全问题
            String fileName = zipEntry.getName().replace("\\", "/");
            if (fileName.contains("../")) {
                throw new Exception("发现不安全的 zip 文件解压路径!");
            }
            // The entry name is appended after a separator: "/data/out" and "a/b.txt"
            // give "/data/out/a/b.txt".
            fileName = outPathString + File.separator + fileName;

            // The last separator splits off the parent. "/data/out/a/b.txt" gives "/data/out/a",
            // and a directory entry "a/" gives "/data/out/a" too, so folders exist before the
            // isDirectory skip.
            int lastSep = fileName.lastIndexOf(File.separator);

            // 创建父目录
            String parenDir = lastSep != -1 ? fileName.substring(0, lastSep) : "";
            File parenDirFile = new File(parenDir);

            if (!parenDirFile.exists() || !parenDirFile.isDirectory()) {
                parenDirFile.mkdirs();
            }
            if (zipEntry.isDirectory()) {
                continue;
            }
            File file = new File(fileName);

            // 删除已存在的同名文件
            if (file.exists()) {
                SecurityManager sm = new SecurityManager();
                sm.checkDelete(fileName);
                file.delete();
            }
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            BufferedInputStream in = new BufferedInputStream(zipFile.getInputStream(zipEntry));
            int b;
            while ((b = in.read(data, 0, 1024)) != -1) {
                bos.write(data, 0, b);
            }
            bos.flush();
            bos.close();
            in.close();
        }
        zipFile.close();
        // Only a source whose name ends in ".zip" is removed; any other archive file is left in
        // place.
        if (zipDir.exists() && zipDir.getName().endsWith(".zip")) {
            zipDir.delete();
        }
    }
}
