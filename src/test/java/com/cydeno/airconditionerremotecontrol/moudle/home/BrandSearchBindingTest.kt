package com.cydeno.airconditionerremotecontrol.moudle.home

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cydeno.airconditionerremotecontrol.R
import com.cydeno.airconditionerremotecontrol.data.bean.AirModel
import com.cydeno.airconditionerremotecontrol.data.localdata.LocalChannelList
import com.cydeno.airconditionerremotecontrol.databinding.FragmentLvChooseBrandBindingImpl
import com.cydeno.airconditionerremotecontrol.databinding.FragmentLvSearchBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrandSearchBindingTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val inflater get() = LayoutInflater.from(app)

    private fun args(list: List<AirModel>, num: Int) = Bundle().apply {
        putParcelableArrayList("intent_brand_data", ArrayList(list))
        putParcelableArrayList("intent_hot_data", ArrayList(list.take(2)))
        putInt("intent_brand_num", num)
    }

    @Test
    fun brandPageIsTitledByDeviceKind() {
        val root = inflater.inflate(R.layout.fragment_lv_choose_brand, null) as ViewGroup
        val binding = FragmentLvChooseBrandBindingImpl(null, root)
        binding.viewModel = LvChooseBrandViewModel(app, args(LocalChannelList.fanList, 4))
        binding.executePendingBindings()
        assertEquals("选择风扇品牌", ((root.getChildAt(0) as ViewGroup).getChildAt(1) as TextView).text.toString())
    }

    @Test
    fun searchTextIsTwoWayAndEmptyStateFollowsTheViewModel() {
        val root = inflater.inflate(R.layout.fragment_lv_search, null) as ViewGroup
        val binding = FragmentLvSearchBindingImpl(null, root)
        val vm = LvSearchViewModel(app, args(LocalChannelList.airList, 1))
        binding.viewModel = vm
        binding.executePendingBindings()
        binding.etSearch.setText("格")
        assertEquals("格", vm.searchText.get())
        vm.searchText.set("")
        vm.empty.set(true)
        binding.executePendingBindings()
        assertEquals("", binding.etSearch.text.toString())
        assertEquals(View.VISIBLE, root.getChildAt(1).visibility)
    }
}
