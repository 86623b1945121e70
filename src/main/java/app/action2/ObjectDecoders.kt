/*
 * Turns pbandk-encoded control-center messages into their Kotlin state objects. Each public decode
 * function passes its companion and decoder straight to the matching parse function. That parse
 * function gives every field a default, then calls MessageDecoder.readMessage, which calls back
 * once per field with the field's number and an already-decoded value. The callback stores each
 * value by number and ignores numbers it does not list, and whatever readMessage returns is kept
 * as unknownFields on the result. Nested values arrive as finished objects, so a tile's content,
 * an instrument's or browser's icon-and-title, and setting items are built before the object that
 * holds them.
 */
package app.action2

import app.action2.ControlCenterTileState.Content
import pbandk.MessageDecoder
import pbandk.ListWithSize
import images.ImageKey

/**
 * Like every decode function here, this only forwards to its parse counterpart, so any change to
 * how a message is read belongs in the parse function.
 */
fun decodeControlCenterEmptyState(
    companion: ControlCenterEmptyState.Companion,
    source: MessageDecoder
): ControlCenterEmptyState {
    return parseControlCenterEmptyState(companion, source)
}

fun decodeControlCenterIconAndTitleState(
    companion: ControlCenterIconAndTitleState.Companion,
    source: MessageDecoder
): ControlCenterIconAndTitleState {
    return parseControlCenterIconAndTitleState(companion, source)
}

fun decodeControlCenterInstrumentState(
    companion: ControlCenterInstrumentState.Companion,
    source: MessageDecoder
): ControlCenterInstrumentState {
    return parseControlCenterInstrumentState(companion, source)
}

fun decodeControlCenterKeyboardTransposeState(
    companion: ControlCenterKeyboardTransposeState.Companion,
    source: MessageDecoder
): ControlCenterKeyboardTransposeState {
    return parseControlCenterKeyboardTransposeState(companion, source)
}

fun decodeControlCenterSettingItemState(
    companion: ControlCenterSettingItemState.Companion,
    source: MessageDecoder
): ControlCenterSettingItemState {
    return parseControlCenterSettingItemState(companion, source)
}

fun decodeControlCenterSettingState(
    companion: ControlCenterSettingState.Companion,
    source: MessageDecoder
): ControlCenterSettingState {
    return parseControlCenterSettingState(companion, source)
}

fun decodeControlCenterState(
    companion: ControlCenterState.Companion,
    source: MessageDecoder
): ControlCenterState {
    return parseControlCenterState(companion, source)
}

fun decodeControlCenterTileState(
    companion: ControlCenterTileState.Companion,
    source: MessageDecoder
): ControlCenterTileState {
    return parseControlCenterTileState(companion, source)
}

fun decodeControlCenterTransitionBrowserState(
    companion: ControlCenterTransitionBrowserState.Companion,
    source: MessageDecoder
): ControlCenterTransitionBrowserState {
    return parseControlCenterTransitionBrowserState(companion, source)
}

fun parseControlCenterEmptyState(
    companion: ControlCenterEmptyState.Companion,
    source: MessageDecoder
): ControlCenterEmptyState {
    // These defaults are what the result carries when a field is absent: an empty title and false.
    var title = ""
    var largeEmpty = false
    // readMessage calls this lambda for each field it reads. If a number appears twice, the later
    // value overwrites the earlier one, because each branch is a plain assignment.
    val unknownFields = source.readMessage(companion) { fieldNumber: Int, fieldValue: Any ->
        when (fieldNumber) {
            // The cast throws ClassCastException if the decoder returns a value of another type
            // for this number; the same holds for every cast in this file.
            148638 -> title = fieldValue as String
            700780 -> largeEmpty = fieldValue as Boolean
        }
    }
    return ControlCenterEmptyState(
        title = title,
        largeEmpty = largeEmpty,
        unknownFields = unknownFields
    )
}

