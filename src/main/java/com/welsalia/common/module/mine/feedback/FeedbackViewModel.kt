/*
 * Backs a feedback form whose message and contact live in mutable text fields, which onSubmit
 * checks before sending. A submission posts a Feedback built from the app's params provider and
 * device identifiers. It then records, uploads and flushes a statistics entry and calls
 * prepareStoreAd, all in one execute block. If that block succeeds, a toast is shown and the
 * registered listener is notified; if it fails, an error toast is shown.
 */
package com.welsalia.common.module.mine.feedback

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.util.showLongToastSafely
import app.util.showShortToastSafely
import com.welsalia.base.util.DeviceUtils
import com.welsalia.common.AhzyCommon
import com.welsalia.common.IAhzyParamsProvider
import com.welsalia.common.data.bean.Feedback
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.util.DeviceIdHasher
import com.welsalia.statistics.StatisticsManager
import com.welsalia.statistics.db.entity.StatisticsEntity

open class FeedbackViewModel(
    app: Application,
    val ahzyApi: AhzyApi
) : AhzyViewModel(app) {

    val content: MutableLiveData<String?> = MutableLiveData("")
    val contact: MutableLiveData<String?> = MutableLiveData("")

    /**
     * Only one listener is kept, so a later setFeedbackListener call replaces the earlier one.
     */
    private var listener: FeedbackListener? = null

    fun setFeedbackListener(action: FeedbackListener) {
        listener = action
    }

    interface FeedbackListener {
        fun onFeedbackSubmitted()
    }

    open fun onSubmit(view: View) {
        val text = content.value ?: ""
        if (text.isEmpty()) {
            app.showLongToastSafely("您的心思我猜不到哦，请直接吩咐吧~")
            return
        }
        // A null contact counts as length 0, so the contact is optional; a 31-character contact is
        // rejected.
        if ((contact.value?.length ?: 0) > 30) {
            app.showLongToastSafely("请填写正确的联系方式~")
            return
        }
        execute {
            // The Application must implement IAhzyParamsProvider, or the casts below fail.
            ahzyApi.feedback(
                Feedback(
                    (app as IAhzyParamsProvider).appId,
                    AhzyCommon.getDeviceIdentity(app),
                    content.value!!,
                    DeviceIdHasher.hash(DeviceUtils.getDeviceId(app)),
                    (app as IAhzyParamsProvider).versionCode,
                    contact.value
                )
            )
            // This runs only after the feedback call returns without throwing.
            StatisticsEntity().let {
                it.name = "system"
                it.action = "feedback"
                StatisticsManager.record(
                    it
                )
                StatisticsManager.upload(it, true)
                StatisticsManager.flush()
            }
            AhzyCommon.prepareStoreAd()
        }.onSuccess {
            app.showShortToastSafely("提交成功，感谢您的反馈")
            listener?.onFeedbackSubmitted()
        }.onError {
            app.showLongToastSafely("提交失败，请稍后再试")
        }

    }


}
