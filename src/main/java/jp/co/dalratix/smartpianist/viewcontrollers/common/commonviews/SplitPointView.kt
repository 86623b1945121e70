/*
 * Shows a keyboard with a split bar that marks one key. The bar's x follows the right edge of the
 * selected key's rectangle, a label above the bar names the key, and minus and plus buttons beside
 * the bar belong to an IncDecButtonManager. keyboard.selectedKeyIndex is the one piece of state: a
 * pan on the bar (handlePan, then moveSelection), onValueChanged (this view is the manager's
 * delegate) and setKeyIndexWithOffset all change it, and dispatchDraw recomputes every child
 * rectangle from it on each draw. Callers outside see indices shifted by keyIndexOffset. The
 * keyboard on one side of the bar can be marked by a cover view or by coloured lines, as chosen by
 * displaySelectRangeType and coverLeft.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.util.AttributeSet
import android.util.Size
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import kotlin.math.min

/**
 * value % 12 picks the note name through OctaveNote.fromRawValue, and value / 12 indexes
 * scaleTable. So 60 gives the name for 60 % 12 = 0 followed by " 3", and 131 is the last value
 * with an entry (131 / 12 = 10). From 132 upward the index runs past the table's end and the
 * lookup throws. Non-negative octaves carry a leading space, so every octave part is two
 * characters long.
 */
val defaultValueLabelStringProvider = { value: Int ->
    val scaleTable = listOf("-2", "-1", " 0", " 1", " 2", " 3", " 4", " 5", " 6", " 7" ," 8")
    val key = when(OctaveNote.fromRawValue(value % 12)!!){
        OctaveNote.KeyC -> "C"
        OctaveNote.KeyC_sharp -> "C♯"
        OctaveNote.KeyD -> "D"
        OctaveNote.KeyE_flat -> "E♭"
        OctaveNote.KeyE -> "E"
        OctaveNote.KeyF -> "F"
        OctaveNote.KeyF_sharp -> "F♯"
        OctaveNote.KeyG -> "G"
        OctaveNote.KeyA_flat -> "A♭"
        OctaveNote.KeyA -> "A"
        OctaveNote.KeyB_flat -> "B♭"
        OctaveNote.KeyB -> "B"
    }
    val o = value / 12
    String.format("%s%s", key, scaleTable[o])
}

