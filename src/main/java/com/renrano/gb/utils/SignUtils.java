package com.renrano.gb.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs kdniao (快递鸟) logistics requests: DataSign = Base64(lower-case hex MD5(RequestData +
 * AppKey)), in UTF-8. The value is returned plain; the form encoding of the request URL-encodes it.
 */
public class SignUtils {
    private static final String APP_KEY = "YOUR_KDNIAO_APP_KEY";

    public static String sign(String requestData) {
        String md5 = md5(requestData + APP_KEY);
        return Base64.encodeToString(md5.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Lower-case hex MD5 of the text's UTF-8 bytes. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