fun parseControlCenterIconAndTitleState(
    companion: ControlCenterIconAndTitleState.Companion,
    source: MessageDecoder
): ControlCenterIconAndTitleState {
    // The icon defaults to the ImageKey built from value 0, so a missing icon field still yields a
    // non-null key.
    var icon = ImageKey.fromValue(0)
    var largeIcon = ""
    // Only nullable fields like this one stay null when absent; strings and booleans fall back to
    // an empty string and false.
    var title: SPAction? = null
    var tapAction = false
    var isInactive = false
    val unknownFields = source.readMessage(companion) { fieldNumber: Int, fieldValue: Any ->
        when (fieldNumber) {
            532604 -> icon = fieldValue as ImageKey
            865193 -> largeIcon = fieldValue as String
            700778 -> title = fieldValue as SPAction
            700779 -> tapAction = fieldValue as Boolean
            700780 -> isInactive = fieldValue as Boolean
        }
    }
    return ControlCenterIconAndTitleState(
        icon = icon,
        title = largeIcon,
        tapAction = title,
        isInactive = tapAction,
        largeIcon = isInactive,
        unknownFields = unknownFields
    )
}

fun parseControlCenterInstrumentState(
    companion: ControlCenterInstrumentState.Companion,
    source: MessageDecoder
): ControlCenterInstrumentState {
    // A nested message has no default instance here, so iconAndTitle remains null unless field
    // 532604 is present.
    var iconAndTitle: ControlCenterIconAndTitleState? = null
    var isConnected = false
    val unknownFields = source.readMessage(companion) { fieldNumber: Int, fieldValue: Any ->
        when (fieldNumber) {
            // Number 532604 carries an ImageKey in the icon-and-title message but a whole nested
            // message here, because field numbers only have meaning within one message type.
            532604 -> iconAndTitle = fieldValue as ControlCenterIconAndTitleState
            700780 -> isConnected = fieldValue as Boolean
        }
    }
    return ControlCenterInstrumentState(
        iconAndTitle = iconAndTitle,
        isConnected = isConnected,
        unknownFields = unknownFields
    )
}

fun parseControlCenterKeyboardTransposeState(
    companion: ControlCenterKeyboardTransposeState.Companion,
    source: MessageDecoder
): ControlCenterKeyboardTransposeState {
    var title = ""
    var value = ""
    var isInactive = false
    // keyboard, inc and dec remain null unless their fields appear, so a decoded transpose state
    // may lack any of them.
    var keyboard: TransposeKeyboardState? = null
    var inc: IncDecButtonState? = null
    var dec: IncDecButtonState? = null
    val unknownFields = source.readMessage(companion) { fieldNumber: Int, fieldValue: Any ->
        when (fieldNumber) {
            148638 -> title = fieldValue as String
            215946 -> value = fieldValue as String
            700779 -> isInactive = fieldValue as Boolean
            630393 -> keyboard = fieldValue as TransposeKeyboardState
            // dec and inc share a type but come from different numbers, 706829 and 685308. Each
            // number matches at most one branch, so the order of the branches has no effect.
            706829 -> dec = fieldValue as IncDecButtonState
            685308 -> inc = fieldValue as IncDecButtonState
        }
    }
    return ControlCenterKeyboardTransposeState(
        title = title,
        value = value,
        isInactive = isInactive,
        keyboard = keyboard,
        dec = dec,
        inc = inc,
        unknownFields = unknownFields
    )
}

fun parseControlCenterSettingItemState(
    companion: ControlCenterSettingItemState.Companion,
    source: MessageDecoder
): ControlCenterSettingItemState {
    // value defaults to 0L, so an absent value field cannot be told apart from an explicit zero.
    var value = 0L
    var icon = ImageKey.fromValue(0)
    var title = ""
    val unknownFields = source.readMessage(companion) { fieldNumber: Int, fieldValue: Any ->
        when (fieldNumber) {
            // Number 532603 sits next to the icon's 532604 but is read as a Long, not an ImageKey.
            532603 -> value = fieldValue as Long
            532604 -> icon = fieldValue as ImageKey
            865193 -> title = fieldValue as String
        }
    }
    return ControlCenterSettingItemState(
        value = value,
        icon = icon,
        title = title,
        unknownFields = unknownFields
    )
}

