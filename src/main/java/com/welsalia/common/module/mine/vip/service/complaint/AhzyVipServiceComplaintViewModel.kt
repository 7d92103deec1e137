package com.welsalia.common.module.mine.vip.service.complaint

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi

/** VIP service complaint; registered in app/di, no page of the app opens it. */
class AhzyVipServiceComplaintViewModel(app: Application, val ahzyApi: AhzyApi) : AhzyViewModel(app)
