/*
 * Decodes two screen-state messages from a pbandk MessageDecoder. Each public entry point forwards
 * to its Fields function. That function starts every field at its default and lets readMessage
 * hand over each decoded field as a number and a value. It keeps the values whose numbers it
 * recognises, then builds the immutable state together with the leftover unknown fields. Through
 * the imported alias, the slider field holds a VerticalSliderWithIncDecTileState.
 */
package app.action2

import pbandk.MessageDecoder
import app.action2.VerticalSliderWithIncDecTileState as EachKeySettingAccessibilityTextStatusTileState

fun EachKeySettingKeyboardTileState.Companion.decodeStyleContents(
    s: MessageDecoder
): EachKeySettingKeyboardTileState {
    return decodeStyleContentsFields(s)
}

fun PianoEachKeySettingPresenterState.Companion.decodeSettings(
    s: MessageDecoder
): PianoEachKeySettingPresenterState {
    return decodeSettingsFields(s)
}

fun EachKeySettingKeyboardTileState.Companion.decodeStyleContentsFields(
    s: MessageDecoder
): EachKeySettingKeyboardTileState {
    // The local names differ from the constructor parameters they fill: styleContents becomes
    // keyboard, the alias-typed value becomes slider and styleSelectKeyboard becomes isLandscape.
    var styleContents: EachKeySettingKeyboardState? = null
    var accessibilityTextStatusTileState: EachKeySettingAccessibilityTextStatusTileState? = null
    var styleSelectKeyboard = false
    // Fields not matched by number end up in the returned unknown-field map.
    val unknownFields = s.readMessage(this) { i, o ->
        when (i) {
            // If a number appears more than once in the input, each arrival reassigns the
            // variable, so the last one wins. The cast throws if the value is not of the named
            // type.
            379532 -> {
                accessibilityTextStatusTileState =
                    o as EachKeySettingAccessibilityTextStatusTileState
            }
            731574 -> styleContents = o as EachKeySettingKeyboardState
            925783 -> styleSelectKeyboard = o as Boolean
        }
    }
    return EachKeySettingKeyboardTileState(
        keyboard = styleContents,
        slider = accessibilityTextStatusTileState,
        isLandscape = styleSelectKeyboard,
        unknownFields = unknownFields
    )
}

fun PianoEachKeySettingPresenterState.Companion.decodeSettingsFields(
    s: MessageDecoder
): PianoEachKeySettingPresenterState {
    // Absent fields keep these defaults: an empty title and null for every nested state.
    var title = ""
    var textButtonState: TextButtonState? = null
    var wholeSegmentedControlTileState: WholeSegmentedControlTileState? = null
    var explanationTileState: ExplanationTileState? = null
    var switchButtonTileState: SwitchButtonTileState? = null
    var eachKeySettingKeyboardTileState: EachKeySettingKeyboardTileState? = null
    var textWithIncdecState: TextWithIncdecState? = null
    val unknownFields = s.readMessage(this) { i, o ->
        when (i) {
            165321 -> switchButtonTileState = o as SwitchButtonTileState
            // Field 174211 is the only primitive here; every other recognised number carries a
            // nested message.
            174211 -> title = o as String
            378411 -> explanationTileState = o as ExplanationTileState
            421631 -> textButtonState = o as TextButtonState
            621574 -> wholeSegmentedControlTileState = o as WholeSegmentedControlTileState
            631475 -> eachKeySettingKeyboardTileState = o as EachKeySettingKeyboardTileState
            742145 -> textWithIncdecState = o as TextWithIncdecState
            else -> {}
        }
    }
    return PianoEachKeySettingPresenterState(
        title = title,
        appBarRightButton = textButtonState,
        segmentedState = wholeSegmentedControlTileState,
        explanationState = explanationTileState,
        switchButtonState = switchButtonTileState,
        eachKeySettingKeyboardState = eachKeySettingKeyboardTileState,
        textWithIncDecState = textWithIncdecState,
        unknownFields = unknownFields
    )
}
