/*
 * Measures and empties the app's cache, covering the internal cache directory always and the
 * external cache directory only when external storage reports MEDIA_MOUNTED. getTotalCacheSize
 * sums file lengths through the recursive getFolderSize and formats the byte count with
 * getFormatSize. clearAllCache walks the same two directories through deleteDir, which removes
 * files but leaves directories in place.
 */
package com.alnevia.store.manager;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小统计与清理
 */

public final class CacheDataManager {
    /**
     * 获取总缓存大小，包括内部缓存目录和外部缓存目录
     *
     * @param context
     * @return 格式化后的大小
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = 0;
        cacheSize += getFolderSize(context.getCacheDir());
        // The external cache is counted only while storage is mounted; otherwise the total covers
        // the internal cache alone.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            cacheSize += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(cacheSize);
    }

    /**
     * 清除缓存，包括内部缓存目录和外部缓存目录
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            deleteDir(context.getExternalCacheDir());
    }

    // 目录本身保留，只删除其中的文件
    private static boolean deleteDir(File dir) {
        if (dir != null) {
            if (dir.isDirectory()) {
                String[] children = dir.list();
                if (children != null) {
                    for (String child : children) {
                        // Recursion reaches nested directories too, but the directory branch
                        // returns false without deleting, so subdirectories survive as empty
                        // folders; child results are ignored.
                        deleteDir(new File(dir, child));
                    }
                }
                return false;
            }
            return dir.delete();
        }
        return false;
    }

    /**
     * 获取文件夹大小
     * Context.getExternalFilesDir() --> SDCard/Android/data/你的应用包名/files/ 目录，一般放一些长时间保存的数据
     * Context.getExternalCacheDir() --> SDCard/Android/data/你的应用包名/cache/目录，一般存放临时缓存数据
     */
    private static long getFolderSize(File file) {
        long size = 0;
        try {
            // A null directory makes this call throw, and the catch turns that into a size of 0;
            // only file lengths are added, never directory entries.
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files)
                    size += f.isDirectory() ? getFolderSize(f) : f.length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public static String getFormatSize(double size) {
        // Example: 1536 bytes gives 1.5 KB, which is under 1 MB, so the result is "1.50K";
        // anything under 1024 bytes is reported as "0K".
        double kiloByte = size / 1024;
        if (kiloByte < 1)
            return "0K";
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString keeps the short decimal form of the double before it
            // is rounded half-up to two places.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
