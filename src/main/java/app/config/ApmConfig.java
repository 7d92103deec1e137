/*
 * A mutable settings holder whose public fields start at defaults: an enable switch, crash and
 * session collection endpoints, buffer size, retry count, and deferred-init and debug-logging
 * flags. The getters return the fields as they are.
 */
package app.config;

public class ApmConfig {
    public boolean enabled = true;
    public String crashUrl = "https://apmplus.volces.com/apm/collect/crash";
    public String sessionUrl = "https://apmplus.volces.com/monitor/collect/c/session";
    public int maxBufferSize = 512;
    public int retryCount = 1;
    public boolean deferredInit = false;
    public boolean debugLogging = false;

    public String getCrashUrl() {
        return crashUrl;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDebugLogging() {
        return debugLogging;
    }

    public String getSessionUrl() {
        return sessionUrl;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getMaxBufferSize() {
        return maxBufferSize;
    }
}
