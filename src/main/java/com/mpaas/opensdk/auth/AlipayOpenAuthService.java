/*
 * A process-wide singleton that gets an Alipay auth code and turns it into account info for every
 * caller waiting on one login. init must run first: it keeps the application context, builds the
 * LoginController, registers the auth bridge, callback and H5 plugins, and picks an account
 * strategy. requestAuth stores callbacks by id and starts at most one login at a time through the
 * LoginController. When the login UI is ready, the executor fetches the code with getAuthCode,
 * handleAuthResult loads AuthInfo for it, and notifyAuthResult gives that result to all queued
 * callbacks and empties the map. A cancel gives every queued callback nulls instead.
 */
package com.mpaas.opensdk.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ali.user.open.core.AliMemberSDK;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.inside.api.accountopenauth.AccountOAuthServiceManager;
import com.alipay.android.phone.inside.api.accountopenauth.IAccountOAuthCallback;
import com.alipay.android.phone.inside.api.model.accountopenauth.AOAuthModel;
import com.alipay.android.phone.inside.api.model.accountopenauth.MCAccountStatusEnum;
import com.alipay.android.phone.inside.api.model.accountopenauth.McAccountStatusChangeModel;
import com.alipay.android.phone.inside.api.result.OperationResult;
import com.alipay.android.phone.inside.api.result.accountopenauth.AOAuthCode;
import com.alipay.android.phone.inside.api.result.accountopenauth.McAccountChangeCode;
import com.alipay.android.phone.inside.service.InsideOperationService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulaappproxy.api.inside.InsideAppAuthBridge;
import com.alipay.mobile.nebulaappproxy.api.inside.InsideAppAuthManager;
import com.alipay.mypass.a.b;
import com.mpaas.nebula.adapter.alipay.AuthConfig;
import com.mpaas.nebula.adapter.alipay.AuthGlobal;
import com.mpaas.nebula.adapter.alipay.AuthInfo;
import com.mpaas.nebula.adapter.alipay.AuthResult;
import com.mpaas.opensdk.api.IAlipayOpenAuthService;
import com.mpaas.opensdk.plugin.MPConfigPlugin;
import com.mpaas.opensdk.util.ThreadExecutor;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This is an implementation of authorization service of Alipay Open Platform.
 */
public class AlipayOpenAuthService implements IAlipayOpenAuthService {

    private static final String TAG = "MOP_AlipayOpenAuthService";

    /** singleton instance */
    private static volatile AlipayOpenAuthService instance;

    /**
     * Background executor that runs the blocking auth code fetch and the logout status change away
     * from the caller's thread.
     */
    private final ThreadExecutor executor;

    private Context                        context;
    /**
     * Null until init runs, so requestAuth cannot be used before init.
     */
    private LoginController      loginController;
    private boolean initialized = false;
    /**
     * Chosen once in init by AccountFactory; null before init, which is why logout and
     * isTaobaoLogin check it.
     */
    private I3rdPartyAccountStrategy externalAccountStrategy;
    /**
     * request id -> pending callback
     */
    private Map<String, IAccountOAuthCallback> pendingCallbacks = new ConcurrentHashMap<String, IAccountOAuthCallback>();

    private AlipayOpenAuthService(ThreadExecutor executor) {
        this.executor = executor;
    }

    public static AlipayOpenAuthService getInstance() {
        // Double-checked creation. The field is volatile, so no thread sees a half-built
        // instance.
        if(instance == null){
            synchronized (AlipayOpenAuthService.class){
                if(instance == null){
                    instance = new AlipayOpenAuthService(ThreadExecutor.getInstance());
                }
            }
        }
        return instance;
    }

    @Override
    public void init(Context context) {

        // A repeated init call does nothing; the context and objects from the first call stay in
        // use.
        if (initialized) {
            return;
        }

        initialized = true;

        // Holding the application context keeps this long-lived singleton from pinning whatever
        // Activity was passed in.
        this.context = context.getApplicationContext();

        this.loginController = new LoginController(this.context);

        setupAuthBridge();

        externalAccountStrategy = AccountFactory.create();

        this.externalAccountStrategy.init(this.context);
    }

    private void setupAuthBridge() {

        try {
            // Anything this call throws is only logged, so the bridge and plugin registration
            // below still run.
            b.a().b().a(this.context);
        } catch (Throwable e) {
            H5Log.d(TAG, "ucc might post error here.");
        }

        // Open-auth requests are routed to InsideAppAuthBridge, and auth results reach an
        // AccountAuthCallback that holds the application context.
        AccountOAuthServiceManager.getInstance().setOAuthService(InsideAppAuthBridge.get());
        InsideAppAuthManager.get().registerAuthCallback(new AccountAuthCallback(this.context));
        registerNebulaPlugins();
    }

