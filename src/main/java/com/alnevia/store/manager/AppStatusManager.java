/*
 * Single instance holding one int status; it counts as recycled only while the value equals
 * STATUS_RECYCLE.
 */
package com.alnevia.store.manager;

/**
 * 应用状态：启动页把它设为正常；被回收的状态由 setAppStatus(STATUS_RECYCLE) 标记
 */
public final class AppStatusManager {

    /** 被回收 */
    public static final int STATUS_RECYCLE = -1;

    private static AppStatusManager instance;
    /**
     * Starts at 0, so checkAppStatusIsRecycle is false until -1 is set.
     */
    private int mAppStatus;

    public static AppStatusManager getInstance() {
        if (instance == null) {
            instance = new AppStatusManager();
        }
        return instance;
    }

    public void setAppStatus(int status) {
        mAppStatus = status;
    }

    public boolean checkAppStatusIsRecycle() {
        return mAppStatus == STATUS_RECYCLE;
    }
}
