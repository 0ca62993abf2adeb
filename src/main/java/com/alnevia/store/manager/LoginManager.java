/*
 * Keeps the signed-in session: token, user id, invite code and the login and user records, each
 * held in memory and persisted through MmKvUserUtils. The singleton reads token, user id and
 * invite code from storage when created, and getters reload token, user id and the JSON records
 * whenever the in-memory copy is empty. saveLoginInfo passes a login result on to setToken,
 * setUserId, stored JSON and the Ali user id. logout clears memory and storage, then calls
 * setToken(null) to reset the HTTP token and open the login screen.
 */
package com.alnevia.store.manager;

import android.content.Context;
import android.text.TextUtils;

import com.alnevia.store.app.App;
import com.alnevia.store.app.Constants;
import com.alnevia.store.bean.LoginBean;
import com.alnevia.store.bean.UserBean;
import com.alnevia.store.net.HttpClient;
import com.alnevia.store.ui.activity.business.HomeActivity;
import com.alnevia.store.ui.activity.common.WebViewActivity;
import com.alnevia.store.ui.activity.user.LoginByMobileActivity;
import com.alnevia.store.utils.EmptyUtil;
import com.alnevia.store.utils.MmKvUserUtils;
import com.alnevia.store.utils.SharedUserUtils;
import com.google.gson.Gson;

/**
 * 描述 ${用户全局管理器}
 */

public class LoginManager {

    private static LoginManager mInstance;
    private Context mContext;
    private String mToken;
    private LoginBean mLoginInfo;
    private UserBean mUserBean;
    private String mUserId;
    private String mInviteCode;
    private Gson mGson;

    private LoginManager(Context context) {
        mGson = new Gson();
        mContext = context;
        mToken = MmKvUserUtils.INSTANCE.getString(Constants.USER_TOKEN);
        mUserId = MmKvUserUtils.INSTANCE.getString(Constants.USER_ID);
        mInviteCode = MmKvUserUtils.INSTANCE.getString(Constants.USER_INVITE_CODE);
    }

    public static LoginManager getInstance() {
        if (mInstance == null) {
            // Created on first use with App.appContext rather than any caller's context.
            mInstance = new LoginManager(App.appContext);
        }
        return mInstance;
    }

    public boolean checkUserIsAgree() {
        return SharedUserUtils.getBoolean(App.application, Constants.APP_AGREE, false);
    }

    public void agree() {
        SharedUserUtils.putBoolean(App.application, Constants.APP_AGREE, true);
    }

    public static void toMain(Context context) {
        // Home opens only when login info exists in memory or as stored JSON; otherwise the call
        // does nothing.
        if (LoginManager.getInstance().getLoginInfo() == null) {
            return;
        }

        HomeActivity.open(context);
    }

    public static void toLogin(Context context) {
        LoginByMobileActivity.openSingle(context);
    }

    public boolean isLogin() {
        // Login state rests only on a non-empty token, not on the stored login or user records.
        return !TextUtils.isEmpty(getToken());
    }

    public String getToken() {
        if (EmptyUtil.isEmpty(mToken)) {
            mToken = MmKvUserUtils.INSTANCE.getString(Constants.USER_TOKEN);
        }
        return mToken;
    }

    public String getUserId() {
        if (EmptyUtil.isEmpty(mUserId)) {
            mUserId = MmKvUserUtils.INSTANCE.getString(Constants.USER_ID);
        }
        return mUserId;
    }

    public String getInviteCode() {
        return mInviteCode;
    }

    public void setInviteCode(String inviteCode) {
        mInviteCode = inviteCode;
        MmKvUserUtils.INSTANCE.setData(Constants.USER_INVITE_CODE, mInviteCode);
    }

    public void setToken(String token, Context context) {
        // An empty token ends the session: the stored and HTTP tokens are blanked and the login
        // screen opens from the given context.
        if (EmptyUtil.isEmpty(token)) {
            mToken = "";
            MmKvUserUtils.INSTANCE.setData(Constants.USER_TOKEN, mToken);
            HttpClient.getInstance().setToken(mToken);

            toLogin(context);
        } else if (!mToken.equals(token)) {
            mToken = token;
            MmKvUserUtils.INSTANCE.setData(Constants.USER_TOKEN, mToken);
            HttpClient.getInstance().setToken(mToken);
        }
    }

    public void setUserId(String userId) {
        mUserId = userId;
        MmKvUserUtils.INSTANCE.setData(Constants.USER_ID, mUserId);
    }

    public void setToken(String token) {
        setToken(token, App.appContext);
    }

    public void saveLoginInfo(LoginBean loginInfo) {
        if (loginInfo == null) return;

        mLoginInfo = loginInfo;
        // The token is applied before the JSON record is stored and before setAliUserId runs.
        setToken(mLoginInfo.getToken());
        setUserId(mLoginInfo.getMid());
        MmKvUserUtils.INSTANCE.setData(Constants.LOGIN_INFO, mGson.toJson(mLoginInfo));
        App.application.setAliUserId();
    }

    public void saveUserInfo(UserBean userBean) {
        if (userBean == null) return;

        mUserBean = userBean;
        MmKvUserUtils.INSTANCE.setData(Constants.USER_INFO, mGson.toJson(mUserBean));
    }

    public LoginBean getLoginInfo() {
        if (mLoginInfo == null) {
            // If parsing yields null, the field stays null and the next call reads storage again.
            mLoginInfo = mGson.fromJson(MmKvUserUtils.INSTANCE.getString(Constants.LOGIN_INFO),
                    LoginBean.class);
        }
        return mLoginInfo;
    }

    public UserBean getUserBean() {
        if (mUserBean == null) {
            mUserBean = mGson.fromJson(MmKvUserUtils.INSTANCE.getString(Constants.USER_INFO),
                    UserBean.class);
        }
        return mUserBean;
    }

    public static void toUserPolicyActivity(Context context) {
        WebViewActivity.open(context, "http://shop.example/pages/userAgreement/index");
    }

    public static void toPrivateActivity(Context context) {
        WebViewActivity.open(context, "http://shop.example/pages/userPrivacyAgreement/index");
    }

    public void logout() {
        mLoginInfo = null;
        mUserBean = null;
        mUserId = "";
        mToken = "";
        MmKvUserUtils.INSTANCE.clearAll();
        // Fields and storage are already cleared; null takes the empty-token branch of setToken,
        // which stores an empty token, resets the HTTP client token and opens the login screen
        // with App.appContext.
        setToken(null);

        App.application.unRegisterAli();
    }

}
