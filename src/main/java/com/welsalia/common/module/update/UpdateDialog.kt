/*
 * Shows an update prompt and, on confirm, gets the new apk either by direct download or through
 * market, store, download and fallback paths tried in turn. The shared config can override the
 * layout, top image and confirm background; otherwise built-in resources are used. A failed
 * download clears the url and reruns the path chain on the main thread. Download progress is shown
 * on the confirm button.
 */
package com.welsalia.common.module.update

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.welsalia.base.util.ApkInstaller
import com.welsalia.common.AhzyCommon
import com.welsalia.common.R
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.util.ApkUtils

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import org.koin.java.KoinJavaComponent

class UpdateDialog(
    context: Context,
    content: String?,
    val versionCode: Int,
    val forceUpdate: Boolean,
    private var useDownloadUrl: Boolean,
    private var downloadUrl: String?
) : Dialog(context, R.style.mydialog), View.OnClickListener {

    private lateinit var cancelButton: TextView
    private lateinit var confirmButton: TextView

    init {
        AhzyCommon.ahzyConfig.run {
            setContentView(updateLayoutId() ?: R.layout.dialog_update)

            updateTopImage()?.let {
                findViewById<ImageView>(R.id.topImage).setImageResource(it)
            }

            findViewById<TextView>(R.id.updateContent).text = content
            cancelButton = findViewById(R.id.updateCancel)
            confirmButton = findViewById(R.id.updateConfirm)
            updateConfirmBackground()?.let {
                confirmButton.background = AppCompatResources.getDrawable(context, it)
            }

            cancelButton.setOnClickListener(this@UpdateDialog)
            confirmButton.setOnClickListener(this@UpdateDialog)

            // Together with the non-cancelable setup below, a forced update leaves confirm as the
            // only way forward.
            if (forceUpdate) {
                cancelButton.visibility = View.GONE
            }
        }

        // Back presses and outside touches never close the dialog, whether or not the update is
        // forced.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Installs the cached apk if present, otherwise starts downloading it.
     * Returns true when a download has been started.
     */
    fun downloadApk(): Boolean {
        // The file is named by version code, so versionCode 42 gives "<cache>/42.apk"; internal
        // cache is used when external cache is unavailable.
        val fileName = "${context.externalCacheDir?.path
            ?: context.cacheDir.path}/${versionCode}.apk"

        // A file already present is installed without downloading and false is returned, so
        // callers leave the buttons enabled.
        if (File(fileName).exists()) {
            ApkInstaller.install(context, fileName)
            return false
        }

        MainScope().launch(Dispatchers.IO) {
            val apk: ResponseBody = try {
                KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java).downloadFile(downloadUrl!!)
            } catch (e: Exception) {
                // Download failed: drop the url and fall back to the other update paths
                useDownloadUrl = false
                downloadUrl = null
                // With downloadUrl now null, checkAndUpdate skips the download branch, so a
                // failure cannot start another download.
                withContext(Dispatchers.Main) {
                    checkAndUpdate()
                }
                return@launch
            }

            // Percent is 100 times progress over total, e.g. 50 of 200 bytes shows 25%.
            ApkUtils.saveResponseToFile(context, apk, fileName) { total, progress ->
                confirmButton.text = "下载中（${(100f * progress / total).toInt()}%）"
                if (total == progress) {
                    dismiss()
                }
            }
        }
        // True means a download is running; callers then disable both buttons to prevent a second
        // start.
        return true
    }

    /**
     * Tried in order market, store, direct download, fallback; the first that succeeds stops the
     * chain.
     */
    private fun checkAndUpdate() {
        if (ApkUtils.tryUpdateFromMarket(context)) {
            return
        }

        if (ApkUtils.tryUpdateFromStore(context)) {
            return
        }

        if (!downloadUrl.isNullOrEmpty()) {
            if (downloadApk()) {
                cancelButton.isEnabled = false
                confirmButton.isEnabled = false
            }
            return
        }

        ApkUtils.updateFromFallback(context)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.updateCancel -> dismiss()
            R.id.updateConfirm -> {
                // Direct download needs both the flag and a non-empty url; otherwise the full
                // chain runs.
                if (useDownloadUrl && !downloadUrl.isNullOrEmpty()) {
                    if (downloadApk()) {
                        cancelButton.isEnabled = false
                        confirmButton.isEnabled = false
                    }
                    return
                }
                checkAndUpdate()
            }
        }
    }
}
