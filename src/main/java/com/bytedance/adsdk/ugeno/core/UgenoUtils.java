/*
 * Declares a final class with no members, so it holds no state and offers no behavior.
 */
package com.bytedance.adsdk.ugeno.core;

public final class UgenoUtils {
}
