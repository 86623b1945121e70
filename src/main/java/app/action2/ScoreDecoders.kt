/*
 * Decodes four slider-state messages from a pbandk MessageDecoder into their data classes. Each
 * function first gives local variables default values. It then hands readMessage a callback that
 * overwrites a local for each field number it recognizes. Finally it builds the result from those
 * locals plus the unknown-field map that readMessage returns. The functions share no state and
 * need no call order, and each call reads one message.
 */
package app.action2

import pbandk.MessageDecoder

/**
 * The companion is only passed on to readMessage; the returned object is built entirely from the
 * locals below.
 */
fun readVerticalSliderState(companion: VerticalSliderState.Companion, u: MessageDecoder): VerticalSliderState {
    // A field absent from the input keeps these defaults: 0.0, false, the action for enum value 0
    // and no double-tap action.
    var value = 0.0
    var isDisabled = false
    var action = ActionType.CONVERTER.fromValue(0)
    var doubleTapAction: SPAction? = null
    var isCenterOrigin = false
    // The callback runs once per decoded field, so a repeated field number overwrites the earlier
    // value and the last one wins. Numbers outside 1 to 5 match no branch and change no local.
    val unknownFields = u.readMessage(companion) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // Each cast throws ClassCastException if the decoder delivers a value of another type
            // for that number.
            1 -> value = _fieldValue as Double
            2 -> isDisabled = _fieldValue as Boolean
            3 -> action = _fieldValue as ActionType
            4 -> doubleTapAction = _fieldValue as SPAction?
            5 -> isCenterOrigin = _fieldValue as Boolean
        }
    }


    // The map returned by readMessage is stored on the result as its unknownFields.
    return VerticalSliderState(
        value = value,
        isEnabled = isDisabled,
        actionType = action,
        doubleTapAction = doubleTapAction,
        isCenterOrigin = isCenterOrigin,
        unknownFields = unknownFields
    )
}

/**
 * Same pattern as the vertical reader but with four fields, so a field numbered 5 in the input
 * matches no branch here.
 */
fun readLeftOriginSliderState(companion: LeftOriginSliderState.Companion, u: MessageDecoder): LeftOriginSliderState {
    var value = 0.0
    var isDisabled = false
    var action = ActionType.CONVERTER.fromValue(0)
    var doubleTapAction: SPAction? = null
    val unknownFields = u.readMessage(companion) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> value = _fieldValue as Double
            2 -> isDisabled = _fieldValue as Boolean
            3 -> action = _fieldValue as ActionType
            4 -> doubleTapAction = _fieldValue as SPAction?
        }
    }


    return LeftOriginSliderState(
        value= value,
        isEnabled= isDisabled,
        actionType= action,
        doubleTapAction= doubleTapAction,
        unknownFields= unknownFields
    )
}

// This message uses large, non-sequential field numbers.
fun readHorizontalDivisionSliderState(companion: HorizontalDivisionSliderState.RECORD, u: MessageDecoder): HorizontalDivisionSliderState {
    // The two integer fields are Long and start at 0L when absent.
    var divisions = 0L
    var initialIndex = 0L
    var hideDivisionHatchMark = false
    var action = ActionType.CONVERTER.fromValue(0)
    var doubleTapAction: SPAction? = null
    var isDisabled = false
    // Fields are matched by number alone, so their order in the input does not matter: 811381
    // arriving before 111092 still fills both locals.
    val unknownFields = u.readMessage(companion) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            111092 -> initialIndex = _fieldValue as Long
            236933 -> divisions = _fieldValue as Long
            543413 -> isDisabled = _fieldValue as Boolean
            550967 -> doubleTapAction = _fieldValue as SPAction?
            733628 -> hideDivisionHatchMark = _fieldValue as Boolean
            811381 -> action = _fieldValue as ActionType
        }
    }


    return HorizontalDivisionSliderState(
        index= divisions,
        divisions= initialIndex,
        isEnabled= hideDivisionHatchMark,
        actionType= action,
        doubleTapAction= doubleTapAction,
        hideDivisionHatchMark= isDisabled,
        unknownFields= unknownFields
    )
}

/**
 * Reads the same four field numbers with the same defaults as readLeftOriginSliderState, but
 * returns a CenterOriginSliderState.
 */
fun readCenterOriginSliderState(companion: CenterOriginSliderState.Companion, u: MessageDecoder): CenterOriginSliderState {
    var value = 0.0
    var isDisabled = false
    var action = ActionType.CONVERTER.fromValue(0)
    var doubleTapAction: SPAction? = null
    val unknownFields = u.readMessage(companion) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> value = _fieldValue as Double
            2 -> isDisabled = _fieldValue as Boolean
            3 -> action = _fieldValue as ActionType
            4 -> doubleTapAction = _fieldValue as SPAction?
        }
    }


    return CenterOriginSliderState(
        value= value,
        isEnabled= isDisabled,
        actionType= action,
        doubleTapAction= doubleTapAction,
        unknownFields= unknownFields
    )
}
