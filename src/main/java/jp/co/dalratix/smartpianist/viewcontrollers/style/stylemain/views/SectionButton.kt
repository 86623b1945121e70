/*
 * A round section button that measures itself square from its width. It draws a circle whose fill
 * reflects state and centres the title set through sectionTag inside it. Touch down, up and cancel
 * are forwarded to delegate, which is cleared when the view is detached. A change of state
 * triggers a redraw posted to the UI thread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v4.media.session.MediaSessionCompat
import android.util.AttributeSet
import android.view.MotionEvent
import jp.co.dalratix.smartpianist.parametercontroller.style.StyleSectionState
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AppCompatButtonEx
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianistcore.protocols.data.state.style.StyleSection

/**
 * スタイルセクションボタン用のView
 */
class SectionButton(context: Context, attrs: AttributeSet) : AppCompatButtonEx(context, attrs) {
    var delegate: SectionButtonDelegate? = null

    var state: StyleSectionState = StyleSectionState.stop
        set(value) {
            val oldState = field
            field = value
            // Reassigning the same state skips the redraw.
            if (oldState != value) {
                CommonUtility.runOnUiThread {
                    invalidate()
                }
            }
        }

    var sectionTag: StyleSection = StyleSection.mainA
        set(value) {
            field = value
            // Titles follow the declaration order of StyleSection
            val text = when (value.ordinal) {
                // Only ordinals 4 to 7 get a localized title; any other section falls through to
                // the fixed else string.
                4 -> {
                    Localize.getMessage(2131821848)
                }
                5 -> {
                    Localize.getMessage(2131821849)
                }
                6 -> {
                    Localize.getMessage(2131821850)
                }
                7 -> {
                    Localize.getMessage(2131821851)
                }
                else -> "失敗!"
            }
            setText(text)
        }

    private val scale = 0.7f
    private val fillPaint = Paint()
    private val textPaint = Paint()

    init {
        CommonUtility.runOnUiThread {
            invalidate()
        }
    }

    override fun onDetachedFromWindow() {
        // Drops the delegate so the detached button neither calls it nor keeps a reference to it.
        delegate = null
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Always same value (width x width rectangle box)
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        val originX = width / 2.0f
        val originY = height / 2.0f
        // The radius is half the shorter side. Because onMeasure makes the view square, a 100 px
        // wide button gives radius 50 and a drawn circle of radius 35 after scale.
        val radius = if (originX <= originY) originX else originY

        // Inside colored circle, by declaration order of StyleSectionState.
        val fillColor = when (state.ordinal) {
            // Ordinal 0 draws nothing visible and ordinal 1 draws solid accent. Ordinals 2 and 3
            // pass accent with 0.5 and 0.2 to X5.
            0 -> UIColor.clear
            1 -> AppColor.accent
            2 -> MediaSessionCompat.X5(AppColor.accent, 0.5f)
            3 -> MediaSessionCompat.X5(AppColor.accent, 0.2f)
            else -> throw NoWhenBranchMatchedException()
        }
        fillPaint.color = fillColor
        fillPaint.isAntiAlias = true
        canvas.drawCircle(originX, originY, radius * scale, fillPaint)

        // The text is white only in the current state; every other state uses accent.
        val textColor = if (state == StyleSectionState.current) {
            UIColor.white
        } else {
            AppColor.accent
        }
        textPaint.apply {
            color = textColor
            textAlign = Paint.Align.CENTER
            textSize = CommonUI.dpToPx(context, 30f)
            isAntiAlias = true
        }
        // Shifts the baseline so the text's vertical centre lands on originY. Ascent is negative,
        // so with ascent -28 and descent 8, y = originY + 10.
        val y = originY - (textPaint.ascent() + textPaint.descent()) / 2.0f
        canvas.drawText(text.toString(), originX, y, textPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Up and cancel both report a release, so an aborted gesture still ends the press for
            // the delegate.
            MotionEvent.ACTION_DOWN -> delegate?.onSectionPressed(this)
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> delegate?.onSectionReleased(this)
        }
        // Returning super's result keeps the normal button touch handling after the delegate
        // callbacks.
        return super.onTouchEvent(event)
    }
}
