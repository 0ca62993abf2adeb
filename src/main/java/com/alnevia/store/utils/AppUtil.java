/*
 * Reads the installed app's version and the device model, and offers small conversions: dp to
 * pixels, null-free text and numbers, two-decimal amounts, and opening a link in a browser.
 * Methods without a context parameter use the application context kept by UtilsManager, so they
 * work without an activity.
 */
package com.alnevia.store.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 应用信息与常用转换
 */
public final class AppUtil {

    private static Context context() {
        return UtilsManager.getInstance().getAppContext();
    }

    private static PackageInfo packageInfo() {
        try {
            // Looks up the app's own package, so the not-found case is unexpected. It is turned
            // into an unchecked IllegalStateException.
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getAppVersionName() {
        return packageInfo().versionName;
    }

    public static int getAppVersionCode() {
        return packageInfo().versionCode;
    }

    /**
     * 服务器版本号是否比当前应用新
     */
    public static boolean isUpdate(int serverVersion) {
        // Example: server version 12 against installed 11 gives true. Equal codes give false.
        return serverVersion > getAppVersionCode();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static int dip2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. Example: 10dp at density 2.75
        // is 27.5, plus 0.5 gives 28.
        return (int) (dp * context().getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The text of an input, trimmed; never null. */
    public static String getText(TextView view) {
        return view.getText() == null ? "" : view.getText().toString().trim();
    }

    public static String getSafeText(String text) {
        return text == null ? "" : text;
    }

    public static Integer getSafeNumber(Integer number) {
        return number == null ? 0 : number;
    }

    /** An amount with two decimals; a missing or unreadable amount shows as 0.00. */
    public static String getFormatNumber(String number) {
        try {
            // Rounds HALF_UP on the exact decimal: "2.005" becomes "2.01" and " 7 " becomes
            // "7.00". toPlainString keeps exponent notation out of the result.
            return new BigDecimal(number.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException | NullPointerException e) {
            return "0.00";
        }
    }

    public static void openBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Needed because the activity is started from the application context, not from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context().startActivity(intent);
    }
}
