/*
 * Computes the MD5 digest of a byte array and returns it as a 32-character lowercase hex string,
 * or null when the MD5 algorithm is unavailable.
 */
package mivalio.com.zhyutil.tools.http;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 生成md5密匙工具类
 */
public class Md5Utils {
    /*
     * Get md5 for request message.
     */
    public static String getMD5(byte[] source) {
        String s = null;
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(source);
            byte tmp[] = md.digest();
            // An MD5 digest is 16 bytes, so the buffer holds exactly 32 hex characters.
            char str[] = new char[16 * 2];
            int k = 0;
            for (int i = 0; i < 16; i++) {
                byte byte0 = tmp[i];
                // Each byte yields two hex digits, high nibble first; masking after the shift
                // drops the sign-extended bits, so byte 0xA3, negative as a Java byte, gives 'a'
                // then '3'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            s = new String(str);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return s;
    }
}
