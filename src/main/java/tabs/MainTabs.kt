/*
 * Defines the four bottom tabs for the base tab setup: the content container id, paired string and
 * icon resource ids, and fragment classes listed in matching order. The base setupTabs reads entry
 * i of tabInfos and fragmentClasses together, and builds each indicator through createTabView. The
 * constructor throws NullPointerException when tabHost or fragmentManager is null.
 */
package tabs

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.cydeno.airconditionerremotecontrol.R
import com.cydeno.airconditionerremotecontrol.moudle.calendar.CalendarFragment
import com.cydeno.airconditionerremotecontrol.moudle.history.LvHistoryFragment
import com.cydeno.airconditionerremotecontrol.moudle.home.LvHomeFragment
import com.cydeno.airconditionerremotecontrol.moudle.mine.LvMineFragment
import com.cydeno.airconditionerremotecontrol.widget.tab.SimpleMenuItem
import com.cydeno.airconditionerremotecontrol.widget.tab.StableFragmentTabHost

/**
 * bottom tabs item class
 */
class MainTabs(
    tabHost: StableFragmentTabHost?,
    fragmentManager: FragmentManager?,
    context: Context
) :
    BaseFragmentTabs(tabHost!!, fragmentManager!!, context) {

    override val tabContentId: Int
        get() {
            return R.id.realtabcontent
        }

    /**
     * Copied from tabInfoList once per instance, so later list changes don't reach it, unlike
     * fragmentClasses, which rebuilds its array on each access.
     */
    override val tabInfos: Array<IntArray> = tabInfoList.toTypedArray()

    override val fragmentClasses: Array<Class<*>>
        get() {
            return fragmentClassList.toTypedArray()
        }

    /**
     *
     * @param tabName res if for tab text name
     * @param tagRes res id for tab ico
     */
    @SuppressLint("InflateParams")
    override fun createTabView(tabName: Int, tagRes: Int): View {
        // Inflated without a parent, so the root's layout attributes aren't applied by the
        // inflater.
        var tabItem = LayoutInflater.from(context).inflate(R.layout.lv_layout_tab_item, null)
        var name = tabItem.findViewById<TextView>(R.id.tab_name)
        var icon = tabItem.findViewById<SimpleMenuItem>(R.id.ivTabIcon)
        name.setText(tabName)
        icon.setIcon(ContextCompat.getDrawable(context,tagRes))
        // Runs once per tab, each time installing an empty listener, so a listener must be set
        // through setTabChangedListener after setupTabs or it is replaced.
        tabHost.setOnTabChangedListener {
        }
        return tabItem
    }

    companion object TabsDefaults {
        val tabInfoList =
            mutableListOf<IntArray>(
                intArrayOf(R.string.tab_home, R.drawable.tab_home_icon),
                intArrayOf(R.string.tab_history, R.drawable.tab_history_icon),
                intArrayOf(R.string.tab_calendar, R.drawable.tab_calendar_icon),
                intArrayOf(R.string.tab_mine, R.drawable.tab_account_icon)
            )
        /**
         * Order must match tabInfoList: setupTabs pairs entry i of each, and a shorter list here
         * throws during setup.
         */
        val fragmentClassList =
            mutableListOf<Class<*>>(
                LvHomeFragment::class.java,
                LvHistoryFragment::class.java,
                CalendarFragment::class.java,
                LvMineFragment::class.java
            )
    }
}
