package com.cydeno.airconditionerremotecontrol.moudle.home

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cydeno.airconditionerremotecontrol.R
import com.cydeno.airconditionerremotecontrol.databinding.FragmentLvAirBindingImpl
import com.cydeno.airconditionerremotecontrol.databinding.FragmentLvFanBindingImpl
import com.cydeno.airconditionerremotecontrol.databinding.FragmentLvHardwareDescBindingImpl
import com.cydeno.airconditionerremotecontrol.databinding.FragmentLvTvBindingImpl
import com.rainy.dialog.CommonDialog
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Hosts a remote page as the container activity would, with the remotes' view models and layouts. */
object RemoteTestSupport {
    fun start() {
        if (GlobalContext.getOrNull() == null) startKoin { androidContext(RuntimeEnvironment.getApplication()) }
        loadKoinModules(module(override = true) {
            viewModel { (b: Bundle) -> LvAirViewModel(get(), b) }
            viewModel { (b: Bundle) -> LvTvViewModel(get(), b) }
            viewModel { (b: Bundle) -> LvFanViewModel(get(), b) }
            viewModel { LvHardwareDescViewModel(get()) }
        })
        // The app's DataBinderMapperImpl names every screen's binding and is not built yet.
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (field.get(null) as MergedDataBinderMapper).addMapper(object : DataBinderMapper() {
            override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
                when (layoutId) {
                    R.layout.fragment_lv_air -> FragmentLvAirBindingImpl(component, view)
                    R.layout.fragment_lv_tv -> FragmentLvTvBindingImpl(component, view)
                    R.layout.fragment_lv_fan -> FragmentLvFanBindingImpl(component, view)
                    R.layout.fragment_lv_hardware_desc -> FragmentLvHardwareDescBindingImpl(component, view)
                    else -> null
                }

            override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null
            override fun getLayoutId(tag: String?) = 0
            override fun convertBrIdToString(id: Int): String? = null
        })
    }

    fun <F : Fragment> open(fragment: F, brand: String? = null): Pair<FragmentActivity, F> {
        fragment.arguments = Bundle().apply { putString("intent_brand_name", brand) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return activity to fragment
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** All views under root. */
    fun views(root: View): List<View> =
        listOf(root) + ((root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Clicks the key labelled label (its text or its description), as a user would. */
    fun click(root: View, label: String) {
        var view: View? = views(root).first { (it as? android.widget.TextView)?.text?.toString() == label || it.contentDescription == label }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        // The keys drop a second click within 500 ms of wall-clock time.
        Thread.sleep(510)
        view!!.performClick()
        idle()
    }

    /** The view of the dialog on top, or null when none is showing. */
    fun dialogView(activity: FragmentActivity): View? =
        activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().lastOrNull()?.view

    fun clickInDialog(activity: FragmentActivity, id: Int) {
        dialogView(activity)!!.findViewById<View>(id).performClick()
        idle()
    }
}
