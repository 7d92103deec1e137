/*
 * Shows an ad image in a FrameLayout whose controls depend on the ad type: interstitials hide the
 * skip label, while splash ads hide the close button and count down before closing on their own.
 * Other ad types keep both controls. The jump and close handlers set on the binding forward to the
 * caller's callbacks, and a held countdown job lets close and detach stop the timer.
 */
package com.welsalia.common.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.welsalia.common.R
import com.welsalia.common.databinding.AhzyLayoutAuditAdViewBinding
import com.welsalia.topon.TopOnGlobalCallBack.AdType
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.binding.loadImage

class AuditAdView(
    context: Context,
    adType: AdType,
    imageUrl: String,
    jumpCallback: () -> Unit,
    closeCallback: () -> Unit
) : FrameLayout(context) {

    private val binding =
        DataBindingUtil.inflate<AhzyLayoutAuditAdViewBinding>(
            LayoutInflater.from(context),
            R.layout.ahzy_layout_audit_ad_view,
            this,
            true
        )
    private var countdownJob: Job? = null

    override fun onDetachedFromWindow() {
        // Stops the coroutine from changing the label or calling closeCallback after detachment.
        countdownJob?.cancel()
        super.onDetachedFromWindow()
    }

    init {
        when (adType) {
            AdType.INTERSTITIAL -> {
                binding.adSkip.visibility = View.GONE
            }

            AdType.SPLASH -> {
                binding.adClose.visibility = View.GONE
                // Count down on the skip label, then close automatically
                countdownJob = MainScope().launch {
                    for (i in 5 downTo 1) {
                        binding.adSkip.text = "跳过 $i"
                        delay(1000)
                    }
                    binding.adSkip.text = "跳过"
                    closeCallback()
                }

            }

            else -> {}
        }
        binding.adImage.loadImage(imageUrl)
        binding.onClickJump = OnClickListener { jumpCallback() }
        binding.onClickClose = OnClickListener {
            // Cancel first so the countdown cannot call closeCallback again.
            countdownJob?.cancel()
            closeCallback()
        }
    }
}
