package com.welsalia.common.module.mine.accountsetting

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel

/** Account settings of a signed-in user; registered in app/di, no page of the app opens it. */
class AccountSettingViewModel(app: Application) : AhzyViewModel(app)
