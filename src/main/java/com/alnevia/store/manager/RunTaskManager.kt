/*
 * Schedules one-shot and repeating work on a single shared pool of four scheduler threads, held in
 * a process-wide singleton. Each method reads the pool from mThreadPool at the moment it is called
 * and forwards straight to it. Delays are in seconds unless a TimeUnit is passed. Once
 * runManagerRelease has shut that pool down, new scheduling calls are rejected unless mThreadPool
 * is first assigned a new executor.
 */
package com.alnevia.store.manager

import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * 描述：延迟任务管理器
 */
object RunTaskManager {

    /**
    核心线程数量，大小
     */
    private const val CORE_THREAD_NUM = 4

    /**
     * 调度线程池
     */
    @Volatile
    var mThreadPool: ScheduledExecutorService =
        Executors.newScheduledThreadPool(CORE_THREAD_NUM)

    /**
     * 时间单位：秒
     */
    private val TIME_UNIT = TimeUnit.SECONDS

    /**
     * 延迟任务，单位秒
     */
    @JvmStatic
    fun runDelay(runnable: Runnable, delay: Long) {
        // With the seconds default, runDelay(task, 3) runs once about three seconds later on a
        // pool thread, never on the caller's thread; a zero or negative delay runs it as soon as a
        // thread is free.
        mThreadPool.schedule(runnable, delay, TIME_UNIT)
    }


    /**
     * 延迟任务，单位秒
     */
    @JvmStatic
    fun runDelay(callable: Callable<Any?>, delay: Long) {
        mThreadPool.schedule(callable, delay, TIME_UNIT)
    }

    /**
     * 间隔延迟任务，单位秒
     */
    @JvmStatic
    fun runDelayAtFixedRate(command: Runnable, initialDelay: Long, period: Long) {
        // Runs start at initialDelay, then initialDelay + period, and so on. A run that outlasts
        // the period delays the next one rather than overlapping it, and a run that throws stops
        // all later runs.
        mThreadPool.scheduleAtFixedRate(command, initialDelay, period, TIME_UNIT)
    }


    /**
     * 以固定的延迟时间进行执行 本次任务执行完成后，需要延迟设定的时间 <T>，然后开始下一次
     *
     * @param runnable     执行线程
     * @param initialDelay 初始化延时
     * @param delay        延时时间
     */
    @JvmStatic
    fun runDelayWithFixedDelay(runnable: Runnable?, initialDelay: Long, delay: Long) {
        mThreadPool.scheduleWithFixedDelay(runnable, initialDelay, delay, TIME_UNIT)
    }

    /**
     * 延迟任务，根据自定义时间单位
     */
    @JvmStatic
    fun runDelay(runnable: Runnable, delay: Long, timeUnit: TimeUnit) {
        mThreadPool.schedule(runnable, delay, timeUnit)
    }


    /**
     * 延迟任务，支持执行返回值的，根据自定义时间单位
     */
    @JvmStatic
    fun runDelay(callable: Callable<Any?>, delay: Long, timeUnit: TimeUnit) {
        mThreadPool.schedule(callable, delay, timeUnit)
    }

    /**
     * 间隔延迟任务
     * 本次任务开始后，经过固定的时间 <T>（而不考虑任务是否完成），再开始下一次
     */
    @JvmStatic
    fun runDelayAtFixedRate(command: Runnable, initialDelay: Long, period: Long, timeUnit: TimeUnit) {
        mThreadPool.scheduleAtFixedRate(command, initialDelay, period, timeUnit)
    }

    /**
     * 自定义时间单位，以固定的延迟时间进行执行,本次任务执行完成后，需要延迟设定的时间 <T>，然后开始下一次
     *
     * @param runnable     执行线程
     * @param initialDelay 第一次延迟的时间
     * @param delay        中间每次延迟的时间
     * @param timeUnit     时间单位
     */
    @JvmStatic
    fun runDelayWithFixedDelay(runnable: Runnable?, initialDelay: Long, delay: Long, timeUnit: TimeUnit) {
        mThreadPool.scheduleWithFixedDelay(runnable, initialDelay, delay, timeUnit)
    }

    /**
     * 管理器的释放
     */
    @JvmStatic
    fun runManagerRelease() {
        // After shutdown, pending one-shot tasks still run but repeating tasks are cancelled, and
        // later calls throw RejectedExecutionException.
        if (!mThreadPool.isShutdown) mThreadPool.shutdown()
    }
}
