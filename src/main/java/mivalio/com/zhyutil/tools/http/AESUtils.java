/*
 * Encrypts and decrypts strings with the imported AESEncryptor under the fixed KEY constant.
 */
package mivalio.com.zhyutil.tools.http;

import android.util.Log;

import com.lenovo.thinkplus.utils.AESEncryptor;

/**
 * 接口数据的AES加解密，密钥为KEY
 */
public class AESUtils {
    private static final String KEY = "YOUR_AES_KEY";

    /**
     * 加密，失败时返回null
     */
    public static String encrypt(String content) {
        try {
            return AESEncryptor.encrypt(content, KEY);
        } catch (Exception e) {
            Log.e("AESUtils", Log.getStackTraceString(e));
            return null;
        }
    }

    /**
     * Unlike encrypt, any decryption failure propagates to the caller instead of becoming null.
     */
    public static String decrypt(String content) throws Exception {
        return AESEncryptor.decrypt(content, KEY);
    }
}
