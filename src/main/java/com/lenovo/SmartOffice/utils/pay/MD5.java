/*
 * Returns the MD5 digest of the given bytes as text, as computed by Md5Utils.
 */
package com.lenovo.SmartOffice.utils.pay;

import mivalio.com.zhyutil.tools.http.Md5Utils;

/**
 * 微信支付签名用的MD5，32位小写十六进制
 */
public class MD5 {

    public static String getMessageDigest(byte[] buffer) {
        return Md5Utils.getMD5(buffer);
    }
}
