/*
 * An AppCompat button that can show a spinning progress indicator in place of its label while a
 * loading flag is on. The spinner is the indeterminate drawable of a throwaway ProgressBar. It is
 * tinted with the text color, started once, and drawn centered on every onDraw while loading.
 * isLoading(true) saves the enabled state, disables the button and squeezes the text to zero
 * width; isLoading(false) restores both. After inflation the background's GradientDrawable colors
 * are captured, and setEnabled puts the gradient back to them and keeps the button disabled while
 * loading.
 */
package com.bridelor.consumers.ui.base

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import com.bridelor.consumers.extensions.px
import com.bridelor.consumers.utils.LoadingButton
import kotlin.math.min

open class BaseButton : AppCompatButton, LoadingButton {
    var initialized: Boolean = false
    private var gradient: GradientDrawable? = null
    private var color: ColorStateList? = null
    private var selectedColor: Int? = null
    private var defaultColor: Int? = null
    var colorAnimator: ValueAnimator? = null
    private var isLoading: Boolean = false

    private var mLoadingDrawable: Drawable? = null

    var enabledBeforeLoading: Boolean = true

    /**
     * Creates the spinner on first use and caches it, so the tint and start run only once; the
     * cast to Animatable relies on the platform progress drawable implementing it.
     */
    private fun getLoadingDrawable(): Drawable {
        if (mLoadingDrawable == null) {
            mLoadingDrawable = ProgressBar(context).indeterminateDrawable
            mLoadingDrawable!!.setColorFilter(textColors.defaultColor, PorterDuff.Mode.MULTIPLY)
            (mLoadingDrawable as Animatable).start()
        }

        return mLoadingDrawable!!
    }

    constructor(context: Context) : super(context) {
        initialize(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        getLoadingDrawable()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // setEnabled resets the gradient color only once this is true, that is after the
        // background fields below have been captured.
        initialized = true
        gradient = background as? GradientDrawable
        color = gradient?.color
        // Color for the pressed and enabled state, or 0 when the background has no color list
        // entry matching it.
        selectedColor = color?.getColorForState(intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled), 0)
        defaultColor = color?.defaultColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isLoading) {
            val padding = 10

            // The spinner is a square sized to the shorter side minus the padding, e.g. a 200x48
            // button with padding.px of 10 gives a 38x38 spinner.
            val side = min(height, width) - padding.px

            getLoadingDrawable().setBounds(0, 0, side, side)

            // Center the spinner inside the button
            canvas.save()
            canvas.translate(
                (width / 2.0f) - getLoadingDrawable().bounds.width() / 2.0f,
                (height / 2.0f) - getLoadingDrawable().bounds.height() / 2.0f
            )
            getLoadingDrawable().draw(canvas)
            // Restoring undoes the translation, so anything drawn on this canvas afterwards is not
            // offset.
            canvas.restore()
        }
    }

    override fun isLoading(loading: Boolean) {
        // Repeated calls with the same value do nothing, so enabledBeforeLoading is taken only
        // when loading starts and is not overwritten by the disabled state set here.
        if (loading == isLoading) return
        isLoading = loading
        if (isLoading) {
            enabledBeforeLoading = isEnabled
            isEnabled = false
        } else {
            isEnabled = enabledBeforeLoading
        }
        if (isLoading) {
            // A zero text scale hides the label without changing its text or the button's size,
            // leaving the area free for the spinner drawn in onDraw.
            textScaleX = 0f
        } else {
            textScaleX = 1f
        }
    }

    override fun getIsLoading(): Boolean {
        return isLoading
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
    }

    override fun setEnabled(enabled: Boolean) {
        if (initialized) {
            // Cancels any running color animation and puts the gradient back to the color list
            // captured after inflation.
            colorAnimator?.cancel()
            color?.let {
                gradient?.setColor(it)
            }
        }
        // While loading the button stays disabled whatever is requested, and the requested value
        // is not stored for when loading ends.
        if (isLoading) {
            super.setEnabled(false)
        } else {
            super.setEnabled(enabled)
        }
    }
}
