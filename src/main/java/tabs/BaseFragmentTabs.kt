package tabs

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TabHost
import androidx.fragment.app.FragmentManager
import com.cydeno.airconditionerremotecontrol.widget.tab.StableFragmentTabHost

abstract class BaseFragmentTabs(var tabHost: StableFragmentTabHost, var fragmentManager: FragmentManager, val context: Context) {

    /**
     * Returns resource id for tab contents.
     * @return Id of tab contents.
     */
    abstract val tabContentId: Int

    /**
     * Return information for each Fragment. it may be [tabNameId, iconResId] or some ways you want send.
     *
     * @return Non-null array of integer where each item contains information for each Fragment Tab.
     */
    abstract val tabInfos: Array<IntArray>

    /**
     * Return all classes of Fragment which added in tabs.
     *
     * @return Non-null array of tabs classes.
     */
    abstract val fragmentClasses: Array<Class<*>>

    /**
     * Returns the total number of tabs.
     * @return Number of tabs.
     */
    val tabCount: Int
        get() {
            // Counts tabs already added, so this is 0 before setupTabs runs.
            return tabHost.tabWidget.tabCount
        }

    /**
     * Create different type of design for the tab item.
     *
     * @param tabName resource id of tab text, always from [tabInfos].
     * @param tagRes resource id of tab icon, always from [tabInfos].
     * @return View, tab item.
     */
    @SuppressLint("InflateParams")
    abstract fun createTabView(tabName: Int, tagRes: Int): View

    /**
     * Set tab changed listener.
     *
     * @param onTabChangeListener listener.
     */
    fun setTabChangedListener(onTabChangeListener: TabHost.OnTabChangeListener) {
        // TabHost keeps one listener, so this replaces any earlier one; call it after setupTabs,
        // because a subclass's createTabView may set its own.
        tabHost.setOnTabChangedListener(onTabChangeListener)
    }

    /**
     * Setup FragmentTabHost, add Fragments for it, always call first.
     */
    fun setupTabs() {
        val tabs = this
        with(tabs.tabHost) {
            val ctx = this.context
            // Must run before any addTab call.
            setup(ctx, tabs.fragmentManager, tabs.tabContentId)
            // tabInfos and fragmentClasses are paired by index: fragmentClasses needs at least as
            // many entries, and each info at least two (text, icon).
            for (i in 0 until tabs.tabInfos.size) {
                var item: IntArray = tabs.tabInfos[i]
                val tabItem = tabs.createTabView(item[0], item[1])
                // The tag is the resolved tab text, so it follows the current locale.
                val tabSpec = newTabSpec(tabs.context.getString(tabs.tabInfos[i][0])).setIndicator(tabItem)
                addTab(tabSpec, tabs.fragmentClasses[i], null)
            }
            // hide the dividers between tab items
            with(tabHost.tabWidget) {
                showDividers = 0
            }
        }
    }

}
