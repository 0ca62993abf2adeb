/*
 * Application entry point that wires up the app's libraries in a fixed order. attachBaseContext
 * sets up the mPaaS Quinoxless framework with a post-init callback. onCreate then stores the
 * static instance, registers the overdue receiver and MMKV, and initialises utility, network,
 * download and UI defaults. Only if the user has agreed (LoginManager.checkUserIsAgree) does it
 * initialise the map SDK and the Quinoxless framework and tag mPaaS logs with the user ID.
 * recycler undoes the receiver registration and releases the task manager, and onTerminate calls
 * it.
 */
package com.alnevia.store.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.multidex.MultiDex;

import com.alipay.mobile.framework.quinoxless.IInitCallback;
import com.alipay.mobile.framework.quinoxless.QuinoxlessFramework;
import com.alipay.mobile.nebula.provider.H5AppCenterPresetProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alnevia.store.R;
import com.alnevia.store.base.BaseApplication;
import com.alnevia.store.base.BaseManager;
import com.alnevia.store.base.action.ResourcesAction;
import com.alnevia.store.manager.ActivityManager;
import com.alnevia.store.manager.FileDownloaderManager;
import com.alnevia.store.manager.LoginManager;
import com.alnevia.store.manager.RunTaskManager;
import com.alnevia.store.net.NetManager;
import com.alnevia.store.utils.AMapUtil;
import com.alnevia.store.utils.EmptyUtil;
import com.alnevia.store.utils.LogUtils;
import com.alnevia.store.utils.MmKvUtils;
import com.alnevia.store.utils.ToastUtils;
import com.alnevia.store.utils.UtilsManager;
import com.alnevia.store.widget.permissions.XXPermissions;
import com.alnevia.store.widget.titlebar.TitleBar;
import com.alnevia.store.widget.titlebar.initializer.LightBarInitializer;
import com.module.mpaas.js.DarenJsPlugin;
import com.module.mpaas.js.JsPluginConstant;
import com.module.mpaas.js.WxShareJsPlugin;
import com.mpaas.mas.adapter.api.MPLogger;
import com.mpaas.nebula.adapter.api.MPNebula;
import com.mpaas.opensdk.auth.AlipayOpenAuthService;
import com.mpaas.nebula.adapter.api.MPTinyHelper;
import com.mpaas.nebula.adapter.api.MpaasNebulaUpdateCallback;
import com.mpaas.tinyappcommonres.TinyAppCenterPresetProvider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

/**
 * description ：app application
 */
public class App extends BaseApplication implements ResourcesAction {

    /**
     * Set in onCreate and null before that, including during attachBaseContext; initUtils, the
     * title bar initializer and getChannel all read it.
     */
    public static App application;

    /**
     * Null means not registered: initData registers only when this is null, and recycler sets it
     * back to null after unregistering, so neither step runs twice.
     */
    BroadcastReceiver broadcastReceiver;

    @Override
    public Context getContext() {
        return appContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate. The provider, virtual host, JS plugins, the
        // Alipay auth service and app update are registered only once the framework reports
        // post-init.
        QuinoxlessFramework.setup(this, new IInitCallback() {
            @Override
            public void onPostInit() {
                //设置小程序预置应用中心
                H5Utils.setProvider(H5AppCenterPresetProvider.class.getName(), new TinyAppCenterPresetProvider());

                // 设置小程序的虚拟域名
                MPTinyHelper.getInstance().setTinyAppVHost("h5app.shop.example");
                //注册自定义 JS 插件
                MPNebula.registerH5Plugin(DarenJsPlugin.class.getName(), "", "page", new String[]{JsPluginConstant.SHOW_NAVIGATION_BAR, JsPluginConstant.HIDE_NAVIGATION_BAR, JsPluginConstant.SHOW_NATIVE_BACK, JsPluginConstant.HIDE_NATIVE_BACK});
                MPNebula.registerH5Plugin(WxShareJsPlugin.class.getName(), "", "page", new String[]{JsPluginConstant.SHARE_WX_FRIEND, JsPluginConstant.SHARE_WX_CIRCLE});
                // 小程序的支付宝账号授权
                AlipayOpenAuthService.getInstance().init(App.this);

                // Asks mPaaS to update all mini programs once post-init is reached; the result
                // flags are only logged.
                MPNebula.updateAllApp(new MpaasNebulaUpdateCallback() {
                    @Override
                    public void onResult(boolean packageSuccess, boolean isLimit) {
                        super.onResult(packageSuccess, isLimit);
                        LogUtils.i("mPaaS更新所有小程序"+packageSuccess +"=>" + "isLimit:" + isLimit);
                    }
                });
            }
        });

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This must come before initData and initUtils, because initUtils hands application to
        // each manager, and they would otherwise receive null.
        application = this;
        initData();
        initUtils();

        // Map SDK init, Quinoxless init and log user tagging run only after the user has agreed;
        // without agreement, onCreate skips all of them.
        if(LoginManager.getInstance().checkUserIsAgree()){
            initSdk();
            setAliUserId();
        }
    }

