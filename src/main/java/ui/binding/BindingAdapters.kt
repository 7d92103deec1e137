/*
 * Data binding adapters that map XML attributes onto views: tint, drawables, Glide image loading,
 * text color, throttled clicks, load-more indicators, animated visibility and a two-way checked
 * state. Most adapters ignore a null value and leave the view unchanged. The two click adapters
 * wrap callbacks in ThrottledClickListener or ThrottledViewClickListener. setVisibleWithAnim and
 * setShowWithAnim both delegate to animateVisibility and differ only in the hidden visibility they
 * pass. Two-way isCheck is built from three functions: setCheckedState writes to the view,
 * setCheckAttrListener reports changes, and getChecked reads the value back.
 */
package ui.binding

import android.animation.Animator
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.welsalia.base.R
import com.welsalia.base.arch.list.loadmore.LoadMoreState
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

/**
 * applyTint Image 着色
 */
@BindingAdapter("bindTintToImage")
fun ImageView.setImageTint(color: Int?) {
    // A null color leaves any existing tint in place rather than clearing it.
    color?.let {
        imageTintList = ColorStateList.valueOf(it)
    }
}

/**
 * Load drawable resourceName  img
 */
@BindingAdapter("bindDrawableByNameToImageView")
fun ImageView.setDrawableByName(drawableName: String?) {
    val drawable = drawableName?.let {
        // getIdentifier returns 0 for an unknown name, which shows no image.
        val id = context.resources.getIdentifier(drawableName, "drawable", context.packageName)
        if (id != 0) AppCompatResources.getDrawable(context, id) else null
    }
    // This is called even when drawable is null, so a null or unknown name clears the current
    // image.
    setImageDrawable(drawable)
}

/**
 * 根据drawable设置图片
 */
@BindingAdapter("bindDrawableToImageView")
fun ImageView.setDrawableResource(drawable: Int?) {
    // A null value leaves the current image; any other value is treated as a drawable resource id.
    drawable?.let {
        setImageDrawable(AppCompatResources.getDrawable(context, it))
    }
}


@BindingAdapter("bindQMUIDrawableBgColor")
fun View.setQMUIBgColor(bgColor: Int?) {
    bgColor?.let {
        // The view's background must already be a QMUIRoundButtonDrawable; any other background
        // makes this cast throw ClassCastException.
        val drawable = (background as QMUIRoundButtonDrawable)
        drawable.setBgData(ColorStateList.valueOf(it))
    }
}


/**
 * 加载网络图片
 */
@BindingAdapter(
    value = ["bindSrcToImage", "bindSrcDefaultToImage", "bindSrcErrorToImage"],
    requireAll = false
)
fun ImageView.loadImage(
    url: String?,
    defaultDrawable: Drawable? = null,
    errorDrawable: Drawable? = null
) {
    // Inside run, this is the url string, so this@loadImage is needed to reach the view. Glide
    // shows defaultDrawable while loading and errorDrawable if the load fails. A null url skips
    // Glide and sets defaultDrawable directly, which clears the image when that drawable is also
    // null.
    url?.run {
        Glide.with(this@loadImage)
            .load(this)
            .placeholder(defaultDrawable)
            .error(errorDrawable)
            .into(this@loadImage)
    } ?: kotlin.run {
        setImageDrawable(defaultDrawable)
    }
}


@BindingAdapter("bindTextColor")
fun setTextColorFromString(view: TextView, color: String?) {
    color?.let {
        // Text parseColor cannot read, such as an empty string, leaves the color as it is.
        runCatching { Color.parseColor(color) }.onSuccess { view.setTextColor(it) }
    }

}


// Click handler given as a lambda in XML, throttled by interval (ms)
@BindingAdapter(value = ["android:onBindClick", "interval"], requireAll = false)
fun View.setOnBindClick(callback: (() -> Unit)?, interval: Int?) {
    // A null callback passes null, which removes any click listener from the view.
    setOnClickListener(callback?.let {
        ThrottledClickListener(interval, it)
    })
}

// progress bar loading-default
@BindingAdapter("loadMoreProgress")
fun setLoadMoreProgress(progressBar: ProgressBar, state: LoadMoreState) {
    // Only STATE_LOADING shows the spinner; every other state uses GONE, so the bar takes no
    // layout space.
    progressBar.visibility = if (state == LoadMoreState.STATE_LOADING) View.VISIBLE else View.GONE
}

/**
 * TextView
 * default,loading,error,end,finish
 */
