/*
 * Draws one staff of a score onto a Canvas using the layout data held by a ScoreWrapper. onDraw
 * walks the wrapper's draw-info list and keeps only the entries for the current staffNumber. It
 * draws each kept entry by its type: a symbol bitmap, a line, a staff line, text, a tuplet bracket
 * or a Bezier curve. It then overlays the A/B repeat markers. Setting staffNumber, offsetMeasure
 * or either repeat tick to a new value queues a redraw, and symbol bitmaps come from a cache
 * shared by every instance.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.scoreviewcontroller

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianist.scorecreator.score.androidspecific.ScoreWrapper
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

/**
 * スコアを実際に描画するクラス
 */
class ScoreDrawer(context: Context) : FrameLayout(context) {

    /**
     * Source of every position, size and draw-info entry; while it is null onDraw draws nothing,
     * and drawSymbol dereferences it with !! so it must be set before that is called.
     */
    var wrapper : ScoreWrapper? = null
    var delegate : ScoreDrawerDelegate? = null

    /**
     * Only draw-info entries whose staff number equals this value are drawn, and a repeat marker
     * shows only when its tick lies on this staff; assigning the current value again does not
     * redraw.
     */
    var staffNumber : Int = 0
        set(value) {
            val prevValue = field
            field = value

            if (prevValue != value) {
                requestRedraw()
            }
        }

    var originalStaffNumber : Int = 0

    /**
     * Passed with each measure-number text to SongUtility.getWrappedIndex, so changing it
     * renumbers the measures shown without changing the wrapper's data.
     */
    var offsetMeasure : Int = 0
        set(value) {
            val prevValue = field
            field = value

            if (prevValue != value) {
                requestRedraw()
            }
        }

    /**
     * Tick of the A repeat point; any negative value, including the default -1, hides the A
     * marker.
     */
    var abRepeatTickA : Int = -1
        set(value) {
            val prevValue = field
            field = value

            if (prevValue != value) {
                requestRedraw()
            }
        }

    /**
     * Tick of the B repeat point; any negative value, including the default -1, hides the B
     * marker, independently of A.
     */
    var abRepeatTickB : Int = -1
        set(value) {
            val prevValue = field
            field = value

            if (prevValue != value) {
                requestRedraw()
            }
        }

    /**
     * 3dp converted to pixels once; it is truncated to Int when applied as the marker rectangle's
     * width.
     */
    private val markerWidth = CommonUI.dpToPx(SmartPianistApplication.getInstance().applicationContext, 3.0f)

    /**
     * Passed with the repeat ticks to getPlayTickStaff and getPlayLineRect to place the markers.
     */
    var resolution = 480

    /**
     * フォント番号と、[ScoreResourcesParser]の画像名の対応関係
     */
    private val symbolNames = mapOf(
        "0x26" to "toon",
        "0x27" to "heon",
        "0x28" to "kakko_up",
        "0x29" to "kakko_down",
        "0x2a" to "rhythm_4_8",
        "0x2e" to "huten",
        "0x30" to "num_0",
        "0x31" to "num_1",
        "0x32" to "num_2",
        "0x33" to "num_3",
        "0x34" to "num_4",
        "0x35" to "num_5",
        "0x36" to "num_6",
        "0x37" to "num_7",
        "0x38" to "num_8",
        "0x39" to "num_9",
        "0x3e" to "dsharp",
        "0x3f" to "dflat",
        "0x40" to "natural",
        "0x41" to "sharp",
        "0x42" to "flat",
        "0x48" to "black",
        "0x49" to "white_2",
        "0x4a" to "white_all",
        "0x4b" to "down_flag_8",
        "0x4c" to "down_flag_16",
        "0x4d" to "down_flag_32",
        "0x4e" to "up_flag_8",
        "0x4f" to "up_flag_16",
        "0x50" to "up_flag_32",
        "0x51" to "rest_2_all",
        "0x52" to "rest_4",
        "0x53" to "rest_8",
        "0x54" to "rest_16",
        "0x55" to "rest_32",
        "0x5c" to "8va",
        "0x5d" to "kakko_left",
        "0x5e" to "kakko_right",
        "0x69" to "dsharp_small",
        "0x6a" to "dflat_small",
        "0x6b" to "sharp_small",
        "0x6c" to "flat_small",
        "0x6d" to "natural_small",
        "0x89" to "fff",
        "0x8a" to "ff",
        "0x91" to "mf",
        "0x92" to "mp",
        "0x93" to "p",
        "0x94" to "pp",
        "0x95" to "ppp",
        "0xcb" to "black",
        "0xcd" to "down_flag_8_small",
        "0xce" to "down_flag_16_small",
        "0xcf" to "up_flag_8_small",
        "0xd0" to "up_flag_16_small",
        "0xd7" to "8va",
        "0xda" to "pedal_down",
        "0xdb" to "pedal_up",
        "0xe5" to "f"
    )

