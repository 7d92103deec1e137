package com.welsalia.common.module.wechatlogin

import android.app.Application
import android.os.Bundle
import com.welsalia.common.module.base.AhzyViewModel

/** WeChat sign-in; registered in app/di, no page of the app opens it (sign-in is not rebuilt). */
class WeChatLoginViewModel(app: Application, val bundle: Bundle) : AhzyViewModel(app)