    /**
     * Blocks until startAction returns. A missing config or an empty auth URL gives code 5 without
     * calling out, and a null result gives 6. Success gives 0 with the "auth_code" field of the
     * JSON result, so a result of {"auth_code":"abc"} yields AuthResult(0, "abc").
     */
    @Override
    public AuthResult getAuthCode(Context context) {

        final AuthConfig authConfig = AuthGlobal.getInstance().loadAuthConfig();
        if (authConfig == null || TextUtils.isEmpty(authConfig.getAuthUrl())) {
            return new AuthResult(5);
        }
        AOAuthModel aoAuthModel = new AOAuthModel();

        H5Log.d(TAG, "Auth url " + authConfig.getAuthUrl());

        aoAuthModel.setAuthUrl(authConfig.getAuthUrl());
        OperationResult operationResult = null;

        try {
            operationResult = InsideOperationService.getInstance().startAction(context, aoAuthModel);
        } catch (InsideOperationService.RunInMainThreadException e) {
            // The main-thread check is turned into an unchecked exception, so callers must use a
            // worker thread, as requestAuth does through the executor.
            throw new IllegalThreadStateException("Cannot run on Main Thread");
        }

        if(operationResult==null){
            return new AuthResult(6);
        }

        // the result carries the auth code, so only its status is logged
        H5Log.d(TAG, "Auth result " + operationResult.getCode());

        if(AOAuthCode.SUCCESS.equals(operationResult.getCode())){

            try {
            // A result that does not parse, or parses to null, throws inside this try and is
            // mapped to 6. Valid JSON without "auth_code" still returns 0 with a null code.
            JSONObject jsonObject = JSON.parseObject(operationResult.getResult());

            String authCode= jsonObject.getString("auth_code");

                return new AuthResult(0, authCode);
            }catch (Exception e){ //catch all exceptions
                H5Log.e(TAG, e);
                return new AuthResult(6);
            }
        } else {
            // Codes other than the four checked below fall through to 6: CANCELLED gives 2,
            // ALIPAY_VERSION_UNMATCH 4, FAILED 1, INTERRUPTED 3.
            int errCode = 6;
            if(AOAuthCode.CANCELLED.equals(operationResult.getCode())){
                errCode = 2;
            } else if (AOAuthCode.ALIPAY_VERSION_UNMATCH.equals(operationResult.getCode())) {
                errCode = 4;
            } else if (AOAuthCode.FAILED.equals(operationResult.getCode())){
                errCode = 1;
            } else if (AOAuthCode.INTERRUPTED.equals(operationResult.getCode())){
                errCode = 3;
            }
            return new AuthResult(errCode);
        }

    }

    /**
     * The strategy logout runs at once on the caller's thread. The Alipay-side status change runs
     * later on the executor: unbind sends MC_UNBIND_ALIPAY, otherwise MC_LOGOUT.
     */
    @Override
    public void logout(final Context context, final boolean unbind) {

        if (this.externalAccountStrategy != null) {
            this.externalAccountStrategy.logout(context);
        }

        executor.submit(new Runnable() {
            @Override
            public void run() {

            McAccountStatusChangeModel mcAccountStatusChangeModel = new McAccountStatusChangeModel();
                if (unbind) {
                    mcAccountStatusChangeModel.setMcAccountStatus(MCAccountStatusEnum.MC_UNBIND_ALIPAY);
                }else {
                    mcAccountStatusChangeModel.setMcAccountStatus(MCAccountStatusEnum.MC_LOGOUT);
                }
                try {
                    // The outcome is only logged. A null result, a failed cast or a failed call is
                    // caught below and does not reach the caller.
                    OperationResult operationResult = InsideOperationService.getInstance().startAction(context, mcAccountStatusChangeModel);
                    McAccountChangeCode mcAccountChangeCode = (McAccountChangeCode) operationResult.getCode();
                    H5Log.d(TAG, "logout result " + mcAccountChangeCode.getValue());

                } catch (Exception e) {
                    H5Log.e(TAG, "logout exception " + e.getMessage());
                }
            }
        });
    }

    @Override
    public boolean isTaobaoLogin() {
        // True only when a strategy exists and it reports a login.
        return this.externalAccountStrategy != null
                && this.externalAccountStrategy.isLogin();
    }

    @Override
    public I3rdPartyAccountStrategy getExternalAccountService() {
        return this.externalAccountStrategy;
    }

