/*
 * A row of checkbox segments in which several can be selected at once. Assigning titles rebuilds
 * one MultiSegmentedControlButton per title, tagged with its index and wired back to this control
 * as its checked-change listener. Each button paints its own rounded border, fill, divider lines
 * and fitted title, using the colour config that matches its enabled state. When a button's
 * checked state changes, onCheckedChanged calls the user callback and then updates the
 * neighbour-checked flags of adjacent buttons so that dividers redraw. Before drawing, the
 * control's onDraw gives every button an equal share of its width.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.okmultiselectsegmentedcontrol

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.Gravity
import android.widget.CompoundButton

import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatCheckBox

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.LinearLayoutEx
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor

import kotlin.math.min

/** Multi select version of UISegmentedControl. */
class OKMultiSelectSegmentedControl @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet
) : LinearLayoutEx(context, attrs), CompoundButton.OnCheckedChangeListener
{
	/** 選択状態変更時のコールバック */
	var onSelectedSegmentChanged : ((OKMultiSelectSegmentedControl, Int, Boolean) -> Unit)? = null

	/** セグメントのタイトル */
	var titles : List<String> = listOf()
		set(value) {
			// Compares element by element, so assigning equal titles (["A","B"] again) keeps the
			// existing buttons along with their checked and enabled states; any difference
			// rebuilds them all.
			val isSameTitles = field.size == value.size && (0 until min(field.size, value.size)).none{ field[it] != value[it] }
			field = value

			if (!isSameTitles) {
				removeAllViews()
				segmentButtons.clear()
				// After the assignment above, titles already refers to the new list.
				for (i in 0 until titles.size) {
					val button = MultiSegmentedControlButton(getContext()).apply {
						// The first segment is 0, the last is 2 and the rest are 1. With a single
						// title, index 0 matches the first branch, so that segment is 0.
						position = when (i) {
							0 -> 0
							titles.size - 1 -> 2
							else -> 1
						}
						if(position == 1) {
							// Segment types are only set for middle segments. With four titles,
							// index 1 gets left 0 and right 1, and index 2 gets left 1 and right
							// 2.
							setLeftSegmentType(if(i - 1 == 0) { 0 } else { 1 })
							setRightSegmentType(if(i + 1 == titles.size - 1) { 2 } else { 1 })
						}
						// Only stored as the upper limit for text fitting in the button's onDraw.
						setTextSize(segmentTextSize)
						// The control's onDraw later replaces this with an equal share of its
						// width.
						width = 0
						gravity = Gravity.TOP
						text = titles[i]
						tag = i
						setOnCheckedChangeListener(this@OKMultiSelectSegmentedControl)
					}
					this.addView(button, LayoutParams(
						LayoutParams.MATCH_PARENT,
						Math.round(CommonUI.dpToPx(context, 29.0f)),
						1.0f
					))
					segmentButtons.add(button)
				}
				invalidate()
			}
		}

	/** 操作可否(true/false)ごとの色設定 */
	private val colorConfigs = mutableMapOf<Boolean, SegmentColorConfig>()

	/** 枠線の色 */
	var borderColor = UIColor.blue
		set(borderColor) {
			field = borderColor
			invalidate()
		}

	/** 色合い */
	var tintColor = UIColor.orange

	/** セグメントボタン */
	private val segmentButtons = ArrayList<MultiSegmentedControlButton>()

	/** 文字サイズ */
	private var segmentTextSize = 0.0f

	/** 初期化 */
	init {
		// Reads segmentTextSize from layout XML, falling back to 18dp.
		val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OKMultiSelectSegmentedControl)


		segmentTextSize = typedArray.getDimension(
			R.styleable.OKMultiSelectSegmentedControl_segmentTextSize,
			CommonUI.dpToPx(context, 18.0f)
		)

		typedArray.recycle()

		// Both keys must be filled, because the button's onDraw looks them up with !!.
		colorConfigs[true] = makeColorConfig(true)
		colorConfigs[false] = makeColorConfig(false)

		// Without this the ViewGroup skips its own onDraw, where segment widths are assigned.
		setWillNotDraw(false)
		// Stops a multi-touch gesture from being dispatched to several segments at once.
		setMotionEventSplittingEnabled(false)
	}

	/**
	 * セグメント表示用ボタンUIのAndroid用カスタムクラス。
	 */
	inner class MultiSegmentedControlButton constructor (context: Context) :
		AppCompatCheckBox(context, null) {
		/** 左端の角丸半径 */
		private val leftCornerRadii = floatArrayOf(5f, 5f, 0f, 0f, 0f, 0f, 5f, 5f)

		/** 中央の角丸半径 */
		private val middleCornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)

		/** 右端の角丸半径 */
		private val rightCornerRadii = floatArrayOf(0f, 0f, 5f, 5f, 5f, 5f, 0f, 0f)

		/** 左右の隣接セグメントのチェック状態 */
		private val checkedNeighbors = booleanArrayOf(false, false)

		/** 左右の隣接セグメントの種別 */
		private val segmentTypes = arrayOf(1, 1)

		/** 描画用ペイント */
		private val paint = Paint()

		/**
		 * Set in onSizeChanged and used as the anchor for the centred title.
		 */
		private var centerX : Float = 0f
		private var centerY : Float = 0f

		/** ShapeDrawable */
		internal var roundRectShape: ShapeDrawable? = null
		/** 塗りつぶし範囲 */
		private var rect: Rect? = null
		/** セグメントの位置(0:左端, 1:中央, 2:右端) */
		var position: Int = 0

		init {
			// Acts as a middle segment until the titles setter assigns its real position.
			position = 1

			// onDraw never calls super, so all the standard checkbox drawing is replaced by the
			// custom painting.
			setBackground(null)
		}

		/**
		 * Replaced by segmentTextSize through the overridden setTextSize.
		 */
		private var textSize = 11.0f

		/**
		 * Index 0 holds the left neighbour and index 1 the right; both are kept current by the
		 * control's onCheckedChanged.
		 */
		fun setIsLeftChecked(isLeftChecked: Boolean) {
			checkedNeighbors[0] = isLeftChecked
		}

		fun setIsRightChecked(isRightChecked: Boolean) {
			checkedNeighbors[1] = isRightChecked
		}

		fun setLeftSegmentType(leftType: Int) {
			segmentTypes[0] = leftType
		}

		fun setRightSegmentType(rightType: Int) {
			segmentTypes[1] = rightType
		}

		/**
		 * Does not call super, so TextView's own text size stays unchanged.
		 */
		override fun setTextSize(size: Float) {
			textSize = size
		}

		override fun onDraw(canvas: Canvas) {
			/** 太さ */
			val segmentBorderSize = Math.round(CommonUI.dpToPx(getContext(), 1.0f))

			// layout確定前の呼び出しだと描画面積が0なのでスキップする
			if (width == 0) { return }

			paint.apply {
				isAntiAlias = true
			}

			/** 描画範囲の計算 */
			val topMiddleRight = 0
			// The box is inset by one border width at top and bottom. With a 3px border and height
			// 87, it spans 3 to 84.
			val top = segmentBorderSize
			val right = when (position) {
				// topMiddleRight is 0, so this branch handles the first segment. With exactly two
				// segments its right edge moves in by half a border (width 300 gives 299).
				topMiddleRight -> if(segmentButtons.size==2) width - (segmentBorderSize / 2) else width
				2 -> width - segmentBorderSize
				else -> width
			}
			val bottom = height - segmentBorderSize
			// Integer division, so a 3px border gives 1.
			val defaultLeft = segmentBorderSize / 2

			/** 位置に応じた角丸と左端 */
			val (corners, left) = when (position) {
				// The first segment starts a full border width in, so its left stroke is not
				// clipped.
				0 -> leftCornerRadii to segmentBorderSize
				1 -> middleCornerRadii to defaultLeft
				2 -> {
					val middleRight = defaultLeft
					// The last segment starts at 0 unless there are exactly two segments.
					val topRight = 0
					(rightCornerRadii to if(segmentButtons.size==2) middleRight else topRight)
				}
				else -> middleCornerRadii to defaultLeft
			}

			/** ShapeDrawable作る */
			if (roundRectShape == null) {
				// Created once, so its corner radii come from the position at the first
				// non-zero-width draw.
				roundRectShape = ShapeDrawable(
					RoundRectShape(corners, null, null)
				)
			}

			/** ShapeDrawable作る */
			val drawable = roundRectShape

			/** ShapeDrawable作る(線) */
			drawable!!.bounds = Rect(left, top, right, bottom)
			drawable.paint.color = borderColor
			drawable.paint.strokeWidth = 3.0f
			drawable.paint.style = Paint.Style.STROKE
			// Stroke outline first, then the same drawable is reused for the fill.
			drawable.draw(canvas)

			/** ShapeDrawable作る(色) */
			drawable.paint.style = Paint.Style.FILL
			/** Rect作る(色) */
			if (rect == null) {
				// The fill bounds come from the first draw with a non-zero width and follow the
				// border's bounds after that.
				rect = Rect(left, top, right, bottom)
			} else {
				rect!!.set(left, top, right, bottom)
			}
			/** Rect作る(色合い) */
			drawable.bounds = rect!!
			// Uses the enabled or disabled config, chosen by this button's isEnabled.
			val colorConfig = colorConfigs[isEnabled]!!

			if (isChecked) {
				drawable.paint.color = colorConfig.selectedBackgroundColor
				drawable.draw(canvas)
				/** ペイント(線) */
				if(position == 1) {
					// The left divider at x = -1 turns black when the left neighbour is also
					// checked.
					val linewidth = CommonUI.dpToPx(context, 3.0f)
					paint.apply {
						strokeWidth = linewidth
						color = 	if(checkedNeighbors[0]) UIColor.black else borderColor
					}
					canvas.drawLine(-1.0f, top.toFloat(), -1.0f, bottom.toFloat(), paint)

					paint.apply {
						color = if(checkedNeighbors[1]) UIColor.black else borderColor
					}

					// Right types are only 1 or 2, so this line appears only when the right
					// neighbour is the last segment. With four segments, index 2 draws it and
					// index 1 does not.
					if(segmentTypes[1]!=1) {
						canvas.drawLine(width.toFloat(), top.toFloat(), width.toFloat(), bottom.toFloat(), paint)
					}
				} else if(position == 2) {
					// With exactly two segments, the last one draws the divider on its left edge.
					if(segmentButtons.size==2) {
						val linewidth = CommonUI.dpToPx(context, 3.0f)
						paint.apply {
							strokeWidth = linewidth
							color = 	if(checkedNeighbors[0]) UIColor.black else borderColor
						}
						canvas.drawLine(0.0f, top.toFloat(), 0.0f, bottom.toFloat(), paint)
					}
				}
				paint.color = colorConfig.selectedTitleColor
			} else {
				drawable.paint.color = colorConfig.normalBackgroundColor
				drawable.draw(canvas)
				/** ペイント(線) */
				if(position == 1) {
					val linewidth = CommonUI.dpToPx(context, 3.0f)
					paint.apply {
						strokeWidth = linewidth
						color = 	borderColor
					}
					// Unchecked middle segments always draw dividers in borderColor, whatever the
					// neighbours' state.
					canvas.drawLine(0.0f, top.toFloat(), 0.0f, bottom.toFloat(), paint)

					if(segmentTypes[1]!=1) {
						canvas.drawLine(width.toFloat(), top.toFloat(), width.toFloat(), bottom.toFloat(), paint)
					}
				} else if(position == 2) {
					if(segmentButtons.size==2) {
						val linewidth = CommonUI.dpToPx(context, 3.0f)
						paint.apply {
							strokeWidth = linewidth
							color = 	borderColor
						}
						canvas.drawLine(0.0f, top.toFloat(), 0.0f, bottom.toFloat(), paint)
					}
				}
				paint.color = colorConfig.normalTitleColor
			}

			val fixedText = text.toString()
			val fixNumberMinSize = CommonUI.dpToPx(context, 11.0f)
			val margin = CommonUI.dpToPx(context, 1.0f)
			val initialTextSize = textSize
			/** フレームフィックス */
			val frameFit = CommonUI.fitTextSize(this, fixedText, maxTextSize = initialTextSize, minTextSize = fixNumberMinSize, paint = paint, padding = margin)
			/** 文字サイズ */
			val density = if (frameFit.first == initialTextSize) { textSize } else { frameFit.first - CommonUI.dpToPx(context, 1.0f) }

			/** ペイント(文字サイズと配置) */
			paint.apply {
				setTextSize(density)
				textAlign = Paint.Align.CENTER
			}
			/** フォントメトリクス */
			val bound = paint.fontMetrics

			paint.apply {
				/** ペイント(色) */
				color  = if (isChecked) colorConfig.selectedTitleColor else colorConfig.normalTitleColor
				// Shifts the baseline so the glyph box is vertically centred. With ascent -30 and
				// descent 8, the baseline is centerY + 11.
				canvas.drawText(fixedText, centerX, centerY - ((bound.descent + bound.ascent) / 2), paint)
			}
		}

		/** 中心座標を更新 */
		override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
			super.onSizeChanged(w, h, oldw, oldh)
			// Keeps the text centre matched to the current size.
			centerX = w * 0.5f
			centerY = h * 0.5f
		}

		/** チェック状態を設定して再描画 */
		@UiThread
		override fun setChecked(checked: Boolean) {
			super.setChecked(checked)
			// Redraw so the fill and dividers follow the new state.
			invalidate()
		}
	}

	companion object {}

	/** 操作可否に応じた既定の色設定を作る */
	private fun makeColorConfig(style: Boolean): SegmentColorConfig {
		// Reads tintColor when called. Configs built in init do not follow later tintColor
		// changes, so use setColorConfigs to change them.
		return SegmentColorConfig(
			if (style) { UIColor.white }	else { UIColor.gray	},
			if (style) { tintColor }						else { UIColor.gray	},
			tintColor,
			UIColor.clear)
	}

	/** 指定セグメントの操作可否を設定 */
	fun setSegmentEnabled(index: Int, isEnabled: Boolean) {
		// Out-of-range indexes are ignored.
		if (index < 0 || index >= segmentButtons.size) { return }
		segmentButtons[index].isEnabled = isEnabled
	}

	/** 操作可否ごとの色設定を設定 */
	fun setColorConfigs(colorConfigForControllableSegment: SegmentColorConfig, colorConfigForNotControllableSegment: SegmentColorConfig) {
		colorConfigs[true] = colorConfigForControllableSegment
		colorConfigs[false] = colorConfigForNotControllableSegment
		// Buttons read colorConfigs in their own onDraw.
		invalidate()
	}

	var controllableSegmentIndexes: Set<Int>
		get() {
			// Lists the indexes of enabled segments. Assigning a set enables exactly those indexes
			// and disables the rest.
			return (segmentButtons.indices).filter { segmentButtons.getOrNull(it)?.isEnabled ?: false }.toSet()
		}
		set(value) {
			(segmentButtons.indices).forEach { setSegmentEnabled(it, value.contains(it)) }
		}

	var selectedIndexes: Set<Int>
		get() {
			// Lists the indexes of checked segments.
			return (segmentButtons.indices).filter { segmentButtons[it].isChecked }.toSet()
		}
		set(value) {
			(segmentButtons.indices).forEach {
				val isSelected = value.contains(it)
				val listener = onSelectedSegmentChanged
				// The callback is detached around each programmatic change, so
				// onSelectedSegmentChanged stays silent. onCheckedChanged still runs and updates
				// the neighbour flags.
				onSelectedSegmentChanged = null
				segmentButtons[it].isChecked = isSelected
				invalidate()
				onSelectedSegmentChanged = listener
			}
		}

	/** チェック状態変更時の処理 */
	override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
		// The callback fires before the neighbour flags are updated.
		onSelectedSegmentChanged?.invoke(this, compoundButton.tag as Int, isChecked)
		/** size作る */
		val size = segmentButtons.size
		/** このセグメントのインデックス */
		val thisIndex = compoundButton.tag as Int
		/** ボタン */
		val button = segmentButtons.get(thisIndex)
		// A middle segment pushes its state into both neighbours' facing flags and pulls their
		// states into its own flags.
		if (button.position == 1) {
			/** 左隣のチェック状態 */
			var isLeft = false
			/** 右隣のチェック状態 */
			var lefs = false
			(0 until size)
				.forEach {
					if ((thisIndex - 1) == it) {
						isLeft = segmentButtons[it].isChecked
						segmentButtons[it].setIsRightChecked(button.isChecked)
						segmentButtons[it].invalidate()
					} else if ((thisIndex + 1) == it) {
						lefs = segmentButtons[it].isChecked
						segmentButtons[it].setIsLeftChecked(button.isChecked)
						segmentButtons[it].invalidate()
					}
				}
			button.setIsLeftChecked(isLeft)
			button.setIsRightChecked(lefs)
			button.invalidate()
		} else if (button.position == 0) {
			// The first segment only informs its right neighbour.
			if ((thisIndex + 1) < size) {
				val derecha = segmentButtons.get(thisIndex + 1)
				derecha.setIsLeftChecked(button.isChecked)
				derecha.invalidate()
			}
		} else if (button.position == 2) {
			// Needs a left neighbour above index 0. With three segments, index 2 updates index 1.
			// With two segments, index 1 informs nobody.
			if ((thisIndex - 1) > 0) {
				val izquierda = segmentButtons[thisIndex - 1]
				izquierda.setIsRightChecked(button.isChecked)
				izquierda.invalidate()
			}
		}
	}

	override fun onDraw(canvas: Canvas) {
		/** size作る */
		val size = segmentButtons.size
		if (size != 0) {
			/** 各セグメントの幅を揃える */
			val segmentWidth = width / size
			for (i in 0 until size) {
				/** チェックボックス */
				val checkedTextView = segmentButtons[i]
				/** セット幅 */
				checkedTextView.width = segmentWidth
				// Done before super.onDraw so the sizes are set ahead of drawing.
				checkedTextView.height = height
			}
		}
		super.onDraw(canvas)
	}

}
