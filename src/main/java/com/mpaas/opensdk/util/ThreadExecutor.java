/*
 * Shares one process-wide cached thread pool, which creates threads as tasks need them and reuses
 * idle ones; submit hands a task to it and returns its Future.
 */
package com.mpaas.opensdk.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Background executor of the open sdk.
 */
public final class ThreadExecutor {

    private static final ThreadExecutor INSTANCE = new ThreadExecutor();

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static ThreadExecutor getInstance() {
        return INSTANCE;
    }

    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }
}
