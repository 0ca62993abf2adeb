/*
 * Wraps the FileDownloader library for the app. initFileDownloader sets global connection limits
 * and timeouts, and createDownloadTask builds single tasks that save to a path derived from the
 * url. A separate queue path collects tasks in mTaskList and runs them serially or in parallel
 * under one shared listener. The class is a lazily created singleton whose constructor prepares
 * the queue set, so the queue listener and retry count exist before any task is added. The queue
 * order is addToTaskList for each url, then startTasksAndSerial or startTasksAndTogether, then
 * resetTasks before building the next batch.
 */
package com.alnevia.store.manager;

import android.app.Application;

import com.alnevia.store.utils.FileUtil;
import com.alnevia.store.utils.LogUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileDownloaderManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    public static volatile FileDownloaderManager mFileDownloaderManager = null;
    public boolean mIsDir = false;
    //整个app的下载设置
    public static final int FD_RETRY = 1; // 下载失败自动重试次数
    public static final int FD_MAX_NETWORK_THREAD_COUNT = 3; // 最大联网线程数
    public static final int FD_CONNECT_TIMEOUT = 15 * 1000; // socket连接超时时间
    public static final int FD_READ_TIMEOUT = 15 * 1000; // 响应数据超时时间
    //每个task的下载设置
    public static final int FD_CALLBACK_PROGRESS_TIMES = 300; // 进度回调次数
    public static final int FD_MIN_INTERVAL_UPDATE_SPEED = 400; // 此处间隔400毫秒计算一次下载速度
    //文件队列下载
    private FileDownloadQueueSet queueSet;
    /**
     * Kept as a field because every queue callback compares the task's listener with it by
     * identity to decide whether the event is its own.
     */
    private FileDownloadListener downloadListener;
    /**
     * Tasks accumulate here across calls and are not removed when started; only resetTasks empties
     * the list.
     */
    private List<BaseDownloadTask> mTaskList = new ArrayList<>();
    private int taskNumber = 1;

    /**
     * 初始化下载队列
     */
    private FileDownloaderManager() {
        initQueueSet();
    }

    public static FileDownloaderManager getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating one.
        if (mFileDownloaderManager == null) {
            synchronized (FileDownloaderManager.class) {
                if (mFileDownloaderManager == null) {
                    mFileDownloaderManager = new FileDownloaderManager();
                }
            }
        }
        return mFileDownloaderManager;
    }

    /**
     * 初始化
     */
    public void initFileDownloader(Application application) {
        // Global setup used by every task created afterwards: at most 3 network threads, and
        // 15-second connect and read timeouts on the URL connection.
        FileDownloader.setupOnApplicationOnCreate(application)
            .maxNetworkThreadCount(FD_MAX_NETWORK_THREAD_COUNT) // 最大联网线程数
            .connectionCreator(new FileDownloadUrlConnection
                .Creator(new FileDownloadUrlConnection.Configuration()
                .connectTimeout(FD_CONNECT_TIMEOUT).readTimeout(FD_READ_TIMEOUT))) // 设置超时时间
            .commit();
    }

    /**
     * 获取下载task
     */
    public BaseDownloadTask createDownloadTask(String url) {
        // The default listener only logs: pending prints the tag, which the two-argument overload
        // sets to the url, and progress prints bytes so far against total plus the task speed in
        // KB/s.
        return createDownloadTask(url, new FileDownloadSampleListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                super.pending(task, soFarBytes, totalBytes);
                LogUtils.d("开始下载：" + task.getTag().toString());
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                super.progress(task, soFarBytes, totalBytes);
                LogUtils.d("-->" + soFarBytes + "/" + totalBytes + "   speed：" + String.format("%dKB/s", task.getSpeed()));
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                super.error(task, e);
                LogUtils.e("下载异常：" + task.getTag() + "\n原因：" + e.getMessage());
            }

            @Override
            protected void warn(BaseDownloadTask task) {
                super.warn(task);
                LogUtils.e("下载warn：" + task.getTag());
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                super.completed(task);
                LogUtils.d("下载完成：" + task.getTag());
            }
        });
    }

    /**
     * 获取下载task
     */
    public BaseDownloadTask createDownloadTask(String url, FileDownloadSampleListener fileDownloadSampleListener) {
        // The url doubles as the tag, so log lines identify each download by its address.
        return createDownloadTask(url, url, fileDownloadSampleListener);
    }

    /**
     * 获取下载task
     *
     * @param url            下载地址
     * @param tag 标识
     */
    public BaseDownloadTask createDownloadTask(String url, Object tag, FileDownloadSampleListener fileDownloadSampleListener) {
        // Returns a configured task that has not been started; progress is reported up to 300
        // times and speed is recalculated every 400 ms. Pass it to startSingleTask to run it.
        return FileDownloader.getImpl().create(url)
            .setPath(FileUtil.getAbsoluteFilePathByUrl(url)) // 下载路径
            .setCallbackProgressTimes(FD_CALLBACK_PROGRESS_TIMES) // 进度回调次数,影响progress(完成百分比)、speed回调频率
            .setMinIntervalUpdateSpeed(FD_MIN_INTERVAL_UPDATE_SPEED) // 平滑处理计算的间隔，影响speed(速度)的平滑性
            .setTag(tag)
            .setListener(fileDownloadSampleListener);
    }


    /**
     * 开始单个文件下载
     */
    public int startSingleTask(BaseDownloadTask singleTask) {
        // The returned id is the value pauseSingleTask expects.
        return singleTask.start();
    }


    /**
     * 暂停单个任务
     *
     * @param taskId 任务id
     */
    public void pauseSingleTask(int taskId) {
        FileDownloader.getImpl().pause(taskId);
    }


    /**
     * 删除默认下载文件及其临时文件
     */
    public void deleteAll() {
        new File(FileUtil.APK_PATH_DEFAULT).delete();
        // Also removes the temporary file the library writes while downloading to that path; the
        // result of either delete is ignored.
        new File(FileDownloadUtils.getTempPath(FileUtil.APK_PATH_DEFAULT)).delete();
    }


    /**
     * 删除对应文件
     *
     * @param filePath 单个文件
     */
    public void deleteSingleFile(String filePath) {
        new File(filePath).delete();
    }



    private void initQueueSet() {
        downloadListener = new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // Events from tasks carrying any other listener are dropped, so only tasks run
                // through queueSet are logged here.
                if (task.getListener() != downloadListener) {
                    return;
                }
                LogUtils.d("开始下载：" + task.getTag());
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (task.getListener() != downloadListener) {
                    return;
                }
                LogUtils.d(task.getTag() + "-->" + soFarBytes + "/" + totalBytes + "   speed：" + String.format("%dKB/s", task.getSpeed()));

            }

            @Override
            protected void completed(BaseDownloadTask task) {
                if (task.getListener() != downloadListener) {
                    return;
                }
                LogUtils.d("下载完成：" + task.getTag());
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (task.getListener() != downloadListener) {
                    return;
                }
                LogUtils.d("下载暂停：" + task.getTag());
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                if (task.getListener() != downloadListener) {
                    return;
                }
                LogUtils.e("下载异常：" + task.getTag() + "\n原因：" + e.getMessage());
            }

            @Override
            protected void warn(BaseDownloadTask task) {
                if (task.getListener() != downloadListener) {
                    return;
                }
                LogUtils.e("下载warn：" + task.getTag());
            }
        };
        // The queue set applies this listener and the retry count below to the tasks it starts.
        queueSet = new FileDownloadQueueSet(downloadListener);
        queueSet.disableCallbackProgressTimes(); // 队列任务不回调进度
        //设置下载失败重试次数
        queueSet.setAutoRetryTimes(FD_RETRY);
    }

    /**
     * 添加到任务列表
     */
    public void addToTaskList(String url) {
        // Tasks are only built here, not started; the tag joins the running number and the url,
        // e.g. the first url after a reset is tagged "1--->" followed by the url.
        mTaskList.add(FileDownloader.getImpl().create(url)
            .setPath(FileUtil.getAbsoluteFilePathByUrl(url)) // 下载路径
            .setCallbackProgressTimes(FD_CALLBACK_PROGRESS_TIMES) // 进度回调次数,影响progress(完成百分比)、speed回调频率
            .setMinIntervalUpdateSpeed(FD_MIN_INTERVAL_UPDATE_SPEED) // 平滑处理计算的间隔，影响speed(速度)的平滑性
            .setTag(taskNumber + "--->" + url)); // 标识：序号--->地址

        taskNumber += 1;
    }

    /**
     * 开始执行 串行
     */
    public void startTasksAndSerial() {
        // Hands over the whole current list, including earlier tasks unless resetTasks ran;
        // downloadSequentially runs them one after another once start() is called.
        queueSet.downloadSequentially(mTaskList);
        queueSet.start();
    }

    /**
     * 开始执行 并行
     */
    public void startTasksAndTogether() {
        // Same list, but all tasks are started together; the number connecting at once is still
        // bounded by the global limit of 3 network threads.
        queueSet.downloadTogether(mTaskList);
        queueSet.start();
    }

    /**
     * 重置taskList
     */
    public void resetTasks() {
        // Restarting the numbering keeps the first tag of the next batch at 1.
        taskNumber = 1;
        mTaskList.clear();
    }


}
