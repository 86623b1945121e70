/*
 * Turns pbandk wire input into the action message types. Each public extension function hangs off
 * its type's companion, or off SPAction.Decoder, and hands that object and the decoder to a
 * private worker. Each worker seeds locals with proto defaults, lets readMessage feed decoded
 * fields to a callback that assigns them by field number, and then builds the immutable message.
 * The unknown fields readMessage returns are kept. The orDefault helpers at the end swap a missing
 * nested message for its shared default instance.
 */
package app.action2

import app.model3.AppMode as ActionValueAppMode
import app.model3.ScreenInfo as ActionValueScreenInfo
import app.model3.SPSize as ActionValueSongDisplayAreaSize
import pbandk.MessageDecoder

/**
 * The companion is passed through so readMessage knows which message's fields to expect. The same
 * thin delegation is repeated for every type below.
 */
fun ActionValue.Companion.decodeActionValue(decoder: MessageDecoder): ActionValue {
    return decodeActionValueFields(
        this,
        decoder
    )
}

fun DivisionSliderValue.Companion.decodeDivisionSliderValue(decoder: MessageDecoder): DivisionSliderValue {
    return decodeDivisionSliderValueFields(
        this,
        decoder
    )
}

fun MusicLibraryItemPointer.Companion.decodeMusicLibraryItemPointer(decoder: MessageDecoder): MusicLibraryItemPointer {
    return decodeMusicLibraryItemPointerFields(
        this,
        decoder
    )
}

/**
 * SPAction is reached through its Decoder object rather than a Companion, so this extension and
 * its worker take that type.
 */
fun SPAction.Decoder.decodeSPAction(decoder: MessageDecoder): SPAction {
    return decodeSPActionFields(
        this,
        decoder
    )
}

fun SPMusicalPosition.Companion.decodeSPMusicalPosition(decoder: MessageDecoder): SPMusicalPosition {
    return decodeSPMusicalPositionFields(
        this,
        decoder
    )
}

fun SPRatioRange.Companion.decodeSPRatioRange(decoder: MessageDecoder): SPRatioRange {
    return decodeSPRatioRangeFields(
        this,
        decoder
    )
}

fun SPReorder.Companion.decodeSPReorder(decoder: MessageDecoder): SPReorder {
    return decodeSPReorderFields(
        this,
        decoder
    )
}

fun SliderValue.Companion.decodeSliderValue(decoder: MessageDecoder): SliderValue {
    return decodeSliderValueFields(
        this,
        decoder
    )
}

private fun decodeActionValueFields(
    companion: ActionValue.Companion,
    groupingSource: MessageDecoder
): ActionValue {
    // Stays null when no oneof member is present in the input. The message is then built with no
    // value.
    var __value: ActionValue.Value<*>? = null
    // Kotlin evaluates named arguments in the order written, so unknownFields runs readMessage,
    // and with it the callback, before value reads __value. Reordering the arguments would build
    // the message from the initial null.
    return ActionValue(
        unknownFields = groupingSource.readMessage(companion) { fieldNumber: Int, _fieldValue: Any ->
            when (fieldNumber) {
                // Each branch overwrites __value, so if several oneof members arrive, only the
                // last one read survives. Field numbers with no branch are ignored by this
                // callback, and a value of an unexpected type fails its cast with
                // ClassCastException.
                1 -> __value = ActionValue.Value.IntValueHolder(_fieldValue as Long)
                2 -> __value = ActionValue.Value.FloatValueHolder(_fieldValue as Float)
                3 -> __value = ActionValue.Value.SliderValueHolder(_fieldValue as SliderValue)
                4 -> __value = ActionValue.Value.DivisionSliderValueHolder(_fieldValue as DivisionSliderValue)
                5 -> __value = ActionValue.Value.AppModeHolder(_fieldValue as ActionValueAppMode)
                6 -> __value = ActionValue.Value.ScreenInfoHolder(_fieldValue as ActionValueScreenInfo)
                7 -> __value = ActionValue.Value.StringValueHolder(_fieldValue as String)
                8 -> __value = ActionValue.Value.SongDisplayAreaSizeHolder(_fieldValue as ActionValueSongDisplayAreaSize)
                398693 -> __value = ActionValue.Value.SimpleMessageHolder(_fieldValue as SimpleMessageState)
                440201 -> __value = ActionValue.Value.MusicLibraryItemPointerHolder(_fieldValue as MusicLibraryItemPointer)
                560814 -> __value = ActionValue.Value.RatioRangeHolder(_fieldValue as SPRatioRange)
                946454 -> __value = ActionValue.Value.MusicalPositionHolder(_fieldValue as SPMusicalPosition)
                946455 -> __value = ActionValue.Value.ReorderHolder(_fieldValue as SPReorder)
            }
        },
        value = __value
    )
}

