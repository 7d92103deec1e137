/*
 * Every activity on this base gets a white status bar, set in onCreate right after the base
 * activity's own setup.
 */
package com.cydeno.airconditionerremotecontrol.moudle.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.BaseViewModel
import com.cydeno.airconditionerremotecontrol.R

abstract class MYBaseActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getColor(R.color.white)
    }
}
