package com.bytedance.dq.d;

/** Stand-in for the crash SDK's report types. */
public enum ox_2 {
    ANR,
    CUSTOM_JAVA
}