fun parseControlCenterSettingState(
    companion: ControlCenterSettingState.Companion,
    source: MessageDecoder
): ControlCenterSettingState {
    var title = ""
    var items: ListWithSize.Builder<ControlCenterSettingItemState>? = null
    val unknownFields = source.readMessage(companion) { fieldNumber: Int, fieldValue: Any ->
        when (fieldNumber) {
            148638 -> title = fieldValue as String
            // repeated field: entries are collected across occurrences
            148639 -> items = (items ?: ListWithSize.Builder()).apply { addAll(fieldValue as Sequence<ControlCenterSettingItemState>) }
        }
    }
    // items stays null when field 148639 never appears, so ListWithSize.Builder.fixed receives null rather
    // than an empty list.
    return ControlCenterSettingState(
        title = title,
        items = ListWithSize.Builder.fixed(items),
        unknownFields = unknownFields
    )
}

fun parseControlCenterState(
    companion: ControlCenterState.Companion,
    source: MessageDecoder
): ControlCenterState {
    var tiles: ListWithSize.Builder<ControlCenterTileState>? = null
    val unknownFields = source.readMessage(companion) { fieldNumber: Int, fieldValue: Any ->
        when (fieldNumber) {
            // repeated field: entries are collected across occurrences
            788730 -> tiles = (tiles ?: ListWithSize.Builder()).apply { addAll(fieldValue as Sequence<ControlCenterTileState>) }
        }
    }
    // tiles stays null when field 788730 never appears, so ListWithSize.Builder.fixed receives null rather
    // than an empty list.
    return ControlCenterState(
        tiles = ListWithSize.Builder.fixed(tiles),
        unknownFields = unknownFields
    )
}

fun parseControlCenterTileState(
    companion: ControlCenterTileState.Companion,
    source: MessageDecoder
): ControlCenterTileState {
    // content holds one of five variants. If several variant fields occur, the last one read
    // replaces the earlier ones, so a tile keeps at most one content, and it stays null when none
    // occur.
    var content: Content<*>? = null
    val unknownFields = source.readMessage(companion) { fieldNumber: Int, fieldValue: Any ->
        when (fieldNumber) {
            // Each branch wraps the decoded state in the matching Content subclass. For example, a
            // value under 761512 becomes Content.EmptyContent around a ControlCenterEmptyState.
            336159 -> content = Content.TransitionBrowserContent(
                fieldValue as ControlCenterTransitionBrowserState
            )
            761511 -> content = Content.KeyboardTransposeContent(
                fieldValue as ControlCenterKeyboardTransposeState
            )
            761512 -> content = Content.EmptyContent(fieldValue as ControlCenterEmptyState)
            836107 -> content = Content.IconAndTitleContent(
                fieldValue as ControlCenterIconAndTitleState
            )
            836108 -> content = Content.InstrumentContent(
                fieldValue as ControlCenterInstrumentState
            )
        }
    }
    // Field numbers outside the five variants do not touch content.
    return ControlCenterTileState(
        content = content,
        unknownFields = unknownFields
    )
}

fun parseControlCenterTransitionBrowserState(
    companion: ControlCenterTransitionBrowserState.Companion,
    source: MessageDecoder
): ControlCenterTransitionBrowserState {
    // As in the instrument state, iconAndTitle is read from 532604 and is null when that field is
    // missing.
    var iconAndTitle: ControlCenterIconAndTitleState? = null
    // url defaults to an empty string and is stored exactly as decoded, with no check on its form.
    var url: String = ""
    val unknownFields = source.readMessage(companion) { fieldNumber: Int, fieldValue: Any ->
        when (fieldNumber) {
            532604 -> iconAndTitle = fieldValue as ControlCenterIconAndTitleState
            525487 -> url = fieldValue as String
        }
    }
    // The result is built only after readMessage returns, so every field seen in the message has
    // already been applied.
    return ControlCenterTransitionBrowserState(
        iconAndTitle = iconAndTitle,
        url = url,
        unknownFields = unknownFields
    )
}
