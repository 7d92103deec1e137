package app.report;

import android.content.Context;

import com.bytedance.dq.d.ox_2;

import org.json.JSONObject;

import model.ReportBuilder;

/**
 * Stand-in for the crash SDK's report assembler base: it puts the report type and time on the
 * builder; subclasses add the rest.
 */
public abstract class BaseReporter {

    protected final ox_2 type;
    protected final Context context;
    protected final ReportConfig config;
    protected final ReportListener listener;
    protected final Params params = new Params();

    public BaseReporter(ox_2 type, Context context, ReportConfig config, ReportListener listener) {
        this.type = type;
        this.context = context;
        this.config = config;
        this.listener = listener;
    }

    public ReportBuilder populate(ReportBuilder builder) {
        builder.put("crash_type", type.name());
        builder.put("crash_time", System.currentTimeMillis());
        return builder;
    }

    /** The filter params reports carry. */
    public static final class Params {
        public final JSONObject filters = new JSONObject();

        public JSONObject ox() {
            return filters;
        }
    }
}
