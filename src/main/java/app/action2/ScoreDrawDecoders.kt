/*
 * Turns protobuf-encoded score drawing state into message objects by calling pbandk's
 * MessageDecoder.readMessage once per message. Each reader starts its locals at proto defaults:
 * zero, false, an empty string, null, or the enum for value 0. The decoder callback then
 * overwrites those locals by field number, and the reader builds the message together with the
 * unknown fields that readMessage returns. Nested messages reach the callback already decoded, so
 * a reader receives a finished child object rather than calling another reader itself. The decodeX
 * functions forward to the matching readX or parseX, and the orDefault helpers replace null with a
 * type's defaultInstance.
 */
package app.action2

import pbandk.MessageDecoder
import pbandk.ListWithSize
import app.action2.SPScoreTuplet as ScoreTuplet2
import app.model3.SPSize as SpSize

/**
 * Decodes a line: fields 1 and 2 are the start and end points, field 3 is the width and field 4 is
 * the broken-line flag. A field that appears more than once keeps its last value, because each
 * callback simply assigns. A field that never appears keeps its initial value, so an empty message
 * gives null points, width 0.0 and false.
 */
internal fun readPageState(companion: ScoreLine2.Companion, source: MessageDecoder): ScoreLine2 {
    var field1: SPPoint? = null
    var field2: SPPoint? = null
    var field3 = 0.0
    var field4 = false

    // Each `as` cast throws ClassCastException if the decoder hands over a value of another type
    // for that field number. Field numbers not listed in the `when` change no local.
    val unknownFields = source.readMessage(companion) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> field1 = value as SPPoint
            2 -> field2 = value as SPPoint
            3 -> field3 = value as Double
            4 -> field4 = value as Boolean
        }
    }

    return ScoreLine2(
        start = field1,
        end = field2,
        width = field3,
        isBrokenLine = field4,
        unknownFields = unknownFields
    )
}

/**
 * Decodes a text item: the start point comes from field 1 and the text from field 2. The font size
 * comes from field 3 as a Float, unlike the Double sizes elsewhere in this file. Absent fields
 * give null, an empty string and 0f.
 */
internal fun readTitledPage(companion: SPScoreText.Companion, source: MessageDecoder): SPScoreText {
    var field1: SPPoint? = null
    var field2 = ""
    var field3 = 0f

    val unknownFields = source.readMessage(companion) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> field1 = value as SPPoint
            2 -> field2 = value as String
            3 -> field3 = value as Float
        }
    }

    return SPScoreText(
        startPoint = field1,
        text = field2,
        fontSize = field3,
        unknownFields = unknownFields
    )
}

internal fun readPageCollection(companion: SPScoreTie.SPScoreTieCompanion, source: MessageDecoder): SPScoreTie {
    // When field 1 is absent, the type stays the enum for value 0, never null.
    var field1 = ScoreTieDrawType2.fromValue(0)
    var field2: ListWithSize.Builder<SPScoreCurve>? = null

    val unknownFields = source.readMessage(companion) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> field1 = value as ScoreTieDrawType2
            // Repeated entries are collected into a list created on first use
            2 -> field2 = (field2 ?: ListWithSize.Builder()).apply { addAll(value as Sequence<Nothing>) }
        }
    }

    // Worked case: if field 2 arrives twice, first with two curves and then with three, both
    // batches go into the same builder. The curves list then holds five curves in arrival order.
    return SPScoreTie(
        type = field1,
        curves = ListWithSize.Builder.fixed(field2),
        unknownFields = unknownFields
    )
}

/**
 * Decodes a tuplet: two endpoints, the number as a Long from field 3, the frame flag from field 4
 * and the height from field 5.
 */
internal fun readTimedPage(companion: ScoreTuplet2.COMPANION, source: MessageDecoder): ScoreTuplet2 {
    var field1: SPPoint? = null
    var field2: SPPoint? = null
    var field3 = 0L
    var field4 = false
    var field5 = 0.0

    val unknownFields = source.readMessage(companion) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> field1 = value as SPPoint
            2 -> field2 = value as SPPoint
            3 -> field3 = value as Long
            4 -> field4 = value as Boolean
            5 -> field5 = value as Double
        }
    }

    return ScoreTuplet2(
        start = field1,
        end = field2,
        number = field3,
        drawFrame = field4,
        height = field5,
        unknownFields = unknownFields
    )
}

