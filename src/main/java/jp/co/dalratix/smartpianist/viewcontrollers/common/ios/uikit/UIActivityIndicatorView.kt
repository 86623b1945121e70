/*
 * Draws a spinner of 12 short spokes around the view's centre, each shaded from the gray list.
 * startAnimating creates a single-thread scheduler that runs AnimationTask every 100 ms, starting
 * at once. stopAnimating cancels the task, shuts the scheduler down and redraws, and the redraw
 * shows no spokes. A non-null executor is the animating flag, so a second start or a second stop
 * returns early. Detaching clears the listener before stopping, so onStop is not sent.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.UiThread
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class UIActivityIndicatorView : View {

    constructor(context: Context) : super(context) {
        this.basePaint.apply {
            isAntiAlias = true
        }
        this.strokePaint.strokeWidth = strokeWidth
        this.strokePaint.apply {
            isAntiAlias = true
        }
    }
    /**
     * Reads the stroke width from the first styleable attribute, with the 3 dp value as the
     * fallback. The property initializers run before this body, so strokeWidth already holds that
     * default here.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UIActivityIndicatorView)
        this.strokeWidth = typedArray.getDimension(0, this.strokeWidth)
        typedArray.recycle()
        this.basePaint.apply {
            isAntiAlias = true
        }
        this.strokePaint.strokeWidth = strokeWidth
        this.strokePaint.apply {
            isAntiAlias = true
        }
    }

    var executor: ScheduledExecutorService? = null
    @Volatile
    var animationTask: ScheduledFuture<*>? = null

    fun isAnimating():Boolean {
        return executor != null
    }

    @UiThread
    fun startAnimating() {
        if(isAnimating()) {
            return
        }

        executor = Executors.newSingleThreadScheduledExecutor()
        animationTask = executor!!.scheduleWithFixedDelay(AnimationTask(this), 0, 100, TimeUnit.MILLISECONDS)

        animateListener?.onStart()
    }

    @UiThread
    fun stopAnimating() {
        if(isAnimating() == false) return

        if(executor != null) {
            if(animationTask != null) {
                animationTask!!.cancel(true)
                animationTask = null
            }
            executor!!.shutdownNow()
            executor = null
        }

        invalidate()

        animateListener?.onStop()
    }

    override fun onDetachedFromWindow() {
        animateListener = null
        stopAnimating()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        if(isAnimating() == false) return super.onDraw(canvas)

        val viewWidth = this.width.toFloat()
        val viewHeight = this.height.toFloat()
        // Skips drawing until layout has given the view a size, which avoids a zero radius.
        if(viewWidth == 0f || viewHeight == 0f) return

        // The radius is half the shorter side; an 80x60 view gives 30.
        val radius = if(viewWidth >= viewHeight) viewHeight / 2f else viewWidth / 2f
        val centerX = viewWidth / 2f
        val centerY = viewHeight / 2f

        for (i in 0 until ItemCount) {
            // Spoke i sits i*30 degrees clockwise from the top. sin gives x, and cos is subtracted
            // for y because screen y grows downward.
            val angle = Math.toRadians((360.0f * (i.toFloat() / ItemCount)).toDouble())
            val radiusDoubleValue = radius.toDouble()
            val cx = (sin(angle) * radiusDoubleValue).toFloat() + centerX
            val cy = centerY - (cos(angle) * radiusDoubleValue).toFloat()
            val gray = grays[i]
            // Each spoke runs from the rim to the point halfway toward the centre. A rim point at
            // cx=130 with centerX=100 gives controlRadius 15 and controlX 115.
            val controlRadius = (abs((cx - centerX).toDouble()) / 2f.toDouble()).toFloat()
            val controlRadius2 = (abs((cy - centerY).toDouble()) / 2f.toDouble()).toFloat()

            val controlX = if(cx > centerX) (controlRadius + centerX) else (centerX - controlRadius)
            val controlY = if(cy > centerY) (controlRadius2 + centerY) else (centerY - controlRadius2)

            strokePaint.color = Color.argb(255, gray, gray, gray)
            canvas.drawLine(cx, cy, controlX, controlY, strokePaint)
        }
    }

    private val defaultStrokeWidth = CommonUI.dpToPx(context, 3.0f)
    /**
     * FrameRotationAction rotates this list each frame. onDraw reads entry i for spoke i, so the
     * list must hold ItemCount entries.
     */
    val grays = GrayList()

    private val basePaint = Paint()
    private val strokePaint = Paint()
    private var strokeWidth:Float = CommonUI.dpToPx(context, 3.0f)

    var frameIndex = 1
    var animateListener:OnAnimationListener? = null

    fun setOnAnimateListener(listener: OnAnimationListener?) {
        animateListener = listener
    }

    companion object {
        val ItemCount = 12

        val INITIAL_INDEX = 0
    }

    interface OnAnimationListener {
        fun onStart()
        fun onStop()
    }
}