private fun decodeDivisionSliderValueFields(
    companion: DivisionSliderValue.Companion,
    groupingSource: MessageDecoder
): DivisionSliderValue {
    var __index = 0L
    // Seeded with the enum for wire value 0, which is what the message carries when field 2 is
    // absent.
    var __changeEvent = SliderChangeEvent.fromValue(0)
    return DivisionSliderValue(
        unknownFields = groupingSource.readMessage(companion) { fieldNumber: Int, _fieldValue: Any ->
            when (fieldNumber) {
                1 -> __index = _fieldValue as Long
                2 -> __changeEvent = _fieldValue as SliderChangeEvent
            }
        },
        index = __index,
        changeEvent = __changeEvent
    )
}

private fun decodeMusicLibraryItemPointerFields(
    companion: MusicLibraryItemPointer.Companion,
    groupingSource: MessageDecoder
): MusicLibraryItemPointer {
    // All three indexes default to 0 when their fields are missing, so a pointer decoded from
    // empty input points at tab 0, list 0, item 0.
    var tabNumber = 0L
    var listIndex = 0L
    var itemIndex = 0L
    return MusicLibraryItemPointer(
        unknownFields = groupingSource.readMessage(companion) { fieldNumber: Int, _fieldValue: Any ->
            when (fieldNumber) {
                1 -> tabNumber = _fieldValue as Long
                2 -> listIndex = _fieldValue as Long
                3 -> itemIndex = _fieldValue as Long
            }
        },
        tabNumber = tabNumber,
        listIndex = listIndex,
        itemIndex = itemIndex
    )
}

private fun decodeSPActionFields(
    companion: SPAction.Decoder,
    groupingSource: MessageDecoder
): SPAction {
    // The enum for value 0 stands in when field 1 is missing. actionValue stays null if field 2 is
    // missing, and ActionValue.orDefault turns that null into the default instance.
    var actionType = ActionType.CONVERTER.fromValue(0)
    var actionValue: ActionValue? = null
    return SPAction(
        unknownFields = groupingSource.readMessage(companion) { fieldNumber: Int, _fieldValue: Any ->
            when (fieldNumber) {
                1 -> actionType = _fieldValue as ActionType
                2 -> actionValue = _fieldValue as ActionValue
            }
        },
        type = actionType,
        value = actionValue
    )
}

private fun decodeSPMusicalPositionFields(
    companion: SPMusicalPosition.Companion,
    groupingSource: MessageDecoder
): SPMusicalPosition {
    var measure = 0L
    var beat = 0L
    return SPMusicalPosition(
        unknownFields = groupingSource.readMessage(companion) { fieldNumber: Int, _fieldValue: Any ->
            when (fieldNumber) {
                // SPReorder below uses the same two field numbers. Here they fill measure and
                // beat; there they fill oldIndex and newIndex.
                655628 -> measure = _fieldValue as Long
                904798 -> beat = _fieldValue as Long
            }
        },
        measure = measure,
        beat = beat
    )
}

private fun decodeSPRatioRangeFields(
    companion: SPRatioRange.Companion,
    groupingSource: MessageDecoder
): SPRatioRange {
    // The locals are declared end first, but the callback maps 209055 to start and 652968 to end.
    // Both default to 0.0 when absent.
    var end = 0.0
    var start = 0.0
    return SPRatioRange(
        unknownFields = groupingSource.readMessage(companion) { fieldNumber: Int, _fieldValue: Any ->
            when (fieldNumber) {
                209055 -> start = _fieldValue as Double
                652968 -> end = _fieldValue as Double
            }
        },
        end = end,
        start = start
    )
}

private fun decodeSPReorderFields(
    companion: SPReorder.Companion,
    groupingSource: MessageDecoder
): SPReorder {
    var newIndex = 0L
    var oldIndex = 0L
    return SPReorder(
        unknownFields = groupingSource.readMessage(companion) { fieldNumber: Int, _fieldValue: Any ->
            when (fieldNumber) {
                // 655628 fills oldIndex and 904798 fills newIndex, even though the constructor
                // receives newIndex first.
                655628 -> oldIndex = _fieldValue as Long
                904798 -> newIndex = _fieldValue as Long
            }
        },
        newIndex = newIndex,
        oldIndex = oldIndex
    )
}

private fun decodeSliderValueFields(
    companion: SliderValue.Companion,
    groupingSource: MessageDecoder
): SliderValue {
    // The local is named index, but it holds the slider's float and is passed to the value
    // parameter.
    var index = 0.0f.toFloat()
    var changeEvent = SliderChangeEvent.fromValue(0)
    return SliderValue(
        unknownFields = groupingSource.readMessage(companion) { fieldNumber: Int, _fieldValue: Any ->
            when (fieldNumber) {
                1 -> index = _fieldValue as Float
                2 -> changeEvent = _fieldValue as SliderChangeEvent
            }
        },
        value = index,
        changeEvent = changeEvent
    )
}

/**
 * A null receiver gets the lazily built shared default instance, so callers never need a null
 * check.
 */
fun ActionValue?.orDefault(): ActionValue {
    return this ?: ActionValue.defaultInstance
}

fun DivisionSliderValue?.orDefault(): DivisionSliderValue {
    return this ?: DivisionSliderValue.defaultInstance
}

fun SliderValue?.orDefault(): SliderValue {
    return this ?: SliderValue.defaultInstance
}
