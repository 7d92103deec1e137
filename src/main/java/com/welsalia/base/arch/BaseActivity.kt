package com.welsalia.base.arch

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

/**
 * Root activity of the app: full-screen and title flags. PageStateManager shows page states over
 * its appContent (or its content view).
 */
abstract class BaseActivity : AppCompatActivity() {

    open fun isFullScreen(): Boolean = false

    open fun isTitleVisible(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFullScreen()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        if (!isTitleVisible()) {
            supportActionBar?.hide()
        }
    }

    fun popBack() {
        onBackPressed()
    }
}
