/*
 * Converts one decoded DrawInfo message into per-staff drawing data for the score view. Each get*
 * helper turns one repeated field of the message into pairs of staff number and drawable item.
 * makeScoreDrawStaffDetails groups every list by staff number, refits brace images to the height
 * of their staff lines, and optionally rewrites measure-number texts with an offset. It then
 * builds one ScoreDrawStaffDetail for each staff index from zero up to the highest one seen.
 */
package com.dalratix.kotlinpaalib

import android.graphics.PointF
import android.graphics.RectF

import com.dalratix.kotlinpaalib.protobuf.ResultMessage.Bezier
import com.dalratix.kotlinpaalib.protobuf.ResultMessage.DrawInfo
import com.dalratix.kotlinpaalib.protobuf.TextType
import com.dalratix.kotlinpaalib.scoreDrawData.ScoreCurve
import com.dalratix.kotlinpaalib.scoreDrawData.ScoreImage
import com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType
import com.dalratix.kotlinpaalib.scoreDrawData.ScoreLine
import com.dalratix.kotlinpaalib.scoreDrawData.ScoreText
import com.dalratix.kotlinpaalib.scoreDrawData.ScoreTie
import com.dalratix.kotlinpaalib.scoreDrawData.ScoreTieDrawType
import com.dalratix.kotlinpaalib.scoreDrawData.ScoreTuplet
import com.dalratix.kotlinpaalib.scoreDrawData.from

/**
 * Shifts a measure number by the offset, and subtracts one more when the offset is positive or the
 * sum is at or below zero. For example, bar 5 with offset 2 gives "6", bar 5 with offset -3 gives
 * "2", and bar 1 with offset -1 gives "-1".
 */
private fun DrawInfo.calculateMeasureWithOffset(bar: Long, offsetMeasure: Long): String {
    val unsignedMeasure = if (offsetMeasure > 0 || (bar + offsetMeasure) <= 0) {
        bar + offsetMeasure - 1
    } else {
        bar + offsetMeasure
    }
    return unsignedMeasure.toString()
}

/**
 * Fixed width given to refitted brace images by recalculateBraceUpAndDownRect.
 */
private val DrawInfo.Companion.kBraceWidth: Double
    get() = 8.0

// Rect spanning from the topmost staff line to the bottommost one
private fun getRect(staffPoly: List<ScoreLine>): RectF {
    // Sorting by start y puts the top staff line first and the bottom one last. first() throws on
    // an empty list, but the only caller passes groupBy groups, which are never empty.
    // recalculateBraceUpAndDownRect reads only the top and bottom of the result.
    val minFirst = staffPoly.sortedBy { it.start.y }
    val first = minFirst.first()
    val last = minFirst.last()

    return RectF(
        first.start.x,
        first.start.y,
        first.start.x + minFirst.first().start.x - minFirst[0].end.x,
        last.start.y
    )
}


/**
 * Object infos whose font group and number give no ScoreImageType are dropped; the rest become
 * images framed by their position plus width and height.
 */
private fun DrawInfo.getScoreImages(): List<Pair<Long, ScoreImage>> {
    return this.objectInfos.indices.mapNotNull { i ->
        val objectInfo = this.objectInfos[i]
        val type = ScoreImageType.from(objectInfo.fontGroup, objectInfo.fontNum)
        type?.let {
            val rect = RectF(
                objectInfo.xPos,
                objectInfo.yPos,
                objectInfo.xPos + objectInfo.width,
                objectInfo.yPos + objectInfo.height
            )
            val scoreImage = ScoreImage.from(rect, it)
            Pair(objectInfo.staffNumber, scoreImage)
        }
    }
}

/**
 * Every line info yields exactly one pair and keeps its dotted style flag.
 */
private fun DrawInfo.getScoreLines(): List<Pair<Long, ScoreLine>> {
    return this.lineInfos.indices.mapNotNull { i ->
        val lineInfo = this.lineInfos[i]
        val scoreLine = ScoreLine.from(
            PointF(lineInfo.xStart, lineInfo.yStart),
            PointF(lineInfo.xEnd, lineInfo.yEnd),
            lineInfo.isDotStyle
        )
        Pair(lineInfo.staffNumber, scoreLine)
    }
}


/**
 * Each staff info becomes a solid horizontal line at its yPos from xStart to xEnd; these are the
 * lines getRect measures.
 */
