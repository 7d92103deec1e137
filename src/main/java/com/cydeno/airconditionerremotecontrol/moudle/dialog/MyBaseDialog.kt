/*
 * Base dialog fragment that inflates its view binding by reflection from the subclass's type
 * argument and styles its window. Control runs through show, then onCreateDialog, which sets the
 * touch-outside rule and back-key listener. Next, onCreateView inflates the binding, and onStart
 * configures the window and calls initViews and then initListeners. Subclasses override the open
 * hooks to change dim amount, outside-touch cancelling, back handling, gravity and size.
 */
package com.cydeno.airconditionerremotecontrol.moudle.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.PixelFormat
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class MyBaseDialog<VB : ViewBinding> : AppCompatDialogFragment() {
    lateinit var binding: VB

    private var activity: FragmentActivity? = null

    var dismissCallback: (() -> Unit)? = null

    // Calls the static inflate(LayoutInflater) of the binding class given as type argument
    fun inflateBinding(): VB {
        // This works only when the runtime class directly extends MyBaseDialog with a concrete
        // binding type. An intermediate subclass without type arguments makes this cast throw.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        // The binding class must expose a public static inflate(LayoutInflater). Generated view
        // binding classes provide one.
        val method = (type as Class<*>).getMethod("inflate", LayoutInflater::class.java)
        @Suppress("UNCHECKED_CAST")
        return method.invoke(null, layoutInflater) as VB
    }

    abstract fun initViews()

    abstract fun initListeners()

    /**
     * This is called from onStart, so both hooks run again each time the fragment restarts.
     */
    fun setupDialog() {
        initViews()
        initListeners()
    }

    open fun getDimAmount(): Float {
        return 0.5f
    }

    open fun isCancelableOnTouchOutside(): Boolean {
        return false
    }

    /**
     * The child fragment manager ties the dialog to that fragment, with the class's simple name as
     * tag.
     */
    open fun showInFragment(fragment: Fragment) {
        activity = fragment.activity
        showByClassName(fragment.childFragmentManager)
    }

    /**
     * handleBackKey ignores this result and always returns false.
     */
    open fun onBackPressed(): Boolean {
        return false
    }

    open fun setCenterGravity(lp: WindowManager.LayoutParams) {
        lp.gravity = Gravity.CENTER
    }

    open fun setWrapContent(lp: WindowManager.LayoutParams) {
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
    }

    open fun showByClassName(manager: FragmentManager) {
        show(manager, javaClass.simpleName)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(isCancelableOnTouchOutside())
        bindKeyListener(dialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Any reflection failure is rethrown as IllegalArgumentException, keeping the original
        // cause.
        try {
            binding = inflateBinding()
            return binding.root
        } catch (e: Exception) {
            throw IllegalArgumentException(e.message, e)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    private fun bindKeyListener(dialog: Dialog) {
        dialog.setOnKeyListener { dialogInterface, keyCode, event -> handleBackKey(dialogInterface, keyCode, event) }
    }

    private fun handleBackKey(dialog: DialogInterface, key: Int, event: KeyEvent?): Boolean {
        if (key == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            onBackPressed()
        }
        // Leaving the key unconsumed lets the dialog's default back handling still run after
        // onBackPressed.
        return false
    }

    /**
     * The window is styled here because it exists only once the dialog has been created.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            val window = dialog.window ?: return
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            val lp = window.attributes
            lp.dimAmount = getDimAmount()
            lp.format = PixelFormat.TRANSPARENT
            setWrapContent(lp)
            setCenterGravity(lp)
            window.attributes = lp
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.setPadding(0, 0, 0, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                // The attributes are applied again because the cutout mode was set after the first
                // assignment.
                window.attributes = lp
            }
            // A transparent background means only the binding's root view is drawn.
            window.setBackgroundDrawable(ColorDrawable(0))
            setupDialog()
        }
    }

     override fun show(manager: FragmentManager, tag: String?) {
        if (manager.isDestroyed) {
            return
        }
        // Flushing pending transactions first makes isAdded reflect any add still queued, so the
        // same fragment is not added twice.
        manager.executePendingTransactions()
        val ft = manager.beginTransaction()
        if (!this.isAdded) {
            ft.add(this, tag)
        }
        ft.show(this)
        // This allows showing after state has been saved, though the transaction may then be lost
        // on restore.
        ft.commitAllowingStateLoss()
    }
}
