/*
 * Wraps AESEncryptor with one fixed key: prePost encrypts and afterPost decrypts with it, and
 * prePostMD5 returns AESEncryptor's MD5 digest.
 */
package com.lenovo.thinkplus.utils;

public class PrepostUtil {
    private static final String KEY = "YOUR_AES_KEY";

    public static String prePost(String content) throws Exception {
        return AESEncryptor.encrypt(content, KEY);
    }

    public static String afterPost(String content) throws Exception {
        return AESEncryptor.decrypt(content, KEY);
    }

    public static String prePostMD5(String content) {
        return AESEncryptor.getMD5(content);
    }
}
