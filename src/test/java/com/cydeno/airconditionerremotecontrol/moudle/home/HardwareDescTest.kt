/*
 * Opens LvHardwareDescFragment through RemoteTestSupport.open, clicks its hardware button and
 * checks the intent it starts. The intent must name ContainerActivity hosting WebPageFragment,
 * with the fixed shop address in web_url and the button's own label in web_title.
 */
package com.cydeno.airconditionerremotecontrol.moudle.home

import com.cydeno.airconditionerremotecontrol.moudle.home.RemoteTestSupport.click
import com.cydeno.airconditionerremotecontrol.moudle.home.RemoteTestSupport.open
import com.welsalia.base.arch.ContainerActivity
import com.welsalia.common.module.web.WebPageFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HardwareDescTest {
    @Test
    fun buyOpensTheWebPageOnTheBuiltInAddress() {
        val (activity, page) = open<LvHardwareDescFragment> { LvHardwareDescFragment.start(it) }
        click(page.requireView(), "获取硬件")
        val next = shadowOf(activity).nextStartedActivity
        // The hosted fragment's class travels as a string extra under
        // ContainerActivity.EXTRA_FRAGMENT_CLASS.
        assertEquals(WebPageFragment::class.java.name, next.getStringExtra(ContainerActivity.EXTRA_FRAGMENT_CLASS))
        assertEquals("https://m.tb.cn/h.gaRrZm7nY4h0yQG?tk=rj3iWrcNeuL", next.getStringExtra("web_url"))
        assertEquals("获取硬件", next.getStringExtra("web_title"))
    }
}
