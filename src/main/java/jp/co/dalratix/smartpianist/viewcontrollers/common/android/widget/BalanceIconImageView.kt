/*
 * Custom image view that draws its drawable, optionally shrunk to 75% and centred, then a vertical
 * gradient, an optional caption near the top and a 1dp outline whose rounded corners depend on
 * positionHorizontal. XML attributes fill the settings in init, and the Java-named setters change
 * them later. The outline ShapeDrawable is built by updateBorderDrawable and reused on every
 * onDraw, so a change of positionHorizontal has to go through setPositionHorizontal or be followed
 * by updateBorderDrawable. onSizeChanged supplies the caption's x position, which onDraw reads.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.VectorDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI

class BalanceIconImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {
    private val textColor: Int = ContextCompat.getColor(context, R.color.system_white)
    private val strokeColor: Int = ContextCompat.getColor(context, R.color.line)
    private val strokeWidth: Float = CommonUI.dpToPx(context, 1F)
    private val textSize: Float = CommonUI.dpToPx(context, 15F)
    /**
     * Eight radii as x/y pairs in RoundRectShape order (top-left, top-right, bottom-right,
     * bottom-left). Only the first and last pairs are 5dp, so position 0 rounds the left edge.
     */
    private val cornerRadiiTop: FloatArray = floatArrayOf(
        CommonUI.dpToPx(context, 5F), CommonUI.dpToPx(context, 5F),
        CommonUI.dpToPx(context, 0F), CommonUI.dpToPx(context, 0F),
        CommonUI.dpToPx(context, 0F), CommonUI.dpToPx(context, 0F),
        CommonUI.dpToPx(context, 5F), CommonUI.dpToPx(context, 5F),
    )
    /**
     * All zero, so position 1 and any fallback draw a square-cornered outline.
     */
    private val cornerRadiiCenter: FloatArray = floatArrayOf(
        CommonUI.dpToPx(context, 0F), CommonUI.dpToPx(context, 0F),
        CommonUI.dpToPx(context, 0F), CommonUI.dpToPx(context, 0F),
        CommonUI.dpToPx(context, 0F), CommonUI.dpToPx(context, 0F),
        CommonUI.dpToPx(context, 0F), CommonUI.dpToPx(context, 0F),
    )
    /**
     * The top-right and bottom-right pairs are 5dp, so position 2 rounds the right edge.
     */
    private val cornerRadiiBottom: FloatArray = floatArrayOf(
        CommonUI.dpToPx(context, 0F), CommonUI.dpToPx(context, 0F),
        CommonUI.dpToPx(context, 5F), CommonUI.dpToPx(context, 5F),
        CommonUI.dpToPx(context, 5F), CommonUI.dpToPx(context, 5F),
        CommonUI.dpToPx(context, 0F), CommonUI.dpToPx(context, 0F),
    )
    /**
     * Paired with gradientPositions: dark at the top, a little lighter at a quarter of the height,
     * and fully transparent from halfway down.
     */
    private val gradientColors: IntArray = intArrayOf(0xff000000.toInt(), 0xdf000000.toInt(), 0, 0)
    private val gradientPositions: FloatArray = floatArrayOf(0F, 0.25F, 0.5F, 1F)
    private val imagePaint: Paint = Paint()
    private val gradationPaint: Paint = Paint()
    private val textPaint: Paint = Paint()
    private val application: SmartPianistApplication = SmartPianistApplication.getInstance()
    /**
     * Half the view width, set in onSizeChanged. With Align.CENTER this centres the caption
     * horizontally. It stays 0 until the first size change.
     */
    private var centerX: Float = 0F // TextのX座標

    private var gradation: Int = 1 // 0: OFF 1: ON
    var positionHorizontal: Int = 1 // 0, 1 or 2: selects the border's corner radii
    var text: String? = null // Text
    var imageSizeType: Int = 0 // 1: draw the image at 75% of the view, centred
    /**
     * Held in pixels, and onDraw lifts the shrunk image by this amount. The XML attribute and
     * setBottomInset take dp and round the converted value.
     */
    var bottomInset: Int = 0

    private var borderDrawable: ShapeDrawable? = null

    /**
     * Runs after the property initialisers above, so the radii arrays and paints already exist
     * when updateBorderDrawable uses them.
     */
    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.BalanceIconImageView)
        this.gradation = attributes.getInteger(1, 1) // 0: OFF 1: ON
        this.positionHorizontal = attributes.getInteger(2, 1)
        this.text = attributes.getString(4) // Text
        this.imageSizeType = attributes.getInteger(3, 0)
        this.bottomInset = Math.round(CommonUI.dpToPx(context, attributes.getInteger(0, 0).toFloat()))
        attributes.recycle()

        this.imagePaint.isAntiAlias = true
        this.gradationPaint.isAntiAlias = true
        this.textPaint.isAntiAlias = true
        this.textPaint.color = textColor
        this.textPaint.textSize = textSize
        this.textPaint.textAlign = Paint.Align.CENTER

        updateBorderDrawable()
    }

    /**
     * Rebuilds the outline for the current positionHorizontal, and values other than 0, 1 or 2
     * fall back to square corners. A null inner rect makes RoundRectShape a plain rounded
     * rectangle, and STROKE paints only its 1dp edge.
     */
    fun updateBorderDrawable() {
        val cornerRadius = when (positionHorizontal) {
            0 -> cornerRadiiTop
            1 -> cornerRadiiCenter
            2 -> cornerRadiiBottom
            else -> cornerRadiiCenter
        }
        val cornerRadius0 = cornerRadius[0]
        val cornerRadius1 = cornerRadius[1]
        val cornerRadius2 = cornerRadius[2]
        val cornerRadius3 = cornerRadius[3]
        val cornerRadius4 = cornerRadius[4]
        val cornerRadius5 = cornerRadius[5]
        val cornerRadius6 = cornerRadius[6]
        val cornerRadius7 = cornerRadius[7]
        this.borderDrawable = ShapeDrawable(RoundRectShape(cornerRadius, null, null)).apply {
            paint.color = strokeColor
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
        }
    }

    /**
     * Paints in layers, each over the previous one: image, gradient, caption, outline.
     */
    override fun onDraw(canvas: Canvas) {
        val width = width.toFloat()
        val height = height.toFloat()

        // Draw Image
        if (imageSizeType == 1) {
            // Turns the drawable into a Bitmap only when the view has a non-zero size and a
            // drawable. takeIf turns a false check into null, so the chain then yields no image.
            val image = (
                (width != 0f || height != 0f) &&
                (drawable != null) && (this@BalanceIconImageView.width != 0 || this@BalanceIconImageView.height != 0)
            ).takeIf { it }?.let {
                when (val drawable = drawable) {
                    is BitmapDrawable -> {
                        drawable.bitmap
                    }
                    is VectorDrawable -> {
                        // Vector drawables are rasterised at their intrinsic size into a new ARGB
                        // bitmap, so they can feed the BitmapShader the same way bitmap images do.
                        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                        val vectorDrawableCanvas = Canvas(bitmap)
                        drawable.setBounds(0, 0,  vectorDrawableCanvas.width,  vectorDrawableCanvas.height);
                        drawable.draw(vectorDrawableCanvas)
                        bitmap
                    }
                    is VectorDrawableCompat -> {
                        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                        val vectorDrawableCompatCanvas = Canvas(bitmap)
                        drawable.setBounds(0,0,  vectorDrawableCompatCanvas.width,  vectorDrawableCompatCanvas.height);
                        drawable.draw(vectorDrawableCompatCanvas);
                        bitmap
                    }
                    else -> {
                        // Other drawable types give no image, and in this mode nothing is then
                        // drawn under the gradient.
                        null
                    }
                }
            }?.let { CommonUI.cropToSquare(it) }
            if (image != null) {
                // Example: a 200x100 view gives a 150x75 image area.
                val width75 = width * 0.75f
                val height75 = height * 0.75f
                if ((width75 > 0) && (height75 > 0)) {
                    val widthInt75 = width75.toInt()
                    val heightInt75 = height75.toInt()
                    // Small views can round down to 0 pixels, which createScaledBitmap cannot
                    // accept. For example, a width of 1 gives 0.75 and then 0, and the shader is
                    // then cleared.
                    val scaledImage = if ((widthInt75 > 0) && (heightInt75 > 0)) {
                        Bitmap.createScaledBitmap(image, widthInt75, heightInt75, false)
                    } else {
                        null
                    }
                    this.imagePaint.shader = scaledImage?.let { BitmapShader(it, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
                    // Moves the origin to centre the area. For a 200x100 view with bottomInset 4,
                    // the shift is (25, 12.5 - 4 = 8.5).
                    canvas.translate((width - width75) * 0.5f, (height - height75) * 0.5f - bottomInset.toFloat())
                    canvas.drawRect(0f, 0f, width75, height75, this.imagePaint)
                    // Exactly undoes the previous translation, so the gradient, text and outline
                    // below are drawn in the view's own coordinates.
                    canvas.translate((width75 - width) * 0.5f, (height75 - height) * 0.5f + bottomInset.toFloat())
                }
            }
        } else {
            // Any imageSizeType other than 1 uses the normal ImageView drawing.
            super.onDraw(canvas)
        }
        if ((gradation == 1) && (height > 0)) {
            // Rebuilt on each draw because the gradient has to end at the current height.
            gradationPaint.shader = LinearGradient(0f, 0f, 0f, height, gradientColors, gradientPositions, Shader.TileMode.CLAMP)
            canvas.drawRect(0f, 0f, width, height, gradationPaint)
        }
        text?.let {
            val textMetricsInt = textPaint.fontMetrics
            // The baseline is 5dp plus paddingTop minus (ascent + descent). Ascent is negative, so
            // an ascent of -14 and a descent of 4 push the baseline a further 10px down.
            canvas.drawText(
                it,
                centerX,
                CommonUI.dpToPx(application, 5F) + ((paddingTop.toFloat()) - (textMetricsInt.ascent + textMetricsInt.descent)),
                textPaint
            )
        }
        // Bounds are reset on every draw so that the outline follows size changes.
        this.borderDrawable!!.setBounds(0, 0, width.toInt(), height.toInt())
        this.borderDrawable!!.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w * 0.5f
    }

    /**
     * JvmName keeps these Java-facing setters from clashing with the setters Kotlin generates for
     * the public properties of the same names.
     */
    @JvmName("changeBottomInset")
    fun setBottomInset(inInset: Int) {
        // 下Inset
        bottomInset = Math.round(CommonUI.dpToPx(SmartPianistApplication.getInstance(), inInset.toFloat()))
    }

    fun setGradationOnOff(toOn: Boolean) {
        // グラデーション オンオフ
        gradation = if (toOn) 1 else 0
    }

    /**
     * Only 0 and 1 are accepted, and anything else becomes 0, the normal ImageView drawing.
     */
    @JvmName("changeImageSizeType")
    fun setImageSizeType(inType: Int) {
        // 画像表示サイズタイプ
        imageSizeType = if ((inType == 0) || (inType == 1)) inType else 0
    }

    /**
     * Accepts 0, 1 or 2 and otherwise falls back to 1. It then rebuilds the outline so the new
     * corners show on the next draw.
     */
    @JvmName("changePositionHorizontal")
    fun setPositionHorizontal(inPositionHorizontal: Int) {
        // X座標設定
        positionHorizontal = if ((inPositionHorizontal == 0) || (inPositionHorizontal == 1) || (inPositionHorizontal == 2)) inPositionHorizontal else 1
        updateBorderDrawable()
    }

    @JvmName("changeText")
    fun setText(inText: String) {
        // Textの設定
        text = inText
    }

    companion object
}
