package com.alnevia.store.utils;

import java.io.File;

/**
 * 文件路径工具类
 */
public final class FileUtil {

    /** 下载目录 */
    public static final String DOWNLOAD_DIR = UtilsManager.getInstance().getAppContext().getExternalFilesDir(null)
            + File.separator + "download";

    /** 默认安装包路径 */
    public static final String APK_PATH_DEFAULT = DOWNLOAD_DIR + File.separator + "app.apk";

    /**
     * The file keeps the last path segment of the url, without its query, in the download folder.
     */
    public static String getAbsoluteFilePathByUrl(String url) {
        String name = url;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        return DOWNLOAD_DIR + File.separator + name;
    }
}
