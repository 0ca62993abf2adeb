package com.mpaas.opensdk.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.nebula.util.H5Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * controller for login.
 *
 * <ul>
 *   <li>invoker will enqueue a task with a callback, and then wait for notification.</li>
 *   <li>controller will launch a ui(usually an activity).
 *       and after it is prepared, callback of invoker will be notified.</li>
 *   <li>controller will close ui when all callback are notified.</li>
 * </ul>
 */
public class LoginController {

    /** logger */
    private static final String TAG = "MOP_LoginController";

    /** context instance */
    private final Context context;

    /** handler of main thread */
    private Handler handler;

    /** executor */
    private final Executor executor;

    /** current login state.
     *
     * state: idle <> running <> ui_ready
     * idle -> running when {@link #requestLogin(String, ILoginCallback)} is called and status is IDLE.
     * running -> ui_ready when login ui is prepared and invoke {@link #onPrepared(ILoginUI)}.
     * ui_ready -> idle when all tasks are finished or UI is cancelled by user, all pending callbacks are notified cancelled.
     *
     * STATE: 0,1,2
     */
    private volatile int status = 0;

    /** a condition/lock for status of login action */
    private final Object lock = new Object();

    /**
     * Task id to login callback for tasks that have not finished.
     */
    private Map<String, ILoginCallback> callbacks = new ConcurrentHashMap<String, ILoginCallback>();

    /** ui instance */
    private ILoginUI loginUi;

    /** timeout in ms */
    private int timeoutMillis = 15 * 1000;

    /** runnable to notify the ui of a timeout */
    private Runnable timeoutTask = new Runnable() {
        // Only a toast; the timeout neither closes the UI nor cancels pending tasks.
        @Override
        public void run() {
            if (loginUi != null) {
                loginUi.onTimeOut();
            }
        }
    };

    LoginController(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
        // At most one worker with an unbounded queue, so requests and resets run strictly in
        // submission order; the idle thread ends after 10 seconds.
        this.executor = new ThreadPoolExecutor(0, 1, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    /**
     * check the idle state of controller.
     */
    boolean isIdle() {
        return status == 0;
    }

    /**
     * notify the completion of a task.
     */
    void notifyTaskFinished(String taskId) {
        // The UI stays open until the last outstanding task reports done.
        callbacks.remove(taskId);
        if (callbacks.isEmpty()) {
            clearUIAndStatus();
        }
    }

    /**
     * callback invoked when LoginUI is prepared onPrepared.
     */
    void onPrepared(ILoginUI ui) {
        // wake up the thread waiting for the ui.
        synchronized (lock) {
            // notifyAll wakes the waiter only after this block releases the lock, so loginUi is
            // already set when it resumes.
            lock.notifyAll();
            this.loginUi = ui;
        }
        // Timeout counts from when the UI is ready, 15 seconds by default.
        handler.postDelayed(timeoutTask, timeoutMillis);
    }

    private void resetLoginState() {

        H5Log.d(TAG, "clear UI and reset all status");

        if (loginUi != null) {
            loginUi.closeUI();
            loginUi = null;
        }
        handler.removeCallbacks(timeoutTask);
        status = 0;
        // Any tasks still pending at reset are cancelled, not completed.
        for (ILoginCallback callback : callbacks.values()) {
            callback.onCancel();
        }
        callbacks.clear();
    }

    void clearUIAndStatus() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                resetLoginState();
            }
        });
    }

    /**
     * The work runs on the single worker, so a second request queues behind the first and finds
     * status 2, skipping the launch.
     */
    synchronized void requestLogin(final String taskId, final ILoginCallback callback) {

        H5Log.d(TAG, "new request " + taskId);

        executor.execute(new Runnable() {
            @Override
            public void run() {

                // The lock is held while launching; wait() inside releases it so onPrepared can
                // enter.
                synchronized (lock) {
                    callbacks.put(taskId, callback);
                    if (status == 0) {
                        status = 1;
                        H5Log.d(TAG, "preparing login ui.");
                        try {
                            // The wait ends after timeoutMillis if the Activity never calls
                            // onPrepared, so later requests and resets do not queue forever.
                            launchAndWait(lock);
                        } catch (InterruptedException e) {
                            // continue here.
                            H5Log.d(TAG, "prepareUI unlocked by interruption");
                        }
                        H5Log.d(TAG, "prepared login ui.");
                        status = 2;
                    }
                }
                // loginUi may be null if a reset ran in between or the UI never came; callbacks
                // then get a null Activity.
                callback.onPrepared((Activity) loginUi);
            }
        });
    }

    private void launchAndWait(Object lock) throws InterruptedException {

        Intent intent = new Intent(this.context, AuthHelperActivity.class);
        // NEW_TASK is required because the application context, not an Activity, starts this
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
        // A wakeup before the UI is ready waits again, for what is left of the timeout.
        long deadline = System.currentTimeMillis() + timeoutMillis;
        long left;
        while (loginUi == null && (left = deadline - System.currentTimeMillis()) > 0) {
            lock.wait(left);
        }
    }

}
