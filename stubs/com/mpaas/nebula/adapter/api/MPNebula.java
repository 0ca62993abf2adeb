/*
 * Stand-in for mPaaS, the host framework that runs mini programs, which no registry serves:
 * registers JS plugins with their events, keeps the view provider and opens mini apps. Opening
 * one records its app id, page and query as the H5 service's top page, whose title bar is the
 * view that the registered H5ViewProvider creates. There is no app package to download, so
 * updateAllApp answers at once that nothing failed and nothing was limited.
 */
package com.mpaas.nebula.adapter.api;

import android.content.Context;
import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebula.provider.H5ViewProvider;
import com.alipay.mobile.nebula.view.H5TitleView;

public final class MPNebula {

    private static H5ViewProvider sViewProvider;

    private static H5Service service() {
        return (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5Service.class.getName());
    }

    public static void registerH5Plugin(String className, String bundleName, String scope, String[] events) {
        H5PluginConfig config = new H5PluginConfig();
        config.bundleName = bundleName;
        config.scope = scope;
        config.setClassName(className);
        config.setEvents(String.join("|", events));
        service().addPluginConfig(config);
    }

    public static void updateAllApp(MpaasNebulaUpdateCallback callback) {
        callback.onResult(true, false);
    }

    public static void setCustomViewProvider(H5ViewProvider provider) {
        sViewProvider = provider;
    }

    public static void startApp(String appId, Bundle param) {
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        H5TitleView titleBar = sViewProvider == null ? null : sViewProvider.createTitleView(context);
        String page = param.getString("page");
        if (titleBar != null) {
            titleBar.setTitle(param.getString("title", page));
        }
        service().setTopH5Page(new H5Page(appId, page, param.getString("query"), titleBar));
    }
}
