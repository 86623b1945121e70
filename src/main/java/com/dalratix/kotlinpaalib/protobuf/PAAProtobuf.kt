/*
 * Helpers for pbandk protobuf messages: an input SourceMessage with its config and voice entries,
 * a TextSizeCallback, and a ResultMessage whose DrawInfo holds drawing elements and whose beat
 * lines carry points. Each message type gets three functions that work together. orDefault swaps
 * null for the shared default instance. protoMergeImpl combines two instances into a new copy.
 * decodeWithImpl starts every field at its zero or empty value, lets MessageDecoder.readMessage
 * report each field on the wire through a callback, and builds the immutable message once the
 * stream for that message is used up.
 */
package com.dalratix.kotlinpaalib.protobuf

import pbandk.ByteArr
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder

/**
 * On null this returns the shared defaultInstance rather than a new object, so every null receiver
 * yields the same instance.
 */
fun SourceMessage?.orDefault(): SourceMessage = this ?: SourceMessage.defaultInstance

// Scalar fields come from "plus", nested messages are merged and repeated fields are concatenated.
internal fun SourceMessage.protoMergeImpl(plus: Message?): SourceMessage = (plus as? SourceMessage)?.let {
    // A null plus, or a plus of another message type, fails the as? cast, so the whole expression
    // falls back to this unchanged. When this has no config the result takes plus.config, which
    // may itself be null. Beat ticks keep this's entries first, so [1, 2] merged with [3] gives
    // [1, 2, 3]. For unknown fields, Kotlin Map plus lets plus's entry win on a duplicate key.
    it.copy(
        config = config?.plus(plus.config) ?: plus.config,
        beatTicks = beatTicks + plus.beatTicks,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

// Collects each field while the decoder walks the message; unrecognised fields come back as a map.
@Suppress("UNCHECKED_CAST")
internal fun SourceMessage.Companion.decodeWithImpl(u: MessageDecoder): SourceMessage {
    // Each local starts at its proto3 default, so a field absent from the stream decodes as an
    // empty path, a null config or no beat ticks.
    var midiFilePath = ""
    var config: SourceMessage.BridgePAAConfig? = null
    // The builder stays null until field 3 first appears, so a message without ticks creates no
    // builder at all.
    var beatTicks: ListWithSize.Builder<Long>? = null

    // readMessage calls the lambda once per field occurrence, in stream order. Each call reassigns
    // its local, so a scalar sent twice keeps the last value. Fields this when does not handle
    // come back in the returned map.
    val unknownFields = u.readMessage(this) { fieldNumber: Int, _fieldValue: Any ->
        when (fieldNumber) {
            // The cast assumes field 1 arrives as a String. If these numbers ever disagree with
            // the field types the companion declares, this line throws ClassCastException.
            1 -> midiFilePath = _fieldValue as String
            2 -> config = _fieldValue as SourceMessage.BridgePAAConfig
            // Each occurrence of the repeated field arrives as a Sequence and is appended, so
            // occurrences [10, 20] then [30] collect into [10, 20, 30] in wire order.
            3 -> beatTicks = (beatTicks ?: ListWithSize.Builder()).also { it.addAll(_fieldValue as Sequence<Long>) }
        }
    }
    // The arguments are positional and must follow the constructor's order: path, config, ticks,
    // then unknown fields.
    return SourceMessage(midiFilePath, config, ListWithSize.Builder.fixed(beatTicks), unknownFields)
}

fun SourceMessage.SCORECOMNVOICEINFO?.orDefault(): SourceMessage.SCORECOMNVOICEINFO =
    this ?: SourceMessage.SCORECOMNVOICEINFO.defaultInstance

internal fun SourceMessage.SCORECOMNVOICEINFO.protoMergeImpl(plus: Message?): SourceMessage.SCORECOMNVOICEINFO =
    (plus as? SourceMessage.SCORECOMNVOICEINFO)?.let {
        // This type has only scalar fields, so the copy of plus supplies msb, lsb and prgCh
        // wholesale, and only the unknown-field maps are combined. Merging plus {msb=1} into this
        // {msb=5} gives msb 1.
        it.copy(
            unknownFields = unknownFields + plus.unknownFields
        )
    } ?: this

internal fun SourceMessage.SCORECOMNVOICEINFO.Companion.decodeWithImpl(u: MessageDecoder): SourceMessage.SCORECOMNVOICEINFO {
    // All three values default to 0, so a voice entry that omits a field decodes with 0 there.
    var msb = 0
    var lsb = 0
    var prgCh = 0

    val unknownFields = u.readMessage(this) { fieldNumber: Int, _fieldValue: Any ->
        when (fieldNumber) {
            1 -> msb = _fieldValue as Int
            2 -> lsb = _fieldValue as Int
            3 -> prgCh = _fieldValue as Int
        }
    }
    return SourceMessage.SCORECOMNVOICEINFO(msb, lsb, prgCh, unknownFields)
}

fun SourceMessage.BridgePAAConfig?.orDefault(): SourceMessage.BridgePAAConfig =
    this ?: SourceMessage.BridgePAAConfig.defaultInstance

internal fun SourceMessage.BridgePAAConfig.protoMergeImpl(plus: Message?): SourceMessage.BridgePAAConfig =
    (plus as? SourceMessage.BridgePAAConfig)?.let {
        // Voice entries concatenate with this's entries first, so two plus one gives three. Every
        // scalar and enum config field, such as part or transpose, is taken from plus.
        it.copy(
            voiceInfo = voiceInfo + plus.voiceInfo,
            unknownFields = unknownFields + plus.unknownFields
        )
    } ?: this

/**
 * Casting Any to Sequence<SCORECOMNVOICEINFO> cannot be checked at run time because of erasure,
 * hence the suppression. Only the decoders that read repeated fields carry it.
 */
@Suppress("UNCHECKED_CAST")
internal fun SourceMessage.BridgePAAConfig.Companion.decodeWithImpl(u: MessageDecoder): SourceMessage.BridgePAAConfig {
    // Enum fields start at fromValue(0), the value a proto3 enum takes when the field is absent.
    var part = Part.fromValue(0)
    var rightCh = 0
    var leftCh = 0
    var useGrandStaffOfUpperSide = false
    var transpose = 0
    // displayWidth and displayHeight are Long, while the channel and tick fields are Int. The
    // casts below must match these widths exactly, because a boxed Integer cannot be cast to Long.
    var displayWidth = 0L
    var displayHeight = 0L
    var noteSize = NoteSize.fromValue(0)
    var quantize = Quantize.fromValue(0)
    var showLyric = false
    var showChordName = false
    var hasXgOn = false
    var totalTick = 0
    var hasSetupMeasure = false
    var firstMeasureTick = 0
    var voiceInfo: ListWithSize.Builder<SourceMessage.SCORECOMNVOICEINFO>? = null

    val unknownFields = u.readMessage(this) { fieldNumber: Int, _fieldValue: Any ->
        when (fieldNumber) {
            1 -> part = _fieldValue as Part
            2 -> rightCh = _fieldValue as Int
            3 -> leftCh = _fieldValue as Int
            4 -> useGrandStaffOfUpperSide = _fieldValue as Boolean
            5 -> transpose = _fieldValue as Int
            6 -> displayWidth = _fieldValue as Long
            7 -> displayHeight = _fieldValue as Long
            8 -> noteSize = _fieldValue as NoteSize
            9 -> quantize = _fieldValue as Quantize
            10 -> showLyric = _fieldValue as Boolean
            11 -> showChordName = _fieldValue as Boolean
            12 -> hasXgOn = _fieldValue as Boolean
            13 -> totalTick = _fieldValue as Int
            14 -> hasSetupMeasure = _fieldValue as Boolean
            15 -> firstMeasureTick = _fieldValue as Int
            // Voice entries accumulate across occurrences exactly like beat ticks, one builder for
            // the whole message.
            16 -> voiceInfo = (voiceInfo ?: ListWithSize.Builder()).also {
                it.addAll(_fieldValue as Sequence<SourceMessage.SCORECOMNVOICEINFO>)
            }
        }
    }
    // These seventeen positional arguments must keep the constructor's order. Neighbours such as
    // rightCh and leftCh (both Int) or showLyric and showChordName (both Boolean) share a type, so
    // a swap would still compile but mislabel the values.
    return SourceMessage.BridgePAAConfig(
        part, rightCh, leftCh, useGrandStaffOfUpperSide,
        transpose, displayWidth, displayHeight, noteSize, quantize,
        showLyric, showChordName, hasXgOn, totalTick, hasSetupMeasure, firstMeasureTick,
        ListWithSize.Builder.fixed(voiceInfo), unknownFields
    )
}

fun TextSizeCallback?.orDefault(): TextSizeCallback = this ?: TextSizeCallback.defaultInstance

internal fun TextSizeCallback.protoMergeImpl(plus: Message?): TextSizeCallback = (plus as? TextSizeCallback)?.let {
    // Every field of this type is a scalar, an enum or bytes taken from plus, so strBytes is
    // replaced whole rather than appended to.
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun TextSizeCallback.Companion.decodeWithImpl(u: MessageDecoder): TextSizeCallback {
    var strBytes = ByteArr.empty
    var paaSize = FontSize.fromValue(0)
    var encode = TextEncode.fromValue(0)

    val unknownFields = u.readMessage(this) { fieldNumber: Int, _fieldValue: Any ->
        when (fieldNumber) {
            1 -> strBytes = _fieldValue as ByteArr
            2 -> paaSize = _fieldValue as FontSize
            3 -> encode = _fieldValue as TextEncode
        }
    }
    // Positional order is bytes, size, encoding, then unknown fields.
    return TextSizeCallback(strBytes, paaSize, encode, unknownFields)
}

fun ResultMessage?.orDefault(): ResultMessage = this ?: ResultMessage.defaultInstance

internal fun ResultMessage.protoMergeImpl(plus: Message?): ResultMessage = (plus as? ResultMessage)?.let {
    // drawInfo merges only when both sides have one; otherwise it is plus's value when this has
    // none. The start and end beat-line lists concatenate separately, with this's lines before
    // plus's in each list. errorCode, the only scalar, comes from plus.
    it.copy(
        drawInfo = drawInfo?.plus(plus.drawInfo) ?: plus.drawInfo,
        startBeatLines = startBeatLines + plus.startBeatLines,
        endBeatLines = endBeatLines + plus.endBeatLines,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * The suppression is needed for the two unchecked Sequence<BeatLine> casts.
 */
@Suppress("UNCHECKED_CAST")
internal fun ResultMessage.Companion.decodeWithImpl(u: MessageDecoder): ResultMessage {
    var drawInfo: ResultMessage.DrawInfo? = null
    var startBeatLines: ListWithSize.Builder<ResultMessage.BeatLine>? = null
    var endBeatLines: ListWithSize.Builder<ResultMessage.BeatLine>? = null
    // errorCode is a Long, so field 4 must arrive boxed as Long for the cast to succeed.
    var errorCode = 0L

    val unknownFields = u.readMessage(this) { fieldNumber: Int, _fieldValue: Any ->
        when (fieldNumber) {
            1 -> drawInfo = _fieldValue as ResultMessage.DrawInfo
            // Fields 2 and 3 share the BeatLine element type but feed separate builders. Swapping
            // the numbers would compile and silently move lines between the start and end lists.
            2 -> startBeatLines = (startBeatLines ?: ListWithSize.Builder()).also {
                it.addAll(_fieldValue as Sequence<ResultMessage.BeatLine>)
            }
            3 -> endBeatLines = (endBeatLines ?: ListWithSize.Builder()).also {
                it.addAll(_fieldValue as Sequence<ResultMessage.BeatLine>)
            }
            4 -> errorCode = _fieldValue as Long
        }
    }
    // fixed turns a builder left null (the field never appeared) into the message's list form, so
    // both lists are always present.
    return ResultMessage(
        drawInfo, ListWithSize.Builder.fixed(startBeatLines), ListWithSize.Builder.fixed(endBeatLines), errorCode, unknownFields
    )
}

fun ResultMessage.DrawInfo?.orDefault(): ResultMessage.DrawInfo = this ?: ResultMessage.DrawInfo.defaultInstance

internal fun ResultMessage.DrawInfo.protoMergeImpl(plus: Message?): ResultMessage.DrawInfo =
    (plus as? ResultMessage.DrawInfo)?.let {
        // The staff rect merges through Message.plus. Because DrawRect's merge copies plus, the
        // result takes plus's x, y, width and height when both sides are set. Each of the six
        // lists concatenates independently, so 3 objects merged with 2 objects gives 5.
        it.copy(
            maximumStaffRect = maximumStaffRect?.plus(plus.maximumStaffRect) ?: plus.maximumStaffRect,
            objectInfos = objectInfos + plus.objectInfos,
            lineInfos = lineInfos + plus.lineInfos,
            staffInfos = staffInfos + plus.staffInfos,
            textInfos = textInfos + plus.textInfos,
            tupletInfos = tupletInfos + plus.tupletInfos,
            bezierInfos = bezierInfos + plus.bezierInfos,
            unknownFields = unknownFields + plus.unknownFields
        )
    } ?: this

@Suppress("UNCHECKED_CAST")
internal fun ResultMessage.DrawInfo.Companion.decodeWithImpl(u: MessageDecoder): ResultMessage.DrawInfo {
    // The one nested message starts null, and the six repeated fields start with no builder. A
    // list costs nothing until its first occurrence.
    var maximumStaffRect: ResultMessage.DrawRect? = null
    var objectInfos: ListWithSize.Builder<ResultMessage.Object>? = null
    var lineInfos: ListWithSize.Builder<ResultMessage.Line>? = null
    var staffInfos: ListWithSize.Builder<ResultMessage.Staff>? = null
    var textInfos: ListWithSize.Builder<ResultMessage.Text>? = null
    var tupletInfos: ListWithSize.Builder<ResultMessage.Tuplet>? = null
    var bezierInfos: ListWithSize.Builder<ResultMessage.Bezier>? = null

    // Occurrences of different repeated fields may interleave on the wire. Each goes to its own
    // builder, so order is kept only within a list, not across lists.
    val unknownFields = u.readMessage(this) { fieldNumber: Int, _fieldValue: Any ->
        when (fieldNumber) {
            1 -> maximumStaffRect = _fieldValue as ResultMessage.DrawRect
            2 -> objectInfos = (objectInfos ?: ListWithSize.Builder()).also {
                it.addAll(_fieldValue as Sequence<ResultMessage.Object>)
            }
            3 -> lineInfos = (lineInfos ?: ListWithSize.Builder()).also {
                it.addAll(_fieldValue as Sequence<ResultMessage.Line>)
            }
            4 -> staffInfos = (staffInfos ?: ListWithSize.Builder()).also {
                it.addAll(_fieldValue as Sequence<ResultMessage.Staff>)
            }
            5 -> textInfos = (textInfos ?: ListWithSize.Builder()).also {
                it.addAll(_fieldValue as Sequence<ResultMessage.Text>)
            }
            6 -> tupletInfos = (tupletInfos ?: ListWithSize.Builder()).also {
                it.addAll(_fieldValue as Sequence<ResultMessage.Tuplet>)
            }
            7 -> bezierInfos = (bezierInfos ?: ListWithSize.Builder()).also {
                it.addAll(_fieldValue as Sequence<ResultMessage.Bezier>)
            }
        }
    }
    // fixed runs once per builder after decoding ends, so the resulting lists no longer grow.
    return ResultMessage.DrawInfo(
        maximumStaffRect,
        ListWithSize.Builder.fixed(objectInfos), ListWithSize.Builder.fixed(lineInfos), ListWithSize.Builder.fixed(staffInfos),
        ListWithSize.Builder.fixed(textInfos), ListWithSize.Builder.fixed(tupletInfos), ListWithSize.Builder.fixed(bezierInfos),
        unknownFields
    )
}

fun ResultMessage.DrawRect?.orDefault(): ResultMessage.DrawRect = this ?: ResultMessage.DrawRect.defaultInstance

internal fun ResultMessage.DrawRect.protoMergeImpl(plus: Message?): ResultMessage.DrawRect =
    (plus as? ResultMessage.DrawRect)?.let {
        // This merge keeps nothing of this except unknown-field entries whose keys plus lacks.
        it.copy(
            unknownFields = unknownFields + plus.unknownFields
        )
    } ?: this

internal fun ResultMessage.DrawRect.Companion.decodeWithImpl(u: MessageDecoder): ResultMessage.DrawRect {
    // Position and size here are Long, unlike the Float coordinates in Object, Line and the other
    // drawing elements, so each message's casts must use its own type.
    var x = 0L
    var y = 0L
    var width = 0L
    var height = 0L

    val unknownFields = u.readMessage(this) { fieldNumber: Int, _fieldValue: Any ->
        when (fieldNumber) {
            1 -> x = _fieldValue as Long
            2 -> y = _fieldValue as Long
            3 -> width = _fieldValue as Long
            4 -> height = _fieldValue as Long
        }
    }
    return ResultMessage.DrawRect(x, y, width, height, unknownFields)
}

fun ResultMessage.DrawPoint?.orDefault(): ResultMessage.DrawPoint = this ?: ResultMessage.DrawPoint.defaultInstance

internal fun ResultMessage.DrawPoint.protoMergeImpl(plus: Message?): ResultMessage.DrawPoint =
    (plus as? ResultMessage.DrawPoint)?.let {
        it.copy(
            unknownFields = unknownFields + plus.unknownFields
        )
    } ?: this

internal fun ResultMessage.DrawPoint.Companion.decodeWithImpl(u: MessageDecoder): ResultMessage.DrawPoint {
    var x = 0L
    var y = 0L

    val unknownFields = u.readMessage(this) { fieldNumber: Int, _fieldValue: Any ->
        when (fieldNumber) {
            1 -> x = _fieldValue as Long
            2 -> y = _fieldValue as Long
        }
    }
    // x and y default to 0 when fields 1 or 2 are absent.
    return ResultMessage.DrawPoint(x, y, unknownFields)
}

fun ResultMessage.BeatLine?.orDefault(): ResultMessage.BeatLine = this ?: ResultMessage.BeatLine.defaultInstance

internal fun ResultMessage.BeatLine.protoMergeImpl(plus: Message?): ResultMessage.BeatLine =
    (plus as? ResultMessage.BeatLine)?.let {
        // Both points merge like config: with both sides set, the result takes plus's x and y
        // through DrawPoint's merge; with only one side set, that point is kept. isError and
        // staffNumber come from plus.
        it.copy(
            startPoint = startPoint?.plus(plus.startPoint) ?: plus.startPoint,
            endPoint = endPoint?.plus(plus.endPoint) ?: plus.endPoint,
            unknownFields = unknownFields + plus.unknownFields
        )
    } ?: this

internal fun ResultMessage.BeatLine.Companion.decodeWithImpl(u: MessageDecoder): ResultMessage.BeatLine {
    var isError = false
    var staffNumber = 0L
    // Both points start null, so a beat line missing field 3 or 4 keeps a null point. DrawPoint's
    // orDefault turns that into the default instance.
    var startPoint: ResultMessage.DrawPoint? = null
    var endPoint: ResultMessage.DrawPoint? = null

    val unknownFields = u.readMessage(this) { fieldNumber: Int, _fieldValue: Any ->
        when (fieldNumber) {
            1 -> isError = _fieldValue as Boolean
            2 -> staffNumber = _fieldValue as Long
            3 -> startPoint = _fieldValue as ResultMessage.DrawPoint
            4 -> endPoint = _fieldValue as ResultMessage.DrawPoint
        }
    }
    return ResultMessage.BeatLine(isError, staffNumber, startPoint, endPoint, unknownFields)
}

fun ResultMessage.Object?.orDefault(): ResultMessage.Object = this ?: ResultMessage.Object.defaultInstance

internal fun ResultMessage.Object.protoMergeImpl(plus: Message?): ResultMessage.Object =
    (plus as? ResultMessage.Object)?.let {
        it.copy(
            unknownFields = unknownFields + plus.unknownFields
        )
    } ?: this

internal fun ResultMessage.Object.Companion.decodeWithImpl(u: MessageDecoder): ResultMessage.Object {
    // fontGroup starts at enum value 0. fontNum and staffNumber are Long, while the four geometry
    // values are Float.
    var fontGroup = FontGroup.fromValue(0)
    var fontNum = 0L
    var xPos = 0.0f
    var yPos = 0.0f
    var width = 0.0f
    var height = 0.0f
    var staffNumber = 0L

    val unknownFields = u.readMessage(this) { fieldNumber: Int, _fieldValue: Any ->
        when (fieldNumber) {
            1 -> fontGroup = _fieldValue as FontGroup
            2 -> fontNum = _fieldValue as Long
            3 -> xPos = _fieldValue as Float
            4 -> yPos = _fieldValue as Float
            5 -> width = _fieldValue as Float
            6 -> height = _fieldValue as Float
            7 -> staffNumber = _fieldValue as Long
        }
    }
    // The Float arguments xPos, yPos, width and height sit side by side, so their order here must
    // match the constructor's.
    return ResultMessage.Object(fontGroup, fontNum, xPos, yPos, width, height, staffNumber, unknownFields)
}

fun ResultMessage.Line?.orDefault(): ResultMessage.Line = this ?: ResultMessage.Line.defaultInstance

internal fun ResultMessage.Line.protoMergeImpl(plus: Message?): ResultMessage.Line =
    (plus as? ResultMessage.Line)?.let {
        it.copy(
            unknownFields = unknownFields + plus.unknownFields
        )
    } ?: this

internal fun ResultMessage.Line.Companion.decodeWithImpl(u: MessageDecoder): ResultMessage.Line {
    var xStart = 0.0f
    var yStart = 0.0f
    var xEnd = 0.0f
    var yEnd = 0.0f
    var isDotStyle = false
    var isMeasLine = false
    var staffNumber = 0L

    val unknownFields = u.readMessage(this) { fieldNumber: Int, _fieldValue: Any ->
        when (fieldNumber) {
            1 -> xStart = _fieldValue as Float
            2 -> yStart = _fieldValue as Float
            3 -> xEnd = _fieldValue as Float
            4 -> yEnd = _fieldValue as Float
            5 -> isDotStyle = _fieldValue as Boolean
            6 -> isMeasLine = _fieldValue as Boolean
            7 -> staffNumber = _fieldValue as Long
        }
    }
    // The four Float coordinates share a type and precede the two flags. A misordered call would
    // swap endpoints without any compile error.
    return ResultMessage.Line(xStart, yStart, xEnd, yEnd, isDotStyle, isMeasLine, staffNumber, unknownFields)
}

fun ResultMessage.Staff?.orDefault(): ResultMessage.Staff = this ?: ResultMessage.Staff.defaultInstance

internal fun ResultMessage.Staff.protoMergeImpl(plus: Message?): ResultMessage.Staff =
    (plus as? ResultMessage.Staff)?.let {
        it.copy(
            unknownFields = unknownFields + plus.unknownFields
        )
    } ?: this

internal fun ResultMessage.Staff.Companion.decodeWithImpl(u: MessageDecoder): ResultMessage.Staff {
    var xStart = 0.0f
    var xEnd = 0.0f
    var yPos = 0.0f
    var staffNumber = 0L

    val unknownFields = u.readMessage(this) { fieldNumber: Int, _fieldValue: Any ->
        when (fieldNumber) {
            1 -> xStart = _fieldValue as Float
            2 -> xEnd = _fieldValue as Float
            3 -> yPos = _fieldValue as Float
            4 -> staffNumber = _fieldValue as Long
        }
    }
    // xStart and xEnd bound the staff horizontally at the single yPos.
    return ResultMessage.Staff(xStart, xEnd, yPos, staffNumber, unknownFields)
}

fun ResultMessage.Text?.orDefault(): ResultMessage.Text = this ?: ResultMessage.Text.defaultInstance

internal fun ResultMessage.Text.protoMergeImpl(plus: Message?): ResultMessage.Text =
    (plus as? ResultMessage.Text)?.let {
        it.copy(
            unknownFields = unknownFields + plus.unknownFields
        )
    } ?: this

internal fun ResultMessage.Text.Companion.decodeWithImpl(u: MessageDecoder): ResultMessage.Text {
    var xPos = 0.0f
    var yPos = 0.0f
    // The text stays as raw bytes next to its encode value; nothing here converts it to a String.
    var text = ByteArr.empty
    var fontSize = FontSize.fromValue(0)
    var encode = TextEncode.fromValue(0)
    var textType = TextType.fromValue(0)
    var staffNumber = 0L

    val unknownFields = u.readMessage(this) { fieldNumber: Int, _fieldValue: Any ->
        when (fieldNumber) {
            1 -> xPos = _fieldValue as Float
            2 -> yPos = _fieldValue as Float
            3 -> text = _fieldValue as ByteArr
            4 -> fontSize = _fieldValue as FontSize
            5 -> encode = _fieldValue as TextEncode
            6 -> textType = _fieldValue as TextType
            7 -> staffNumber = _fieldValue as Long
        }
    }
    return ResultMessage.Text(xPos, yPos, text, fontSize, encode, textType, staffNumber, unknownFields)
}

fun ResultMessage.Tuplet?.orDefault(): ResultMessage.Tuplet = this ?: ResultMessage.Tuplet.defaultInstance

internal fun ResultMessage.Tuplet.protoMergeImpl(plus: Message?): ResultMessage.Tuplet =
    (plus as? ResultMessage.Tuplet)?.let {
        it.copy(
            unknownFields = unknownFields + plus.unknownFields
        )
    } ?: this

internal fun ResultMessage.Tuplet.Companion.decodeWithImpl(u: MessageDecoder): ResultMessage.Tuplet {
    var xStart = 0.0f
    var yStart = 0.0f
    var xEnd = 0.0f
    var yEnd = 0.0f
    var height = 0.0f
    // num is read as Long, so the cast fails if the decoder delivers field 6 as another boxed
    // type.
    var num = 0L
    var isDrawFrame = false
    var staffNumber = 0L

    val unknownFields = u.readMessage(this) { fieldNumber: Int, _fieldValue: Any ->
        when (fieldNumber) {
            1 -> xStart = _fieldValue as Float
            2 -> yStart = _fieldValue as Float
            3 -> xEnd = _fieldValue as Float
            4 -> yEnd = _fieldValue as Float
            5 -> height = _fieldValue as Float
            6 -> num = _fieldValue as Long
            7 -> isDrawFrame = _fieldValue as Boolean
            8 -> staffNumber = _fieldValue as Long
        }
    }
    // Eight arguments precede unknownFields, and five Floats come first, so the positional order
    // matters.
    return ResultMessage.Tuplet(xStart, yStart, xEnd, yEnd, height, num, isDrawFrame, staffNumber, unknownFields)
}

fun ResultMessage.Bezier?.orDefault(): ResultMessage.Bezier = this ?: ResultMessage.Bezier.defaultInstance

internal fun ResultMessage.Bezier.protoMergeImpl(plus: Message?): ResultMessage.Bezier =
    (plus as? ResultMessage.Bezier)?.let {
        it.copy(
            unknownFields = unknownFields + plus.unknownFields
        )
    } ?: this

internal fun ResultMessage.Bezier.Companion.decodeWithImpl(u: MessageDecoder): ResultMessage.Bezier {
    // The four x/y pairs occupy fields 1 to 8 in the order x1, y1, x2, y2 and so on. Odd field
    // numbers hold x and even ones hold y.
    var x1 = 0.0f
    var y1 = 0.0f
    var x2 = 0.0f
    var y2 = 0.0f
    var x3 = 0.0f
    var y3 = 0.0f
    var x4 = 0.0f
    var y4 = 0.0f
    var shiftY = 0L
    var staffNumber = 0L

    val unknownFields = u.readMessage(this) { fieldNumber: Int, _fieldValue: Any ->
        when (fieldNumber) {
            1 -> x1 = _fieldValue as Float
            2 -> y1 = _fieldValue as Float
            3 -> x2 = _fieldValue as Float
            4 -> y2 = _fieldValue as Float
            5 -> x3 = _fieldValue as Float
            6 -> y3 = _fieldValue as Float
            7 -> x4 = _fieldValue as Float
            8 -> y4 = _fieldValue as Float
            // shiftY is a Long, unlike the Float control points, and staffNumber follows as field
            // 10.
            9 -> shiftY = _fieldValue as Long
            10 -> staffNumber = _fieldValue as Long
        }
    }
    // Ten values plus unknownFields are passed positionally, with the eight Floats in x1, y1
    // through x4, y4 order.
    return ResultMessage.Bezier(x1, y1, x2, y2, x3, y3, x4, y4, shiftY, staffNumber, unknownFields)
}
