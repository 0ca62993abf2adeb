/*
 * Stand-in for mPaaS, the host framework that runs mini programs, which no registry serves:
 * keeps the virtual host that mini programs are served under.
 */
package com.mpaas.nebula.adapter.api;

public final class MPTinyHelper {

    private static final MPTinyHelper INSTANCE = new MPTinyHelper();
    private String mVHost;

    public static MPTinyHelper getInstance() {
        return INSTANCE;
    }

    public void setTinyAppVHost(String host) {
        mVHost = host;
    }

    public String getTinyAppVHost() {
        return mVHost;
    }
}
