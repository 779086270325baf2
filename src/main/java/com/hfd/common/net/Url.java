package com.hfd.common.net;

/**
 * Addresses of the maker's server. The system property app.server (the one setting that points
 * the app at a server) gives its scheme, host and port; HttpBuiler sends the train-ticket API
 * there too.
 */
public class Url {
    public static final String SERVER = System.getProperty("app.server", "http://127.0.0.1:8321");

    public static String setFeedBackInfo = SERVER + "/feedback";
    public static String reportInfo = SERVER + "/report";
    public static String agreement = SERVER + "/agreement";
}