/**
 * Decodes the A/B repeat marker state: fields 1 and 2 are the show flags, and fields 3 and 4 are
 * the beat numbers of A and B. An absent beat reads as 0L, so a beat of 0 and a missing beat give
 * the same object.
 */
internal fun readFlagPage(
    companion: ScoreABRepeatPresenterState.Companion,
    source: MessageDecoder
): ScoreABRepeatPresenterState {
    var field1 = false
    var field2 = false
    var field3 = 0L
    var field4 = 0L

    val unknownFields = source.readMessage(companion) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> field1 = value as Boolean
            2 -> field2 = value as Boolean
            3 -> field3 = value as Long
            4 -> field4 = value as Long
        }
    }

    return ScoreABRepeatPresenterState(
        isShowABRepeatA = field1,
        isShowABRepeatB = field2,
        beatNumberOfA = field3,
        beatNumberOfB = field4,
        unknownFields = unknownFields
    )
}

/**
 * Decodes one page's draw data, keyed by large field numbers that the `when` matches exactly. A
 * number that does not match falls through and leaves its local at the default. The size and staff
 * count are single values, while staffs and beat regions are repeated fields that grow with every
 * occurrence.
 */
internal fun readTaggedPage(companion: ScoreDrawDataState.Companion, source: MessageDecoder): ScoreDrawDataState {
    var field1: SpSize? = null
    var field2 = 0L
    var field3: ListWithSize.Builder<ScoreDrawStaffDetailState>? = null
    var field4: ListWithSize.Builder<BeatWithRegion2>? = null

    val unknownFields = source.readMessage(companion) { fieldNumber, value ->
        when (fieldNumber) {
            135785 -> field1 = value as SpSize
            224688 -> field2 = value as Long
            // Casting to `Sequence<Nothing>` only lets addAll compile for any element type.
            // Because of erasure, this cast checks that the value is a Sequence, not what its
            // elements are.
            423345 -> field3 = (field3 ?: ListWithSize.Builder()).apply { addAll(value as Sequence<Nothing>) }
            567882 -> field4 = (field4 ?: ListWithSize.Builder()).apply { addAll(value as Sequence<Nothing>) }
        }
    }

    // A list that never received an occurrence is still null when passed to ListWithSize.Builder.fixed.
    return ScoreDrawDataState(
        maxStaffSize = field1,
        numberOfScoreStaffsInPage = field2,
        staffs = ListWithSize.Builder.fixed(field3),
        beatRegions = ListWithSize.Builder.fixed(field4),
        unknownFields = unknownFields
    )
}

/**
 * Decodes the top-level score view state: page draw data, page number and position state, A/B
 * repeat state, and three actions for next page, previous page and tap. Each child arrives already
 * decoded, and a repeat of the same field replaces the earlier object.
 */
internal fun readCompositePage(companion: ScoreDrawState.Companion, source: MessageDecoder): ScoreDrawState {
    var field1: ScoreDrawDataState? = null
    var field2: ScorePageNumberAndPositionPresenterState? = null
    var field3: ScoreABRepeatPresenterState? = null
    // Fields 4 to 6 share the SPAction type, so only the field number tells which action a value
    // is. Swapping these cases would swap the actions without any cast failing.
    var field4: SPAction? = null
    var field5: SPAction? = null
    var field6: SPAction? = null

    val unknownFields = source.readMessage(companion) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> field1 = value as ScoreDrawDataState
            2 -> field2 = value as ScorePageNumberAndPositionPresenterState
            3 -> field3 = value as ScoreABRepeatPresenterState
            4 -> field4 = value as SPAction
            5 -> field5 = value as SPAction
            6 -> field6 = value as SPAction
        }
    }

    return ScoreDrawState(
        score = field1,
        scorePageNumberAndPositionPresenterState = field2,
        scoreABRepeatPresenterState = field3,
        nextPageAction = field4,
        previousPageAction = field5,
        tapAction = field6,
        unknownFields = unknownFields
    )
}

