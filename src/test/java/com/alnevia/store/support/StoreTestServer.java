package com.alnevia.store.support;

import server.StoreServer;

/**
 * The store server replacement, started once for the test JVM; HttpClient's two roots are pointed
 * at it through their settings before the app makes its first request.
 */
public final class StoreTestServer {

    private static StoreServer server;
    /** What the server printed, where its SMS messages stand. */
    private static final StringBuffer LOG = new StringBuffer();

    /**
     * The method is synchronized and checks for null, so repeated calls start only one server.
     */
    public static synchronized StoreServer start() {
        if (server == null) {
            java.io.PrintStream out = System.out;
            // Copies System.out into LOG because the server reports SMS codes only by printing
            // them.
            System.setOut(new java.io.PrintStream(new java.io.OutputStream() {
                @Override
                public void write(int b) {
                    out.write(b);
                    LOG.append((char) b);
                }

                @Override
                public void write(byte[] b, int off, int len) {
                    out.write(b, off, len);
                    LOG.append(new String(b, off, len, java.nio.charset.StandardCharsets.UTF_8));
                }
            }, true));
            try {
                server = new StoreServer(0, StoreServer.DEFAULT_DATA).start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            // Set before the app makes its first request, since the app's api roots are read from
            // these properties.
            System.setProperty("store.api.root", server.root());
            System.setProperty("store.api.root.home", server.root());
        }
        return server;
    }

    /** The last SMS code the server sent to this number, as its log shows it. */
    public static String lastSmsCode(String mobile) {
        // Walks every match and keeps the last, so a resent code wins; returns null when none was
        // sent. "SMS to 100: code 123456" gives 123456.
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("SMS to " + mobile + ": \\D*(\\d{6})").matcher(LOG);
        String code = null;
        while (matcher.find()) {
            code = matcher.group(1);
        }
        return code;
    }
}
