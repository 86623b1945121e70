package jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.support.v4.media.session.MediaSessionCompat
import android.util.AttributeSet
import android.view.ViewGroup
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/** The angle range of the knob in degrees. */
private const val angleRange = 290f

/** The angle offset of the knob's start position in degrees. */
val startAngleOffset: Float = 180f - angleRange / 2f + 90f

/** The `KnobView` class represents a knob. */
class KnobView : ParameterView {

    /** The mode used in drag handling. */
    var knobMode = KnobMode.linearVertical

    /** The starting position of the linear mode. */
    var linearStartPoint = PointF(0f, 0f)

    /** The rectangle of the gauge arc. */
    var oval = RectF()

    /** The center of the view frame. */
    var centerPoint = PointF()

    /** Member object for maintaining the center of circle rectangle. */
    var centerCircleRect = RectF()

    /** The knob color in on state. */
    var onKnobColor: Int = AppColor.activeColor
        set(value) {
            field = value
            MediaSessionCompat.x4(this)
        }

    /** The knob color in off state. */
    var offKnobColor: Int = UIColor.darkGray
        set(value) {
            field = value
            MediaSessionCompat.x4(this)
        }

    /** The starting value of the linear mode. */
    var linearStartValue = 0f

    /** Counts movements across the linear direction before switching to rotary mode. */
    var linearChangeCount = 0

    var loosingFocusViewGroup: ViewGroup? = null

    @JvmName("setLoosingFocusViewGroupOf")
    fun setLoosingFocusViewGroup(group: ViewGroup?) {
        loosingFocusViewGroup = group
    }

