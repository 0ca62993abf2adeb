package com.alnevia.store.utils;

import java.util.Collection;
import java.util.Map;

/**
 * 判空工具类
 */
public final class EmptyUtil {

    /**
     * Null, an empty or blank text, and an empty collection, map or array count as empty.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            // Text of only whitespace counts as empty.
            return obj.toString().trim().length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Only object arrays are checked; a primitive array such as int[] is never empty here,
        // whatever its length.
        if (obj instanceof Object[]) {
            return ((Object[]) obj).length == 0;
        }
        return false;
    }
}