/**
 * Decodes page numbering: per-staff page numbers from field 197600 and per-staff totals from field
 * 343467, both repeated Long lists. The position state comes from field 288777.
 */
internal fun readNestedPage(
    companion: ScorePageNumberAndPositionPresenterState.Companion,
    source: MessageDecoder
): ScorePageNumberAndPositionPresenterState {
    var field1: ListWithSize.Builder<Long>? = null
    var field2: ScorePositionState? = null
    var field3: ListWithSize.Builder<Long>? = null

    val unknownFields = source.readMessage(companion) { fieldNumber, value ->
        when (fieldNumber) {
            197600 -> field1 = (field1 ?: ListWithSize.Builder()).apply { addAll(value as Sequence<Nothing>) }
            288777 -> field2 = value as ScorePositionState
            343467 -> field3 = (field3 ?: ListWithSize.Builder()).apply { addAll(value as Sequence<Nothing>) }
        }
    }

    // The arguments are passed in a different order from the locals. field3, from 343467, feeds
    // totalPageNumberForEachStaffs, while the position state, read second, is passed last.
    return ScorePageNumberAndPositionPresenterState(
        pageNumberForEachStaffs = ListWithSize.Builder.fixed(field1),
        totalPageNumberForEachStaffs = ListWithSize.Builder.fixed(field3),
        scorePositionPresenterState = field2,
        unknownFields = unknownFields
    )
}

/**
 * Decodes a position: an enabled flag from field 1 and a Long position from field 2, defaulting to
 * false and 0L.
 */
internal fun readToggle(companion: ScorePositionState.Companion, source: MessageDecoder): ScorePositionState {
    var field1 = false
    var field2 = 0L

    val unknownFields = source.readMessage(companion) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> field1 = value as Boolean
            2 -> field2 = value as Long
        }
    }

    return ScorePositionState(
        isEnabled = field1,
        position = field2,
        unknownFields = unknownFields
    )
}

/**
 * Decodes a oneof: content becomes the ScoreDrawState wrapper for field 1 or the NonScoreDrawState
 * wrapper for field 2. If both fields appear, the one read last wins. If neither appears, content
 * stays null.
 */
internal fun readChoice(
    companion: SongMainScorePresenterState.Companion,
    source: MessageDecoder
): SongMainScorePresenterState {
    var content: SongMainScorePresenterState.Content<*>? = null

    val unknownFields = source.readMessage(companion) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> content = SongMainScorePresenterState.Content.ScoreDrawState(
                scoreDrawState = value as ScoreDrawState
            )

            2 -> content = SongMainScorePresenterState.Content.NonScoreDrawState(
                nonScoreDrawState = value as NonScoreDrawState
            )
        }
    }

    return SongMainScorePresenterState(
        content = content,
        unknownFields = unknownFields
    )
}

/**
 * Lets callers use a possibly absent nested message without null checks. Null maps to
 * ScoreDrawDataState.defaultInstance, and any other value is returned unchanged.
 */
internal fun orDefaultTaggedPage(taggedPage: ScoreDrawDataState?): ScoreDrawDataState =
    taggedPage ?: ScoreDrawDataState.defaultInstance

/**
 * Performs the same null-to-default substitution for ScoreDrawState.
 */
internal fun orDefaultCompositePage(compositePage: ScoreDrawState?): ScoreDrawState =
    compositePage ?: ScoreDrawState.defaultInstance

/**
 * None of the decodeX entry points adds logic; each passes its companion and decoder straight to
 * the reader of the same type. To change how a message is decoded, edit the readX or parseX
 * function, not these.
 */
internal fun decodeText(
    companion: NonScoreDrawState.Companion,
    source: MessageDecoder
): NonScoreDrawState = parseText(companion, source)

internal fun decodeCount(
    companion: BeatWithRegion2.Companion,
    source: MessageDecoder
): BeatWithRegion2 = parseCount(companion, source)

internal fun decodeRatio(
    companion: SPPoint.Companion,
    source: MessageDecoder
): SPPoint = parseRatio(companion, source)

internal fun decodeScore(
    companion: SpRect.Companion,
    source: MessageDecoder
): SpRect = parseScore(companion, source)