@BindingAdapter("loadMoreText")
fun setLoadMoreText(textView: TextView, state: LoadMoreState) {
    // STATE_NONE and any unlisted state give empty text, which clears the label.
    val text = when (state) {
        LoadMoreState.STATE_LOADING -> textView.resources.getString(R.string.list_loading)
        LoadMoreState.STATE_FINISHED -> textView.resources.getString(R.string.list_load_finish)
        LoadMoreState.STATE_ERROR -> textView.resources.getString(R.string.list_load_error)
        LoadMoreState.STATE_NONE -> ""
        LoadMoreState.STATE_END -> textView.resources.getString(R.string.list_no_more)
        else -> ""
    }
    textView.text = text
}

/**
 * This is paired with setCheckAttrListener: when checkAttrChanged fires, data binding calls this
 * to read the new value into the bound property. A null view reads as false.
 */
@InverseBindingAdapter(attribute = "isCheck", event = "checkAttrChanged")
fun getChecked(view: CompoundButton?): Boolean {
    return view?.isChecked ?: false
}


/**
 * isVisible: hidden state is INVISIBLE
 */
@BindingAdapter(
    value = ["isVisible", "showAnim", "hideAnim", "duration"],
    requireAll = false
)
fun View.setVisibleWithAnim(
    isVisible: Boolean,
    showAnim: Animator?,
    hideAnim: Animator?,
    duration: Long?
) {
    // The hidden state is INVISIBLE, so the view keeps its layout space.
    animateVisibility(isVisible, showAnim, hideAnim, duration, View.INVISIBLE)
}


/**
 * isShow: hidden state is GONE
 */
@BindingAdapter(
    value = ["isShow", "showAnim", "hideAnim", "duration"],
    requireAll = false
)
fun View.setShowWithAnim(
    isShow: Boolean,
    showAnim: Animator?,
    hideAnim: Animator?,
    duration: Long?
) {
    // The hidden state is GONE, so the view gives up its layout space.
    animateVisibility(isShow, showAnim, hideAnim, duration, View.GONE)
}


/**
 * Shows or hides the view, animated only when both animators are given.
 * goneOrInvisible is the visibility used for the hidden state.
 */
fun View.animateVisibility(
    isShow: Boolean,
    showAnim: Animator?,
    hideAnim: Animator?,
    duration: Long?,
    goneOrInvisible: Int
) {
    // Both animators must be present to animate; if either is missing, visibility switches at once
    // in the else branch.
    if (showAnim != null && hideAnim != null) {
        val defaultDuration = 300L
        // Acting only on a real change keeps a rebind with the same value from restarting the
        // animation. For example, isShow true on an already VISIBLE view does nothing. The view is
        // made VISIBLE before showAnim starts so that the animation can be seen.
        if (isShow && visibility == goneOrInvisible) {
            visibility = View.VISIBLE
            showAnim.setTarget(this)
            // The duration falls back to 300 ms when none is bound.
            showAnim.duration = duration ?: defaultDuration
            showAnim.start()
        } else if (!isShow && visibility == View.VISIBLE) {
            hideAnim.setTarget(this)
            hideAnim.duration = duration ?: defaultDuration
            // Each hide adds a listener that removes itself when the animation ends.
            hideAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                    // ignore
                }

                // The view is hidden only when the animation ends, so it stays VISIBLE while
                // hideAnim plays.
                override fun onAnimationEnd(p0: Animator) {
                    visibility = goneOrInvisible
                    p0.removeListener(this)
                }

                override fun onAnimationCancel(p0: Animator) {
                    // ignore
                }

                override fun onAnimationRepeat(p0: Animator) {
                    // ignore
                }

            })
            hideAnim.start()
        }
    } else {
        visibility = if (isShow) View.VISIBLE else goneOrInvisible
    }

}


@BindingAdapter("isCheck")
fun setCheckedState(view: CompoundButton, isCheck: Boolean?) {
    // Writing only on a change avoids a loop: setting isChecked fires the listener from
    // setCheckAttrListener, which leads data binding to call getChecked and push the value back
    // through this adapter.
    if (isCheck != null && view.isChecked != isCheck) view.isChecked = isCheck
}

@BindingAdapter("checkAttrChanged")
fun setCheckAttrListener(view: CompoundButton, checkAttrChanged: InverseBindingListener) {
    // This replaces any earlier OnCheckedChangeListener, because a CompoundButton holds only one.
    view.setOnCheckedChangeListener { _, _ ->
        checkAttrChanged.onChange()
    }
}


// View.OnClickListener
@BindingAdapter(value = ["android:onClick", "interval"], requireAll = false)
fun View.setOnClickThrottled(callback: View.OnClickListener?, interval: Int?) {
    // This uses the same throttling as setOnBindClick, but the wrapped listener receives the
    // clicked view.
    setOnClickListener(callback?.let { ThrottledViewClickListener(interval, callback) })
}
