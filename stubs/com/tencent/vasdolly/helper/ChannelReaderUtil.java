/*
 * Stand-in for VasDolly's channel reader (com.tencent.vasdolly.helper.ChannelReaderUtil), which is
 * not served here. It reads the channel that VasDolly writes into the installed package: a zip
 * comment of the form "channel:<name>" in the APK file. A package without one gives null.
 */
package com.tencent.vasdolly.helper;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

public final class ChannelReaderUtil {

    private static final String PREFIX = "channel:";

    public static String getChannel(Context context) {
        String path = context.getApplicationInfo().sourceDir;
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        // Only the zip comment is read here, whereas VasDolly's reader also looks for a channel in
        // the APK signing block.
        try (ZipFile apk = new ZipFile(path)) {
            String comment = apk.getComment();
            return comment != null && comment.startsWith(PREFIX) ? comment.substring(PREFIX.length()).trim() : null;
        } catch (IOException e) {
            return null;
        }
    }
}