internal fun decodeTally(
    companion: SpRegionOnScore.Companion,
    source: MessageDecoder
): SpRegionOnScore = parseTally(companion, source)

internal fun decodeSet(
    companion: SPScoreCurve.Companion,
    source: MessageDecoder
): SPScoreCurve = parseSet(companion, source)

internal fun decodeSpan(
    companion: ScoreDrawStaffDetailState.Companion,
    source: MessageDecoder
): ScoreDrawStaffDetailState = parseSpan(companion, source)

internal fun decodeGroup(
    companion: ScoreImage2.ScoreImageCompanion,
    source: MessageDecoder
): ScoreImage2 = parseGroup(companion, source)

internal fun decodePageState(
    companion: ScoreLine2.Companion,
    source: MessageDecoder
): ScoreLine2 = readPageState(companion, source)

internal fun decodeTitledPage(
    companion: SPScoreText.Companion,
    source: MessageDecoder
): SPScoreText = readTitledPage(companion, source)

internal fun decodePageCollection(
    companion: SPScoreTie.SPScoreTieCompanion,
    source: MessageDecoder
): SPScoreTie = readPageCollection(companion, source)

internal fun decodeTimedPage(
    companion: ScoreTuplet2.COMPANION,
    source: MessageDecoder
): ScoreTuplet2 = readTimedPage(companion, source)

internal fun decodeFlagPage(
    companion: ScoreABRepeatPresenterState.Companion,
    source: MessageDecoder
): ScoreABRepeatPresenterState = readFlagPage(companion, source)

internal fun decodeTaggedPage(
    companion: ScoreDrawDataState.Companion,
    source: MessageDecoder
): ScoreDrawDataState = readTaggedPage(companion, source)

internal fun decodeCompositePage(
    companion: ScoreDrawState.Companion,
    source: MessageDecoder
): ScoreDrawState = readCompositePage(companion, source)

internal fun decodeNestedPage(
    companion: ScorePageNumberAndPositionPresenterState.Companion,
    source: MessageDecoder
): ScorePageNumberAndPositionPresenterState = readNestedPage(companion, source)

internal fun decodeToggle(
    companion: ScorePositionState.Companion,
    source: MessageDecoder
): ScorePositionState = readToggle(companion, source)

internal fun decodeChoice(
    companion: SongMainScorePresenterState.Companion,
    source: MessageDecoder
): SongMainScorePresenterState = readChoice(companion, source)

/**
 * Decodes a message whose only field is the text at number 1, which is empty if absent.
 */
internal fun parseText(companion: NonScoreDrawState.Companion, source: MessageDecoder): NonScoreDrawState {
    var field1 = ""

    val unknownFields = source.readMessage(companion) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> field1 = value as String
        }
    }
    return NonScoreDrawState(
        text = field1,
        unknownFields = unknownFields
    )
}

/**
 * Decodes a beat number from field 1, as a Long, paired with an optional region on the score from
 * field 2.
 */
internal fun parseCount(companion: BeatWithRegion2.Companion, source: MessageDecoder): BeatWithRegion2 {
    var field1 = 0L
    var field2: SpRegionOnScore? = null

    val unknownFields = source.readMessage(companion) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> field1 = value as Long
            2 -> field2 = value as SpRegionOnScore
        }
    }
    return BeatWithRegion2(
        beat = field1,
        region = field2,
        unknownFields = unknownFields
    )
}

/**
 * Decodes a point from two Doubles, x from field 1 and y from field 2, giving (0.0, 0.0) when both
 * are absent.
 */
internal fun parseRatio(companion: SPPoint.Companion, source: MessageDecoder): SPPoint {
    var field1 = 0.0
    var field2 = 0.0

    val unknownFields = source.readMessage(companion) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> field1 = value as Double
            2 -> field2 = value as Double
        }
    }
    return SPPoint(
        x = field1,
        y = field2,
        unknownFields = unknownFields
    )
}

/**
 * Decodes a rectangle in which field 3 is the height and field 4 is the width. For example, an
 * encoded rect with 3 = 20.0 and 4 = 50.0 becomes height 20.0 and width 50.0. Keep this mapping
 * when adding fields.
 */
