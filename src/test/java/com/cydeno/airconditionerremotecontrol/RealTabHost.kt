package com.cydeno.airconditionerremotecontrol

import android.widget.TabHost
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

/**
 * Robolectric's own TabHost shadow keeps tab specs in a list and never adds the tab views to the
 * TabWidget; these two empty shadows take its place, so the real TabHost and TabSpec code runs.
 */
@Implements(TabHost::class)
class RealTabHost : ShadowViewGroup()

@Implements(TabHost.TabSpec::class)
class RealTabSpec
