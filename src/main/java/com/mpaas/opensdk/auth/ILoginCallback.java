package com.mpaas.opensdk.auth;

import android.app.Activity;

/**
 * Callback of a login task queued in LoginController.
 */
interface ILoginCallback {

    /** The login ui is ready; the activity may be null if the controller was reset meanwhile. */
    void onPrepared(Activity activity);

    /** The login was cancelled or reset before the task finished. */
    void onCancel();
}
