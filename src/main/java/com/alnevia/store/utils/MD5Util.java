package com.alnevia.store.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 工具类
 */
public final class MD5Util {

    /** Joined to the value before hashing, so a signature can only be made by the app. */
    private static final String API_SALT = "store_api_salt";

    public static String MD5(String text) {
        try {
            // A null text throws before hashing.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // The mask reads the byte as unsigned and %02x keeps leading zeros, so the result
                // is always 32 lowercase hex digits.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform has to provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    public static String MD5ApiSalt(String value) {
        // The salt goes after the value; changing the order or the salt changes every signature.
        return MD5(value + API_SALT);
    }
}
