/*
 * Single-fragment host: it creates a FrameLayout with id appContent and, on first creation, builds
 * the fragment whose class name is in EXTRA_FRAGMENT_CLASS. The remaining intent extras become
 * that fragment's arguments.
 */
package com.welsalia.base.arch

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.welsalia.base.R

/**
 * Hosts one Fragment page opened by IntentStarter.startFragment: the fragment class comes from
 * the intent, the other extras become its arguments.
 */
class ContainerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.appContent })
        // After recreation the fragment manager restores the fragment, so building another one
        // would stack a duplicate.
        if (savedInstanceState == null) {
            // A copy of the extras, so removing the class key does not change the intent.
            val arguments = Bundle(intent.extras ?: Bundle())
            val className = arguments.getString(EXTRA_FRAGMENT_CLASS)
            arguments.remove(EXTRA_FRAGMENT_CLASS)
            // Throws if the extra is missing, because of !!, or if the class cannot be
            // instantiated.
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, className!!)
            fragment.arguments = arguments
            supportFragmentManager.beginTransaction().replace(R.id.appContent, fragment).commit()
        }
    }

    companion object {
        const val EXTRA_FRAGMENT_CLASS = "container_fragment_class"
    }
}
