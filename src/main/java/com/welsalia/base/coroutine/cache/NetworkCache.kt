/*
 * Stores values as text in a disk LRU cache under a "network" folder inside the app's external
 * cache directory, or its internal cache directory when external storage is unavailable. The cache
 * opens lazily on the first get or put, using the Application obtained through Koin. Keys become
 * strings through toString. put writes value.toString() into entry slot 0, and get reads slot 0
 * back as a String in the platform default charset. IO errors are swallowed, so get returns null
 * and put returns without reporting.
 */
package com.welsalia.base.coroutine.cache

import android.app.Application
import com.jakewharton.disklrucache.DiskLruCache
import org.koin.java.KoinJavaComponent
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.OutputStreamWriter
import java.nio.charset.Charset

class NetworkCache(
    cacheVersion: Int = 1,
    maxSize: Long = 10 * 1024 * 1024,
    valueCount: Int = 1
) {
    /**
     * If open throws, the lazy value stays uninitialized and the next access tries again.
     */
    val diskCache: DiskLruCache by lazy {
        // 获取外部存储优先，如果不可用则获取内部存储
        val application = KoinJavaComponent.inject<Application>(Application::class.java).value
        val rootDirectory = application.externalCacheDir ?: application.cacheDir
        val cacheDir = rootDirectory.resolve("network")
        DiskLruCache.open(cacheDir, cacheVersion, valueCount, maxSize)
    }

    /**
     * 从缓存中获取数据
     *
     * @param key 缓存键
     * @return 缓存中的数据，如果没有则返回null
     */
    operator fun get(key: Any): Any? {
        var snapshot: DiskLruCache.Snapshot? = null
        var inputStream: InputStream? = null
        try {
            snapshot = diskCache[key.toString()] // 获取缓存快照
            // A missing key yields a null snapshot, so get returns null before any stream is
            // opened.
            inputStream = snapshot?.getInputStream(0) ?: return null // 获取输入流
            return inputStream.readBytes().toString(Charset.defaultCharset()) // 读取输入流数据并转换为字符串
        } catch (e: IOException) {
            // 捕获IO异常，但不抛出，关闭输入流后返回null
            try {
                inputStream?.close() // 尝试关闭输入流
            } catch (e: IOException) {
                // 关闭输入流时捕获异常，但不进行任何操作
            }
        } finally {
            snapshot?.close() // 确保快照被关闭
        }
        return null // 如果遇到异常，返回null
    }

    /**
     * 将数据放入缓存
     *
     * @param key   缓存键
     * @param value 要存储的数据
     */
    fun put(key: Any, value: Any) {
        if (diskCache == null) return

        var editor: DiskLruCache.Editor? = null
        var writer: BufferedWriter? = null
        try {
            // DiskLruCache returns null here while another edit of the same key is in progress.
            editor = diskCache.edit(key.toString()) ?: return // 如果无法获取编辑器，返回
            writer = BufferedWriter(OutputStreamWriter(editor.newOutputStream(0))) // 获取输出流的缓冲写入器
            writer.write(value.toString()) // 写入值
            // The buffered text must reach the entry stream before commit, because the writer is
            // only closed afterwards in finally.
            writer.flush()
            editor.commit() // 提交更改
            diskCache.flush() // 刷新缓存
        } catch (e: IOException) {
            try {
                editor?.abort() // 尝试中止编辑操作
            } catch (e2: IOException) {
                // 在中止时捕获异常，但不进行任何操作
            }
        } finally {
            try {
                writer?.close()
            } catch (e: IOException) {
                // 关闭写入器时捕获异常，但不进行任何操作
            }
        }
    }
}
