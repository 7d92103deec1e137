/*
 * Declares two Koin modules: one registers view models whose constructor arguments are looked up
 * in the container with get(), and one provides singleton network API objects and a Moshi
 * instance. Both modules must be loaded into Koin before any of these view models is requested.
 */
package app.di

import android.os.Bundle
import app.net.AppNetConfig
import app.net.ReleaseNetConfig
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.module.mine.AhzyMineViewModel
import com.welsalia.common.module.mine.accountsetting.AccountSettingViewModel
import com.welsalia.common.module.mine.feedback.FeedbackViewModel
import com.welsalia.common.module.mine.vip.service.complaint.AhzyVipServiceComplaintViewModel
import com.welsalia.common.module.web.WebPageViewModel
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object AppModules {

    val viewModelModule = module {
        viewModel { AhzyViewModel(get()) }
        viewModel {
            FeedbackViewModel(
                get(),
                get()
            )
        }
        viewModel { AhzyVipServiceComplaintViewModel(get(), get()) }
        viewModel { WebPageViewModel(get(), get()) }

        // This view model's Bundle is not looked up in the container; the caller passes it as a
        // parameter when requesting the view model.
        viewModel { (bundle: Bundle) ->
            WeChatLoginViewModel(
                get(),
                bundle
            )
        }
        viewModel { AccountSettingViewModel(get()) }
        viewModel { AhzyMineViewModel(get()) }
    }

    val networkModule = module {
        // Each single builds its config only on first lookup and keeps just the returned API
        // object, so every later get() shares that one instance.
        single { AppNetConfig().getAhzyApi() }
        single { ReleaseNetConfig().getRequestApi() }

        single { network.ApiClient.moshi }
    }
}
