package com.welsalia.common.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.util.showLongToastSafely
import com.cydeno.airconditionerremotecontrol.utils.AppStoreUtils
import com.welsalia.base.util.ApkInstaller
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.io.File

object ApkUtils {
    /**
     * Writes the downloaded file to path, reporting (total, written) bytes on the main thread, then
     * hands the finished file to ApkInstaller.
     */
    suspend fun saveResponseToFile(
        context: Context,
        body: ResponseBody,
        path: String,
        progress: (Long, Long) -> Unit
    ) {
        val total = body.contentLength()
        // The download is written to "<path>.part" and renamed at the end, so path never holds a
        // half-written file.
        val part = File("$path.part")
        var written = 0L
        body.byteStream().use { input ->
            part.outputStream().use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    output.write(buffer, 0, n)
                    written += n
                    val done = written
                    // Progress runs on the main thread. With an unknown length (contentLength -1),
                    // total is reported as the bytes written so far, such as (4096, 4096).
                    withContext(Dispatchers.Main) { progress(if (total > 0) total else done, done) }
                }
            }
        }
        part.renameTo(File(path))
        withContext(Dispatchers.Main) { ApkInstaller.install(context, path) }
    }

    /** The store of the phone's maker. */
    fun tryUpdateFromMarket(context: Context): Boolean = AppStoreUtils.launchDefaultStore(context)

    /** The store of the app's channel, else any store. */
    fun tryUpdateFromStore(context: Context): Boolean = AppStoreUtils.launchAppStore(context, true, null, null)

    fun updateFromFallback(context: Context) {
        context.showLongToastSafely("请前往应用商店更新")
    }

    /** Opens url in the app that handles it (a browser for web links). */
    fun openLink(context: Context, newTask: Boolean, url: String?): Boolean {
        // A null url opens nothing and returns false.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url ?: return false))
        // Needed when context is not an Activity, for example the Application.
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // When no app handles the link, the result is false instead of a crash.
        return runCatching { context.startActivity(intent) }.isSuccess
    }
}
