package jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import jp.co.dalratix.smartpianist.R

class TextImageButton(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * Kept apart from the View object tag. It is written by setTag(Int) and read by tag_2.
     */
    var tagId: Int = 0  // int tag read by tag_2 and written by setTag(Int)
    private val titleView: TextView
    private val imageView: ImageView
    private var titleText: String? = null
    private var on: Boolean = false
    private var drawableResId: Int = 2131165595
    @ColorInt
    private var offColor: Int = Color.WHITE
    @ColorInt
    private var onColor: Int = Color.BLACK

    var image: Drawable?
        get() = imageView.drawable
        set(drawable) = imageView.setImageDrawable(drawable)

    var title: String
        get() = titleView.text.toString()
        set(title) {
            titleView.text = title
        }

    /**
     * @return if on or off
     */
    /**
     * Set on or off state
     *
     * @param onOff - a boolean representing if on or off
     */
    var state: Boolean
        get() = on
        set(onOff) {
            // Colors are reapplied only when the state actually changes.
            if (on != onOff) {
                on = onOff
                updateColors()
            }
        }

    val tag_2: Int
        get() = tagId

    /**
     * This Int overload wins over View.setTag(Object) for Int arguments, so those never reach the
     * View tag.
     */
    fun setTag(tag: Int) {
        this.tagId = tag
    }

    /**
     * @return a hex as int of the color when on
     */
    /**
     * Set the color in hex that the text and icon should turn to when "on"
     *
     * @param onColor - a hex int to set the on color to
     */
    var mOnColor: Int
        @ColorInt
        get() = onColor
        set(onColor) {
            // Does not recolor. A new on color shows only after the next state change.
            this.onColor = onColor
        }

    init {
        // Building up custom parameters
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.TextImageButton)

        // Attribute indices follow the TextImageButton styleable order. Off defaults to white, on
        // to black.
        titleText = attributes.getString(3)
        drawableResId = attributes.getResourceId(0, 2131165595)
        offColor = attributes.getInteger(1, Color.WHITE)
        onColor = attributes.getInteger(2, Color.BLACK)

        attributes.recycle()

        // Inflating the view
        val view = LayoutInflater.from(context).inflate(2131493268, this)

        // LinearLayout skips its own draw pass by default. This turns it back on.
        this.setWillNotDraw(false)

        titleView = view.findViewById<View>(R.id.text) as TextView
        titleView.text = titleText

        // Initially the image will be off
        imageView = view.findViewById<View>(R.id.imageView) as ImageView
        imageView.setImageResource(drawableResId)
        // The state starts off, so offColor is applied here.
        updateColors()
    }

    /**
     * Applies onColor or offColor to the text and image
     * depending on the current state
     */
    private fun updateColors() {
        if (on) {
            titleView.setTextColor(onColor)
            // Tints the whole icon with one color, in the same way as the text.
            imageView.setColorFilter(onColor)
        } else {
            titleView.setTextColor(offColor)
            imageView.setColorFilter(offColor)
        }
    }
}