    /**
     * FontGroup=2のとき参照する
     */
    private val altSymbolNames = mapOf(
        "0x5d" to "15ma",
        "0x5e" to "15ma")

    // 楽譜に描く線関連のPaint
    private val destRect = RectF()
    /**
     * Reused for each tuplet number, to hold its measured bounds for centring and for the clip
     * hole.
     */
    private val textBounds = Rect()
    /**
     * The bitmap filter flag smooths scaling, since every symbol bitmap is stretched into destRect
     * rather than drawn at its own size.
     */
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val linePaint = Paint()
    private val textPaint = Paint()
    private val markerPaint = Paint()

    // Bezier関連
    private val curvePaint = Paint()
    /**
     * Shared by every curve; it is reset before each one, so no curve leaks into the next.
     */
    private val curvePath = Path()
    private val numberPaint = Paint()

    /**
     * A ViewGroup skips onDraw by default, so setWillNotDraw(false) is what lets onDraw run at
     * all.
     */
    init {
        this.setBackgroundColor(Color.WHITE)
        this.setWillNotDraw(false)
        this.isClickable = true

        // Touch handling goes to a ScoreDrawerTouchListener built with this view.
        this.setOnTouchListener(ScoreDrawerTouchListener(this))

        this.linePaint.color = ContextCompat.getColor(context, R.color.default_text_color)
        this.linePaint.isAntiAlias = true
        this.linePaint.strokeWidth = CommonUI.dpToPx(SmartPianistApplication.getInstance()
            .applicationContext, 1.0f)

        this.textPaint.isAntiAlias = true
        this.textPaint.typeface = Typeface.DEFAULT_BOLD
        this.textPaint.color = ContextCompat.getColor(context, R.color.default_text_color)

        // Semi-transparent (alpha 0x99 of 0xff), so the notes under an A/B marker stay visible.
        this.markerPaint.color = Color.argb(0x99, 0xff, 0x79, 0x00)

        this.curvePaint.color = ContextCompat.getColor(context, R.color.default_text_color)
        this.curvePaint.isAntiAlias = true
        // Set as 1 raw pixel, unlike linePaint whose width is converted from dp.
        this.curvePaint.strokeWidth = 1f

        this.numberPaint.isAntiAlias = true
        this.numberPaint.typeface = Typeface.DEFAULT_BOLD
        this.numberPaint.color = ContextCompat.getColor(context, R.color.default_text_color)
    }

    /**
     * The var wrapper already generates a JVM method setWrapper(ScoreWrapper), so this one is
     * renamed to avoid a signature clash; like the property setter, it does not trigger a redraw.
     */
    @JvmName("changeWrapper")
    fun setWrapper(wrapper: ScoreWrapper) {
        this.wrapper = wrapper
    }

    /**
     * スコアの再描画をリクエスト
     */
    private fun requestRedraw() {
        // invalidate is wrapped in CommonUtility.runOnUiThread, since the property setters that
        // call this may run off the UI thread.
        CommonUtility.runOnUiThread {
            invalidate()
        }
    }

    companion object {
        // 画像名ごとのBitmapキャッシュ
        val bitmapCache = mutableMapOf<String, Bitmap>()

        /**
         * 楽譜中に記号を描画する
         * @param drawer 描画先のScoreDrawer
         * @param canvas Canvas
         * @param name 記号名
         * @param drawInfoIndex 描画情報のインデックス
         * @param xPos 描画位置のx座標
         */
        fun drawSymbol(drawer: ScoreDrawer, canvas: Canvas, name : String, drawInfoIndex : Int, xPos : Float) {
            // On a cache miss the name must be a key of ScoreResourcesParser.imagesMap, because
            // the !! throws otherwise, so every value in symbolNames and altSymbolNames needs an
            // image there.
            if (!bitmapCache.containsKey(name)) {
                val resourceId = ScoreResourcesParser.imagesMap[name]!!

                val drawable = ContextCompat.getDrawable(drawer.context, resourceId)
                val bitmap = CommonUI.drawableToBitmap(drawable!!, Bitmap.Config.ARGB_8888)

                bitmapCache[name] = bitmap
            }

            // The whole bitmap is scaled into a box at xPos with the wrapper's y and size; e.g.
            // xPos 10, yPos 20 and size 8x12 give the rectangle (10, 20, 18, 32).
            bitmapCache[name]!!.also { bmp ->
                val yPos = drawer.wrapper!!.getScoreObjectYPos(drawInfoIndex)
                val size = drawer.wrapper!!.getScoreObjectSize(drawInfoIndex)

                drawer.destRect.left = xPos
                drawer.destRect.top = yPos
                drawer.destRect.right = drawer.destRect.left + size.width
                drawer.destRect.bottom = drawer.destRect.top + size.height

                canvas.drawBitmap(bmp, null, drawer.destRect, drawer.bitmapPaint)
            }
        }
    }