internal fun parseScore(companion: SpRect.Companion, source: MessageDecoder): SpRect {
    var field1 = 0.0
    var field2 = 0.0
    var field3 = 0.0
    var field4 = 0.0

    val unknownFields = source.readMessage(companion) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> field1 = value as Double
            2 -> field2 = value as Double
            3 -> field3 = value as Double
            4 -> field4 = value as Double
        }
    }
    return SpRect(
        x = field1,
        y = field2,
        height = field3,
        width = field4,
        unknownFields = unknownFields
    )
}

/**
 * Decodes a region: the staff number as a Long and the enclosing rectangle, which stays null if
 * field 2 is absent.
 */
internal fun parseTally(companion: SpRegionOnScore.Companion, source: MessageDecoder): SpRegionOnScore {
    var field1 = 0L
    var field2: SpRect? = null

    val unknownFields = source.readMessage(companion) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> field1 = value as Long
            2 -> field2 = value as SpRect
        }
    }
    return SpRegionOnScore(
        staffNumber = field1,
        rect = field2,
        unknownFields = unknownFields
    )
}

/**
 * Decodes a curve as a repeated list of points from field 1. The points keep their encoded order
 * across all occurrences.
 */
internal fun parseSet(companion: SPScoreCurve.Companion, source: MessageDecoder): SPScoreCurve {
    var field1: ListWithSize.Builder<SPPoint>? = null

    val unknownFields = source.readMessage(companion) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> field1 = (field1 ?: ListWithSize.Builder()).apply { addAll(value as Sequence<Nothing>) }
        }
    }
    return SPScoreCurve(
        points = ListWithSize.Builder.fixed(field1),
        unknownFields = unknownFields
    )
}

/**
 * Decodes one staff's drawable content: images, lines, texts, tuplets and ties. Each is a repeated
 * field with its own builder, so items of different kinds never mix and each list grows only with
 * its own field number.
 */
internal fun parseSpan(
    companion: ScoreDrawStaffDetailState.Companion,
    source: MessageDecoder
): ScoreDrawStaffDetailState {
    var field1: ListWithSize.Builder<ScoreImage2>? = null
    var field2: ListWithSize.Builder<ScoreLine2>? = null
    var field3: ListWithSize.Builder<SPScoreText>? = null
    var field4: ListWithSize.Builder<ScoreTuplet2>? = null
    var field5: ListWithSize.Builder<SPScoreTie>? = null

    val unknownFields = source.readMessage(companion) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> field1 = (field1 ?: ListWithSize.Builder()).apply { addAll(value as Sequence<Nothing>) }
            2 -> field2 = (field2 ?: ListWithSize.Builder()).apply { addAll(value as Sequence<Nothing>) }
            3 -> field3 = (field3 ?: ListWithSize.Builder()).apply { addAll(value as Sequence<Nothing>) }
            4 -> field4 = (field4 ?: ListWithSize.Builder()).apply { addAll(value as Sequence<Nothing>) }
            5 -> field5 = (field5 ?: ListWithSize.Builder()).apply { addAll(value as Sequence<Nothing>) }
        }
    }
    return ScoreDrawStaffDetailState(
        images = ListWithSize.Builder.fixed(field1),
        lines = ListWithSize.Builder.fixed(field2),
        texts = ListWithSize.Builder.fixed(field3),
        tuplets = ListWithSize.Builder.fixed(field4),
        ties = ListWithSize.Builder.fixed(field5),
        unknownFields = unknownFields
    )
}

/**
 * Decodes an image placement: a frame rectangle from field 1 and an image key enum from field 2.
 * The key stays the enum for value 0 when field 2 is absent.
 */
internal fun parseGroup(companion: ScoreImage2.ScoreImageCompanion, source: MessageDecoder): ScoreImage2 {
    var field1: SpRect? = null
    var field2 = ScoreImageKey.fromValue(0)

    val unknownFields = source.readMessage(companion) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> field1 = value as SpRect
            2 -> field2 = value as ScoreImageKey
        }
    }
    return ScoreImage2(
        frame = field1,
        key = field2,
        unknownFields = unknownFields
    )
}
