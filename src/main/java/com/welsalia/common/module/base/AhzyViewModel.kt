package com.welsalia.common.module.base

import android.app.Application
import com.welsalia.base.arch.BaseViewModel

/**
 * View model of the maker's common screens; `app` is the Application the screens read from.
 */
open class AhzyViewModel(val app: Application) : BaseViewModel(app)
