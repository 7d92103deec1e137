/*
 * Populates a deprecated custom Java crash report with the same header steps as the ANR reporter,
 * but adds no process name and makes no ReportWriter call, so it only returns the builder.
 */
package app.report;

import android.content.Context;

import com.bytedance.dq.d.ox.d;
import com.bytedance.dq.d.ox_2;

import env.AppEnv;

import model.ReportBuilder;

/**
 * <p>
 * 自定义JAVA
 *
 */

@Deprecated
public class CustomJavaCrashReporter extends BaseReporter {

    public CustomJavaCrashReporter(Context context, ReportConfig config, ReportListener listener) {
        super(ox_2.CUSTOM_JAVA, context, config, listener);
    }

    @Override
    public ReportBuilder populate(ReportBuilder builder) {
        // Later header params go onto the builder the base populate returned.
        builder = super.populate(builder);

        d header = d.newHeader(context);
        header.putAppInfo(AppEnv.appInfo().info());
        header.putDeviceInfo(AppEnv.deviceInfo().value());
        header.putFilters(params.ox());
        builder.setHeaderParams(header);

        return builder;
    }
}
