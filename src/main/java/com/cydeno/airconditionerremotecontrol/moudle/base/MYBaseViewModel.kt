/*
 * Open, empty BaseViewModel subclass forwarding the Application.
 */
package com.cydeno.airconditionerremotecontrol.moudle.base

import android.app.Application
import com.welsalia.base.arch.BaseViewModel

open class MYBaseViewModel(app: Application) : BaseViewModel(app) {


}
