package com.alnevia.store.utils;

import java.util.regex.Pattern;

/**
 * 正则校验工具类
 */
public final class RegexUtil {

    /** Mainland mobile numbers: 11 digits starting with 1 and a second digit of 3 to 9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Null is not a mobile number; the whole text must match, so surrounding spaces fail.
     * "13812345678" passes, "12812345678" does not.
     */
    public static boolean isMobile(CharSequence mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
