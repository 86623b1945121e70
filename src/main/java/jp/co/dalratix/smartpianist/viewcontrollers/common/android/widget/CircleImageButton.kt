/*
 * Draws the view's bitmap image as a circle centred in the view, over a filled disc, and darkens
 * the image while the view is pressed. The init block reads two colours from styled attributes and
 * creates the three anti-aliased paints that onDraw dereferences. Each onDraw takes the shorter
 * side as the diameter, passes the drawable's bitmap through CommonUI.cropToSquare, scales it into
 * a BitmapShader and paints three concentric circles. onMeasure reuses the size stored by the last
 * onDraw for any unconstrained dimension.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIImageView

import kotlin.math.min

class CircleImageButton(context: Context, attrs: AttributeSet) :
    UIImageView(context, attrs) {
    private var shader: BitmapShader? = null
    private var size = 0
    private var drawable: BitmapDrawable? = null
    private var bitmap: Bitmap? = null
    private val defaultBorderColor = Color.argb(255, 0, 0, 0)
    private val defaultFillColor = Color.argb(255, 0, 0, 0)
    private val normalColorFilter = LightingColorFilter(-0x1, 0x00000000)
    private val pressedColorFilter = LightingColorFilter(-0xc0c0c1, 0x00000000)
    private var borderColor = 0
    private var fillColor = 0
    private var imagePaint: Paint? = null
    private var ringPaint: Paint? = null
    private var borderPaint: Paint? = null
public override fun onDraw(canvas: Canvas) {
    if (width != 0 && height != 0) {
        size = min(width, height)
        // For a 120x80 view, size is 80 and r is 40, so the canvas shifts by (20, 0) and the
        // circle sits centred.
        val r = size / 2
        canvas.translate((width / 2 - r).toFloat(), (height / 2 - r).toFloat())
        drawable = if (getDrawable() is BitmapDrawable) getDrawable() as BitmapDrawable else null
        // Keep the previous bitmap when the current drawable is not a BitmapDrawable
        if (drawable != null) {
            // A BitmapDrawable with a null bitmap clears bitmap, but shader keeps its last value,
            // so the previously drawn image still appears.
            bitmap = if (drawable!!.bitmap != null) {
                CommonUI.cropToSquare(drawable!!.bitmap)
            } else null
        }
        if (size > 0 && bitmap != null) {
            // The shader is rebuilt on every draw from a size x size copy of the bitmap, so it
            // follows view resizes.
            shader = BitmapShader(
                Bitmap.createScaledBitmap(bitmap!!, size, size, false),
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP
            )
        }
        if (shader != null) {
            imagePaint!!.setShader(shader)
            // The normal filter multiplies by white, leaving colours unchanged; the pressed filter
            // multiplies by a darker grey, dimming the image.
            if (isPressed) {
                imagePaint!!.colorFilter = pressedColorFilter
            } else {
                imagePaint!!.colorFilter = normalColorFilter
            }
            ringPaint!!.color = fillColor
            borderPaint!!.color = borderColor
            // With r = 40 the fill disc has radius 39 and both later circles 36, leaving a 3 px
            // fillColor ring; borderColor shows only through transparent image pixels.
            canvas.drawCircle(r.toFloat(), r.toFloat(), (r - 1).toFloat(), ringPaint!!)
            canvas.drawCircle(r.toFloat(), r.toFloat(), (r - 4).toFloat(), borderPaint!!)
            canvas.drawCircle(r.toFloat(), r.toFloat(), (r - 4).toFloat(), imagePaint!!)
        }
    }
}

/**
 * Before the first onDraw size is 0, so an unconstrained dimension measures as 0 (plus 2 for
 * height).
 */
public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    var width = MeasureSpec.getSize(widthMeasureSpec)
    var height: Int
    when (MeasureSpec.getMode(widthMeasureSpec)) {
        MeasureSpec.AT_MOST, MeasureSpec.EXACTLY -> {}
        else -> width = size
    }
    when (MeasureSpec.getMode(heightMeasureSpec)) {
        MeasureSpec.AT_MOST, MeasureSpec.EXACTLY -> {
            height = MeasureSpec.getSize(heightMeasureSpec)
        }
        MeasureSpec.UNSPECIFIED -> {
            height = size
        }
        else -> {
            height = size
        }
    }
    // Height always gets 2 extra pixels, so a square spec measures slightly taller than wide.
    height = height + 2
    setMeasuredDimension(width, height)
}

    init {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.CircleImageButton)
        // Indices 0 and 1 are positions in R.styleable.CircleImageButton.
        borderColor = array.getInteger(0, defaultBorderColor)
        fillColor = array.getInteger(1, defaultFillColor)
        array.recycle()
        imagePaint = Paint()
        imagePaint!!.isAntiAlias = true
        ringPaint = Paint()
        ringPaint!!.isAntiAlias = true
        borderPaint = Paint()
        borderPaint!!.isAntiAlias = true
    }
}