    /**
     * Request authorization, do request Alipay.
     * <br/>
     * While an authorization is running, further callbacks are only queued
     * and notified with the result of the running one.
     */
    synchronized void requestAuth(final Context context, String id, final IAccountOAuthCallback callback) {

        // Only the first request starts a login. Later ones wait in the map for that result; a
        // repeated id replaces the earlier callback. Synchronized with notifyAuthResult, so a
        // request is either notified with the running result or starts a new login.
        if (!pendingCallbacks.isEmpty()) {
            H5Log.w(TAG, "Auth is running, will not proceed.");
            pendingCallbacks.put(id, callback);
            return;
        }

        H5Log.d(TAG, "start authorizing.");
        pendingCallbacks.put(id, callback);
        // A fresh id for the LoginController task, separate from the caller's id; it is used to
        // tell the controller that this task is done.
        final String taskId = UUID.randomUUID().toString();
        loginController.requestLogin(taskId, new ILoginCallback() {

            // Set by onCancel and read on the executor thread after the fetch, hence volatile.
            private volatile boolean cancelled = false;

            @Override
            public void onPrepared(Activity activity) {
                executor.submit(new Runnable() {
                    @Override
                    public void run() {

                    H5Log.d(TAG, "start fetching auth code");

                    // Uses the service's application context, not the Activity passed to
                    // onPrepared, which can be null.
                    AuthResult result = getAuthCode(AlipayOpenAuthService.this.context);

                    H5Log.d(TAG, "stop fetching auth code" + " state = " + cancelled);
                    // If a cancel came during the fetch, the result is dropped, because onCancel
                    // has already notified the callbacks and the controller has already reset.
                    if (!cancelled) {
                        handleAuthResult(result);
                        loginController.notifyTaskFinished(taskId);
                    }
                    }
                });
            }

            @Override
            public void onCancel() {
                H5Log.d(TAG, "login cancel");
                cancelled = true;
                // A null result makes every queued callback receive nulls.
                handleAuthResult(null);
            }
        });
    }

    /**
     * Locked together with requestAuth. Every queued callback gets the same answer, for example
     * ids A and B both queued during one login get the same ids and token. A null or invalid
     * AuthInfo gives each one nulls, and every call passes an empty Bundle. Clearing the map at
     * the end lets the next requestAuth start a new login.
     */
    private synchronized void notifyAuthResult(AuthInfo authInfo) {
        Bundle extra = new Bundle();
        H5Log.d(TAG, "Pending callback size = " + pendingCallbacks.size());

        for (IAccountOAuthCallback pendingCallback : pendingCallbacks.values()) {

            if (AuthInfo.isValid(authInfo)) {
                pendingCallback.onAuthResult(authInfo.getMcUid(),
                        authInfo.getAliUid(), authInfo.getAccessToken(), extra);
            } else {
                pendingCallback.onAuthResult(null, null, null, extra);
            }
        }
        pendingCallbacks.clear();
    }

    /**
     * A null result, which comes from a cancel, and a non-zero code both end in null
     * notifications. Only code 0 looks up AuthInfo, and that lookup may still be invalid, which
     * notifyAuthResult also treats as nulls.
     */
    private void handleAuthResult(AuthResult result) {

        if (result == null) {
            notifyAuthResult(null);
            return;
        }

        if (result.getResultCode() != 0) {
            H5Log.d(TAG, "AuthResult is not SUCCESS");
            notifyAuthResult(null);
            return;
        }

        String authCode = result.getAuthCode();
        AuthInfo authInfo = AuthGlobal.getInstance().loadAuthInfo(authCode);
        H5Log.d(TAG, "authInfo is " + authInfo);
        notifyAuthResult(authInfo);
    }

    private static void registerNebulaPlugins() {
        // Two page-scoped plugin configs are built: one for the getAuthCode and getComponentAuth
        // events, one for getConfig handled by MPConfigPlugin.
        H5PluginConfig auth = new H5PluginConfig();
        auth.bundleName = "android-phone-wallet-nebulaappproxy";
        auth.setEvents("getAuthCode|getComponentAuth");
        auth.scope = "page";
        auth.setClassName("com.alipay.mobile.nebulaappproxy.plugin.auth.H5OpenAuthPlugin");

        H5PluginConfig config = new H5PluginConfig();
        config.bundleName = "com-mpaas-open-opensdk";
        config.setEvents("getConfig");
        config.scope = "page";
        config.setClassName(MPConfigPlugin.class.getName());

        H5Service h5Service = (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(H5Service.class.getName());
        // Without an H5Service the plugins are skipped and nothing is reported.
        if(h5Service!=null) {
            h5Service.addPluginConfig(auth);
            h5Service.addPluginConfig(config);
        }
    }

    /**
     * Lets AuthHelperActivity reach the same controller that requestAuth drives; returns null
     * before init.
     */
    LoginController getLoginController() {
        return loginController;
    }

    @Override
    public boolean useTaobaoSdk() {
        // True only when the factory picked the Taobao-backed strategy.
        return this.externalAccountStrategy instanceof TbAccountStrategy;
    }

    private static class AccountFactory {

        /**
         * Referencing AliMemberSDK throws when that library is missing from the app. Any Throwable
         * is caught, so the result is a NullAccountStrategy instead of a crash.
         */
        static I3rdPartyAccountStrategy create() {

            boolean hasTbSdk;
            try {
                Class.forName(AliMemberSDK.class.getName());
                hasTbSdk = true;
            } catch (Throwable e) {
                hasTbSdk = false;
                H5Log.d(TAG, "no taobao sdk is presented.");
            }

            return hasTbSdk ? new TbAccountStrategy() : new NullAccountStrategy();
        }

    }
}
