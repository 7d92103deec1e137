package com.welsalia.common.module.web

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi

/** Registered in app/di; WebPageFragment needs no view model. */
class WebPageViewModel(app: Application, val ahzyApi: AhzyApi) : AhzyViewModel(app)
