package com.cydeno.airconditionerremotecontrol.moudle.home

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.cydeno.airconditionerremotecontrol.R
import com.cydeno.airconditionerremotecontrol.data.bean.AirModel
import com.cydeno.airconditionerremotecontrol.data.localdata.LocalChannelList
import com.cydeno.airconditionerremotecontrol.databinding.LvItemBrandBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrandListTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val inflater get() = LayoutInflater.from(app)

    @Test
    fun brandListsAreGroupedByPinyinInitialWithOneHeaderPerLetter() {
        for (list in listOf(LocalChannelList.airList, LocalChannelList.tvList, LocalChannelList.fanList)) {
            assertTrue(list.isNotEmpty())
            list.forEachIndexed { i, m ->
                val newLetter = i == 0 || list[i - 1].nameWord != m.nameWord
                assertEquals("${m.airName} header", newLetter, m.isVisible)
            }
        }
        assertEquals("G", LocalChannelList.airList.first { it.airName == "格力" }.nameWord)
    }

    @Test
    fun brandRowShowsItsNameAndHidesTheHeaderInsideAGroup() {
        val row = LvItemBrandBindingImpl(null, inflater.inflate(R.layout.lv_item_brand, null))
        row.viewModel = AirModel("格兰仕", "G", false)
        row.executePendingBindings()
        val views = (0 until (row.root as ViewGroup).childCount).map { (row.root as ViewGroup).getChildAt(it) }
        assertEquals(View.GONE, views[0].visibility)
        assertEquals("格兰仕", (views[2] as TextView).text.toString())
    }

    @Test
    fun aReviewIsRememberedAcrossViewModels() {
        assertFalse(LvHomeViewModel(app).isHpUnlocked)
        LvHomeViewModel(app).unlockHp()
        assertTrue(LvHomeViewModel(app).isHpUnlocked)
    }
}
