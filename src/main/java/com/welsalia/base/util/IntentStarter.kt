package com.welsalia.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.welsalia.base.arch.ContainerActivity

/**
 * Starts an activity, or opens a Fragment as a page inside ContainerActivity, from an Activity,
 * a Fragment or a Context; the extras given here reach the activity or become the fragment's
 * arguments.
 */
class IntentStarter private constructor(private val source: Any) {
    private val extras = Bundle()
    private var flags = 0

    fun withData(key: String, value: String?) = apply { extras.putString(key, value) }

    fun withData(key: String, value: Boolean?) = apply { value?.let { extras.putBoolean(key, it) } }

    fun withData(key: String, value: Int?) = apply { value?.let { extras.putInt(key, it) } }

    fun withData(key: String, value: List<Parcelable>?) =
        apply { value?.let { extras.putParcelableArrayList(key, ArrayList(it)) } }

    fun addFlags(flags: Int) = apply { this.flags = this.flags or flags }

    fun startActivity(cls: Class<out Activity>) {
        start(Intent(context(), cls))
    }

    fun startFragment(cls: Class<out Fragment>) {
        start(Intent(context(), ContainerActivity::class.java)
            .putExtra(ContainerActivity.EXTRA_FRAGMENT_CLASS, cls.name))
    }

    private fun context(): Context = when (source) {
        is Fragment -> source.requireContext()
        is Context -> source
        else -> throw IllegalArgumentException("Cannot start a page from $source")
    }

    private fun start(intent: Intent) {
        intent.putExtras(extras).addFlags(flags)
        when (source) {
            is Fragment -> source.startActivity(intent)
            is Activity -> source.startActivity(intent)
            else -> context().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    companion object {
        @JvmStatic
        fun create(source: Any) = IntentStarter(source)
    }
}
