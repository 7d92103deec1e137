package app.net;

/**
 * 服务器地址
 */
public class ApiConfig {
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
}
