// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.ats.ATSMethod annotation (numbers a
// method of an ATSApi interface; nothing here reads it).
package com.bytedance.sdk.openadsdk.ats;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ATSMethod {
    int value();
}
