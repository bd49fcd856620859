/*
 * Checks that AESUtils.encrypt and decrypt round-trip JSON that includes non-ASCII text. It also
 * checks that the output can be decrypted independently: the hex is parsed to bytes and decrypted
 * with AES/ECB/PKCS5Padding, using the MD5 digest of the key string as the key.
 */
package mivalio.com.zhyutil.tools.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class AESUtilsTest {

    @Test
    public void requestDataRoundTripsAsHexOfAesEcbWithMd5Key() throws Exception {
        String json = "{\"platform\":\"2\",\"name\":\"中文\"}";
        String data = AESUtils.encrypt(json);

        // lowercase hex, whole 16-byte blocks
        assertTrue(data.matches("([0-9a-f]{32})+"));
        assertEquals(json, AESUtils.decrypt(data));

        // the server side decrypts with AES/ECB/PKCS5Padding and the MD5 digest of the key
        byte[] key = MessageDigest.getInstance("MD5").digest("YOUR_AES_KEY".getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        // There are two hex characters per byte, so 64 characters give 32 bytes.
        byte[] bytes = new byte[data.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // parseInt with radix 16 gives 0..255, and the cast keeps the low 8 bits, so "ff"
            // becomes -1.
            bytes[i] = (byte) Integer.parseInt(data.substring(2 * i, 2 * i + 2), 16);
        }
        // Decoding as UTF-8 must match, so encrypt has to encode in UTF-8 for the Chinese name to
        // survive.
        assertEquals(json, new String(cipher.doFinal(bytes), StandardCharsets.UTF_8));
    }
}
