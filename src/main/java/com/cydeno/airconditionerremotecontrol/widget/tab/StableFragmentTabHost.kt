package com.cydeno.airconditionerremotecontrol.widget.tab

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentTabHost

/**
 * The bottom-tab host of the main screen: androidx's FragmentTabHost, which shows the fragment of
 * the chosen tab in the container given to setup.
 */
@Suppress("DEPRECATION")
class StableFragmentTabHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FragmentTabHost(context, attrs)
