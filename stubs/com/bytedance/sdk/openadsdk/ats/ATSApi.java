// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.ats.ATSApi annotation (names an
// interface the SDK exposes; nothing here reads it).
package com.bytedance.sdk.openadsdk.ats;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ATSApi {
    String value();
}
