package com.cydeno.airconditionerremotecontrol.moudle.home

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.rainy.dialog.CommonDialog
import com.welsalia.base.arch.ContainerActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Opens pages as the program does: a launcher's intent starts the container activity that hosts the page. */
object RemoteTestSupport {
    /** Runs launch from a host activity and opens the page it starts. */
    fun <F : Fragment> open(launch: (FragmentActivity) -> Unit): Pair<FragmentActivity, F> {
        // A bare FragmentActivity stands as the launcher's host.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        launch(host)
        return follow(host)
    }

    /** Opens the page that the activity from started last. */
    fun <F : Fragment> follow(from: android.app.Activity): Pair<FragmentActivity, F> {
        // nextStartedActivity removes the intent it returns, so each follow consumes one start.
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        idle()
        @Suppress("UNCHECKED_CAST")
        return activity to activity.supportFragmentManager.fragments.first() as F
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** All views under root. */
    fun views(root: View): List<View> =
        listOf(root) + ((root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The texts shown under root. */
    fun texts(root: View) = views(root).filter { it.isShown }.mapNotNull { (it as? android.widget.TextView)?.text?.toString() }

    /** Clicks the key labelled label (its text or its description), as a user would. */
    fun click(root: View, label: String) {
        // Hidden views match too, by text or content description. The first match in pre-order
        // wins.
        var view: View? = views(root).first { (it as? android.widget.TextView)?.text?.toString() == label || it.contentDescription == label }
        // Climbs to the nearest ancestor with a listener. If none has one, view ends null and !!
        // throws.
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