    /** Initializes the instance. */
    init {
        touchGestureManager.handlePanDelegate = object : TouchGestureManager.HandlePanGestureRecognizerDelegate {
            override fun handlePan(delegateData: PanGestureRecognizerData) {
                // Asked on every pan event, so this parent cannot take over the drag while the
                // knob is being turned.
                loosingFocusViewGroup?.requestDisallowInterceptTouchEvent(true)

                // Without a latest point the event is dropped whatever its state, including ended
                // or cancelled.
                val recentPoint = delegateData.latestPoint() ?: return

                when (delegateData.state) {
                    TouchGestureManager.GestureRecognizerState.began -> {
                        // Determine the control mode.
                        val velocity = delegateData.computeVelocity() ?: return
                        val absX = abs(velocity.x)
                        val absY = abs(velocity.y)

                        // One axis must be more than three times faster to pick a linear mode. For
                        // example, velocity (1, 4) gives vertical, while (2, 3) starts in rotary
                        // mode.
                        if (absX * 3 < absY) {
                            // Vertical Slide Mode
                            knobMode = KnobMode.linearVertical
                        } else if (absY * 3 < absX) {
                            // Horizontal Slide Mode
                            knobMode = KnobMode.linearHorizontal
                        } else {
                            // Rotary Slide Mode
                            updateRotaryValue(recentPoint)
                        }
                        // Both linear modes measure from this point and value, so the knob does
                        // not jump when the drag starts.
                        linearStartPoint = recentPoint
                        linearStartValue = displayValue
                    }
                    TouchGestureManager.GestureRecognizerState.changed -> {
                        updateValueFromDrag(recentPoint)
                        notifyValueChange(false)

                        // Crosswise movement in a linear mode is counted. On the fifth such event
                        // in a row (count above 3) the knob switches to rotary. Movement along the
                        // axis, or equal speeds, resets the count.
                        val velocity = delegateData.computeVelocity() ?: return
                        if (abs(velocity.x) > abs(velocity.y)) {
                            // Horizontal movement
                            if (knobMode == KnobMode.linearVertical) {
                                if (linearChangeCount > 3) {
                                    updateRotaryValue(recentPoint)
                                } else {
                                    linearChangeCount += 1
                                }
                            } else {
                                linearChangeCount = 0
                            }
                        } else if (abs(velocity.x) < abs(velocity.y)) {
                            // Vertical movement
                            if (knobMode == KnobMode.linearHorizontal) {
                                if (linearChangeCount > 3) {
                                    updateRotaryValue(recentPoint)
                                } else {
                                    linearChangeCount += 1
                                }
                            } else {
                                linearChangeCount = 0
                            }
                        } else {
                            linearChangeCount = 0
                        }
                    }
                    TouchGestureManager.GestureRecognizerState.ended,
                    TouchGestureManager.GestureRecognizerState.cancelled,
                    TouchGestureManager.GestureRecognizerState.failed -> {
                        // Cancel and failure also apply the last position and report it as final
                        // (true). Changed events report false.
                        updateValueFromDrag(recentPoint)
                        notifyValueChange(true)
                    }
                    else -> {}
                }
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        centerPoint = PointF()
        centerCircleRect = RectF()
    }

    /** Updates the value by rotary slide operation. */
    fun updateRotaryValue(point: PointF) {
        // Update the operation mode.
        knobMode = KnobMode.rotary

        val fraction = computeRotaryFraction(point)

        // Updates the value.
        value = minimumValue + fraction * (maximumValue - minimumValue)
    }

    /** Calculates progress in rotary mode. */
    fun computeRotaryFraction(point: PointF): Float {
        getDrawingRect(frameI)
        frameF.set(frameI)
        // Position relative to the center of the view.
        val centerPoint = PointF(
            point.x - MediaSessionCompat.U1(frameF).width / 2,
            point.y - MediaSessionCompat.U1(frameF).height / 2
        )

        // Calculates a normalized rotation angle.
        val dRadian = atan2(centerPoint.y, centerPoint.x)
        // Degrees clockwise from +x in screen coordinates, since y grows downward. Negative atan2
        // results are wrapped to 0..360.
        var sdRadian = 180f * dRadian / Math.PI.toFloat()

        if (sdRadian < 0) {
            sdRadian += 360
        }

        // Adjusts the angle considering the start position.
        var drySdRadian = sdRadian - startAngleOffset
        // startAngleOffset is 125, so the gauge covers 125..415 degrees. Smaller angles are
        // wrapped. For example, 60 gives 60 - 125 + 360 = 295, which lies in the 70-degree gap
        // past angleRange.
        if (sdRadian < startAngleOffset) {
            drySdRadian += 360
        }

        // Movement range limit
        if (displayValue * angleRange < angleRange / 2) {
            // Below half, an angle beyond the range goes back to the start.
            if (drySdRadian > angleRange) {
                // A point in the gap maps to 0 while displayValue is below 0.5, and is clamped to
                // 290 otherwise. The gap never jumps to the opposite end.
                drySdRadian = 0f
            }
        } else {
            // Clamp the angle to the range.
            drySdRadian = minOf(drySdRadian, angleRange)
        }

        // Always within 0..1.
        return drySdRadian / angleRange
    }

    /** Updates the value from a drag position according to the current mode. */
    fun updateValueFromDrag(point: PointF) {
        getDrawingRect(frameI)
        frameF.set(frameI)

        when (knobMode) {
            KnobMode.linearVertical -> {
                // Calculates the number of pixels moved from origin.
                val deltaY = linearStartPoint.y - point.y
                // Normalizes the movement by the view height.
                val pixelFraction = deltaY / MediaSessionCompat.U1(frameF).height
                // A drag up by the full view height adds 1. For example, start 0.2 and 50 px up in
                // a 200 px view gives 0.45. Not clamped here.
                val amplificationFraction = pixelFraction + linearStartValue
                value = minimumValue + amplificationFraction * (maximumValue - minimumValue)
            }
            KnobMode.linearHorizontal -> {
                // Calculates the number of pixels moved from origin.
                val deltaX = linearStartPoint.x - point.x
                // Normalizes the movement by the view width.
                val pixelFraction = deltaX / MediaSessionCompat.U1(frameF).width
                // Dragging right raises the value. For example, start 0.5 and 40 px right in a 200
                // px view gives 0.7.
                val amplificationFraction = linearStartValue - pixelFraction
                value = minimumValue + amplificationFraction * (maximumValue - minimumValue)
            }
            KnobMode.rotary -> {
                val fraction = computeRotaryFraction(point)
                // At exactly 0 or 1 the value only follows a fraction within 0.1 of that end. A
                // point near the far end, such as 0.95 while at 0, is ignored.
                if (displayValue == 0f) {
                    if (fraction < 0.1f) {
                        // Value is 0.
                        value = minimumValue + fraction * (maximumValue - minimumValue)
                    }
                } else if (displayValue == 1f) {
                    if (fraction > 0.9f) {
                        // Value is 1.
                        value = minimumValue + fraction * (maximumValue - minimumValue)
                    }
                } else {
                    // Value is not 1 nor 0.
                    value = minimumValue + fraction * (maximumValue - minimumValue)
                }
            }
        }
    }

    /** Draws self. */
    override fun onDraw(canvas: Canvas) {
        getDrawingRect(frameI)
        frameF.set(frameI)
        // Determines the length of a side.
        val viewWidth = minOf(MediaSessionCompat.U1(frameF).width, MediaSessionCompat.U1(frameF).height)
        // Calculates line width.
        val viewLineWidth = viewWidth * 0.04f
        // Calculates view length considering border width.
        val internalWidth = viewWidth - viewLineWidth * 2
        // Calculates the view length near the gauge (adjusted to a smaller size).
        val orbsWidth = internalWidth - viewWidth * 0.15F * 2

        // Determines the center of the view.
        centerPoint.set(MediaSessionCompat.U1(frameF).width / 2, MediaSessionCompat.U1(frameF).height / 2)

        // Example: for a 100 px side, line width is 4, internal width 92, orbsWidth 92 - 30 = 62,
        // radius 31.
        val radius = orbsWidth * 0.5f
        oval.set(
            frameF.centerX() - radius,
            frameF.centerY() - radius,
            frameF.centerX() + radius,
            frameF.centerY() + radius
        )

        // Radian value of the gauge position for the current value.
        val endRangeRadian = (angleRange / 2f + 90f - displayValue * angleRange) * -(Math.PI.toFloat() / 180f)

        // Draw full background.
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = viewLineWidth
        paint.color = offKnobColor

        // Radian values of the gauge positions for the values 0 and 1.
        val minimumRadian = (angleRange / 2f + 90f) * -(Math.PI.toFloat() / 180f)
        val maximumRadian = (angleRange / 2f + 90f - angleRange) * -(Math.PI.toFloat() / 180f)
        canvas.drawArc(oval,
            minimumRadian / (Math.PI.toFloat() / 180f),
            normalizeSweepAngle(minimumRadian, maximumRadian),
            false,
            paint
        )

        // Radian value of the gauge position for the reference value.
        val referenceRadian = (angleRange / 2f + 90f - displayReferenceValue * angleRange) * -(Math.PI.toFloat() / 180f)

        // Draw the gauge between the reference value and the current value.
        if (referenceRadian > endRangeRadian) {
            paint.color = onKnobColor
            canvas.drawArc(oval,
                endRangeRadian / (Math.PI.toFloat() / 180f),
                normalizeSweepAngle(endRangeRadian, referenceRadian),
                false,
                paint
            )
        } else if (referenceRadian != endRangeRadian) {
            paint.color = onKnobColor
            canvas.drawArc(oval,
                referenceRadian / (Math.PI.toFloat() / 180f),
                normalizeSweepAngle(referenceRadian, endRangeRadian),
                false,
                paint
            )
        }

        // A variable representing the diameter of the small center circle.
        // A small circle shape that hides visualization excess.
        val centerDiameter = orbsWidth * 0.75F
        val centerCircleX = MediaSessionCompat.U1(frameF).width / 2 - centerDiameter / 2
        val centerCircleY = MediaSessionCompat.U1(frameF).height / 2 - centerDiameter / 2
        centerCircleRect.set(
            centerCircleX,
            centerCircleY,
            centerCircleX + centerDiameter,
            centerCircleY + centerDiameter
        )
        // Draw with a small circle.
        paint.style = Paint.Style.FILL
        val tickColor = UIColor.white
        paint.color = tickColor
        canvas.drawCircle(frameF.centerX(), frameF.centerY(), centerDiameter * 0.5f, paint)

        // Draw ticks
        val tickInnerDiameter = viewWidth * 0.75f
        val tickOuterDiameter = viewWidth * 0.95F
        paint.style = Paint.Style.STROKE
        paint.color = tickColor
        paint.strokeWidth = viewLineWidth / 2

        // -90 degrees is where a reference of 0.5 sits (-235 + 145).
        if (displayReferenceValue > 0.05f) {
            // Draw a tick at the top of the view.
            canvas.drawLines(floatArrayOf(
                centerPoint.x, centerPoint.y - tickInnerDiameter / 2,
                centerPoint.x, centerPoint.y - tickOuterDiameter / 2,
            ), paint)
        }
        // Draw ticks near the ends of the gauge.
        drawTick(frameF, canvas, this,
            tickInnerDiameter / 2, tickOuterDiameter / 2,
            53f
        )
        // 53 and -233 degrees lie 2 degrees inside the gauge ends at 55 and -235.
        drawTick(frameF, canvas, this,
            tickInnerDiameter / 2, tickOuterDiameter / 2,
            -233f
        )

        // Draw the pointer of the current value.
        val outerDiameter = centerDiameter + 2f
        // The pointer's outer radius is 1 px beyond the white disc, and it starts at 30% of that
        // radius.
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = viewLineWidth

        // The pointer takes the view background color.
        val drawable = background
        // A background that is not a ColorDrawable, or has zero alpha, gives a black pointer.
        if (drawable is ColorDrawable) {
            if (drawable.alpha != 0) {
                paint.color = drawable.color
            } else {
                // Transparent background.
                paint.color = UIColor.black
            }
        } else {
            paint.color = UIColor.black
        }

        val outerRadius = outerDiameter / 2
        // The pointer uses the same angle as the end of the value arc, converted back to degrees.
        drawTick(frameF, canvas, this,
            outerRadius * 0.3f, outerRadius,
            endRangeRadian / (Math.PI.toFloat() / 180f)
        )
    }

    /** Sets the disabled state. */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Keeps drag handling in step with the enabled state, so a disabled knob ignores pans.
        touchGestureManager.enabled = isEnabled
        MediaSessionCompat.x4(this)
    }

    companion object {
        /** Get the angle to draw the view. */
        @JvmStatic
        fun normalizeSweepAngle(startAngle: Float, endAngle: Float): Float {
            // Takes radians and returns degrees in [0, 360). For example, -235 and 55 degrees
            // given in radians return 290.
            val radianRange = endAngle - startAngle

            // Converts the range to degrees.
            var range = radianRange / (Math.PI.toFloat() / 180F)

            // Keep the angle in the range of 0 to 360.
            while (range < 0 || range >= 360) {
                if (range < 0) {
                    range += 360
                }
                if (range >= 360) {
                    range -= 360
                }
            }

            return range
        }

        /** Draws a line from the inner to the outer radius at the given angle. */
        @JvmStatic
        fun drawTick(frame: RectF, canvas: Canvas, knobView: KnobView, decPaddingRadius: Float, pillShapeRadius: Float, angle: Float) {
            // cos(a + π) = -cos(a), so each point is center + r·(cos a, sin a), at angle a in
            // canvas degrees.
            canvas.drawLines(floatArrayOf(
                (frame.centerX() - cos(Math.toRadians(angle.toDouble()) + Math.PI) * decPaddingRadius).toFloat(),
                (frame.centerY() - sin(Math.toRadians(angle.toDouble()) + Math.PI) * decPaddingRadius).toFloat(),
                (frame.centerX() - cos(Math.toRadians(angle.toDouble()) + Math.PI) * pillShapeRadius).toFloat(),
                (frame.centerY() - sin(Math.toRadians(angle.toDouble()) + Math.PI) * pillShapeRadius).toFloat(),
            ), knobView.paint)
        }
    }
}
