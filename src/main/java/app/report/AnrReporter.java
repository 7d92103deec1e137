/*
 * Fills an ANR report by running the base population first, attaching a header built from app
 * info, device info and filter parameters, adding the current process name, and finally passing
 * builder, header and config to ReportWriter.write before returning the builder.
 */
package app.report;

import android.content.Context;

import com.bytedance.dq.d.ox.d;
import com.bytedance.dq.d.ox_2;

import env.AppEnv;

import tools.ProcessInfo;
import tools.ReportWriter;

import model.ReportBuilder;

/**
 * <p>
 * anr
 *
 */
public class AnrReporter extends BaseReporter {

    public AnrReporter(Context context, ReportConfig config, ReportListener listener) {
        super(ox_2.ANR, context, config, listener);
    }

    @Override
    public ReportBuilder populate(ReportBuilder builder) {
        // The builder is reassigned to whatever the base returns, so the header and process name
        // below are set on that object.
        builder = super.populate(builder);

        d header = d.newHeader(context);
        header.putAppInfo(AppEnv.appInfo().info());
        header.putDeviceInfo(AppEnv.deviceInfo().value());
        header.putFilters(params.ox());
        builder.setHeaderParams(header);

        builder.put("process_name", ProcessInfo.getProcessName(context));
        // Called only after the header and process name are on the builder.
        ReportWriter.write(builder, header, config);
        return builder;
    }
}
