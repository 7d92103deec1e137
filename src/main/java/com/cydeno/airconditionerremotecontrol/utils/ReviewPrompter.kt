/*
 * Copies a review text to the clipboard, opens the app store, and reports through the callback
 * whether the user stayed away for at least the given number of seconds. showRandomReviewFromAsset
 * picks a non-empty line from an asset file and hands it to showReviewPrompt; failures report
 * false with a message rather than throwing.
 */
package com.cydeno.airconditionerremotecontrol.utils

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenResumed
import com.welsalia.base.util.ClipboardHelper
import kotlinx.coroutines.delay

object ReviewPrompter {
    suspend fun showReviewPrompt(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        commentContent: String,
        commentSeconds: Int,
        callback: (success: Boolean, msg: String?) -> Unit
    ) {
        ClipboardHelper.copyToClipboard(commentContent, context)
        if (!AppStoreUtils.gotoAppStore(context)) {
            return callback(false, "无法打开应用商店")
        }

        val startTime = System.currentTimeMillis()
        // The pause lets the store screen take over first; whenResumed then suspends until the
        // owner is resumed again, meaning the user has come back.
        delay(2000)
        lifecycleOwner.whenResumed {
            // Whole seconds only: 14.9 s away with commentSeconds 15 gives 14 and counts as
            // failure.
            val elapsed = (System.currentTimeMillis() - startTime) / 1000
            val success = elapsed >= commentSeconds
            callback(success, if (success) null else "未好评")
        }
    }

    suspend fun showRandomReviewFromAsset(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        commentTxtAssetName: String,
        commentSeconds: Int,
        callback: (success: Boolean, msg: String?) -> Unit
    ) {
        // A missing asset, or a file with no non-empty lines (random throws on an empty list),
        // becomes null here and ends in the failure callback.
        val commentContent = runCatching {
            context.assets.open(commentTxtAssetName).bufferedReader()
                .useLines { lines -> lines.filter { it.isNotEmpty() }.toList().random() }
        }.getOrNull() ?: return callback(false, "获取好评内容失败")

        showReviewPrompt(context, lifecycleOwner, commentContent, commentSeconds, callback)
    }
}
