/*
 * Reacts to a broadcast by logging out through LoginManager, unless the login activity is already
 * in the activity stack, so repeated broadcasts while login is open trigger no second logout.
 */
package com.alnevia.store.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alnevia.store.manager.ActivityManager;
import com.alnevia.store.manager.LoginManager;
import com.alnevia.store.ui.activity.user.LoginByMobileActivity;

/**
 *    desc   : 拦截登录已过期的广播
 */
public class OverdueBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //如果是登录界面不需要处理第二次
        if (ActivityManager.getInstance().isHaveObjectTag(LoginByMobileActivity.class.getName())) {
            return;
        }
        Log.e("devlog", ">>>>>>>>>>>>>>>> OverdueBroadcastReceiver logout");
        LoginManager.getInstance().logout();
    }
}