    //ali 日志埋点
    public void setAliUserId(){
        // Does nothing when no one is logged in; otherwise the login info's mid is used both as
        // the log user ID and for the login report.
        if(LoginManager.getInstance().getLoginInfo()!=null){
            MPLogger.setUserId(LoginManager.getInstance().getLoginInfo().getMid()); // 设置用户ID
            MPLogger.reportUserLogin(LoginManager.getInstance().getLoginInfo().getMid()); // 上报用户登录
        }
    }

    /**
     * Reverses setAliUserId by passing null to both calls.
     */
    public void unRegisterAli(){
        MPLogger.setUserId(null); // 清除用户ID
        MPLogger.reportUserLogin(null); // 清除用户登录上报
    }

    /**
     * 初始化sdk
     */
    public void initSdk(){
        AMapUtil.init(getApplicationContext());
        // Completes the framework set up in attachBaseContext, which runs before onCreate, so
        // setup precedes init.
        QuinoxlessFramework.init();
    }

    /**
     * 初始化工具类
     */
    private void initUtils() {
        MultiDex.install(this);

        //异常收集类
        AppCrashHandler.getInstance().init();
        //工具类初始化
        UtilsManager.getInstance().init(application);

        //网络初始化
        NetManager.getInstance().init(application);

        //初始化 基础库
        BaseManager.getInstance().init(application);

        //初始化文件下载
        FileDownloaderManager.getInstance().initFileDownloader(application);

        initAppCommonUtil();
    }

    /**
     * app实用工具
     */
    private void initAppCommonUtil() {
        //6.0权限适配  XXPermissions 框架
        XXPermissions.setDebugMode(false);

        //标题栏全局样式
        TitleBar.setDefaultInitializer(new LightBarInitializer() {
            @Override
            public Drawable getBackgroundDrawable(Context context) {
                return new ColorDrawable(ContextCompat.getColor(application, R.color.white));
            }

            @Override
            public Drawable getBackIcon(Context context) {
                return ContextCompat.getDrawable(context, R.drawable.ic_arrows_back);
            }

            /**
             * 自定义文字显示
             */
            @Override
            protected TextView createTextView(Context context) {
                return new AppCompatTextView(context);
            }
        });

        //刷新框架
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new CommonRefreshHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new CommonRefreshFooter(context));
        // Applied as defaults to refresh layouts created after this point, together with the
        // header and footer creators above.
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> {
            layout.setEnableHeaderTranslationContent(true);//设置下拉刷新时内容跟随Header移动
            layout.setEnableFooterTranslationContent(true);//设置上拉加载时内容跟随Footer移动
            layout.setEnableFooterFollowWhenNoMoreData(true);//设置true当底部数据全部加载完成不能再上拉时Footer是否跟随Content后面
            layout.setEnableLoadMoreWhenContentNotFull(false);//设置true内容不满一页时开启上拉加载功能
            layout.setEnableOverScrollDrag(false);//设置是否开启越界拖动(仿苹果效果)
        });


        //页面管理类
        ActivityManager.getInstance().init(application);

        /**
         * 网络断开监听
         */
        ConnectivityManager conn = ContextCompat.getSystemService(application, ConnectivityManager.class);
        // registerDefaultNetworkCallback exists only from Android 7.0 (N), so older versions show
        // no network-loss toast; a missing ConnectivityManager also skips registration.
        if (conn != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conn.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onLost(Network network) {
                    // The toast shows only when the top activity is a LifecycleOwner in the
                    // RESUMED state. A null activity fails the instanceof check, and a
                    // backgrounded app stays silent.
                    Activity activity = ActivityManager.getInstance().getTopActivity();
                    if (activity instanceof LifecycleOwner) {
                        Lifecycle.State state = ((LifecycleOwner) activity).getLifecycle().getCurrentState();
                        if (state == Lifecycle.State.RESUMED) {
                            ToastUtils.showToast(R.string.common_network_error);
                        }
                    }
                }
            });
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {

        if (broadcastReceiver == null) {
            broadcastReceiver = new OverdueBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            // Only broadcasts whose action is the package name plus '.overdue' reach
            // OverdueBroadcastReceiver; for example, package com.example.app listens for
            // com.example.app.overdue.
            intentFilter.addAction(getPackageName() + ".overdue");
            registerReceiver(broadcastReceiver, intentFilter);
        }

        // mmkv数据保存
        MmKvUtils.INSTANCE.init(this);

    }

    /**
     * 释放工具类
     */
    public void recycler() {

        // Unregistering only a registered receiver avoids the IllegalArgumentException Android
        // throws for an unknown one, and nulling the field lets initData register again.
        if (!EmptyUtil.isEmpty(broadcastReceiver)) {
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        // 释放任务管理器
        RunTaskManager.runManagerRelease();

    }

    @Override
    public void onTerminate() {
        recycler();
        super.onTerminate();
    }

    /**
     * Falls back to DefaultChannel when ChannelReaderUtil returns an empty value; application must
     * already be set by onCreate.
     */
    public static String getChannel() {
        String channel = ChannelReaderUtil.getChannel(application);
        if (EmptyUtil.isEmpty(channel)) {
            return "DefaultChannel";
        }
        return channel;
    }
}
