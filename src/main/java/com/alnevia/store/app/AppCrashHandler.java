/*
 * Process-wide handler for uncaught exceptions. init saves the previous default handler and
 * installs the single instance in its place. On a crash, the stack trace and each nested cause are
 * printed into one string and logged; when storage permission is held and external storage is
 * mounted, the text is also written to a dated log file. The saved previous handler then receives
 * the exception.
 */
package com.alnevia.store.app;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import com.alnevia.store.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *    desc   : 项目错误捕获类
 */
public class AppCrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = AppCrashHandler.class.getSimpleName();

    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1001;

    private static AppCrashHandler sInstance;
    // 系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private AppCrashHandler() {

    }

    /**
     * Lazily created single instance, with the null check repeated inside the lock so concurrent
     * first calls create only one.
     */
    public static AppCrashHandler getInstance() {
        if (sInstance == null) {
            synchronized (AppCrashHandler.class) {
                if (sInstance == null) {
                    sInstance = new AppCrashHandler();
                }
            }
        }
        return sInstance;
    }

    /**
     * 当UncaughtException发生时会转入该函数来处理
     */
    @Override
    public void uncaughtException(Thread t, Throwable ex) {
        // handleException always returns false, so the saved handler is called whenever init found
        // one; the three-second sleep only runs when there was none.
        if (!handleException(ex) && mDefaultHandler != null) {
            //如果用户没有处理则让系统默认的异常处理器来处理
            mDefaultHandler.uncaughtException(t, ex);
        } else {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                LogUtils.e(TAG, e.toString());
            }
        }
    }

    /**
     * 自定义错误处理，保存错误信息
     *
     * @return true:如果处理了该异常信息;否则返回false.
     */
    private boolean handleException(Throwable ex) {
        saveCrashInfoToFile(ex);
        return false;
    }

    /**
     * 保存错误信息到文件中
     *
     * @return 返回文件名称
     */
    private String saveCrashInfoToFile(Throwable ex) {
        // 捕获错误日志存储格式，会在sd卡根目录创建
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        final String result = stringWriter.toString();
        LogUtils.e("exception: ", result);
        printWriter.close();

        // On API 23 and above without WRITE_EXTERNAL_STORAGE, the trace is only logged and no file
        // name is returned; App.appContext must already be set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(App.appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            //用于格式化日期,作为日志文件名的一部分
            String time = dateFormat.format(new Date());
            // One file per day: FileOutputStream does not append, so a second crash on the same
            // day replaces the earlier trace.
            String fileName = "crash-" + time + ".log";
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/rxJava/test_log";
                File dirs = new File(path);
                if (!dirs.exists()) {
                    dirs.mkdirs();
                }
                File file = new File(dirs, fileName);
                file.createNewFile();
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    fos.write(result.getBytes());
                }
            }
            // The file name is returned even when storage was not mounted and nothing was written.
            return fileName;
        } catch (Exception e) {
            LogUtils.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * 初始化
     */
    public void init() {
        // Must run once: a second call would save this handler as its own previous handler.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

}
