package com.welsalia.common.module.main

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.common.AhzyCommon
import com.welsalia.common.module.base.AhzyViewModel
import kotlinx.coroutines.launch

/**
 * The app's main screen base: the binding and view model of BaseVMActivity; the subclass builds
 * its content in initView. On start it checks for an update (AhzyCommon.checkUpdate).
 */
abstract class AhzyMainActivity<VB : ViewBinding, VM : AhzyViewModel> : BaseVMActivity<VB, VM>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // runCatching keeps a failing update check from crashing the screen. The coroutine is tied
        // to lifecycleScope, so it is cancelled with the activity.
        lifecycleScope.launch { runCatching { AhzyCommon.checkUpdate(this@AhzyMainActivity) } }
    }
}
