package com.mpaas.opensdk.auth;

/**
 * The login ui that LoginController drives.
 */
interface ILoginUI {

    void closeUI();

    void onTimeOut();
}
