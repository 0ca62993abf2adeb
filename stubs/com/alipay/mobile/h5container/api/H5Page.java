/*
 * Stand-in for mPaaS, the host framework that runs mini programs, which no registry serves:
 * an opened mini app page: app id, page, query and its title bar.
 */
package com.alipay.mobile.h5container.api;

import com.alipay.mobile.nebula.view.H5TitleView;

public class H5Page {

    private final String appId;
    private final String page;
    private final String query;
    private final H5TitleView titleBar;

    public H5Page(String appId, String page, String query, H5TitleView titleBar) {
        this.appId = appId;
        this.page = page;
        this.query = query;
        this.titleBar = titleBar;
    }

    public String getAppId() {
        return appId;
    }

    public String getPage() {
        return page;
    }

    public String getQuery() {
        return query;
    }

    public H5TitleView getH5TitleBar() {
        return titleBar;
    }
}
