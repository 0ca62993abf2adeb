package com.alnevia.store.support;

import server.StoreServer;

/**
 * The store server replacement, started once for the test JVM; HttpClient's two roots are pointed
 * at it through their settings before the app makes its first request.
 */
public final class StoreTestServer {

    private static StoreServer server;

    public static synchronized StoreServer start() {
        if (server == null) {
            try {
                server = new StoreServer(0, StoreServer.DEFAULT_DATA).start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("store.api.root", server.root());
            System.setProperty("store.api.root.home", server.root());
        }
        return server;
    }
}
