/*
 * Wraps one process-wide ScheduledThreadPoolExecutor with four core threads behind a lazily
 * created singleton reached through getInstance. The overloads without a TimeUnit treat their
 * delays as seconds and forward to the overloads that take a unit, which pass work straight to the
 * executor. release shuts the executor down, and the singleton is never rebuilt, so later
 * scheduling calls throw RejectedExecutionException.
 */
package com.alnevia.store.utils;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池管理
 * <p>
 * 核心线程数量大小
 * 线程池中用来执行任务的线程
 * 这个参数并不是绝对的，如果设置了核心线程数量，并且还设置了 allowCoreThreadTimeOut = true 的话
 * 核心线程会有超时机制，在一定的实际后没有接收到新任务就会停止。
 * 任务执行完毕，活动状态的线程数会减一，但 corePoolSize 这个值必须遵守，所以，如果当前线程池中的数量等于 corePoolSize 的时候，
 * 哪怕这个线程池中没有任务需要执行，为了保证 Pool 中一定要有corePoolSize个线程可用，这个线程池中的一个线程会进行阻塞等待一个新任务的到来
 */
public class ThreadPoolManager {

    /**
     * 核心池大小
     */
    public static final int CORE_THREAD_NUM = 4;
    /**
     * 时间单位
     */
    public static final TimeUnit TIME_UNIT = TimeUnit.SECONDS;

    private volatile ScheduledExecutorService mThreadPool;

    private static ThreadPoolManager mInstance;

    private ThreadPoolManager() {
        //延时（Scheduled）定时（Timer）线程池
        mThreadPool = new ScheduledThreadPoolExecutor(CORE_THREAD_NUM);
    }

    /**
     * The first null check skips the lock once the instance exists. The second, inside the lock,
     * stops two threads that both passed the first check from each creating an instance.
     */
    public static ThreadPoolManager getInstance() {
        if (mInstance == null) {
            synchronized (ThreadPoolManager.class) {
                if (mInstance == null) {
                    mInstance = new ThreadPoolManager();
                }
            }
        }
        return mInstance;
    }

    public void schedule(Runnable runnable, long delay) {
        // Delays here are seconds: schedule(r, 5) runs r about five seconds later. mInstance is
        // the object this method runs on, because the private constructor is reached only through
        // getInstance.
        mInstance.schedule(runnable, delay, TIME_UNIT);
    }

    public void schedule(Callable callable, long delay) {
        mInstance.schedule(callable, delay, TIME_UNIT);
    }

    public void scheduleAtFixedRate(Runnable command, long initialDelay, long period) {
        // Fixed rate starts runs at initialDelay, initialDelay + period and so on, whatever each
        // run takes. Fixed delay, below, instead waits delay seconds after each run ends.
        mInstance.scheduleAtFixedRate(command, initialDelay, period, TIME_UNIT);
    }

    public void scheduleWithFixedDelay(Runnable command, long initialDelay, long delay) {
        mInstance.scheduleWithFixedDelay(command, initialDelay, delay, TIME_UNIT);
    }

    public void schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        // The executor's ScheduledFuture is not returned, so tasks scheduled through this class
        // cannot be cancelled through it.
        mThreadPool.schedule(runnable, delay, timeUnit);
    }

    public void schedule(Callable callable, long delay, TimeUnit timeUnit) {
        mThreadPool.schedule(callable, delay, timeUnit);
    }

    public void scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit timeUnit) {
        mThreadPool.scheduleAtFixedRate(command, initialDelay, period, timeUnit);
    }

    public void scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit timeUnit) {
        mThreadPool.scheduleWithFixedDelay(command, initialDelay, delay, timeUnit);
    }

    /**
     * 释放操作
     */
    public void release() {
        // After shutdown, the executor still runs pending one-shot delayed tasks by default, but
        // periodic tasks stop.
        if (!mThreadPool.isShutdown()) {
            mThreadPool.shutdown();
        }
    }
}
