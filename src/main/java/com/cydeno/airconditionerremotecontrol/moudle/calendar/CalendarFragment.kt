/*
 * Shows the calendar tab. A CalendarView uses a custom month view, and each selected day is copied
 * into observable fields of the view model that the layout displays. The date header opens a
 * DatePicker dialog whose result scrolls the calendar, and "today" scrolls back to the current
 * day. The fragment also registers itself as the view model's interstitial-ad callback and asks
 * for a native banner in adContainer.
 */
package com.cydeno.airconditionerremotecontrol.moudle.calendar

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import com.cydeno.airconditionerremotecontrol.R
import com.cydeno.airconditionerremotecontrol.databinding.FragmentLvCalendarBinding
import com.cydeno.airconditionerremotecontrol.moudle.base.MYBaseFragment
import com.cydeno.airconditionerremotecontrol.utils.CalendarUtils
import com.cydeno.airconditionerremotecontrol.widget.CustomMonthView
import com.haibin.calendarview.Calendar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The calendar tab: the month page, and below it the selected day's date, lunar date, festival
 * and solar term. The date header opens a date picker, "今天" goes back to today.
 */
class CalendarFragment : MYBaseFragment<FragmentLvCalendarBinding, CalendarViewModel>(),
    CalendarViewModel.InterAdCallback {

    private val calendarViewModel: CalendarViewModel by viewModel()

    override fun getViewModel(): CalendarViewModel = calendarViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registered before anything else so the view model can call onInterAdUpdated back on this
        // fragment.
        getViewModel().setAdCallback(this)
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        mViewBinding.lifecycleOwner = this
        // Exposes the fragment to the layout so it can reach onBackToday and onChooseDate, which
        // take the clicked View.
        mViewBinding.page = this
        mViewBinding.viewModel = getViewModel()
        mViewBinding.calendarView.setMonthView(CustomMonthView::class.java)
        // The listener is set before scrollToCurrent so today's selection already fills the texts.
        mViewBinding.calendarView.setOnCalendarSelectListener { calendar, _ -> showDay(calendar) }
        mViewBinding.calendarView.scrollToCurrent()
        showNativeAd("show_bottom_banner", mViewBinding.adContainer)
    }

    /** Fills the texts under the month with the selected day. */
    private fun showDay(calendar: Calendar) {
        val viewModel = getViewModel()
        // Month and day are stored as the calendar gives them, with the month 1-based.
        viewModel.oTextYear.set(calendar.year)
        viewModel.oTextMonth.set(calendar.month)
        viewModel.oTextDay.set(calendar.day)
        // normalizeDate gives "<lunar year>年<month>月<day>"; the page shows month and day.
        viewModel.oTextLunar.set(
            CalendarUtils.normalizeDate("${calendar.year}年${calendar.month}月${calendar.day}日").substringAfter("年")
        )
        // The traditional festival wins; the Gregorian one is used only when the traditional one
        // is empty. If both are empty, the text is empty and oHaveFestival becomes false.
        val festival = calendar.traditionFestival.ifEmpty { calendar.gregorianFestival }
        viewModel.oTextFestival.set(festival)
        viewModel.oHaveFestival.set(festival.isNotEmpty())
        viewModel.oTextSolar.set(calendar.solarTerm)
        viewModel.oHaveSolar.set(calendar.solarTerm.isNotEmpty())
    }

    fun onBackToday(view: View) {
        mViewBinding.calendarView.scrollToCurrent()
    }

    fun onChooseDate(view: View) {
        // Inflated with no parent; the layout's root must be a DatePicker or the cast throws.
        val picker = layoutInflater.inflate(R.layout.lv_dialog_date_picker, null) as DatePicker
        val selected = mViewBinding.calendarView.selectedCalendar
        // The calendar's month is 1-based and DatePicker's is 0-based, so a selected March (3)
        // presets the picker to 2.
        picker.updateDate(selected.year, selected.month - 1, selected.day)
        // On "确定" the picker's month gets +1 again before scrolling, so picker month 2 scrolls
        // back to March.
        AlertDialog.Builder(requireContext())
            .setView(picker)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                mViewBinding.calendarView.scrollToCalendar(picker.year, picker.month + 1, picker.dayOfMonth)
            }
            .show()
    }

    /**
     * Runs the "show_interstitial_info" ad action with an empty follow-up block.
     */
    override fun onInterAdUpdated() {
        /**插屏披露信息*/
        runActionAfterAd("show_interstitial_info") {
        }
    }
}
