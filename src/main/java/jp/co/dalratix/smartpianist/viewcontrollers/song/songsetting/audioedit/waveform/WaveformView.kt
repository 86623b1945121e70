/*
 * Draws an audio waveform and places three draggable trim handles and a shaded trim overlay over
 * it, reporting trim changes to a listener. The host registers the activity, the frame view and
 * the waveform area view. The first onDraw after both views are set measures them, fills the
 * shared handle position, size and drag-range fields, and creates the handle ImageViews and the
 * overlay TextView, giving each handle its own DragViewListener. Every later onDraw re-adds those
 * views to the activity's handle FrameLayout at the stored positions and, when drawWaveform is
 * set, draws sample pairs as vertical lines. Each DragViewListener moves one handle, keeps the
 * other two handles and the overlay in step through the same fields, and tightens the drag ranges;
 * layoutHandles resets this geometry and trimmingRange turns it into start and end pixels.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit.waveform

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Holds all layout state in mutable fields shared with the inner DragViewListener instances, so
 * onDraw and touch events on the handles both read and write these fields.
 */
class WaveformView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * A mutable allowed range for a handle's left edge in pixels, before the dp side margin is
     * added. The three instances are updated in place, so the listeners holding them see new
     * limits without being rebuilt.
     */
    inner class XRange(inMinX: Int, inMaxX: Int) {
        var minX: Int = inMinX
        var maxX : Int = inMaxX

        init {
            minX = inMinX
            maxX = inMaxX
        }
    }

    /**
     * Moves one handle horizontally with the finger. It finds which handle it drives by comparing
     * references against leftHandleView, middleHandleView and rightHandleView, so the matching
     * field must already point at dragView when the listener is built; onDraw assigns each view
     * before building its listener.
     */
    inner class DragViewListener(
        dragView: ImageView,
        inDragViewXRange: XRange,
        inDragViewX: Int, inDragViewY: Int, inDragViewW: Int, inDragViewH: Int
    ) : View.OnTouchListener {
        val dragView: View
        /**
         * The constructor sets this, and onTouch dereferences it with !!.
         */
        var dragRange: XRange?
        var lastTouchX: Int

        // 指定座標をLayoutに設定
        fun layoutView(
            inView: View?,
            inX: Int, inY: Int,
            inWidth: Int, inHeight: Int
        ) {
            // Adds the same dp side margin that onDraw adds to leftMargin, so views placed here
            // and views placed through layout params line up; inView must be non-null.
            inView!!.layout(
                (inX + CommonUI.dpToPx(context, Companion.AUDIOEDIT_WAVEFORM_AREA_MARGIN_DP)).roundToInt(), inY,
                (inX + inWidth + CommonUI.dpToPx(context, Companion.AUDIOEDIT_WAVEFORM_AREA_MARGIN_DP)).roundToInt(), inY + inHeight
            )
        }

        /**
         * Always consumes the event. lastTouchX is stored after every action, so ACTION_DOWN only
         * records the baseline and each ACTION_MOVE applies just the change since the previous
         * event. rawX is in screen coordinates, so the delta does not shift while the handle moves
         * under the finger.
         */
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            val touchX = event.rawX.toInt()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {}
                MotionEvent.ACTION_MOVE -> {
                    val margin = CommonUI.dpToPx(context, Companion.AUDIOEDIT_WAVEFORM_AREA_MARGIN_DP)
                    // The handle's current left edge from the shared fields; any other view starts
                    // from 0.
                    val dragViewX = if (dragView === leftHandleView) {
                        leftHandleX
                    } else if (dragView === rightHandleView) {
                        rightHandleX
                    } else if (dragView === middleHandleView) {
                        middleHandleX
                    } else {
                        0
                    }
                    // Worked example: a handle at 100 with a previous raw x of 500 and a current
                    // raw x of 530 gives 130. With a range maximum of 120, the clamp below leaves
                    // 120.
                    var newX = dragViewX + (touchX - lastTouchX)
                    if (newX < dragRange!!.minX) {
                        newX = dragRange!!.minX
                    } else if (newX > dragRange!!.maxX) {
                        newX = dragRange!!.maxX
                    }
                    // ドラッグ中のViewを移動
                    dragView.layout(
                        (newX + margin).roundToInt(), dragViewY,
                        (newX + (if (dragView === leftHandleView) {
                            leftHandleWidth
                        } else if (dragView === rightHandleView) {
                            rightHandleWidth
                        } else if (dragView === middleHandleView) {
                            middleHandleWidth
                        } else {
                            0
                        }) + margin).roundToInt(),
                        dragViewY + (if (dragView === leftHandleView) {
                            leftHandleHeight
                        } else if (dragView === rightHandleView) {
                            rightHandleHeight
                        } else if (dragView === middleHandleView) {
                            middleHandleHeight
                        } else {
                            0
                        })
                    )
                    // Writes the clamped position back into the shared field before the other
                    // views are derived from it below.
                    setDragViewX(newX)
                    // Three percent of the frame width, the same gap onDraw keeps between the
                    // outer handles through AUDIOEDIT_TRIM_DRAG_DEADZONE. The left range's maximum
                    // below is the right handle's x less the left handle's width and this gap, and
                    // the right range's minimum mirrors it.
                    val margin2: Float = frameArea!!.measuredWidth * 0.03f // マージン3%
                    if (dragView === leftHandleView || dragView === rightHandleView) {
                        // 右ハンドルまたは左ハンドルがドラッグされた場合、中ハンドルの
                        // x, width を変更
                        middleHandleX = leftHandleX + leftHandleWidth
                        // The middle handle fills the gap between the left handle's right edge and
                        // the right handle's left edge. For example, a left handle at 100 with
                        // width 50 and a right handle at 938 give x 150 and width 788.
                        middleHandleWidth = rightHandleX - middleHandleX
                        layoutView(
                            middleHandleView, middleHandleX, middleHandleY,
                            middleHandleWidth, middleHandleHeight
                        )
                        // トリミング文字列の開始位置とサイズも再設定
                        val trimTextStart = leftHandleX + leftHandleWidth / 2.0f
                        // The overlay runs from the centre of the left handle to the centre of the
                        // right handle; with the numbers above it starts at 125 and is 838 wide.
                        trimTextX = trimTextStart.roundToInt()
                        trimTextWidth =
                            (rightHandleX + rightHandleWidth / 2.0f - trimTextStart).roundToInt()
                        layoutView(
                            trimTextView, trimTextX, trimTextY,
                            trimTextWidth, trimTextHeight
                        )
                    } else if (dragView === middleHandleView) {
                        // 中ハンドルがドラッグされた場合、左ハンドルの座標
                        // およびトリミング文字列の開始位置を変更
                        leftHandleX = middleHandleX - leftHandleWidth
                        // Moving the middle handle keeps its width, so the left handle sits just
                        // before it, the right handle just after it, and only the overlay's x
                        // changes.
                        layoutView(
                            leftHandleView, leftHandleX, leftHandleY,
                            leftHandleWidth, leftHandleHeight
                        )
                        // 右ハンドルの座標も設定
                        rightHandleX = middleHandleX + middleHandleWidth
                        layoutView(
                            rightHandleView, rightHandleX, rightHandleY,
                            rightHandleWidth, rightHandleHeight
                        )
                        // トリミング文字列の開始位置も再設定
                        trimTextX = (leftHandleX + leftHandleWidth / 2.0f).roundToInt()
                        layoutView(
                            trimTextView, trimTextX, trimTextY,
                            trimTextWidth, trimTextHeight
                        )
                    }

                    // 各ハンドルのドラッグ可能範囲をここで再設定
                    // 左ハンドルのdragRange設定
                    leftDragRange.maxX =
                        (rightHandleX - leftHandleWidth - margin2)
                            .roundToInt()
                    // 中ハンドルのdragRange設定
                    middleDragRange.minX = leftHandleWidth
                    // The middle range's minimum, equal to the left handle's width, keeps
                    // leftHandleX at zero or more after a middle drag. Its maximum grows as
                    // trimming narrows the middle handle.
                    middleDragRange.maxX =
                        (frameArea!!.measuredWidth - rightHandleWidth - middleHandleWidth
                                - 2 * margin).roundToInt()
                    // 右ハンドルのdragRange設定
                    rightDragRange.minX = (leftHandleX + leftHandleWidth + margin2)
                        .roundToInt()

                    // トリミングが変更されたかどうかを通知
                    if (lastLeftX == leftHandleX.toFloat() &&
                        lastRightX == rightHandleX.toFloat()
                    ) {
                        // Compares against the positions recorded at the first layout or the last
                        // layoutHandles call, so dragging back to those exact pixels reports the
                        // trim as unchanged again.
                        viewListener?.onTrimUnchanged(true)
                    } else {
                        viewListener?.onTrimUnchanged(false)
                    }
                }

                MotionEvent.ACTION_UP -> {
                    // Only the end of a drag is reported here; changes during the drag arrive
                    // through onTrimUnchanged.
                    viewListener?.onDragEnd()
                }
            }
            lastTouchX = touchX
            return true
        }

        /**
         * Top edge of the handle from the shared Y field; it keeps the vertical position fixed
         * while dragging.
         */
        val dragViewY: Int
            get() {
                return if (dragView === leftHandleView) {
                    leftHandleY
                } else if (dragView === rightHandleView) {
                    rightHandleY
                } else if (dragView === middleHandleView) {
                    middleHandleY
                } else {
                    0
                }
            }

        /**
         * Writes the x of the handle this listener moves and does nothing for any other view.
         */
        fun setDragViewX(inX: Int) {
            if (dragView === leftHandleView) {
                leftHandleX = inX
            } else if (dragView === rightHandleView) {
                rightHandleX = inX
            } else if (dragView === middleHandleView) {
                middleHandleX = inX
            }
        }

        /**
         * Copies the constructor's position and size into the shared fields of the matching
         * handle, so building a listener also sets that handle's geometry.
         */
        init {
            this.dragView = dragView
            // Baseline for the first delta; in a normal gesture ACTION_DOWN replaces it before any
            // move.
            lastTouchX = 0
            dragRange = inDragViewXRange
            setDragViewX(inDragViewX)
            // Y座標
            if (dragView === leftHandleView) {
                leftHandleY = inDragViewY
            } else if (dragView === rightHandleView) {
                rightHandleY = inDragViewY
            } else if (dragView === middleHandleView) {
                middleHandleY = inDragViewY
            }
            // 幅
            if (dragView === leftHandleView) {
                leftHandleWidth = inDragViewW
            } else if (dragView === rightHandleView) {
                rightHandleWidth = inDragViewW
            } else if (dragView === middleHandleView) {
                middleHandleWidth = inDragViewW
            }
            // 高さ
            if (dragView === leftHandleView) {
                leftHandleHeight = inDragViewH
            } else if (dragView === rightHandleView) {
                rightHandleHeight = inDragViewH
            } else if (dragView === middleHandleView) {
                middleHandleHeight = inDragViewH
            }
        }
    }

    // ドラッグ状態を外部View側に通知する
    interface WaveformViewListener {
        /**
         * Called on each move with true when both outer handles are back at their recorded
         * positions.
         */
        fun onTrimUnchanged(inUnchanged: Boolean)
        /**
         * Called on ACTION_UP of any handle.
         */
        fun onDragEnd()
        /**
         * Called with true at the end of each onDraw that passes the waveform preconditions,
         * whether or not waveformData is null.
         */
        fun onWaveformDrawn(waveformDrawn: Boolean)
    }

    // プロパティ定義 ////////////

    // Dragged状態を通知するためViewListener
    var viewListener: WaveformViewListener? = null

    // データ
    var waveformData: List<Float>? = null // 音声波形データ

    // メインEditAudio画面（WaveformViewのAncestor）
    var activity: Activity? = null

    // 画面部品
    private var frameArea: View? = null // メインEditAudio画面全体を充填する
    /**
     * The measured width and height of this view size the handles and the waveform, and its window
     * position places the waveform lines.
     */
    var waveformArea // メインEditAudio画面の波形エリア
            : View? = null
    /**
     * Created on the first layout in onDraw and null until then.
     */
    private var leftHandleView: ImageView? = null
    private var middleHandleView: ImageView? = null
    private var rightHandleView: ImageView? = null
    private var trimTextView: TextView? = null

    // Handle座標
    private var leftHandleX = 0
    /**
     * Positions are pixels from the left of the handle layout before the dp side margin is added.
     * Every Y value is set to 0 by the layout code.
     */
    private var leftHandleY = 0
    private var rightHandleX = 0
    private var rightHandleY = 0
    private var middleHandleX = 0
    private var middleHandleY = 0

    // Handleのサイズ
    private var leftHandleWidth = 0
    /**
     * Heights equal the frame's measured height. Widths are set by onDraw, layoutHandles and the
     * listeners.
     */
    private var leftHandleHeight = 0
    private var rightHandleWidth = 0
    private var rightHandleHeight = 0
    private var middleHandleWidth = 0
    private var middleHandleHeight = 0

    // Dragable範囲
    private var leftDragRange: XRange
    private var middleDragRange: XRange
    private var rightDragRange: XRange

    // トリミング状態表示
    private var trimTextX = 0
    /**
     * trimTextY and trimTextHeight together inset the overlay vertically by one twentieth of the
     * waveform area's height.
     */
    private var trimTextY = 0
    private var trimTextWidth = 0
    private var trimTextHeight = 0

    // 各状態フラグ
    private var layoutDone: Boolean
    /**
     * Read by onDraw; no waveform is drawn until this is true.
     */
    var drawWaveform: Boolean
    private var lastLeftX // トリミング変更の有無の判断に使う
            : Float
    private var lastRightX // トリミング変更の有無の判断に使う
            : Float

    // 初期化 /////////////////
    init {
        // The ranges start empty and get real values on the first layout.
        leftDragRange = XRange(0, 0)
        middleDragRange = XRange(0, 0)
        rightDragRange = XRange(0, 0)
        layoutDone = false // Viewの座標を未だセットしていない
        drawWaveform = false // 波形が表示されていない
        lastLeftX = 0.0f
        lastRightX = 0.0f
    }

    /** The listener under the names the edit screen sets and reads it. */
    var waveformViewListener: WaveformViewListener?
        get() = viewListener
        set(value) { viewListener = value }

    /**
     * Writes the same field as viewListener and waveformViewListener, so whichever setter ran last
     * holds the only listener.
     */
    fun setListener(listener: WaveformViewListener?) {
        viewListener = listener
    }

    /** Whether a waveform has been loaded to draw. */
    var isWaveformLoaded: Boolean
        get() = drawWaveform
        set(value) { drawWaveform = value }

    /** Forgets the waveform shown; the view draws none until data is loaded again. */
    fun reset() {
        // Does not invalidate, so the cleared state appears on the next draw.
        drawWaveform = false
        waveformData = null
    }

    // メインEditAudio画面のActivityを登録
    @JvmName("changeActivity")
    fun setActivity(inActivity: Activity) {
        // @JvmName avoids a JVM signature clash with the generated setter of the public activity
        // property. setFrameArea needs none because frameArea is private.
        activity = inActivity
    }

    // メインEditAudio画面全体のViewを登録
    fun setFrameArea(inFrameArea: View) {
        frameArea = inFrameArea
    }

    // メインEditAudio画面の波形エリアを登録
    @JvmName("changeWaveformArea")
    fun setWaveformArea(inWaveformArea: View) {
        // Renamed for the same reason as changeActivity, since waveformArea is a public var.
        waveformArea = inWaveformArea
    }

    // 描画するWaveformデータをセット
    @JvmName("changeWaveformData")
    fun setWaveformData(inWaveformData: List<Float>?) {
        // Does not set drawWaveform or invalidate; callers do both to show the data.
        waveformData = inWaveformData
    }

    // トリミング範囲を返す
    val trimmingRange: IntArray
        get() {
            // With both anchor constants at 3 dp, the start reduces to leftHandleX, and the end
            // works out to rightHandleX less the left handle's width plus two 3 dp offsets,
            // independent of the start. Example with a 1000 px frame, a 900 px waveform area and 6
            // px per 3 dp: left at 0, width 50 and right at 938 give [0, 900], and moving the left
            // handle to 100 gives [100, 900].
            val trimStart = getTrimStartX().roundToInt()
            return intArrayOf(
                trimStart,
                (rightHandleX - (leftHandleInset + getTrimStartX())
                        + CommonUI.dpToPx(context, Companion.AUDIOEDIT_TRIM_ANCHOR_FINETUNE_DP))
                    .roundToInt() + trimStart
            )
        }

    // 現在のAudioEdit波形エリアの幅を取得
    val audioeditWaveformAreaWidth: Float
        get() {
            // Four pixels narrower than the waveform area's measured width, or 0 before the area
            // is registered.
            return if (waveformArea == null) {
                0f
            } else waveformArea!!.measuredWidth - 4.0f
        }

    /**
     * Handle setup runs before the waveform guard and dereferences activity, so activity must be
     * registered before any draw that happens with both areas set.
     */
    override fun onDraw(inCanvas: Canvas) {
        // Full-scale sample value, also used as a one-pixel minimum stroke in the clamps below.
        val def: Float = 1.0f

        // トリムハンドルを作成
        if (frameArea != null && waveformArea != null) {
            // 初回のみ各ハンドルの座標、幅、ドラッグ可能範囲を設定
            if (!layoutDone) {
                // 座標を設定
                val frameAreaWidth = frameArea!!.measuredWidth
                val waveformAreaWidth = waveformArea!!.measuredWidth

                // Worked example: a 1000 px frame and a 900 px waveform area give 50 px per outer
                // handle. With 6 px per 3 dp, the middle handle is 888 wide, the right handle
                // starts at 938 and the deadzone is 30, so the left handle can reach 858 and the
                // right handle can go down to 80.
                val waveformAreaMergin =
                    (frameAreaWidth - waveformAreaWidth) / 2.0f // 左右ハンドルの幅
                val waveformAreaSize = waveformArea!!.measuredHeight.toFloat()
                // One twentieth of the area's height, split above and below the overlay.
                val handleSpace = waveformAreaSize / 20.0f
                val handleSpace2 = CommonUI.dpToPx(
                    context,
                    Companion.AUDIOEDIT_WAVEFORM_AREA_MARGIN_DP
                ) // 波形エリアの左右マージン
                val handleWidth: Float =
                    frameArea!!.measuredWidth.toFloat() * AUDIOEDIT_TRIM_DRAG_DEADZONE // ドラッグできないデッドゾーン

                // レフトハンドルの座標、サイズ指定
                leftHandleX = 0
                leftHandleY = 0
                leftHandleWidth = waveformAreaMergin.roundToInt()
                leftHandleHeight = frameArea!!.measuredHeight

                // 中間ハンドルの座標、サイズ指定
                middleHandleX = leftHandleX + leftHandleWidth
                middleHandleY = 0
                middleHandleWidth = (waveformArea!!.measuredWidth -
                        2 * handleSpace2).roundToInt()
                middleHandleHeight = frameArea!!.measuredHeight

                // 右ハンドルの座標、サイズ指定
                rightHandleX = middleHandleX + middleHandleWidth
                rightHandleY = 0
                rightHandleWidth = waveformAreaMergin.roundToInt()
                rightHandleHeight = frameArea!!.measuredHeight

                // トリミング文字列の座標、サイズ指定
                val trimTextStart = leftHandleX + leftHandleWidth / 2.0f
                trimTextX = trimTextStart.roundToInt()
                trimTextY = (handleSpace / 2.0f).roundToInt()
                trimTextWidth =
                    (rightHandleX + rightHandleWidth / 2.0f - trimTextStart).roundToInt()
                trimTextHeight = (waveformArea!!.measuredHeight - handleSpace).roundToInt()

                // 何も変更してないのでこの時点ではスタート位置と終了位置は同じ
                lastLeftX = leftHandleX.toFloat()
                lastRightX = rightHandleX.toFloat()

                // 各ハンドルのドラッグ可能範囲を指定

                // 左ハンドルのdragRange設定
                leftDragRange.minX = leftHandleX
                leftDragRange.maxX = (rightHandleX // 右ハンドルの座標
                        - leftHandleWidth // 左ハンドルの幅
                        - handleWidth).roundToInt() // ドラッグできないdeadzone

                // 中ハンドルのdragRange設定
                middleDragRange.minX = leftHandleWidth // 左ハンドルのwidth
                // At first this equals the left handle's width (1000 - 50 - 888 - 12 = 50 in the
                // example), so the middle handle cannot move until an outer handle narrows it.
                middleDragRange.maxX =
                    (frameArea!!.measuredWidth // トリミング画面全体のwidth
                            - rightHandleWidth // 右ドラッグハンドルのwidth
                            - middleHandleWidth // 中ドラッグハンドルの自身width
                            - 2 * handleSpace2).roundToInt() // 全体のマージンサイズ

                // 右ハンドルのdragRange設定
                rightDragRange.minX = (leftHandleX // 左ハンドルの座標
                        + leftHandleWidth // 左ハンドルの幅
                        + handleWidth)
                    .roundToInt() // ドラッグできないdeadzone
                rightDragRange.maxX = rightHandleX // 右ハンドルの座標

                // 各ハンドルComponentの設定

                // 左ハンドルComponent設定
                leftHandleView = ImageView(activity!!.applicationContext)
                leftHandleView!!.setScaleType(ImageView.ScaleType.FIT_XY)
                leftHandleView!!.contentDescription = "trim start"
                leftHandleView!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity!!.applicationContext,
                        R.drawable.bg_audiopedit_left_arrow
                    )
                )
                leftHandleView!!.setOnTouchListener(
                    DragViewListener(
                        leftHandleView!!, leftDragRange,
                        leftHandleX, leftHandleY, leftHandleWidth, leftHandleHeight
                    )
                )

                // 中ハンドルComponent設定
                middleHandleView = ImageView(activity!!.applicationContext)
                middleHandleView!!.setScaleType(ImageView.ScaleType.FIT_XY)
                middleHandleView!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity!!.applicationContext,
                        R.drawable.bg_audiopedit_area2_scroll
                    )
                )
                middleHandleView!!.setOnTouchListener(
                    DragViewListener(
                        middleHandleView!!,
                        middleDragRange, middleHandleX, middleHandleY, middleHandleWidth,
                        middleHandleHeight
                    )
                )

                // 中ハンドルComponentの座標、サイズ更新
                middleHandleX = leftHandleX + leftHandleWidth
                middleHandleY = 0
                middleHandleWidth = (waveformArea!!.measuredWidth -
                        2 * handleSpace2)
                    .roundToInt()
                middleHandleHeight = frameArea!!.measuredHeight

                // 右ハンドルComponent設定
                rightHandleView = ImageView(activity!!.applicationContext)
                rightHandleView!!.setScaleType(ImageView.ScaleType.FIT_XY)
                rightHandleView!!.contentDescription = "trim end"
                rightHandleView!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity!!.applicationContext,
                        R.drawable.bg_audiopedit_right_arrow
                    )
                )
                rightHandleView!!.setOnTouchListener(
                    DragViewListener(
                        rightHandleView!!,
                        rightDragRange, rightHandleX, rightHandleY, rightHandleWidth, rightHandleHeight
                    )
                )

                // 右ハンドルComponentの座標、サイズ更新
                rightHandleX = middleHandleX + middleHandleWidth
                rightHandleY = 0
                rightHandleWidth = waveformAreaMergin.roundToInt()
                rightHandleHeight = frameArea!!.measuredHeight

                // トリミング文字列コンポーネントの設定
                trimTextView = TextView(activity!!.applicationContext)
                // The overlay is a plain TextView with a translucent colour background and no text
                // set here.
                trimTextView!!.setBackground(
                    ContextCompat.getDrawable(
                        activity!!.applicationContext,
                        R.color.dark_gray_alpha
                    )
                )

                // Set only here; layoutHandles recomputes the geometry without clearing it, so the
                // views are created once per WaveformView.
                layoutDone = true
            }

            // ///////////////////////////////////////////////////////////////
            // トリミング文字列設置
            val trimTextParams =
                FrameLayout.LayoutParams(0, 0)
            // Every draw rebuilds the layout params from the shared fields, so geometry changed by
            // layoutHandles takes effect through invalidate.
            trimTextParams.leftMargin = (trimTextX
                    + CommonUI.dpToPx(context, Companion.AUDIOEDIT_WAVEFORM_AREA_MARGIN_DP))
                .roundToInt()
            trimTextParams.topMargin = trimTextY
            trimTextParams.width = trimTextWidth
            trimTextParams.height = trimTextHeight
            trimTextView!!.setLayoutParams(trimTextParams)
            // addView throws when the child already has a parent, so each view is detached first.
            // The overlay is added before the handles, so the handles stack above it.
            val trimTextParent = trimTextView!!.getParent()
            if (trimTextParent != null) {
                (trimTextView!!.getParent() as ViewGroup).removeView(trimTextView)
            }
            // Looks up the handle layout in the activity's view tree on every draw.
            activity!!.findViewById<FrameLayout>(R.id.audioedit_waveform_handle_layout)
                .addView(trimTextView)

            // 各ハンドルの座標、サイズをdpにより設定
            val leftHandleParams =
                FrameLayout.LayoutParams(0, 0)
            leftHandleParams.leftMargin = (leftHandleX
                    + CommonUI.dpToPx(context, Companion.AUDIOEDIT_WAVEFORM_AREA_MARGIN_DP))
                .roundToInt()
            leftHandleParams.topMargin = leftHandleY
            leftHandleParams.width = leftHandleWidth
            leftHandleParams.height = leftHandleHeight
            leftHandleView!!.setLayoutParams(leftHandleParams)
            val leftHandleParent = leftHandleView!!.getParent()
            if (leftHandleParent != null) {
                (leftHandleView!!.getParent() as ViewGroup).removeView(leftHandleView)
            }

            // 左ハンドルComponentの追加
            activity!!.findViewById<FrameLayout>(R.id.audioedit_waveform_handle_layout)
                .addView(leftHandleView)

            // 中ハンドルの座標、サイズをdpにより設定
            val middleHandleParams =
                FrameLayout.LayoutParams(0, 0)
            middleHandleParams.leftMargin = (middleHandleX
                    + CommonUI.dpToPx(context, Companion.AUDIOEDIT_WAVEFORM_AREA_MARGIN_DP))
                .roundToInt()
            middleHandleParams.topMargin = middleHandleY
            middleHandleParams.width = middleHandleWidth
            middleHandleParams.height = middleHandleHeight
            middleHandleView!!.setLayoutParams(middleHandleParams)
            val middleHandleParent = middleHandleView!!.getParent()
            if (middleHandleParent != null) {
                (middleHandleView!!.getParent() as ViewGroup).removeView(middleHandleView)
            }
            activity!!.findViewById<FrameLayout>(R.id.audioedit_waveform_handle_layout)
                .addView(middleHandleView)

            // 右ハンドルComponentの座標、サイズをdpにより設定
            val rightHandleParams =
                FrameLayout.LayoutParams(0, 0)
            rightHandleParams.leftMargin = (rightHandleX
                    + CommonUI.dpToPx(context, Companion.AUDIOEDIT_WAVEFORM_AREA_MARGIN_DP))
                .roundToInt()
            rightHandleParams.topMargin = rightHandleY
            rightHandleParams.width = rightHandleWidth
            rightHandleParams.height = rightHandleHeight
            rightHandleView!!.setLayoutParams(rightHandleParams)
            val rightHandleParent = rightHandleView!!.getParent()
            if (rightHandleParent != null) {
                (rightHandleView!!.getParent() as ViewGroup).removeView(rightHandleView)
            }
            activity!!.findViewById<FrameLayout>(R.id.audioedit_waveform_handle_layout)
                .addView(rightHandleView)
        }

        // /////////////////////////////////////////////////////////////////////////
        // 波形
        // 波形を表示可能でない場合
        if (!drawWaveform || activity == null || frameArea == null || waveformArea == null) {
            return
        }

        // 波形描画エリアの上下マージン
        val waveformAreaMergin = CommonUI.dpToPx(
            context,
            AUDIOEDIT_WAVEFORM_AREA_PaddingSize
        )
        // getViewBounds returns window x and y plus measured width and height.
        val frameAreaCoords: IntArray = getViewBounds(frameArea!!)
        val waveformDrawArea = waveformArea

        // 波形描画エリアの「フレーム」からの座標
        val waveformDrawAreaCoords: IntArray = getViewBounds(waveformDrawArea!!)
        val waveformDrawAreaHeight = waveformDrawAreaCoords[3].toFloat()

        // 上下マージンを除いた高さの半分
        val yValueDrawHeight =
            ((waveformDrawAreaHeight
                    - 2 * waveformAreaMergin)
                    / 2.0f)
        // Offsets of the waveform area from the frame's top-left corner in window coordinates; the
        // lines are drawn at these offsets on this view's canvas.
        val wa = waveformDrawAreaCoords[0] - frameAreaCoords[0]

        // EditAudio画面全体の上面からwaveformAreaのy座標
        val wy = (waveformDrawAreaCoords[1] - frameAreaCoords[1])

        // 波形描画のための色設定
        val drawerWaveformLeft = Paint()
        drawerWaveformLeft.setStrokeWidth(1.0f)
        drawerWaveformLeft.setColor(
            ContextCompat.getColor(activity!!.applicationContext, R.color.dark_gray)
        )

        // 2サンプルずつ最大値を取得して描画
        val waveformData = waveformData
        // Each pair of samples becomes one pixel column at x = wa + i/2 + 2, so 1800 samples span
        // 900 columns. A trailing odd sample is skipped, and an empty list or a single sample
        // draws nothing.
        if (waveformData != null) {
            // 中心から上方向の描画
            var i = 0
            // Both passes start from the centre line, which lies the padding plus half the inner
            // height below the area's top, the area's vertical middle.
            while (i <= waveformData.size - 2) {
                // 2サンプルのうち大きい方
                val maxVal = max(waveformData[i], waveformData[i + 1])

                // スケール合わせしてY座標
                var minY =
                    ((def - maxVal) * yValueDrawHeight)
                // Clamps the top end between 0 and one pixel above the centre line. Example with a
                // half-height of 100: a pair peaking at 0.5 reaches y 50, at 1.0 it reaches 0, and
                // at 0 it still draws a one-pixel tick.
                minY = if ((minY > yValueDrawHeight - def)) (yValueDrawHeight - def) else minY
                minY = if (minY < 0) 0.0f else minY

                // Canvasへの描画
                inCanvas.drawLine(
                    ((wa + (i / 2)) + AUDIOEDIT_WAVEFORM_AREA_PaddingWidth),
                    (yValueDrawHeight + wy + waveformAreaMergin),
                    ((wa + (i / 2)) + AUDIOEDIT_WAVEFORM_AREA_PaddingWidth),
                    (minY + wy + waveformAreaMergin), drawerWaveformLeft
                )

                i += 2
            }

            // 中心から下方向の描画
            i = 0
            while (i <= waveformData.size - 2) {
                // 2サンプルのうち大きい方
                val maxVal = max(waveformData[i], waveformData[i + 1])

                // スケール合わせしてY座標
                var maxY =
                    ((def + maxVal)
                            * yValueDrawHeight)
                // Mirrors the upward clamp: the bottom end is at least one pixel below the centre
                // and at most the area's full height, so the 0.5 peak above ends at y 150.
                maxY = if (maxY < yValueDrawHeight + def) (yValueDrawHeight + def) else maxY
                maxY = if (maxY > waveformDrawAreaHeight) waveformDrawAreaHeight else maxY

                // Canvasへの描画
                inCanvas.drawLine(
                    ((wa + (i / 2)) + AUDIOEDIT_WAVEFORM_AREA_PaddingWidth),
                    (yValueDrawHeight + wy + waveformAreaMergin),
                    ((wa + (i / 2)) + AUDIOEDIT_WAVEFORM_AREA_PaddingWidth),
                    (maxY + wy + waveformAreaMergin), drawerWaveformLeft
                )
                i += 2
            }
        }
        if (viewListener != null) {
            viewListener!!.onWaveformDrawn(true)
        }
    }

    /**
     * Location comes from getLocationInWindow, so the two views compared in onDraw must be in the
     * same window.
     */
    fun getViewBounds(inView: View): IntArray {
        val coordArray = IntArray(2)
        inView.getLocationInWindow(coordArray)
        return intArrayOf(coordArray[0], coordArray[1], inView.measuredWidth, inView.measuredHeight)
    }

    // 各ハンドルの座標、サイズ、ドラッグ可能範囲を再計算して再描画
    fun layoutHandles() {
        // Recomputes the same geometry as the first layout in onDraw without recreating the views.
        // It also resets lastLeftX and lastRightX, so the current trim becomes the unchanged
        // baseline, and invalidate makes onDraw apply the new layout params. frameArea and
        // waveformArea must be registered first.
        val waveformAreaMergin =
            (frameArea!!.measuredWidth - waveformArea!!.measuredWidth) / 2.0f
        val handleSpace = waveformArea!!.measuredHeight / 20.0f
        val handleSpace2 = CommonUI.dpToPx(context, AUDIOEDIT_WAVEFORM_AREA_MARGIN_DP)
        val handleWidth: Float = frameArea!!.measuredWidth * AUDIOEDIT_TRIM_DRAG_DEADZONE

        leftHandleX = 0
        leftHandleY = 0
        leftHandleWidth = waveformAreaMergin.roundToInt()
        leftHandleHeight = frameArea!!.measuredHeight

        middleHandleX = leftHandleX + leftHandleWidth
        middleHandleY = 0
        middleHandleWidth = (waveformArea!!.measuredWidth - 2 * handleSpace2).roundToInt()
        middleHandleHeight = frameArea!!.measuredHeight

        rightHandleX = middleHandleX + middleHandleWidth
        rightHandleY = 0
        rightHandleWidth = waveformAreaMergin.roundToInt()
        rightHandleHeight = frameArea!!.measuredHeight

        val trimTextStart = leftHandleX + leftHandleWidth / 2.0f
        trimTextX = trimTextStart.roundToInt()
        trimTextY = (handleSpace / 2.0f).roundToInt()
        trimTextWidth = (rightHandleX + rightHandleWidth / 2.0f - trimTextStart).roundToInt()
        trimTextHeight = (waveformArea!!.measuredHeight - handleSpace).roundToInt()

        // The XRange objects are changed in place, so the listeners built in onDraw pick up these
        // limits.
        leftDragRange.minX = leftHandleX
        leftDragRange.maxX = (rightHandleX - leftHandleWidth - handleWidth).roundToInt()
        middleDragRange.minX = leftHandleWidth
        middleDragRange.maxX = (frameArea!!.measuredWidth - rightHandleWidth - middleHandleWidth
                - 2 * handleSpace2).roundToInt()
        rightDragRange.minX = (leftHandleX + leftHandleWidth + handleWidth).roundToInt()
        rightDragRange.maxX = rightHandleX

        lastLeftX = leftHandleX.toFloat()
        lastRightX = rightHandleX.toFloat()
        this.invalidate()
    }

    // 左ハンドルの幅からマージンを引いた値
    val leftHandleInset: Float
        get() = leftHandleWidth - CommonUI
            .dpToPx(context, AUDIOEDIT_TRIM_ANCHOR_OFFSET_DP)

    // トリミング範囲の開始座標
    fun getTrimStartX(): Float {
        // Equals leftHandleX plus the offset minus the fine-tune; with both at 3 dp this is
        // leftHandleX, for example 100 for a left handle at 100.
        return (leftHandleX + leftHandleWidth - leftHandleInset
                - CommonUI.dpToPx(context, AUDIOEDIT_TRIM_ANCHOR_FINETUNE_DP))
    }

    /**
     * The dp values go through CommonUI.dpToPx. AUDIOEDIT_TRIM_DRAG_DEADZONE is a fraction of the
     * frame width, and AUDIOEDIT_WAVEFORM_AREA_PaddingWidth is added to x as raw pixels.
     */
    companion object {
        // Public constants ////////
        // トリミングのバッファゾーン 3パーセント
        const val AUDIOEDIT_TRIM_DRAG_DEADZONE = 0.03f

        // 左ハンドルの幅から引くマージン
        const val AUDIOEDIT_TRIM_ANCHOR_OFFSET_DP = 3.0f

        // トリミング開始位置を微調整する
        const val AUDIOEDIT_TRIM_ANCHOR_FINETUNE_DP = 3.0f

        // 波形描画エリアの左右マージン
        const val AUDIOEDIT_WAVEFORM_AREA_MARGIN_DP = 3.0f

        // 波形描画エリアの上下マージン
        const val AUDIOEDIT_WAVEFORM_AREA_PaddingSize = 12.0f
        /**
         * Added directly to each line's x without dp conversion.
         */
        const val AUDIOEDIT_WAVEFORM_AREA_PaddingWidth = 2.0f
    }
}
