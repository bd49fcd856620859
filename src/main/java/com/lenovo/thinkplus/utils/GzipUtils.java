/*
 * Converts strings to and from GZIP-compressed byte arrays, using UTF-8 in both directions, and
 * detects GZIP data by its header bytes. compress and unCompress build their streams entirely in
 * memory. Neither throws: each prints any exception and returns a fallback value (null or ""), so
 * callers must check the result instead of catching.
 */
package com.lenovo.thinkplus.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {

    /**
     * 压缩
     * @param str
     * @return
     */
    public static byte[] compress(String str) {
        // Null or empty input yields null rather than an empty GZIP stream, and unCompress maps
        // null back to "", so a round trip of "" still gives "".
        if (str == null || str.length() == 0) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = null;
        GZIPOutputStream gzip = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(byteArrayOutputStream);
            gzip.write(str.getBytes("utf-8"));
            // finish writes the GZIP trailer into the buffer; without it toByteArray would return
            // an incomplete stream.
            gzip.finish();
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if(byteArrayOutputStream != null){
                    byteArrayOutputStream.close();
                }
                if(gzip != null){
                    gzip.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 解压缩
     * @param bytes
     * @return
     */
    public static String unCompress(byte[] bytes){
        if(bytes == null || bytes.length == 0) {
            return "";
        }
        ByteArrayOutputStream out = null;
        GZIPInputStream gzip = null;
        try {
            out = new ByteArrayOutputStream();
            gzip = new GZIPInputStream(new ByteArrayInputStream(bytes));
            byte[] buffer = new byte[1024];
            int offset = 0;
            // Copies in 1024-byte chunks until read returns -1 at the end of the decompressed
            // data.
            while((offset = gzip.read(buffer))!=-1){
                out.write(buffer,0,offset);
            }
            out.flush();
            return new String(out.toByteArray(),"utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                if(out != null){
                    out.close();
                }
                if(gzip != null){
                    gzip.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only after an exception, so corrupt or non-GZIP input also yields "".
        return "";
    }

    // 前两个字节为 1f 8b 时视为gzip数据
    public static boolean isGzip(byte[] data) {
        // Needs at least two bytes. Example: 0x1f shifted left by 8 gives 0x1f00, and OR-ing in
        // the masked 0x8b gives 0x1f8b, so the check passes.
        int head = data[0]<<8;
        return (((head | (data[1] & 0xff)) == 0x1f8b));
    }

}