    /**
     * 破線を描画する
     * @param canvas Canvas
     * @param xStart 開始位置のx座標
     * @param yStart 開始位置のy座標
     * @param xEnd 終了位置のx座標
     * @param yEnd 終了位置のy座標
     * @param isDotLine 破線にするか否か
     */
    private fun drawDashedLine(canvas: Canvas, xStart : Float, yStart : Float,
                               xEnd : Float, yEnd : Float, isDotLine : Boolean) {
        // Dash and gap lengths are raw canvas units, not dp.
        if (isDotLine) {
            // 4描いて2空けるのを繰り返して破線を描く
            canvas.save()

            // Alternates between drawing a 4-unit dash and skipping a 2-unit gap, starting with a
            // dash.
            var toggle = false

            var x = xStart
            // Only x advances; e.g. xStart 0 and xEnd 9 give dashes 0–4 and 6–10, then x is 10 and
            // the loop stops, so the last dash can reach up to 4 units past xEnd.
            while (x <= xEnd) {
                if (toggle) {
                    toggle = false
                    x += 2f
                } else {
                    toggle = true
                    canvas.drawLine(x, yStart, x + 4, yEnd, this.linePaint)

                    x += 4f
                }
            }

            canvas.restore()
        } else {
            // Without dots, a single solid line is drawn.
            canvas.drawLine(xStart, yStart, xEnd, yEnd, this.linePaint)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        wrapper?.also { wrapper ->
            wrapper.drawInfoListSize.also { size ->
                for (i in 0 until size) {
                    // The list is expected in ascending staff order: the loop stops at the first
                    // entry past the current staff and skips entries for earlier staves.
                    val drawInfoStaffNumber = wrapper.getDrawInfoStaffNumber(i.toInt())
                    // 表示対象の五線じゃなければ描画不要
                    if (drawInfoStaffNumber > staffNumber) {
                        break
                    } else if (drawInfoStaffNumber != staffNumber) {
                        continue
                    }

                    // Type codes 0–5 select symbol, line, staff line, text, tuplet and curve; any
                    // other code is skipped.
                    when (wrapper.getDrawInfoType(i.toInt())) {
                        0 -> {
                            // 記号
                            val fontGroup = wrapper.getScoreObjectFontGroup(i.toInt())
                            // Integer.toHexString gives lowercase hex with no padding, so e.g.
                            // fontNum 40 becomes "0x28", matching the map key format; numbers
                            // absent from the map draw nothing.
                            val fontNum = wrapper.getScoreObjectFontNum(i.toInt())

                            // これが0x～になってる
                            val symbolName = "0x${Integer.toHexString(fontNum)}"
                            val xPos = wrapper.getScoreObjectXPos(i.toInt())

                            // Group 1 looks up altSymbolNames and group 0 looks up symbolNames;
                            // any other group draws nothing.
                            when (fontGroup) {
                                1 -> {
                                    // FontGroup=2のとき
                                    altSymbolNames[symbolName]?.also { altSymbolName ->
                                        drawSymbol(this, canvas, altSymbolName, i.toInt(), xPos)
                                    }
                                }
                                0 -> {
                                    symbolNames[symbolName]?.also { symbol ->
                                        if (fontNum == 40 || fontNum == 41) {
                                            // 括弧については特殊な処理
                                            val staffNum = wrapper.getDrawInfoStaffNumber(i.toInt())
                                            // Unlike other symbols, 40 and 41 are sized from the
                                            // staff's bracket span: 8dp wide and kakkoHeight tall;
                                            // their bitmap is loaded on every draw rather than
                                            // through bitmapCache.
                                            val kakkoYPos = wrapper.getKakkoYPos(staffNum)
                                            val kakkoHeight = wrapper.getKakkoHeight(staffNum)

                                            val appContext = SmartPianistApplication.getInstance().applicationContext
                                            val size = CommonUI.dpToPx(appContext, 8.0f)

                                            val resourceId = ScoreResourcesParser.imagesMap[symbol]!!
                                            val drawable = ContextCompat.getDrawable(context, resourceId)
                                            val bitmap = CommonUI.drawableToBitmap(drawable!!, Bitmap.Config.ARGB_8888)

                                            destRect.left = xPos
                                            // "(" starts at kakkoYPos and ")" starts one
                                            // kakkoHeight lower; e.g. kakkoYPos 100 and height 40
                                            // place them at 100–140 and 140–180.
                                            if (fontNum == 40) {
                                                // ( のとき
                                                destRect.top = kakkoYPos.toFloat()
                                            } else {
                                                // ) のとき
                                                destRect.top = (kakkoYPos + kakkoHeight).toFloat()
                                            }

                                            destRect.right = destRect.left + size
                                            destRect.bottom = destRect.top + kakkoHeight.toFloat()

                                            canvas.drawBitmap(bitmap, null, destRect, bitmapPaint)
                                        } else {
                                            drawSymbol(this, canvas, symbol, i.toInt(), xPos)
                                        }
                                    }
                                }
                            }
                        }
                        1 -> {
                            // 線
                            wrapper.also { wrapper ->
                                val x1 = wrapper.getLineXStart(i.toInt())
                                val y1 = wrapper.getLineYStart(i.toInt())
                                val x2 = wrapper.getLineXEnd(i.toInt())
                                val y2 = wrapper.getLineYEnd(i.toInt())

                                // The wrapper's dot-style flag decides between the dashed and the
                                // solid path.
                                drawDashedLine(canvas, x1, y1, x2, y2, wrapper.isLineDotStyle(i.toInt()))
                            }
                        }
                        2 -> {
                            // 五線
                            wrapper.also { wrapper ->
                                val x1 = wrapper.getStaffXStart(i.toInt())
                                val y = wrapper.getStaffY(i.toInt())
                                val x2 = wrapper.getStaffXEnd(i.toInt())

                                // Staff lines are always solid and horizontal, since both ends use
                                // the same y.
                                drawDashedLine(canvas, x1, y, x2, y, false)
                            }
                        }
                        3 -> {
                            // テキスト
                            val text = wrapper.getText(i.toInt())
                            val fontSize = wrapper.getTextFontSize(i.toInt())
                            val xPos = wrapper.getTextXPos(i.toInt())
                            val yPos = wrapper.getTextYPos(i.toInt())

                            // The wrapper's size code maps to dp as 0→7, 2→10 and 4→14; any other
                            // code uses 10.
                            val textSize =  when (fontSize) {
                                0 -> 7f
                                2 -> 10f
                                4 -> 14f
                                else -> 10f
                            }
                            // Measure-number text must parse as an Int, because toInt throws on
                            // anything else; it is then passed through getWrappedIndex with
                            // offsetMeasure.
                            val drawText = if (wrapper.isMeasText(i.toInt())) {
                                SongUtility.getWrappedIndex(text.toInt(), offsetMeasure).toString()
                            } else {
                                text
                            }

                            // The size is converted from dp on each draw because it changes per
                            // entry.
                            textPaint.textSize = CommonUI.dpToPx(context, textSize)

                            // drawText positions by baseline, so adding the text size makes yPos
                            // act roughly as the top of the text.
                            canvas.drawText(drawText, xPos, yPos + textPaint.textSize, textPaint)
                        }
                        4 -> {
                            // 連符
                            val height = wrapper.getRenpuHeight(i.toInt())
                            val xStart = wrapper.getRenpuXStart(i.toInt())
                            val yStart = wrapper.getRenpuYStart(i.toInt())
                            val xEnd = wrapper.getRenpuXEnd(i.toInt())
                            val yEnd = wrapper.getRenpuYEnd(i.toInt())
                            val number = wrapper.getRenpuNum(i.toInt())

                            // The midpoint of the bracket's two ends, truncated to whole pixels,
                            // anchors the number.
                            val center = Point(((xStart + xEnd) / 2f).toInt(), ((yStart + yEnd) / 2f).toInt())

                            // 連符の間の数字を表示
                            val str = number.toString()

                            numberPaint.textSize = CommonUI.dpToPx(SmartPianistApplication
                                .getInstance()
                                .applicationContext, 10f)

                            numberPaint.getTextBounds(str, 0, str.length, textBounds)
                            // Integer halves centre the number; e.g. center (60, 50) with bounds
                            // 12x10 draws at x 54 with baseline 55, i.e. center.y + height/2.
                            canvas.drawText(str, (center.x - textBounds.width() / 2).toFloat(),
                                (center.y - textBounds.height() / 2 + textBounds.height()).toFloat(), numberPaint)

                            // 連符の枠を描画
                            if (wrapper.isRenpuDrawFrame(i.toInt())) {
                                // The end ticks go from each endpoint by height, downward when
                                // height is positive.
                                drawDashedLine(canvas, xStart, yStart, xStart, yStart + height, false)
                                drawDashedLine(canvas, xEnd, yEnd, xEnd, yEnd + height, false)

                                canvas.save()

                                // This is the same box the number occupies; it is grown by 1px on
                                // every side and clipped out, so the bracket line stops just short
                                // of the number.
                                val textRect = Rect(center.x - textBounds.width() / 2,
                                    center.y - textBounds.height() / 2,
                                    center.x - textBounds.width() / 2 + textBounds.width(),
                                    center.y - textBounds.height() / 2 + textBounds.height())

                                // マージンのぶんを広げる
                                textRect.inset(-1, -1)

                                // 文字部分を除いてくり抜き
                                canvas.clipOutRect(textRect)

                                // 連符の横線を描画
                                canvas.drawLine(xStart, yStart, xEnd, yEnd, linePaint)

                                // Restoring drops the clip, so later entries draw unaffected.
                                canvas.restore()
                            }
                        }
                        5 -> {
                            // ベジエ曲線
                            val points = wrapper.getBezierPoints(i.toInt())

                            // With 4 points, one stroked cubic runs from p0 to p3; with 6 points,
                            // a filled shape is drawn; any other count draws nothing.
                            if (points.size == 4) {
                                // 三次ベジエ曲線で描画
                                curvePath.reset()
                                curvePaint.style = Paint.Style.STROKE

                                curvePath.moveTo(points[0].x.toFloat(), points[0].y.toFloat())
                                curvePath.cubicTo(points[1].x.toFloat(), points[1].y.toFloat(),
                                                    points[2].x.toFloat(), points[2].y.toFloat(),
                                                    points[3].x.toFloat(), points[3].y.toFloat())

                                canvas.drawPath(curvePath, curvePaint)
                            } else if (points.size == 6) {
                                // 塗りつぶしなので、上下二つのベジエ曲線で描画
                                curvePath.reset()
                                // Filled shapes go from p0 to p3 through controls p1 and p2, then
                                // back from p3 to p0 through p4 and p5.
                                curvePaint.style = Paint.Style.FILL

                                curvePath.moveTo(points[0].x.toFloat(), points[0].y.toFloat())
                                curvePath.cubicTo(points[1].x.toFloat(), points[1].y.toFloat(),
                                    points[2].x.toFloat(), points[2].y.toFloat(),
                                    points[3].x.toFloat(), points[3].y.toFloat())

                                curvePath.moveTo(points[3].x.toFloat(), points[3].y.toFloat())
                                curvePath.cubicTo(points[4].x.toFloat(), points[4].y.toFloat(),
                                    points[5].x.toFloat(), points[5].y.toFloat(),
                                    points[0].x.toFloat(), points[0].y.toFloat())

                                canvas.drawPath(curvePath, curvePaint)
                            }
                        }
                    }
                }

                // The marker appears only for a non-negative tick that the wrapper places on this
                // staff.
                if ((abRepeatTickA >= 0) && (wrapper.getPlayTickStaff(abRepeatTickA, resolution) == staffNumber)) {
                    // marker A
                    wrapper.getPlayLineRect(abRepeatTickA, resolution).apply {
                        // The play-line rectangle is narrowed to markerWidth and its top is raised
                        // to 0, so the marker runs from the top of the view down to the play
                        // line's bottom.
                        this.right = this.left + markerWidth.toInt()
                        this.top = 0

                        canvas.drawRect(this, markerPaint)
                    }
                }

                if ((abRepeatTickB >= 0) && (wrapper.getPlayTickStaff(abRepeatTickB, resolution) == staffNumber)) {
                    // marker B
                    wrapper.getPlayLineRect(abRepeatTickB, resolution).apply {
                        // B is shifted 8px right so that, when A and B fall on the same tick, B
                        // stays visible next to A.
                        this.offset(8, 0)
                        this.right = this.left + markerWidth.toInt()
                        this.top = 0

                        canvas.drawRect(this, markerPaint)
                    }
                }
            }
        }
    }
}
