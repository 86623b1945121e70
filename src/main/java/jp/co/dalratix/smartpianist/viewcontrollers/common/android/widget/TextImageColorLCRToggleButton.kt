/*
 * A toggle button that draws itself as one rounded segment of a row of buttons, filled in a color
 * chosen by its part state, with the button's bitmap image fitted into the lower right of the
 * inner area under a gradient in the state color, and a title centered on top. The setters for
 * colors, title, corner radius and position store the value and request a redraw.
 * positionHorizontal, cornerRadius and size changes also call resetShapes, which clears the cached
 * shapes and bounds. onDraw rebuilds them on its next pass from the current position and size.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.parametercontroller.mixer.PartState
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor

class TextImageColorLCRToggleButton(context: Context, attributeSet: AttributeSet) :
    AppCompatImageButton(context, attributeSet) {
    private val defaultBorderColor = Color.argb(255, 0, 0, 0)
     /**
      * Fill color in the on state; also used as the text color in the off state through
      * partOffFontColor.
      */
     var partOnColor: Int = 0
         set(value) {
             field = value
             invalidate()
         }
    var partOffColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Fill color for the disable and invalid states; nothing in this class reassigns it.
     */
    private var partActiveColor = UIColor.black
    /**
     * Selects the corner layout in onDraw: 0 rounds the left corners, 2 the right corners, 3 the
     * top corners, and any other value draws square corners.
     */
    var positionHorizontal: Int = 0
        set(value) {
            field = value
            resetShapes()
            invalidate()
        }
    /**
     * A null title is drawn as an empty string.
     */
    var partTitle: String? = ""
        set(value) {
            field = value
            invalidate()
        }
    private var textSize = 0f
    private val paint = Paint()
    var partOnFontColor: Int = UIColor.white
    /**
     * Off-state text takes the on-state fill color, so the off title reads in the color the button
     * fills with when on.
     */
    private val partOffFontColor: Int
        get() {
            return partOnColor
        }
    private val activeFontColor = AppColor.activeFontColor
    /**
     * RoundRectShape radii are x,y pairs in the order top-left, top-right, bottom-right,
     * bottom-left, so this array rounds only the two left corners. cornerRadius is converted from
     * dp on every read.
     */
    private val outerL: FloatArray
        get() = floatArrayOf(
            CommonUI.dpToPx( context, cornerRadius), CommonUI.dpToPx( context, cornerRadius),
            0f , 0f ,
            0f , 0f ,
            CommonUI.dpToPx( context, cornerRadius), CommonUI.dpToPx( context, cornerRadius)
        )
    /**
     * All radii zero gives a plain rectangle for a middle segment.
     */
    private val outerM: FloatArray
        get() = floatArrayOf(
            0f ,
            0f ,
            0f ,
            0f ,
            0f ,
            0f ,
            0f ,
            0f
        )
    private val outerR: FloatArray
        get() = floatArrayOf(
            0f ,
            0f ,
            CommonUI.dpToPx( context, cornerRadius), CommonUI.dpToPx( context, cornerRadius),
            CommonUI.dpToPx( context, cornerRadius), CommonUI.dpToPx( context, cornerRadius),
            0f ,
            0f
        )
    /**
     * Rounds the top-left and top-right corners only.
     */
    private val outerO: FloatArray
        get() = floatArrayOf(
            CommonUI.dpToPx( context, cornerRadius), CommonUI.dpToPx( context, cornerRadius),
            CommonUI.dpToPx( context, cornerRadius), CommonUI.dpToPx( context, cornerRadius),
            0f ,
            0f ,
            0f ,
            0f
        )
    var cornerRadius: Float = 0f
        set(value) {
            field = value
            resetShapes()
            invalidate()
        }
    /**
     * One shape is reused for both the border pass at full size and the fill pass at the inset
     * bounds.
     */
    private var outerDrawable: ShapeDrawable? = null

    private var innerBounds: Rect? = null

    private val defaultPartOffColor = Color.argb(255, 0, 0, 0)
    private val defaultPartOnColor = Color.argb(255, 0, 0, 0)

    var borderColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    var borderWidth: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * refreshDrawableState lets state-based drawables update before the redraw picks the new fill
     * and text colors.
     */
    var partState : PartState = PartState.on
        set(value) {
            field = value
            refreshDrawableState()
            invalidate()
        }

    private var drawWidth = 0f
    private var drawHeight = 0f

    private var bitmapDrawable : BitmapDrawable? = null
    private var scaledBitmap: Bitmap? = null
    private var fillBounds: Rect? = null
    private var fillDrawable: ShapeDrawable? = null

    private var highlightDrawable: ShapeDrawable? = null

    private var bitmapShader : BitmapShader? = null
    /**
     * Horizontal center for the title, set in onSizeChanged.
     */
    private var centerX = 0f


    init {
        // Attributes are read by index: 0 off color, 1 on color, 2 border color, 3 corner radius,
        // 5 position, 6 state, 7 title, 8 text size.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.TextImageColorLCRToggleButton)

        val stateInteger =  typedArray.getInteger(6, 0)

        // Only 0 maps to off; any other integer, including a missing attribute, gives on.
        partState = if (stateInteger == 0) PartState.off else PartState.on

        cornerRadius = typedArray.getFloat(3, cornerRadius)

        partOffColor = typedArray.getInteger(0, defaultPartOffColor)
        borderColor = typedArray.getInteger(2, defaultBorderColor)
        partOnColor  = typedArray.getInteger(1, defaultPartOnColor)
        // The fallback 1 falls into the square-cornered middle branch of onDraw.
        positionHorizontal = typedArray.getInteger(5, 1)
        partTitle = typedArray.getString(7)
        textSize = typedArray.getDimension(8, 16f)

        typedArray.recycle()
    }

    /**
     * Disable and invalid share one text color, as they share one fill color in opaqueColor.
     */
    private val fontColor: Int
        get() {
            return when (partState) {
                PartState.on -> partOnFontColor
                PartState.off -> partOffFontColor
                PartState.disable, PartState.invalid -> activeFontColor
            }
        }

    private val opaqueColor: Int
        get() {
            return when (partState) {
                PartState.on -> partOnColor
                PartState.off -> partOffColor
                PartState.disable, PartState.invalid -> partActiveColor
            }
        }

    /**
     * Draws in a fixed order: border shape, inset fill, fitted image with its gradient, then the
     * title. The canvas stays translated during the image pass and is shifted back before the
     * text.
     */
    override fun onDraw(canvas: Canvas) {
        paint.isAntiAlias = true

        val border: FloatArray
        val right: Int
        val bottom: Int
        val left: Int

        // The inset is 4 px on a side whose corners are rounded and 2 px on a square side. For
        // example, with position 0 and a 100 x 40 view, the inner rectangle runs from (4, 4) to
        // (98, 36).
        when (positionHorizontal) {
            0 -> {
                border = outerL
                right = width - 2
                bottom = height - 4
                left = 4
            }
            2 -> {
                border = outerR
                right = width - 4
                bottom = height - 4
                left = 2
            }
            3 -> {
                border = outerO
                right = width - 4
                bottom = height - 4
                left = 4
            }
            else -> {
                border = outerM
                right = width - 2
                bottom = height - 4
                left = 2
            }
        }

        // The shape and the inset bounds below are built on the first draw after they are cleared.
        // Changes to positionHorizontal, cornerRadius or the size clear them.
        if (outerDrawable == null) {
            outerDrawable = ShapeDrawable(RoundRectShape(border, null, null))
        }
        // The first pass covers the whole view in the border color, so the border shows as the
        // ring left around the inset fill.
        outerDrawable?.setBounds(0, 0, width, height)

        outerDrawable?.paint?.color = borderColor
        outerDrawable?.paint?.strokeWidth = CommonUI.dpToPx( context, borderWidth)
        outerDrawable?.draw(canvas)

        if(innerBounds == null)
            innerBounds = Rect(left, 4, right, bottom)
        // Shrinking the same shape to the inset bounds and redrawing it in the state color leaves
        // only the outer ring in borderColor.
        outerDrawable?.bounds = innerBounds!!

        when (partState) {
            PartState.on -> {
                outerDrawable?.paint?.color = partOnColor
            }
            PartState.off -> {
                outerDrawable?.paint?.color = partOffColor
            }
            PartState.disable, PartState.invalid -> {
                outerDrawable?.paint?.color = partActiveColor
            }
        }
        outerDrawable?.draw(canvas)

        var translateX = 0f
        val translateY: Float

        // Each check can switch the image pass off: zero size, a drawable that is not a
        // BitmapDrawable, or no converted bitmap. When it is off, only the fill and title are
        // drawn.
        var hasShader = width > 0 && height > 0

        if (hasShader) {
            this.bitmapDrawable = drawable as? BitmapDrawable
            hasShader = this.bitmapDrawable != null
        }

        if (hasShader) {
            this.scaledBitmap = this.bitmapDrawable?.bitmap?.let { CommonUI.convertBitmap(it) }
            hasShader = this.scaledBitmap != null
        }

        if(hasShader) {
            drawWidth = (right - left).toFloat()
            drawHeight = (bottom - 4).toFloat()
            val bmWidth = this.scaledBitmap!!.width
            val bmHeight = this.scaledBitmap!!.height
            // Fit the image into the inner area while keeping its aspect ratio
            if (bmWidth / drawWidth > bmHeight / drawHeight) {
                // For example, a 50 x 50 bitmap in a 94 x 32 area gives 50/94 < 50/32, so the else
                // branch sets the width to 32 * 50 / 50 = 32 and the image is drawn 32 x 32.
                drawHeight = drawWidth * bmHeight / bmWidth
            } else {
                drawWidth = drawHeight * bmWidth / bmHeight
            }
            // A zero result here, from an empty area or a degenerate bitmap, skips the image pass
            // instead of building zero-sized shapes.
            hasShader = drawWidth > 0.0f && drawHeight > 0.0f
        }

        if (hasShader) {
            // Moves the origin so the fitted image sits against the inner area's bottom-right
            // corner. Everything after this, up to the reverse translation, is drawn in image
            // coordinates starting at (0, 0).
            canvas.translate((right - drawWidth.toInt()).toFloat(), (bottom - drawHeight.toInt()).toFloat())

            // The image is rescaled to the fitted size on every draw, and CLAMP repeats the edge
            // pixels if the shape's bounds extend past the image.
            this.bitmapShader =
                scaledBitmap?.takeIf { drawWidth.toInt() > 0 && drawHeight.toInt() > 0 }
                    ?.let { Bitmap.createScaledBitmap(it, drawWidth.toInt(), drawHeight.toInt(), false) }?.let {
                    BitmapShader(
                        it,
                        Shader.TileMode.CLAMP,
                        Shader.TileMode.CLAMP
                    )
                }


            // Cached until resetShapes runs, so a later bitmap of different proportions still uses
            // the first fitted size.
            if (fillBounds == null)
                fillBounds = Rect(0, 0, drawWidth.toInt(), drawHeight.toInt())

            if(fillDrawable == null)
                fillDrawable = ShapeDrawable(RoundRectShape(border, null, null))

            fillDrawable?.bounds = fillBounds!!
            fillDrawable?.paint?.isAntiAlias = true
            fillDrawable?.paint?.shader = bitmapShader
            fillDrawable?.draw(canvas)

            // Stored negated so the later canvas.translate undoes the image offset and the title
            // is placed in view coordinates.
            translateX = -(right - drawWidth.toInt()).toFloat()
            translateY = -(bottom - drawHeight.toInt()).toFloat()

            val color = opaqueColor
            // Same color with zero alpha, the end of the fade-out gradient
            val argb =
                Color.argb(
                    0, Color.red(color), Color.green(color), Color.blue(color))

            if(highlightDrawable == null)
                highlightDrawable = ShapeDrawable(RoundRectShape(border, null, null))

            highlightDrawable?.bounds = fillBounds!!
            highlightDrawable?.paint?.isAntiAlias = true
            highlightDrawable?.paint?.color = color
            // With null positions the three colors are spread evenly, so the color is solid to
            // half the gradient and fades to clear at its end. For a view 80 px high, it is solid
            // for the top 14 px of the image and transparent from 28 px down.
            highlightDrawable?.paint?.shader =  LinearGradient(
                0f,
                0f,
                0f,
                (height).toFloat() * 0.35f,
                intArrayOf(
                    color,
                    color,
                    argb
                ), null, Shader.TileMode.CLAMP)
            highlightDrawable?.draw(canvas)
        } else {
            // Without the image pass the canvas was never moved, so both offsets stay zero.
            translateY = 0f
        }

        paint.color = fontColor

        val text = this.partTitle ?: ""
        val textSize = this.textSize
        // Lower limit for the fitted title size, 11 dp.
        val sl = CommonUI.dpToPx(context, 11.0f)

        val pair = CommonUI.fitTextSize(
            this,
            text,
            maxTextSize = textSize,
            minTextSize = sl,
            paint = paint,
            padding = CommonUI.dpToPx(context, 1f)
        )

        // When fitTextSize had to shrink the text, 2 dp is added back to the fitted size. When the
        // configured size already fits, it is used unchanged.
        val f = if (textSize == pair.first) {
            textSize
        } else {
            pair.first + CommonUI.dpToPx(context, 2f)
        }


        paint.textSize = f
        paint.textAlign = Paint.Align.CENTER
        val fontMetrics = paint.fontMetrics
        // The ascent is negative, so this places the baseline below the top padding. For example,
        // an ascent of -12 and a descent of 3 give a baseline 9 px below paddingTop.
        val textYAt = (paddingTop).toFloat() - (fontMetrics.ascent + fontMetrics.descent)
        canvas.translate(translateX, translateY)
        canvas.drawText(text, centerX, textYAt, paint)
    }



    /**
     * Both centerX and the cached inset and fit bounds depend on the view size, so they are
     * refreshed together.
     */
    override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
        super.onSizeChanged(w, h, ow, oh)
        centerX = w * 0.5f
        resetShapes()
    }

    /**
     * Clearing these makes the next onDraw rebuild each shape with the current radii and bounds.
     * Callers must follow it with a redraw for the change to show.
     */
    private fun resetShapes() {
        outerDrawable = null
        innerBounds = null
        fillBounds = null
        fillDrawable = null
        highlightDrawable = null
    }

    companion object

}
