/*
 * Converts the score drawing data of one staff, built on Android graphics types and floats, into
 * the app's state types, which use doubles. `convertStaffDetail` maps each of the five element
 * lists one to one, keeping their order. Private helpers convert the rectangles, points, symbol
 * types and tie styles that those elements share.
 */
package app.presenter

import android.graphics.PointF
import android.graphics.RectF
import app.action2.SPPoint
import app.action2.SPScoreCurve
import app.action2.SPScoreText
import app.action2.SPScoreTie
import app.action2.ScoreDrawStaffDetailState
import app.action2.ScoreImage2
import app.action2.ScoreLine2
import app.action2.SPScoreTuplet as ScoreTuplet2
import app.action2.SpRect
import com.dalratix.kotlinpaalib.ScoreDrawStaffDetail
import com.dalratix.kotlinpaalib.scoreDrawData.ScoreImage
import com.dalratix.kotlinpaalib.scoreDrawData.ScoreLine
import com.dalratix.kotlinpaalib.scoreDrawData.ScoreText
import com.dalratix.kotlinpaalib.scoreDrawData.ScoreTie
import com.dalratix.kotlinpaalib.scoreDrawData.ScoreTuplet

fun ScoreDrawStaffDetail.convertStaffDetail(): ScoreDrawStaffDetailState =
    ScoreDrawStaffDetailState(
        images  = images.map  { convertImage(it) },
        lines   = lines.map   { convertLine(it) },
        texts   = texts.map   { convertText(it) },
        tuplets = tuplets.map { convertTuplet(it) },
        ties    = ties.map    { convertTie(it) },
    )


/**
 * The image's type is mapped to a score symbol key; the frame becomes an origin-plus-size
 * rectangle.
 */
private fun convertImage(img: ScoreImage) = ScoreImage2(
    frame  = convertRect(img.frame),
    key    = img.type.toScoreSymbol(),
)

/**
 * Turns edge coordinates into an origin plus a size. Left 10, top 20, right 30, bottom 50 gives x
 * 10, y 20, width 20, height 30. A rect whose bottom is above its top yields a negative height,
 * since nothing here reorders the edges.
 */
private fun convertRect(r: RectF) = SpRect(
    x     = r.left.toDouble(),
    y     = r.top.toDouble(),
    height = r.bottom.toDouble() - r.top,
    width  = r.right.toDouble() - r.left,
)

private fun convertLine(ln: ScoreLine) = ScoreLine2(
    start    = convertPoint(ln.start),
    end      = convertPoint(ln.end),
    width    = ln.width,
    isBrokenLine = ln.isBrokenLine,
)

/**
 * The font size is converted to Float for the app-side text state.
 */
private fun convertText(txt: ScoreText) = SPScoreText(
    startPoint = convertPoint(txt.startPoint),
    text       = txt.text,
    fontSize   = txt.fontSize.toFloat(),
)

private fun convertTuplet(tp: ScoreTuplet) = ScoreTuplet2(
    start     = convertPoint(tp.start),
    end       = convertPoint(tp.end),
    number    = tp.number,
    drawFrame = tp.drawFrame,
    height    = tp.height,
)

/**
 * Each curve keeps its points in their original order, and the tie's type is mapped to a draw
 * style.
 */
private fun convertTie(t: ScoreTie) = SPScoreTie(
    type   = t.type.toDrawStyle(),
    curves = t.curves.map { curve -> SPScoreCurve(points = curve.points.map { convertPoint(it) }) },
)

// --- 内部のprivateヘルパ ---

private fun convertPoint(p: PointF) = SPPoint(p.x.toDouble(), p.y.toDouble())
