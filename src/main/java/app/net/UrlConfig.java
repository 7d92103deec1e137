package app.net;

/**
 * 服务器地址
 */
public class UrlConfig {
    /**
     * 服务器地址配置
     */
    public static String scheme =  "https";

    /**
     * These are not final, so they can be reassigned at runtime, and readers see the latest value.
     */
    public static String host = "app-api.service.example";
    public static int port =  443;

    public static String apiKey =  "";
    public static String apiSecret = "";

    public static String basePath = "";

    /** The agreement pages. */
    public static String userUrl;
    public static String privacyUrl;

    /**
     * The one setting for the server: every address the code names points here (by default the
     * server replacement in stubs/ on this machine; the system property "app.server" overrides it).
     */
    public static String server;

    static {
        // Runs when the class loads, so every field below starts out derived from this address.
        setServer(System.getProperty("app.server", "http://127.0.0.1:8765"));
    }

    public static void setServer(String url) {
        // URI.create throws IllegalArgumentException for an invalid url before any field changes,
        // so a failed call leaves the old settings.
        java.net.URI uri = java.net.URI.create(url);
        server = url;
        scheme = uri.getScheme();
        host = uri.getHost();
        port = uri.getPort();
        userUrl = url + "/files/user.html";
        privacyUrl = url + "/files/privacy.html";
    }
}
