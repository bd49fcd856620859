package mivalio.com.zhyutil.tools.http;

import android.util.Log;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口数据的AES加解密：密钥为KEY的MD5摘要，AES/ECB/PKCS5Padding，密文为十六进制字符串
 */
public class AESUtils {
    private static final String KEY = "YOUR_AES_KEY";
    private static final String CODING = "UTF-8";
    private static final String AES_TYPE = "AES/ECB/PKCS5Padding";

    private static SecretKeySpec getKey() throws Exception {
        byte[] key = MessageDigest.getInstance("MD5").digest(KEY.getBytes(CODING));
        return new SecretKeySpec(key, "AES");
    }

    /**
     * 加密，失败时返回null
     */
    public static String encrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance(AES_TYPE);
            cipher.init(Cipher.ENCRYPT_MODE, getKey());
            return parseByte2HexStr(cipher.doFinal(content.getBytes(CODING)));
        } catch (Exception e) {
            Log.e("AESUtils", Log.getStackTraceString(e));
            return null;
        }
    }

    public static String decrypt(String content) throws Exception {
        Cipher cipher = Cipher.getInstance(AES_TYPE);
        cipher.init(Cipher.DECRYPT_MODE, getKey());
        return new String(cipher.doFinal(toByte(content)), CODING);
    }

    private static byte[] toByte(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = (byte) Integer.parseInt(hexString.substring(2 * i, 2 * i + 2), 16);
        }
        return result;
    }

    private static String parseByte2HexStr(byte[] buf) {
        StringBuilder sb = new StringBuilder();
        for (byte b : buf) {
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }
}
