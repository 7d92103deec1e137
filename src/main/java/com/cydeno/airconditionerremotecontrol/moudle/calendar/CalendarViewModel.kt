/*
 * Holds the calendar screen's observable state, with year, month, day and the formatted title all
 * seeded from today's date and lunar, festival and solar-term text left empty. It opts into
 * EventBus registration through isRegisterEventBus and, on the main thread, forwards ad-update
 * events to a single optional callback.
 */
package com.cydeno.airconditionerremotecontrol.moudle.calendar

import android.app.Application
import androidx.databinding.ObservableField
import com.cydeno.airconditionerremotecontrol.data.event.UpdateInterAdEvent
import com.cydeno.airconditionerremotecontrol.db.entity.HolidayDataEntity
import com.cydeno.airconditionerremotecontrol.moudle.base.MYBaseViewModel
import com.cydeno.airconditionerremotecontrol.utils.CalendarUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CalendarViewModel(val app: Application) : MYBaseViewModel(app) {
    /**
     * Stays null until setAdCallback is called, so events that arrive earlier are dropped by the
     * safe call.
     */
    private var adCallback: InterAdCallback? = null

    val holiday = HolidayDataEntity()

    val oTextYear = ObservableField(CalendarUtils.currentYear)
    val oTextMonth = ObservableField(CalendarUtils.currentMonth)
    val oTextDay = ObservableField(CalendarUtils.currentDay)

    /**
     * Joins today's year, month and day with the 年, 月 and 日 markers, then passes the result
     * through normalizeDate. Being a val, it is computed once at construction and does not follow
     * a later day change.
     */
    val formattedDate = CalendarUtils.normalizeDate(
        CalendarUtils.currentYear.toString() + "年" +
            CalendarUtils.currentMonth + "月" +
            CalendarUtils.currentDay + "日"
    )
    val dateTitle = ObservableField(formattedDate)
    val oTextLunar = ObservableField("")
    val oTextFestival = ObservableField("")
    val oTextSolar = ObservableField("")

    val oHaveFestival = ObservableField(false)
    val oHaveSolar = ObservableField(false)

    val selectedYear = ObservableField(CalendarUtils.currentYear)
    val selectedMonth = ObservableField(CalendarUtils.currentMonth)
    val selectedDay = ObservableField(CalendarUtils.currentDay)

    override fun isRegisterEventBus() = true

    fun setAdCallback(action: InterAdCallback) {
        adCallback = action
    }

    interface InterAdCallback {
        fun onInterAdUpdated()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showInterstitialAdEvent(updateInterAdEvent: UpdateInterAdEvent) {
        // Only index 2 reaches the callback, and every other index is ignored.
        when (updateInterAdEvent.index) {
            2 -> adCallback?.onInterAdUpdated()
            else -> {}
        }
    }
}
