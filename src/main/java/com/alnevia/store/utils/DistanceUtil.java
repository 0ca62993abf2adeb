package com.alnevia.store.utils;

import java.util.Locale;

/**
 * 距离格式化工具类，距离以米为单位
 */
public final class DistanceUtil {

    /** Below one kilometre in whole metres, else in kilometres with one decimal: "850m", "1.2km". */
    public static String distanceFormat2(String meters) {
        double value = parse(meters);
        // Rounding happens after the check, so "999.6" shows as "1000m" instead of switching to
        // kilometres.
        if (value < 1000) {
            return Math.round(value) + "m";
        }
        // A fixed locale keeps the decimal point a dot whatever the device language is.
        return String.format(Locale.CHINA, "%.1fkm", value / 1000);
    }

    /** Always in kilometres with two decimals: "0.85km". */
    public static String distanceFormat3(String meters) {
        return String.format(Locale.CHINA, "%.2fkm", parse(meters) / 1000);
    }

    /**
     * Null, blank or unreadable text counts as 0, giving "0m" and "0.00km".
     */
    private static double parse(String meters) {
        try {
            return Double.parseDouble(meters.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
