package mivalio.com.zhyutil.tools.http;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class Md5UtilsTest {

    @Test
    public void digestIsLowercaseHexWithHighNibbleFirst() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Utils.getMD5(new byte[0]));
        // this digest holds bytes above 0x7f, which must not widen into sign bits
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.getMD5("abc".getBytes(StandardCharsets.UTF_8)));
    }
}
