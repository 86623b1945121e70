/*
 * Image button that holds an on/off flag and shows one of two drawables read from its
 * ImageToggleButton styled attributes. The flag starts from the attribute and is changed by
 * setOnOff or by the onClick toggle. Each change swaps the image when both drawables exist and
 * refreshes the drawable state.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageButton

import jp.co.dalratix.smartpianist.R

class ImageToggleButton(context: Context, attrs: AttributeSet): AppCompatImageButton(context, attrs), View.OnClickListener {
    private var m_offDrawable: Drawable? = null
    private var m_onDrawable: Drawable? = null
    private var m_OnOff: Int = 0

    companion object {

    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ImageToggleButton)
        // Styleable index 2 gives the initial state, and indices 0 and 1 give the off and on
        // images. Only 1 means on, so an attribute value of 2 reads as off, and setOnOff then
        // stores 0.
        m_OnOff = a.getInteger(2, 0)
        m_offDrawable = a.getDrawable(0)
        m_onDrawable = a.getDrawable(1)
        a.recycle()
        setOnOff(isOn())
    }

    public fun isOn(): Boolean {
        return m_OnOff == 1
    }
    override fun onClick(v: View) {
        if (isOn()) {
            setOnOff(false)
        } else {
            setOnOff(true)
        }
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    public fun setOnOff(toOn: Boolean) {
        if (toOn) {
            m_OnOff = 1
        } else {
            m_OnOff = 0
        }
        // If either drawable is missing, the flag still changes but the image shown stays as it
        // was.
        if (m_offDrawable != null && m_onDrawable != null) {
            setImageDrawable(if (isOn()) m_onDrawable else m_offDrawable)
        }
        refreshDrawableState()
    }

    public fun setTintColorOffImage(tintColor: Int) {
        m_offDrawable?.let {
            it.setTint(tintColor)
            refreshDrawableState()
        }
    }

    public fun setTintColorOnImage(tintColor: Int) {
        m_onDrawable?.let {
            it.setTint(tintColor)
            refreshDrawableState()
        }

    }
}