class SplitPointView (context: Context, attrs: AttributeSet) : FrameLayout(context, attrs)
        , ParameterRangeManageableDelegate
        , TouchGestureManager.TapGestureRecognizerDelegate
        , TouchGestureManager.HandlePanGestureRecognizerDelegate
        , TouchGestureManager.HandleLongPressGestureRecognizerDelegate
		, TouchGestureManager.HandleDoubleTapGestureRecognizerDelegate
        , TouchGestureManager.HandleTapGestureRecognizerDelegate {
    companion object {
        const val defaultValue: Int = 0
    }
	var incDecManager: IncDecButtonManager? = null
	lateinit var touchGestureManager: TouchGestureManager

    // updateValueLabel calls this with selectedKeyIndex + keyIndexOffset; a null provider or a
    // null result leaves the label with no text.
    var valueLabelStringProvider : ((Int) -> String?)? = defaultValueLabelStringProvider
    // When true, getLabelHeight returns 0, so the next dispatchDraw gives the label no room and
    // moves the bar and keyboard up. The label's visibility itself is changed only in setEnabled.
    var valueLabelHidden : Boolean = false
        get() = field
        set(value) {
            field = value
            barPosition = MediaSessionCompat.R0(barView)
            MediaSessionCompat.y4(this)
        }
    // When true, the label sits at alpha 0 and appears only after a drag on the bar starts, a tap
    // on the bar, a double tap or onValueChanged. timerTickAction hides it again delayTimeSec
    // after restartTimer.
    var showLabelOnlyBarMoving : Boolean = false
        get() = field
        set(value) {
            field = value
            if (field) {
                valueLabel.alpha = 0f
            } else {
                valueLabel.alpha = 1f
            }
        }
    // none and line hide coverView, and cover shows it. line also makes updateLineViews colour the
    // three line views, and makes dispatchDraw lower and shorten the keyboard container to leave
    // room for them.
    var displaySelectRangeType = DisplaySelectRangeType.none
        get() = field
        set(value) {
            field = value
            barPosition = MediaSessionCompat.R0(barView)
            when (field) {
                DisplaySelectRangeType.none -> coverView.visibility = GONE
                DisplaySelectRangeType.line -> coverView.visibility = GONE
                DisplaySelectRangeType.cover -> coverView.visibility = VISIBLE
            }
            MediaSessionCompat.y4(this)
        }
    // Null lets the keyboard fill its container; otherwise updateKeyboardBounds gives the keyboard
    // this width, centred when the container is wider. dispatchDraw overwrites this value on each
    // pass with the view width minus room for two buttons, so a value set from outside lasts only
    // until the next draw.
    var keyboardWidth : Float? = null
        get() = field
        set(value) {
            field = value
            this.updateKeyboardBounds()
        }
    // The buttons are visible only when both this flag and isEnabled are true; the two lines state
    // that one rule in two forms, as setEnabled does.
    var incDecButtonEnabled: Boolean = true
        get() = field
        set(value) {
            field = value
            minusButton.visibility = if((this.isEnabled)&&(field)) VISIBLE else GONE
            plusButton.visibility = if((!this.isEnabled)||(!field)) GONE else VISIBLE
        }
    // Added to keyboard.selectedKeyIndex on the way out (onSelectedKeyChanged, the label) and
    // subtracted on the way in (setKeyIndexWithOffset). Example: offset 21 with local index 39
    // reports 60.
    var keyIndexOffset = 0
    var onSelectedKeyChanged: ((Int) -> Unit)? = null
	// Fired on any double tap and whenever the inc/dec manager calls the onValueChangedUnit lambda
	// set up in init.
	var onResetEvent: (() -> Unit)? = null

	// Disabling hides the bar, the label and the buttons, clears the cover colour and switches
	// updateLineViews to its disabled layout. The label text is refreshed only when enabling.
	override fun setEnabled(enabled: Boolean) {
		super.setEnabled(enabled)
		barPosition = MediaSessionCompat.R0(barView)
		if (enabled) {
			updateValueLabel()
		}
		updateLineViews()
		barView.visibility = if(enabled) VISIBLE else GONE
		coverView.setBackgroundColor(if (enabled) MediaSessionCompat.X5(mainColor, 0.5f) else UIColor.clear)
		valueLabel.visibility = if((enabled)&&(valueLabelHidden==false)) VISIBLE else GONE
		minusButton.visibility = if((enabled)&&(incDecButtonEnabled)) VISIBLE else GONE
		plusButton.visibility = if((!enabled)||(!incDecButtonEnabled)) GONE else VISIBLE
	}
	// Set at pan start only when the first touch point lies inside the bar's rectangle;
	// moveSelection returns early for pans that began elsewhere.
	private var barTouched : Boolean = false

    // Created on the main looper, when still null, by restartTimer or by a pan on the bar; it only
    // ever carries timerTickAction.
    var timerHandler: Handler? = null
        get() = field
        set(value) {
            field = value
        }
    val timerTickAction: Runnable = Runnable {
        valueLabel.alpha = 0f
    }
    val delayTimeSec: Double = 1.0


    // valueChangeAmount is in the keyboard's own numbering. keyIndexOffset is added here only
    // because setKeyIndexWithOffset subtracts it again, so 39 selects key 39 whatever the offset.
    // onSelectedKeyChanged then reports the current selection, which is still the old key if a
    // gesture was tracking.
    override fun onValueChanged(sender: Any, valueChangeAmount: Double) {
        setKeyIndexWithOffset(valueChangeAmount.toInt() + keyIndexOffset)
        MediaSessionCompat.y4(this)

        onSelectedKeyChanged?.invoke(keyboard.selectedKeyIndex + keyIndexOffset)

       if (showLabelOnlyBarMoving) {
            valueLabel.alpha = 1f
            restartTimer()
		}
    }
    // While a bar drag is tracking, moveSelection asks this group not to intercept touches, so a
    // scrolling parent does not take over the drag.
    var loosingFocusViewGroup: ViewGroup? = null
    var onLongPress: (() -> Unit)? = null

    // Display only: it is disabled in init, and this view handles the touches and turns them into
    // key indices through keyIndexAt.
    val keyboard = KeyboardView(context)

    // The starting drawable depends on CommonUtility.isAppInBackground at construction. The setter
    // shows a new drawable only when it is non-null; assigning null keeps the old image on screen.
    var barImage: Drawable? = ContextCompat.getDrawable(context, if (CommonUtility.isAppInBackground) 2131165933 else 2131165936)
        get() = field
        set(value) {
            field = value
            value?.let {
                barView.setImageDrawable(barImage)
            }
        }
    // Like lineHeight, lineGap and labelOffset below, this is smaller when
    // CommonUtility.isAppInBackground is true at construction, and it is not recomputed later.
    private var labelPadding = CommonUI.dpToPx(this.context, if (CommonUtility.isAppInBackground) 14f else 15f)
    private val plusMinusButtonSize:Float = CommonUI.dpToPx(this.context, 30f)
    private val plusMinusButtonMargin:Float = CommonUI.dpToPx(this.context, 4f)
    // A button's square including its margin on both sides: 30 + 2 × 4 = 38 dp.
    private val plusMinusButtonExSize:Float
        get() {
            return plusMinusButtonSize + plusMinusButtonMargin * 2
        }
	// Moves each button this many pixels further from the bar, minus to the left and plus to the
	// right.
	var buttonPositionOffset : Float = 0f

    var minusButton:ImageButton = ImageButton(context)
	var plusButton:ImageButton = ImageButton(context)
    
    // Colours for updateLineViews; mainColor, passed through MediaSessionCompat.X5, also tints the
    // cover.
    var mainColor = AppColor.splitPointMainColor
    var dualColor = AppColor.splitPointDualColor
    var leftColor = AppColor.splitPointLeftColor
    
    val mainLineView = View(context)
    val leftLineView = View(context)
    val dualLineView = View(context)
    private var lineHeight = if(CommonUtility.isAppInBackground) CommonUI.dpToPx(this.context, 3f) else CommonUI.dpToPx(this.context, 4f)
    private var lineGap = if(CommonUtility.isAppInBackground) CommonUI.dpToPx(this.context, 4f) else CommonUI.dpToPx(this.context, 6f)

    private var labelOffset = CommonUI.dpToPx(this.context, (if(CommonUtility.isAppInBackground) 3f else 4f) + 3f)

	// true spans the cover from the keyboard's left end to the bar, and false spans it from the
	// bar to the keyboard's right end.
	var coverLeft:Boolean = true
		set(value) {
			field = value
			barPosition = MediaSessionCompat.R0(barView)
			MediaSessionCompat.y4(this)
		}

    private val valueLabel = TextView(context)
    private val maxLabelHeight = CommonUI.dpToPx(this.context, 26f)
    private val keyboardContainer = FrameLayout(context)
    private val sideMargin = CommonUI.dpToPx(this.context, 30f)
    private val barView: ImageView = ImageView(context)
	private val coverView = View(context)
    // The bar's centre in this view's coordinates. dispatchDraw sets it before the label, cover
    // and line rectangles are computed from it.
    private var barPosition = Point()


    // rebuildKeys runs first so that selectedKeyIndex and allKeyCount have values when they are
    // handed to the inc/dec manager below. The manager's onValueChangedUnit reaches onResetEvent
    // through a WeakReference, so the lambda stored in the manager holds no strong reference to
    // this view.
    init {
		keyboard.rebuildKeys()
		MediaSessionCompat.v4(minusButton, Rect(0,0, Math.round(plusMinusButtonExSize) + 0, Math.round(plusMinusButtonExSize) + 0))
		MediaSessionCompat.v4(plusButton, Rect(0,0, Math.round(plusMinusButtonExSize) + 0, Math.round(plusMinusButtonExSize) + 0))

        this.setBackgroundColor(UIColor.clear)
        MediaSessionCompat.D(this, this.keyboardContainer)
        this.keyboard.isEnabled = false
        MediaSessionCompat.D(this.keyboardContainer, this.keyboard)
        this.barView.setImageDrawable(this.barImage)
        MediaSessionCompat.D(this, barView)
		MediaSessionCompat.E4(this.barView, false)
		this.barView.isFocusable = false
		touchGestureManager = TouchGestureManager(this)
		touchGestureManager.tapDelegate = this
		touchGestureManager.setHandlePanDelegate(this)
		touchGestureManager.setHandleDoubleTapDelegate(this)
		touchGestureManager.setHandleLongPressDelegate(this)
		touchGestureManager.setHandleTapDelegate(this)
        this.touchGestureManager.movementThreshold = 100f

        MediaSessionCompat.D(this, this.valueLabel)
		// Both states map to white, so the label text keeps its colour when disabled; the 1 dp
		// stroke reuses these colours.
		val states = arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_enabled))
		valueLabel.setTextColor(ColorStateList(states, intArrayOf(UIColor.white, UIColor.white)))
        valueLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        val shape = GradientDrawable()
		val states1 = arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_enabled))
		shape.setColor(ColorStateList(states1, intArrayOf(MediaSessionCompat.a6(UIColor, 0, 0.6f), MediaSessionCompat.a6(UIColor, 0, 0.6f))))
        shape.setStroke(CommonUI.dpToPx(context, 1f).toInt(), valueLabel.textColors)
        shape.cornerRadius = CommonUI.dpToPx(context,3f)
        valueLabel.background = shape
        valueLabel.gravity = Gravity.CENTER
        
        MediaSessionCompat.r2(this, coverView, barView)
		this.coverView.setBackgroundColor(if(isEnabled) MediaSessionCompat.X5(mainColor, 0.5f) else UIColor.clear)
        coverView.visibility = if(displaySelectRangeType==DisplaySelectRangeType.cover) VISIBLE else INVISIBLE
        
        MediaSessionCompat.r2(this, mainLineView, keyboardContainer)
        MediaSessionCompat.r2(this, leftLineView, keyboardContainer)
        MediaSessionCompat.r2(this, dualLineView, keyboardContainer)

        minusButton.setImageDrawable(ContextCompat.getDrawable(context, 2131165997))
        minusButton.scaleType = ImageView.ScaleType.FIT_CENTER
        minusButton.setBackgroundColor(UIColor.clear)
        MediaSessionCompat.D(this, minusButton)
        plusButton.setImageDrawable(ContextCompat.getDrawable(context, 2131165998))
        plusButton.scaleType = ImageView.ScaleType.FIT_CENTER
        plusButton.setBackgroundColor(UIColor.clear)
        MediaSessionCompat.D(this, plusButton)


        val incDec = IncDecButtonManager(this.plusButton,this.minusButton)
        incDecManager = incDec
		incDec.activeColor = UIColor.white
		incDec.inactiveColor = UIColor.gray
		incDec.accentColor = incDec.inactiveColor
        incDec.delegate = this
        MediaSessionCompat.z4(incDec, keyboard.selectedKeyIndex.toDouble(), 0.0, (keyboard.allKeyCount-1).toDouble(), 0.0)
        incDecManager?.let {
            it.isLongPressEnabled = false
        }
		val viewReference = WeakReference(this)
        incDecManager?.onValueChangedUnit = {_ ->
			viewReference.get()?.let {
				it.onResetEvent?.invoke()
			}
		}
        this.barView.scaleType = ImageView.ScaleType.FIT_CENTER
    }

    // Recomputes every child rectangle on each draw pass, before drawing, in this order: the label
    // size, the bar, the buttons beside the bar, keyboardWidth, the container and keyboard, the
    // label position, the lines and finally the cover. Later steps read earlier results,
    // barPosition above all, so the order matters.
    override fun dispatchDraw(canvas: Canvas?) {
        var bounds = Rect()
        this.getLocalVisibleRect(bounds)

        val labelHeight = getLabelHeight()
        // The label is one eighth of the visible width, capped at 60 dp; for example, 400 px gives
        // 50 px unless 60 dp comes to fewer pixels.
        val width = min(MediaSessionCompat.T1(bounds).width / 8f, CommonUI.dpToPx(this.context,60f))
        MediaSessionCompat.D4(this.valueLabel, Size(Math.round(width + 0), Math.round(labelHeight + 0)))

        // valueLabelHeight is the height of the area below the label, not the label's own height;
        // the bar's target y is the middle of that area.
        val valueLabelHeight = MediaSessionCompat.T1(bounds).height - labelHeight
        val barSize = MediaSessionCompat.T1(MediaSessionCompat.f1(this.barView))

        var newBounds = Rect(MediaSessionCompat.f1(barView).left,Math.round(labelHeight),MediaSessionCompat.f1(barView).left + Math.round(sideMargin),Math.round(labelHeight + valueLabelHeight))
        var newSize = MediaSessionCompat.T1(newBounds)
        if((barSize.width<=0)&&(barSize.height<=0)&&(newSize.width>0)&&(newSize.height>0)) {
            //現在barサイズが0かつbarSize念のため0かつnewSizeが取れている＝レイアウト後＝適切な値設定後
            MediaSessionCompat.D4(this.barView, newSize) //ここで呼ばないと変になる
        }

        //キーバウンズ
        val selectedKeyViewBounds = MediaSessionCompat.f1(this.keyboard.selectedKeyView)
        // The selected key's right edge is in keyboard coordinates; adding keyboard.left and
        // keyboardContainer.left moves it into this view's coordinates.
        var topTargetPoint = Point(selectedKeyViewBounds.right,selectedKeyViewBounds.centerY())
        topTargetPoint = Point(topTargetPoint.x + this.keyboard.left + this.keyboardContainer.left,topTargetPoint.y + this.keyboard.top - top)
        var bottomTargetPoint = Point(topTargetPoint.x,Math.round(valueLabelHeight / 2f + labelHeight))

        // newBounds is reused as a bar-sized rectangle around the target point; from here on it
        // serves only to position the buttons.
        newBounds.set(topTargetPoint.x - Math.round(barView.width / 2f),bottomTargetPoint.y - Math.round(barView.height / 2f),topTargetPoint.x + Math.round(barView.width / 2f),bottomTargetPoint.y + Math.round(barView.height / 2f))
        barPosition.set(topTargetPoint.x,bottomTargetPoint.y)

        MediaSessionCompat.t4(this.barView, bottomTargetPoint)

        //-/+ボタンの配置
        val minusLeft = MediaSessionCompat.G1(newBounds).x - Math.round(plusMinusButtonExSize) + Math.round(CommonUI.dpToPx(this.context,5f)) - Math.round(buttonPositionOffset)
        val minusTop = MediaSessionCompat.G1(newBounds).y + MediaSessionCompat.T1(newBounds).height - Math.round(CommonUI.dpToPx(this.context,22f)) - Math.round(plusMinusButtonMargin)
        MediaSessionCompat.v4(minusButton, Rect(minusLeft, minusTop, minusLeft + Math.round(plusMinusButtonExSize), minusTop + Math.round(plusMinusButtonExSize)))

        val plusLeft = MediaSessionCompat.G1(newBounds).x + MediaSessionCompat.T1(newBounds).width - Math.round(CommonUI.dpToPx(this.context,5f)) + Math.round(buttonPositionOffset)
        val plusTop = MediaSessionCompat.G1(newBounds).y + MediaSessionCompat.T1(newBounds).height - Math.round(CommonUI.dpToPx(this.context,22f)) - Math.round(plusMinusButtonMargin)
        MediaSessionCompat.v4(plusButton, Rect(plusLeft, plusTop, plusLeft + Math.round(plusMinusButtonExSize), plusTop + Math.round(plusMinusButtonExSize)))


        // The keyboardWidth setter runs updateKeyboardBounds at once, against the container's old
        // rectangle; it runs again below, after the container gets its new one.
        keyboardWidth = (MediaSessionCompat.T1(MediaSessionCompat.f1(this)).width - (Math.round(plusMinusButtonExSize) * 2)).toFloat()

        // The space left below the label after labelOffset and labelPadding; the keyboard gets 14
        // dp less than this.
        val f = valueLabelHeight-labelOffset-labelPadding
        val keyboardHeight = f - CommonUI.dpToPx(this.context,14f)
        // ラインの場合、keyboardContainerの高さをキー描画よりも小さくすることで、キーによるラインの見えないようにする
        if(displaySelectRangeType == DisplaySelectRangeType.line)
            // The line variant starts three gaps plus two line heights lower and is that much
            // shorter, so its bottom edge matches the other branch. Both variants are inset by
            // sideMargin / 2 on each side.
            MediaSessionCompat.v4(this.keyboardContainer, Rect(Math.round(sideMargin/2f), Math.round(labelHeight + (lineGap*3 + lineHeight*2) + labelOffset), Math.round(sideMargin/2f) + MediaSessionCompat.T1(MediaSessionCompat.f1(this)).width - Math.round(sideMargin), Math.round(labelHeight + (lineGap*3 + lineHeight*2) + labelOffset) + Math.round(keyboardHeight-(lineGap*3 + lineHeight*2))))
        else
            MediaSessionCompat.v4(this.keyboardContainer, Rect(Math.round(sideMargin/2f), Math.round(labelHeight + labelOffset), Math.round(sideMargin/2f) + MediaSessionCompat.T1(MediaSessionCompat.f1(this)).width - Math.round(sideMargin), Math.round(labelHeight + labelOffset) + Math.round(keyboardHeight)))

        // updateKeyboardBounds and updateLineViews run after the container is set because both
        // read its new rectangle.
        updateValueLabel()
        this.updateKeyboardBounds()
        updateLineViews()

         // When a narrower keyboard is centred in its container, the cover runs from the
         // keyboard's ends rather than the container's. The bar terms cancel: the right edge
         // reduces to barPosition.x when coverLeft is true, and otherwise to the keyboard width
         // plus the keyboard's and container's x.
         if (keyboardWidth != null && MediaSessionCompat.T1(MediaSessionCompat.f1(this.keyboardContainer)).width > keyboardWidth!!) {
             if (coverLeft) {
                val minusOriginX = MediaSessionCompat.G1(MediaSessionCompat.f1(keyboardContainer)).x + MediaSessionCompat.G1(MediaSessionCompat.f1(this.keyboard)).x
                val minusOriginY = MediaSessionCompat.G1(MediaSessionCompat.f1(this.keyboardContainer)).y
                val minusBarViewX = barPosition.x + minusOriginX - MediaSessionCompat.G1(MediaSessionCompat.f1(this.keyboardContainer)).x - MediaSessionCompat.G1(MediaSessionCompat.f1(this.keyboard)).x
                MediaSessionCompat.v4(coverView, Rect(minusOriginX,minusOriginY, minusBarViewX,MediaSessionCompat.T1(MediaSessionCompat.f1(keyboardContainer)).height + minusOriginY))
             }
             else{
                 val minusOriginX = barPosition.x
                 val minusOriginY = MediaSessionCompat.G1(MediaSessionCompat.f1(keyboardContainer)).y
                 val minusBarViewX = MediaSessionCompat.T1(MediaSessionCompat.f1(keyboard)).width + minusOriginX - (barPosition.x - MediaSessionCompat.G1(MediaSessionCompat.f1(keyboard)).x - MediaSessionCompat.G1(MediaSessionCompat.f1(keyboardContainer)).x)
                 MediaSessionCompat.v4(coverView, Rect(minusOriginX,minusOriginY, minusBarViewX, MediaSessionCompat.T1(MediaSessionCompat.f1(keyboardContainer)).height + minusOriginY))
             }
             super.dispatchDraw(canvas)
             return
         }

        // When the keyboard fills the container, the cover's right edge reduces to barPosition.x
        // when coverLeft is true, and otherwise to the container's x plus its width.
        if (coverLeft) {
            val originX = MediaSessionCompat.G1(MediaSessionCompat.f1(keyboardContainer)).x
            val originY = MediaSessionCompat.G1(MediaSessionCompat.f1(keyboardContainer)).y
            val barViewX = barPosition.x + originX - MediaSessionCompat.G1(MediaSessionCompat.f1(keyboardContainer)).x
            MediaSessionCompat.v4(coverView, Rect(originX,originY, barViewX,MediaSessionCompat.T1(MediaSessionCompat.f1(keyboardContainer)).height + originY))
		}
		else{
            val originX = barPosition.x
            val originY = MediaSessionCompat.G1(MediaSessionCompat.f1(keyboardContainer)).y
            val barViewX = MediaSessionCompat.T1(MediaSessionCompat.f1(keyboardContainer)).width + originX - (barPosition.x - MediaSessionCompat.G1(MediaSessionCompat.f1(keyboardContainer)).x)
            MediaSessionCompat.v4(coverView, Rect(originX,originY, barViewX, MediaSessionCompat.T1(MediaSessionCompat.f1(keyboardContainer)).height + originY))
		}
        super.dispatchDraw(canvas)
    }

	// began decides whether the pan belongs to the bar and, with showLabelOnlyBarMoving, cancels
	// any pending hide so the label stays visible during the drag. changed and ended move the
	// selection, and failed only restarts the hide timer.
	override fun handlePan(delegateData: PanGestureRecognizerData) {
		when(delegateData.state) {
			TouchGestureManager.GestureRecognizerState.began -> {
				// A pan with no first point returns here, and barTouched keeps its value from the
				// previous pan.
				val touchPosition = delegateData.pointAt(0) ?: return
				if(MediaSessionCompat.f1(barView).contains(Math.round(touchPosition.x),Math.round(touchPosition.y))) {
					barTouched = true
					if(showLabelOnlyBarMoving) {
						val handler = timerHandler
						if (handler != null) {
							timerHandler!!.removeCallbacksAndMessages(null)
						} else {
							timerHandler = Handler(Looper.getMainLooper())
						}
						valueLabel.alpha = 1f
					}
				}
				else{
					barTouched = false
				}
			}
			TouchGestureManager.GestureRecognizerState.changed -> {
				moveSelection(delegateData)
			}
			TouchGestureManager.GestureRecognizerState.ended -> {
				moveSelection(delegateData)
				if(showLabelOnlyBarMoving) {
					restartTimer()
				}
			}
			TouchGestureManager.GestureRecognizerState.failed -> {
				if(showLabelOnlyBarMoving) {
					restartTimer()
				}
			}
			else -> {}
		}
	}

	// Moves the bar to the dragged x position, clamped to the keyboard, and selects the key under it
	private fun moveSelection(delegateData: PanGestureRecognizerData) {
		if (!barTouched) return
		val bounds = Rect()
		this.getLocalVisibleRect(bounds)
		val touchPosition = delegateData.latestPoint() ?: return
		val focusViewGroup = loosingFocusViewGroup
		// The parent is told not to intercept only while a recognizer is in began or changed.
		if (focusViewGroup != null && getTracking()) {
			focusViewGroup.requestDisallowInterceptTouchEvent(true)
		}
		// Only x follows the finger; y stays at the bar's current height.
		val point = Point(Math.round(touchPosition.x), barPosition.y)
		// x is clamped to the keyboard's left end and to the same distance in from the view's
		// right edge. For example, with container left 15 and keyboard left 0 on a 480 px view, x
		// stays between 15 and 465.
		if (point.x < MediaSessionCompat.f1(keyboardContainer).left + MediaSessionCompat.f1(keyboard).left) {
			point.x = MediaSessionCompat.f1(keyboardContainer).left + MediaSessionCompat.f1(keyboard).left
		}
		if (point.x > MediaSessionCompat.T1(bounds).width - MediaSessionCompat.f1(keyboardContainer).left - MediaSessionCompat.f1(keyboard).left) {
			point.x = MediaSessionCompat.T1(bounds).width - MediaSessionCompat.f1(keyboardContainer).left - MediaSessionCompat.f1(keyboard).left
		}
		barPosition.set(point.x, point.y)
		val keyboardPoint = Point(barPosition.x - keyboardContainer.left - keyboard.left, top + barPosition.y - keyboard.top)
		// Only the x coordinate reaches keyIndexAt; y is passed as 0.
		val keyIndex = keyboard.keyIndexAt(PointF(keyboardPoint.x.toFloat(), 0f))
		keyboard.selectedKeyIndex = keyIndex
		// Reported on every move, even when the key under the bar has not changed.
		onSelectedKeyChanged?.invoke(keyboard.selectedKeyIndex + keyIndexOffset)
		val incDec = this.incDecManager
		if (incDec != null) {
			incDec.value = keyboard.selectedKeyIndex.toDouble()
			incDec.updateButtonColorAndState()
		}
		MediaSessionCompat.y4(this)
	}

	// Returns false when the first touch point lies in the plus or minus button's rectangle, and
	// true otherwise, including when there is no target or no point.
	override fun shouldRecognizeTap(delegateData: TapGestureRecognizerData): Boolean {
		if (delegateData.target == null) return true
		val point = delegateData.pointAt(0) ?: return true
		return if(MediaSessionCompat.f1(plusButton).contains(Math.round(point.x), Math.round(point.y))) false
		else !MediaSessionCompat.f1(minusButton).contains(Math.round(point.x), Math.round(point.y))
	}

    // There is no state check here, so the reset fires on every call it receives, whereas
    // ParameterView.handleDoubleTap waits for ended.
    override fun handleDoubleTap(delegateData: TapGestureRecognizerData) {
        if(showLabelOnlyBarMoving){
            valueLabel.alpha = 1f
            restartTimer()
        }
        onResetEvent?.invoke()
    }
    // Only a tap on the bar, and only with showLabelOnlyBarMoving, brings the label back.
    override fun handleTap(delegateData: TapGestureRecognizerData) {
        val touchPosition = delegateData.pointAt(0) ?: return
        if(MediaSessionCompat.f1(barView).contains(Math.round(touchPosition.x), Math.round(touchPosition.y)) && showLabelOnlyBarMoving) {
            valueLabel.alpha = 1f
            restartTimer()
        }
    }

    // Fires onLongPress once per press, when the press begins.
    override fun handleLongPress(delegateData: LongPressGestureRecognizerData) {
		if (delegateData.state == TouchGestureManager.GestureRecognizerState.began) {
			onLongPress?.invoke()
		}
    }

    // Clears any pending hide and schedules a new one delayTimeSec later, so a run of changes
    // keeps the label up until one second after the last change.
    fun restartTimer() {
        val handler = timerHandler
        if (handler != null) {
            timerHandler!!.removeCallbacksAndMessages(null)
        } else {
            timerHandler = Handler(Looper.getMainLooper())
        }

		timerHandler!!.postDelayed(timerTickAction, (delayTimeSec*1000).toLong())
    }
    override fun onRangeChanged(manageable: ParameterRangeManageable) {
        MediaSessionCompat.y3(this, manageable)
    }

    // With a null width, the keyboard fills the container. When the container is wider, the
    // keyboard gets keyboardWidth and is centred; for example, container 400 and width 360 give
    // left 20 and right 380. Otherwise the keyboard starts at 0 and is keyboardWidth wide,
    // overhanging the container when the width is larger.
    fun updateKeyboardBounds() {
        if (keyboardWidth == null) {
            MediaSessionCompat.v4(this.keyboard, Rect(0,0, MediaSessionCompat.T1(MediaSessionCompat.f1(keyboardContainer)).width + 0, MediaSessionCompat.T1(MediaSessionCompat.f1(keyboardContainer)).height + 0))
			return
        }
        if (MediaSessionCompat.T1(MediaSessionCompat.f1(keyboardContainer)).width > (keyboardWidth!!)) {
            val left = Math.round((MediaSessionCompat.T1(MediaSessionCompat.f1(keyboardContainer)).width - (keyboardWidth!!)) / 2f)
            val width = Math.round(keyboardWidth!!) + left
            MediaSessionCompat.v4(this.keyboard, Rect(left, 0, width, MediaSessionCompat.T1(MediaSessionCompat.f1(keyboardContainer)).height + 0))
        }
        else {
            MediaSessionCompat.v4(this.keyboard, Rect(0, 0, Math.round(keyboardWidth!!) + 0, MediaSessionCompat.T1(MediaSessionCompat.f1(keyboardContainer)).height + 0))
        }

    }
    // The lines sit between the label and the keyboard: dual at labelHeight plus two gaps, and
    // main one line height and one gap below it; for example, label 26, gap 6 and height 4 give 38
    // and 48. When enabled with type line, main runs from the bar to the keyboard's right end,
    // left runs from the keyboard's left end to the bar, and dual spans the same width as main.
    // When disabled, main and dual span the whole keyboard and are coloured only for type line,
    // and left is cleared. Other enabled types just clear all three.
    fun updateLineViews() {
		val labelHeight = getLabelHeight()
		val mainTop = 2 * lineGap + labelHeight
        val y = lineHeight + mainTop + lineGap

        if (isEnabled) {
            if ((displaySelectRangeType == DisplaySelectRangeType.line)) {
                mainLineView.setBackgroundColor(mainColor)
                leftLineView.setBackgroundColor(leftColor)
                dualLineView.setBackgroundColor(dualColor)

                // As in dispatchDraw, a centred narrower keyboard moves the line ends from the
                // container's edges to the keyboard's, and the bar terms cancel in the same way.
                if ((keyboardWidth!=null)&&(MediaSessionCompat.T1(MediaSessionCompat.f1(this.keyboardContainer)).width > keyboardWidth!!)) {
					val originX = barPosition.x
                    MediaSessionCompat.v4(mainLineView, Rect(originX, Math.round(y), MediaSessionCompat.T1(MediaSessionCompat.f1(this.keyboard)).width + originX - (barPosition.x - MediaSessionCompat.G1(MediaSessionCompat.f1(this.keyboard)).x - MediaSessionCompat.G1(MediaSessionCompat.f1(this.keyboardContainer)).x), Math.round(lineHeight) + Math.round(y)))
					val leftOriginX = MediaSessionCompat.G1(MediaSessionCompat.f1(this.keyboardContainer)).x + MediaSessionCompat.G1(MediaSessionCompat.f1(this.keyboard)).x
					MediaSessionCompat.v4(leftLineView, Rect(leftOriginX, Math.round(y), barPosition.x + leftOriginX - MediaSessionCompat.G1(MediaSessionCompat.f1(this.keyboard)).x - MediaSessionCompat.G1(MediaSessionCompat.f1(this.keyboardContainer)).x, Math.round(lineHeight) + Math.round(y)))
					// dual takes main's horizontal extent, read back from mainLineView.
					MediaSessionCompat.v4(dualLineView, Rect(MediaSessionCompat.G1(MediaSessionCompat.f1(mainLineView)).x, Math.round(mainTop), MediaSessionCompat.T1(MediaSessionCompat.f1(mainLineView)).width + MediaSessionCompat.G1(MediaSessionCompat.f1(mainLineView)).x, Math.round(lineHeight) + Math.round(mainTop)))
					return
                }
				val originX = barPosition.x
                MediaSessionCompat.v4(mainLineView, Rect(originX, Math.round(y), MediaSessionCompat.T1(MediaSessionCompat.f1(this.keyboardContainer)).width + originX - (barPosition.x - MediaSessionCompat.G1(MediaSessionCompat.f1(this.keyboardContainer)).x), Math.round(lineHeight) + Math.round(y)))
				val leftOriginX = MediaSessionCompat.G1(MediaSessionCompat.f1(this.keyboardContainer)).x
				MediaSessionCompat.v4(leftLineView, Rect(leftOriginX, Math.round(y), barPosition.x + leftOriginX - MediaSessionCompat.G1(MediaSessionCompat.f1(this.keyboardContainer)).x, Math.round(lineHeight) + Math.round(y)))
				MediaSessionCompat.v4(dualLineView, Rect(MediaSessionCompat.G1(MediaSessionCompat.f1(mainLineView)).x, Math.round(mainTop), MediaSessionCompat.T1(MediaSessionCompat.f1(mainLineView)).width + MediaSessionCompat.G1(MediaSessionCompat.f1(mainLineView)).x, Math.round(lineHeight) + Math.round(mainTop)))
            } else {
                mainLineView.setBackgroundColor(UIColor.clear)
                leftLineView.setBackgroundColor(UIColor.clear)
                dualLineView.setBackgroundColor(UIColor.clear)
            }
        } else {
			mainLineView.setBackgroundColor(if (displaySelectRangeType == DisplaySelectRangeType.line) mainColor else UIColor.clear)
			leftLineView.setBackgroundColor(UIColor.clear)
			dualLineView.setBackgroundColor(if (displaySelectRangeType == DisplaySelectRangeType.line) dualColor else UIColor.clear)

            if ((keyboardWidth!=null)&&(MediaSessionCompat.T1(MediaSessionCompat.f1(this.keyboardContainer)).width > keyboardWidth!!)) {
				val originX = MediaSessionCompat.G1(MediaSessionCompat.f1(this.keyboardContainer)).x + MediaSessionCompat.G1(MediaSessionCompat.f1(this.keyboard)).x
				MediaSessionCompat.v4(mainLineView, Rect(originX, Math.round(y), MediaSessionCompat.T1(MediaSessionCompat.f1(this.keyboard)).width + originX, Math.round(lineHeight) + Math.round(y)))
            }
            else {
				val originX = MediaSessionCompat.G1(MediaSessionCompat.f1(this.keyboardContainer)).x
				MediaSessionCompat.v4(mainLineView, Rect(originX, Math.round(y), MediaSessionCompat.T1(MediaSessionCompat.f1(this.keyboardContainer)).width + originX, Math.round(lineHeight) + Math.round(y)))
            }
			MediaSessionCompat.v4(dualLineView, Rect(MediaSessionCompat.G1(MediaSessionCompat.f1(mainLineView)).x, Math.round(mainTop), MediaSessionCompat.T1(MediaSessionCompat.f1(mainLineView)).width + MediaSessionCompat.G1(MediaSessionCompat.f1(mainLineView)).x, Math.round(lineHeight) + Math.round(mainTop)))

        }
    }
    // The text comes from the provider for the offset index, and the label's target point is x =
    // barPosition.x, y = half the label height.
    fun updateValueLabel() {
        val labelHeight = getLabelHeight()
        valueLabel.text = valueLabelStringProvider?.let { it(keyboard.selectedKeyIndex + keyIndexOffset) }
        MediaSessionCompat.t4(this.valueLabel, Point(barPosition.x, Math.round(labelHeight/2f)))
    }

    // The same test as ParameterView.tracking.
    fun getTracking(): Boolean {
        if (touchGestureManager == null)
            return false
        if ((touchGestureManager.tapState == TouchGestureManager.GestureRecognizerState.began
            || touchGestureManager.tapState == TouchGestureManager.GestureRecognizerState.changed
            || touchGestureManager.doubleTapState == TouchGestureManager.GestureRecognizerState.began
            || touchGestureManager.doubleTapState == TouchGestureManager.GestureRecognizerState.changed
            || touchGestureManager.longPressState == TouchGestureManager.GestureRecognizerState.began
            || touchGestureManager.longPressState == TouchGestureManager.GestureRecognizerState.changed
            || touchGestureManager.panState == TouchGestureManager.GestureRecognizerState.began
            || touchGestureManager.panState == TouchGestureManager.GestureRecognizerState.changed
        )
        ) {
            return true
        }

        return false
    }
    // One fifth of the visible height, capped at 26 dp, or 0 when the label is hidden; for
    // example, a view 100 px tall gives 20 px unless 26 dp comes to fewer pixels.
    fun getLabelHeight(): Float {
        var bounds = Rect()
        this.getLocalVisibleRect(bounds)
        if (valueLabelHidden)
            return 0f
        val height = MediaSessionCompat.T1(bounds).height / 5f
        if (height > maxLabelHeight) {
            return maxLabelHeight
        }
        return height
    }
    // Apart from refreshing barPosition, this does nothing while a gesture is tracking, so an
    // outside update does not move the bar under the finger. Otherwise keyIndex − keyIndexOffset
    // becomes the selection (offset 21 and key 60 select 39), barPosition takes the new key's x,
    // and the inc/dec manager is brought in line.
    fun setKeyIndexWithOffset(keyIndex:Int) {
        barPosition = MediaSessionCompat.R0(barView)
        if (!getTracking()) {
            keyboard.selectedKeyIndex = keyIndex - keyIndexOffset

            val point = MediaSessionCompat.R0(keyboard.selectedKeyView).let {
                Point(it.x + keyboard.left + keyboardContainer.left,
                    it.y + keyboard.top - top)
            }
            val newPosition = Point(point.x, barPosition.y)
            barPosition.set(newPosition.x, newPosition.y)

            val incDec = this.incDecManager
            if (incDec != null) {
                incDec.value = keyboard.selectedKeyIndex.toDouble()
                incDec.updateButtonColorAndState()
            }

            MediaSessionCompat.y4(this)
        }
    }
    // Only the inc/dec manager is updated, with a bound computed from type.getNoteRange(); the
    // keyboard view itself is not changed here.
    fun setKeyboardViewType(type:KeyboardViewType) {
        this.incDecManager?.let {
            MediaSessionCompat.z4(it, keyboard.selectedKeyIndex.toDouble(), 0.0, MediaSessionCompat.W0(type.getNoteRange()) - 1.0, 0.0)
        }
    }
}
