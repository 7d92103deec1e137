package com.welsalia.common.module.web

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi

/** View model the Koin module registers for the web page; the page keeps no state of its own here. */
class WebPageViewModel(app: Application, val ahzyApi: AhzyApi) : AhzyViewModel(app)
