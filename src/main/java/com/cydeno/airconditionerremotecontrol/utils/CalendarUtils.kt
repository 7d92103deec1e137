/*
 * Exposes today's date through a CalendarView that is built once from the Koin application
 * context, and rewrites a Chinese-format date string through CalendarTimeText. The view is held in
 * a singleton field, which is why the StaticFieldLeak lint warning is suppressed.
 */
package com.cydeno.airconditionerremotecontrol.utils

import android.annotation.SuppressLint
import android.app.Application
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import org.koin.java.KoinJavaComponent
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("StaticFieldLeak")
object CalendarUtils {
    private val app: Application = KoinJavaComponent.inject<Application>(Application::class.java).value
    private val calendar = Calendar()
    /**
     * Created when CalendarUtils is first touched, so Koin must already provide the Application by
     * then.
     */
    private val calendarView = CalendarView(app)

    /**
     * 获取当前日
     */
    val currentDay get() = calendarView.curDay

    /**
     * 获取当前月
     */
    val currentMonth get() = calendarView.curMonth

    /**
     * 获取当前年
     */
    val currentYear get() = calendarView.curYear

    /**
     * 转换日期格式
     */
    fun normalizeDate(dateText: String): String {
        // The input must match year年month月day日, for example 2024年03月05日.
        val df: DateFormat = SimpleDateFormat("yyyy年MM月dd日")
        lateinit var date: Date
        val ca = java.util.Calendar.getInstance()
        // If parsing fails, ca keeps the current time from getInstance, so the result describes
        // today instead of throwing.
        try {
            date = df.parse(dateText)!!
            ca.time = date
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        var result = CalendarTimeText(ca).toString()
        result = result.substring(0, result.length - 2) + result.substring(result.length - 2)
        return result
    }

}
