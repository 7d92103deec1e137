/*
 * Declares a logging contract registered under the ATSApi name "alog", with every method tagged by
 * its own ATSMethod number. Setup goes through initConfig and openLogFile, each level call takes a
 * key and a tag, and the throwable variants add a Throwable.
 */
package analytics.log;

import android.content.Context;

import com.bytedance.sdk.openadsdk.ats.ATSApi;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;

import org.json.JSONObject;

@ATSApi("alog")
public interface AlogWriter {

    @ATSMethod(1)
    void initConfig(Context context, JSONObject config);

    @ATSMethod(3)
    void close();

    @ATSMethod(4)
    void setLevel(int level);

    @ATSMethod(5)
    void openLogFile(Context context, String path, String name);

    @ATSMethod(6)
    void setTag(String tag);

    @ATSMethod(7)
    void flush();

    @ATSMethod(9)
    void debug(String key, String tag);

    @ATSMethod(10)
    void info(String key, String tag);

    @ATSMethod(11)
    void warn(String key, String tag);

    @ATSMethod(13)
    void errorThrowable(String key, String tag, Throwable t);

    @ATSMethod(14)
    void error(String key, String tag);

    @ATSMethod(15)
    void debugWithThrowable(String key, String tag, Throwable t);

    /**
     * Takes no tag, unlike debugWithThrowable.
     */
    @ATSMethod(16)
    void debugThrowable(String key, Throwable t);

    @ATSMethod(17)
    void clearAll();
}
