/*
 * Main tab screen that builds the tab bar once through MainTabs, tints the selected tab's icon and
 * runs an interstitial per tab. initView registers the activity as HomeTabViewModel's listener, so
 * a ChangeTabEvent reaching the view model becomes selectTab, which switches the tabhost. Tab
 * changes then flow into handleTabChange, which picks an ad or an UpdateInterAdEvent by tab id and
 * then retints the icons. currentTab remembers the previous index so its tint can be cleared, and
 * the four InterEnabled flags are state that showAd callbacks clear.
 */
package com.cydeno.airconditionerremotecontrol.moudle.main

import android.content.Intent
import android.os.Bundle

import androidx.core.graphics.drawable.DrawableCompat

import com.welsalia.base.util.IntentStarter
import com.welsalia.common.module.main.AhzyMainActivity
import com.cydeno.airconditionerremotecontrol.R
import com.cydeno.airconditionerremotecontrol.data.event.UpdateInterAdEvent
import com.cydeno.airconditionerremotecontrol.databinding.FragmentLvTabHomeBinding
import com.cydeno.airconditionerremotecontrol.utils.AdHelper
import com.cydeno.airconditionerremotecontrol.widget.tab.SimpleMenuItem

import tabs.MainTabs

import statusbar.StatusBarUtil

import logging.AppLogger

import org.greenrobot.eventbus.EventBus

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 应用的主界面（承载 Fragment）
 */
class HomeTabActivity : AhzyMainActivity<FragmentLvTabHomeBinding, HomeTabViewModel>(),
    HomeTabViewModel.OnTabSelectListener {

    /**
     * Created lazily in setupTabs and kept, so repeated setup reuses the same instance.
     */
    private var tabManager: MainTabs? = null

    /**
     * Index of the previously selected tab; starts at 0 and is overwritten after each tab change.
     */
    private var currentTab: Int = 0

    private val homeTabViewModel by viewModel<HomeTabViewModel>()

    /**
     * Cleared by showAd callbacks in initView and handleTabChange; once false, its tab branch
     * posts UpdateInterAdEvent(0) instead of showing an ad.
     */
    var homeTabInterEnabled = true

    var historyInterEnabled = true

    var calendarInterEnabled = true

    var myInterEnabled = true

    companion object {

        fun start(any: Any) {
            // CLEAR_TOP with SINGLE_TOP reuses a running instance and drops activities above it
            // rather than stacking a new one.
            IntentStarter.create(any)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .startActivity(HomeTabActivity::class.java)
        }
    }

    override fun isTitleVisible() = false

    override fun getViewModel(): HomeTabViewModel = homeTabViewModel

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.applyTranslucent(this)
        mViewBinding.lifecycleOwner = this
        // selectTab writes tabhost.currentTab directly, so events arriving before this call have
        // no listener to reach.
        getViewModel().setOnTabSelectListener(this)
        setupTabs()
        val oneDaysTag = resources.getStringArray(R.array.zhxs_01)
        val oneDaysText = resources.getStringArray(R.array.zhxs_02)
        // the size text is built but not used anywhere
        "size:${oneDaysTag.size + oneDaysText.size}"

        // Shares its key and flag with the handleTabChange branch that clears homeTabInterEnabled,
        // so once this callback runs, that branch posts an event instead.
        AdHelper.showAd("home_tab_inter", this) {
            homeTabInterEnabled = false
        }
    }

    private fun setupTabs() {
        if (tabManager == null) {
            tabManager = MainTabs(
                mViewBinding.tabhost,
                supportFragmentManager,
                this
            ).apply {
                setupTabs()
                // MainTabs passes the tab id string, which handleTabChange matches against four
                // literal ids.
                setTabChangedListener(::handleTabChange)
            }
        }
        val tabTotal = tabManager!!.tabCount
        // With 4 tabs and current tab 2, indices 0, 1 and 3 get their tint cleared while index 2
        // is tinted on every pass.
        for (index in 0 until tabTotal) {
            refreshTabs(mViewBinding.tabhost.currentTab, index)
        }
    }

    /**
     * 更新tab 样式
     */
    private fun refreshTabs(currentIndex: Int, preIndex: Int) {
        setTabIconTint(currentIndex, true)
        // When both indices match, the clear step is skipped so the selected tint stays.
        if (currentIndex != preIndex) {
            setTabIconTint(preIndex, false)
        }
    }

    /**
     *  更新tab选中/未选中状态 图标颜色
     *  @param index 当前的index值
     *  @param select （未）选中
     */
    private fun setTabIconTint(index: Int, select: Boolean) {
        // The as cast throws ClassCastException if a tab's ivTabIcon view is not a SimpleMenuItem.
        val tabView: SimpleMenuItem =
            mViewBinding
                .tabhost
                .tabWidget
                .getChildTabViewAt(index)
                .findViewById(R.id.ivTabIcon) as SimpleMenuItem

        // Index 0 of compoundDrawables is the left drawable slot.
        tabView.compoundDrawables[0].also {
            if (select) {
                DrawableCompat.setTint(it, resources.getColor(R.color.color_248AFF_200AFF))
                // also is inline, so this return leaves setTabIconTint itself and the clearing
                // line runs only for unselected tabs.
                return
            }
            // A null tint list removes the tint, restoring the drawable's own colors.
            DrawableCompat.setTintList(it, null)
        }
    }

    /**
     * Each tab has its own flag, so the ad keeps showing on that tab until its showAd lambda sets
     * the flag to false. Later visits post UpdateInterAdEvent(index) for the tab's own interstitial.
     */
    private fun handleTabChange(tabId: String?) {
        // Ids matching no branch skip the ad logic but still reach the retint below.
        when (tabId) {
            "\u9996\u9875" -> {
                if (homeTabInterEnabled) {
                    AppLogger.e("onTabChanged() called with: tabId = [$tabId]")
                    AdHelper.showAd("home_tab_inter", this) {
                        homeTabInterEnabled = false
                    }
                } else {
                    EventBus.getDefault().post(UpdateInterAdEvent(0))
                }
            }

            "\u5386\u53f2\u8bb0\u5f55" -> {
                if (historyInterEnabled) {
                    AppLogger.e("onTabChanged() called with: tabId = [$tabId]")
                    AdHelper.showAd("home_tab_inter", this) {
                        historyInterEnabled = false
                    }
                } else {
                    EventBus.getDefault().post(UpdateInterAdEvent(1))
                }
            }

            "\u65e5\u5386" -> {
                if (calendarInterEnabled) {
                    AppLogger.e("onTabChanged() called with: tabId = [$tabId]")
                    AdHelper.showAd("home_tab_inter", this) {
                        calendarInterEnabled = false
                    }
                } else {
                    EventBus.getDefault().post(UpdateInterAdEvent(2))
                }
            }

            "\u6211\u7684" -> {
                if (myInterEnabled) {
                    AppLogger.e("onTabChanged() called with: tabId = [$tabId]")
                    AdHelper.showAd("home_tab_inter", this) {
                        myInterEnabled = false
                    }
                } else {
                    EventBus.getDefault().post(UpdateInterAdEvent(3))
                }
            }
        }
        // Read after the branches; currentTab still holds the previous index until it is
        // reassigned below.
        val index = mViewBinding.tabhost.currentTab
        refreshTabs(index, currentTab)
        currentTab = index
    }

    /**
     * Reached from HomeTabViewModel on a ChangeTabEvent; position is applied directly as the
     * tabhost's current index.
     */
    override fun selectTab(position: Int) {
        mViewBinding.tabhost.currentTab = position
    }
}
