/*
 * Encrypts and decrypts strings with AES, using the MD5 digest of a password as the key, and
 * provides MD5 hex helpers. encrypt turns UTF-8 text into lowercase hex ciphertext through
 * parseByte2HexStr, and decrypt reverses it by parsing hex with toByte. dcipher returns a ready
 * decrypting cipher keyed from a fixed passphrase. encoder hashes the MD5 hex of a string a second
 * time, with a fixed suffix appended.
 */
package com.lenovo.thinkplus.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESEncryptor {
    public static final String DEFAULT_CODING = "UTF-8";
    public static final String SEED_AES = "AES";
    public static final String SEED_MD5 = "MD5";

    public static final String SEED_AES_TYPE = "AES/ECB/PKCS5Padding";

    /**
     * 加密数据
     *
     * @param content 明文
     * @param key     密码
     * @return 加密的数据
     * @throws Exception
     */
    public static String encrypt(String content, String key) throws Exception {
        byte[] contentBytes = content.getBytes(DEFAULT_CODING);
        // MD5 always yields 16 bytes, so a password of any length becomes a 128-bit AES key.
        byte[] newKey = MessageDigest.getInstance(SEED_MD5).digest(key.getBytes(DEFAULT_CODING));
        SecretKeySpec keySpec = new SecretKeySpec(newKey, SEED_AES);
        Cipher cipher = Cipher.getInstance(SEED_AES_TYPE);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        // getOutputSize leaves room for the padding. For example, 5 content bytes pad to a 16-byte
        // block, and exactly 16 bytes gain a full extra block for 32 in total.
        byte[] result = new byte[cipher.getOutputSize(contentBytes.length)];
        int updateSize = cipher.update(contentBytes, 0, contentBytes.length, result, 0);
        // doFinal writes the final padded block at offset updateSize, right after the bytes that
        // update already produced.
        cipher.doFinal(result, updateSize);
        return parseByte2HexStr(result);
    }


    public static String decrypt(String codeText, String key) throws Exception {
        byte[] data = key.getBytes("UTF-8");
        byte[] newkey = MessageDigest.getInstance(SEED_MD5).digest(data);
        SecretKeySpec sp = new SecretKeySpec(newkey, SEED_AES);
        Cipher cipher = Cipher.getInstance(SEED_AES);
        cipher.init(Cipher.DECRYPT_MODE, sp);
        // The ciphertext is parsed two hex characters per byte, so it must be in the form that
        // encrypt returns.
        byte[] encryption = toByte(codeText);
        byte[] decryptedData = cipher.doFinal(encryption);
        String decryptedStr = new String(decryptedData);
        return decryptedStr;
    }

    /**
     * Keys the cipher exactly as decrypt does, but from a fixed passphrase, and returns null if
     * setup fails.
     */
    public static Cipher dcipher() {
        Cipher cipher = null;
        try {
            byte[] data = "YOUR_AES_KEY".getBytes("UTF-8");
            byte[] newkey = MessageDigest.getInstance(SEED_MD5).digest(data);
            SecretKeySpec sp = new SecretKeySpec(newkey, SEED_AES);
            cipher = Cipher.getInstance(SEED_AES);
            cipher.init(Cipher.DECRYPT_MODE, sp);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return cipher;
    }


    /**
     * Returns the MD5 hex of (32-character MD5 hex of s plus a constant suffix), or null if MD5 is
     * unavailable.
     */
    public static String encoder(String s) {
        try {
            MessageDigest digests = MessageDigest.getInstance("MD5");
            String md5 = getMD5(s);
            String constMD5 = md5 + "YOUR_SALT";
            byte[] digest = digests.digest(constMD5.getBytes());
            return parseByte2HexStr(digest);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each pair of hex digits becomes one byte, so "ff" gives -1. len rounds down, so an odd
     * trailing character is ignored.
     */
    private static byte[] toByte(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        return result;
    }

    private static String parseByte2HexStr(byte buf[]) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < buf.length; i++) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, so the result is "ff"
            // rather than "ffffffff".
            String hex = Integer.toHexString(buf[i] & 0xFF);
            // Single-digit values are left-padded, so 10 becomes "0a" and every byte takes exactly
            // two characters, which toByte depends on.
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    // MD5加密，32位
    public static String getMD5(String str) {
        try {
            // 生成一个MD5加密计算摘要
            MessageDigest md = MessageDigest.getInstance("MD5");
            // 计算md5函数
            md.update(str.getBytes());
            return parseByte2HexStr(md.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
