/*
 * Checks the static brand lists in LocalChannelList for air conditioners, TVs and fans. Each list
 * must be non-empty, and an entry's isVisible flag, which marks a letter header, must be true
 * exactly where its nameWord differs from the previous entry's. A plain Application is configured,
 * so the app's own Application class is not created.
 */
package com.cydeno.airconditionerremotecontrol.moudle.home

import android.app.Application
import com.cydeno.airconditionerremotecontrol.data.localdata.LocalChannelList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrandListTest {
    @Test
    fun brandListsAreGroupedByPinyinInitialWithOneHeaderPerLetter() {
        for (list in listOf(LocalChannelList.airList, LocalChannelList.tvList, LocalChannelList.fanList)) {
            assertTrue(list.isNotEmpty())
            list.forEachIndexed { i, m ->
                val newLetter = i == 0 || list[i - 1].nameWord != m.nameWord
                assertEquals("${m.airName} header", newLetter, m.isVisible)
            }
        }
        // One known brand's initial is checked as a concrete case of the pinyin grouping.
        assertEquals("G", LocalChannelList.airList.first { it.airName == "格力" }.nameWord)
    }
}