private fun DrawInfo.getScoreStaffs(): List<Pair<Long, ScoreLine>> {
    return this.staffInfos.indices.mapNotNull { i ->
        val staffInfo = this.staffInfos[i]
        val scoreLine = ScoreLine.from(
            PointF(staffInfo.xStart, staffInfo.yPos),
            PointF(staffInfo.xEnd, staffInfo.yPos),
            false
        )
        Pair(staffInfo.staffNumber, scoreLine)
    }

}

/**
 * The raw text bytes are decoded with the charset named by the text's encoding, and the font size
 * is mapped through toAndroidFontSize.
 */
private fun DrawInfo.getScoreTexts(): List<Pair<Long, ScoreText>> {
    return this.textInfos.indices.mapNotNull { i ->
        val textInfo = this.textInfos[i]
        val scoreText = ScoreText.from(
            PointF(textInfo.xPos, textInfo.yPos),
            String(textInfo.text.array, textInfo.encode.toCharset()),
            textInfo.fontSize.toAndroidFontSize,
            textInfo.textType
        )
        Pair(textInfo.staffNumber, scoreText)
    }
}

private fun DrawInfo.getScoreTies(): List<Pair<Long, ScoreTie>> {
    return this.bezierInfos.indices.mapNotNull { i ->
        val bezierInfo = this.bezierInfos[i]
        val list = makeCurves(bezierInfo)

        // A single curve gets the Stroke draw type; two curves, produced when shiftY is nonzero,
        // get Fill.
        val scoreTieDrawType = if (list.size == 1) {
            ScoreTieDrawType.Stroke
        } else {
            ScoreTieDrawType.Fill
        }

        val scoreTie = ScoreTie.from(scoreTieDrawType, list)
        Pair(bezierInfo.staffNumber, scoreTie)
    }
}


private fun DrawInfo.getScoreTuplets(): List<Pair<Long, ScoreTuplet>> {
    return this.tupletInfos.indices.mapNotNull { i ->
        val tupletInfo = this.tupletInfos[i]

        val scoreTuplet = ScoreTuplet.from(
            PointF(tupletInfo.xStart, tupletInfo.yStart),
            PointF(tupletInfo.xEnd, tupletInfo.yEnd),
            tupletInfo.num,
            tupletInfo.isDrawFrame,
            tupletInfo.height.toDouble()
        )
        Pair(tupletInfo.staffNumber, scoreTuplet)
    }
}


/**
 * Builds a curve from the four points of the Bezier info, with the first and fourth as its ends.
 */
private fun makeCurves(bezierInfo: Bezier): List<ScoreCurve> {
    val p0 = PointF(bezierInfo.x1, bezierInfo.y1)
    val p1 = PointF(bezierInfo.x2, bezierInfo.y2)
    val p2 = PointF(bezierInfo.x3, bezierInfo.y3)
    val p3 = PointF(bezierInfo.x4, bezierInfo.y4)

    val scoreCurves = mutableListOf<ScoreCurve>()
    val curve = ScoreCurve.from(listOf(p0, p1, p2, p3))
    scoreCurves.add(curve)
    // The shifted copy keeps both end points and moves only the two inner points by shiftY, so the
    // two curves meet at their ends. For example, with shiftY 3 an inner point at y 10 moves to
    // 13.
    if (bezierInfo.shiftY != 0L) {
        val p1Shifted = PointF(bezierInfo.x2, bezierInfo.y2 + bezierInfo.shiftY)
        val p2Shifted = PointF(bezierInfo.x3, bezierInfo.y3 + bezierInfo.shiftY)
        val curveShifted = ScoreCurve.from(listOf(p0, p1Shifted, p2Shifted, p3))
        scoreCurves.add(curveShifted)
    }
    return scoreCurves
}

/**
 * Builds one detail for every staff index in 0..lastStaff. Negative staff numbers are never looked
 * up, and a staff with no items still gets a detail with empty lists. A null offsetMeasure leaves
 * measure numbers as they are.
 */
