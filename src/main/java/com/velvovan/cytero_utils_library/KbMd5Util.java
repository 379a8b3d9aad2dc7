/*
 * Hashes a string with MD5 and returns the 16 digest bytes as 32 lowercase hex characters.
 */
package com.velvovan.cytero_utils_library;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class KbMd5Util {

    //32位小写md5
    public static String toMd5(String str) {
        try {
            // Null input is hashed as the empty string through getStr. The text is encoded as
            // UTF-8 first.
            byte[] digest = MessageDigest.getInstance("MD5").digest(KbStrUtil.getStr(str).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from sign-extending, so each byte prints
                // as exactly two hex digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support MD5, so this only wraps a checked exception.
            throw new IllegalStateException(e);
        }
    }
}
