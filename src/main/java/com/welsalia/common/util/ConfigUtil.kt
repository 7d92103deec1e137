package com.welsalia.common.util

import android.app.Application
import app.util.getInt2
import app.util.putAndApply
import org.koin.java.KoinJavaComponent

object ConfigUtil {
    /** Counts one click of the button named key in the preferences ("sub_btn_click_<key>"). */
    fun saveSubBtnClickNum(key: String) {
        val app = KoinJavaComponent.get<Application>(Application::class.java)
        // For example, key "vip" reads and bumps "sub_btn_click_vip".
        app.putAndApply("sub_btn_click_$key", app.getInt2("sub_btn_click_$key") + 1)
    }
}
