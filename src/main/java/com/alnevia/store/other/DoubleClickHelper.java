package com.alnevia.store.other;

import android.os.SystemClock;

/**
 * 双击判断
 */
public final class DoubleClickHelper {

    /** 两次点击的最大间隔 */
    private static final long TIME = 1500;

    private static long sLastClickTime;

    /**
     * True when this call comes within the interval of the previous one.
     */
    public static boolean isOnDoubleClick() {
        long now = SystemClock.uptimeMillis();
        // A stored time of 0 means no pending first click.
        boolean doubleClick = sLastClickTime != 0 && now - sLastClickTime < TIME;
        // Resets after a double click, so a third click starts a new pair.
        sLastClickTime = doubleClick ? 0 : now;
        return doubleClick;
    }
}
