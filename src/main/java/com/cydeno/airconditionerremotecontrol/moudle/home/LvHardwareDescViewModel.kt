/*
 * A view model for the hardware description page that only keeps its Application and adds nothing
 * to its base class.
 */
package com.cydeno.airconditionerremotecontrol.moudle.home

import android.app.Application
import com.cydeno.airconditionerremotecontrol.moudle.base.MYBaseViewModel

class LvHardwareDescViewModel(application: Application) : MYBaseViewModel(application) {
    private val application:Application = application
}
