/*
 * Supplies empty bodies for five Activity lifecycle callbacks, so a subclass overrides only the
 * ones it needs. onActivityPaused and onActivityStopped are not given bodies here, so every
 * concrete subclass must still implement those two.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Empty defaults for most lifecycle callbacks.
 */
abstract class EmptyActivityLifecycleCallbacks: Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