fun DrawInfo.makeScoreDrawStaffDetails(
    offsetMeasure: Long?
): List<ScoreDrawStaffDetail> {

    // Each group keeps its items in message order.
    val images = this.getScoreImages().groupBy {
        it.first // staff
    }.mapValues { (_, list) ->
        list.map { it.second } // scoreImage
    }

    val staffLines = this.getScoreLines().groupBy {
        it.first // staff
    }.mapValues { (_, list) ->
        list.map { it.second } // scoreLine
    }

    val staffs = this.getScoreStaffs().groupBy {
        it.first // staff
    }.mapValues { (_, list) ->
        list.map { it.second } // scoreLine
    }

    val texts = this.getScoreTexts().groupBy {
        it.first // staff
    }.mapValues { (_, list) ->
        list.map { it.second } // scoreText
    }

    val tuplets = this.getScoreTuplets().groupBy {
        it.first // staff
    }.mapValues { (_, list) ->
        list.map { it.second }
    }

    val ties = this.getScoreTies().groupBy {
        it.first // staff
    }.mapValues { (_, list) ->
        list.map { it.second }
    }

    val braceUpdatedImages = recalculateBraceRect(images, staffs)

    // Highest staff number across all six maps, or 0 when every map is empty. The list always has
    // six entries, so maxOrNull cannot return null here.
    val lastStaff = listOf(
        braceUpdatedImages.keys.maxOrNull() ?: 0L,
        staffLines.keys.maxOrNull() ?: 0L,
        staffs.keys.maxOrNull() ?: 0L,
        texts.keys.maxOrNull() ?: 0L,
        tuplets.keys.maxOrNull() ?: 0L,
        ties.keys.maxOrNull() ?: 0L
    ).maxOrNull()!!


    // For example, staff keys {0, 2} yield three details, and staff 1 is built from empty lists.
    return (0..lastStaff).map { staff ->

        val braceUpdatedImage = braceUpdatedImages[staff] ?: emptyList()

        // Staff lines come first in the combined list and the other line infos follow.
        val lines = staffs[staff]?.toMutableList() ?: mutableListOf()
        staffLines[staff]?.let { lines.addAll(it) }

        val newTexts = setMeasureWithOffsetIfNeeded(texts[staff], offsetMeasure)

        ScoreDrawStaffDetail.from(
            braceUpdatedImage, lines, newTexts,
            tuplets[staff] ?: emptyList(),
            ties[staff] ?: emptyList()
        )
    }.toList()
}

/**
 * Only staffs that have staff lines get their images refitted; images on other staffs pass through
 * unchanged.
 */
private fun recalculateBraceRect(
    images: Map<Long, List<ScoreImage>>,
    staffs: Map<Long, List<ScoreLine>>
): Map<Long, List<ScoreImage>> {
    return images.mapValues { (staff, imagesList) ->
        val staffLines = staffs[staff]
        if (staffLines == null) {
            imagesList
        } else {
            val rect = getRect(staffLines)
            imagesList.map { image ->
                recalculateBraceUpAndDownRect(rect, image)
            }
        }
    }
}

/**
 * Non-brace images are returned unchanged. The staff height is split in half: BraceUp takes the
 * top half and BraceDown the bottom half, both kBraceWidth wide from the image's original left
 * edge. For example, top 100 and bottom 140 give 100..120 for BraceUp and 120..140 for BraceDown.
 */
private fun recalculateBraceUpAndDownRect(staffRect: RectF, image: ScoreImage): ScoreImage {
    return if (image.type == ScoreImageType.BraceUp || image.type == ScoreImageType.BraceDown) {
        val origin = staffRect.top
        val diff = (staffRect.bottom - origin) / 2

        var y = origin
        if (image.type != ScoreImageType.BraceUp) {
            y += diff
        }
        val newRect = RectF(
            image.frame.left, y,
            image.frame.left + DrawInfo.kBraceWidth.toFloat(), y + diff
        )
        ScoreImage.from(newRect, image.type)
    } else {
        image
    }
}

/**
 * Null texts give an empty list, and a null offset returns the texts untouched. Otherwise only
 * NUMBER texts are rewritten, keeping their position, font size and type.
 */
private fun DrawInfo.setMeasureWithOffsetIfNeeded(
    texts: List<ScoreText>?,
    offsetMeasure: Long?
): List<ScoreText> {
    if (texts == null) {
        return emptyList()
    }

    if (offsetMeasure == null) {
        return texts
    }

    return texts.map {
        when (it.type) {
            TextType.NUMBER -> {
                // toLong throws NumberFormatException if a NUMBER text is not a plain integer.
                val measure = it.text.toLong()

                val updatedMeasure = calculateMeasureWithOffset(measure, offsetMeasure)
                ScoreText.from(
                    it.startPoint,
                    updatedMeasure,
                    it.fontSize,
                    it.type
                )
            }
            else -> it
        }
    }
}
