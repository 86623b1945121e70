/*
 * Decodes four metronome screen messages. Each public decode function delegates to a private
 * reader. The reader seeds locals with defaults, lets the readMessage callback assign each field
 * it reports by number, and builds the message from those locals and the returned unknown-field
 * map. The view-model reader expects the other three message types to arrive as already decoded
 * wire values. It gathers its one repeated field across calls in a list builder, which becomes a
 * list only after reading ends.
 */
@file:OptIn(pbandk.PublicForGeneratedCode::class)

package app.action2

import pbandk.ListWithSize
import pbandk.MessageDecoder
import pbandk.UnknownField
import images.ImageKey

/** Reads the fields of a [MetronomePlayButtonState]; absent fields keep their defaults. */
private fun readMetronomePlayButtonState(decoder: MetronomePlayButtonState.Companion, u: MessageDecoder): MetronomePlayButtonState {
    // Unlike the nullable message fields, the image key defaults to ImageKey.fromValue(0) rather
    // than null, so an absent field still yields a non-null key.
    var playStopImageKey: ImageKey = ImageKey.fromValue(0)
    var tapAction: SPAction? = null
    var isEnabled = false
    var isSyncOn = false

    val unknownFields: Map<Int, UnknownField> = u.readMessage(decoder) { tag, wire ->
        when (tag) {
            168532 -> isEnabled = wire as Boolean
            378113 -> isSyncOn = wire as Boolean
            542464 -> tapAction = wire as SPAction
            842444 -> playStopImageKey = wire as ImageKey
            else -> Unit
        }
    }

    // The arguments follow the constructor's order (key, action, enabled, sync), not the order of
    // the tags above.
    return MetronomePlayButtonState(playStopImageKey, tapAction, isEnabled, isSyncOn, unknownFields)
}

/** Reads the fields of a [MetronomeTitleState]; absent fields keep their defaults. */
private fun readMetronomeTitleState(decoder: MetronomeTitleState.Companion, u: MessageDecoder): MetronomeTitleState {
    var title: String? = null
    var value: String? = null

    val unknownFields: Map<Int, UnknownField> = u.readMessage(decoder) { tag, wire ->
        when (tag) {
            195213 -> title = wire as String
            632521 -> value = wire as String
            else -> Unit
        }
    }

    return MetronomeTitleState(title, value, unknownFields)
}

/** Reads the fields of a [MetronomeOnOffSwitchState]; absent fields keep their defaults. */
private fun readMetronomeOnOffSwitchState(decoder: MetronomeOnOffSwitchState.Companion, u: MessageDecoder): MetronomeOnOffSwitchState {
    // Strings here default to empty rather than null, unlike in MetronomeTitleState, so the two
    // readers give different results for a missing text.
    var title: String = ""
    var onOffSwitch: OnOffSwitchState? = null
    var explanation: String = ""
    var show: Boolean = false

    val unknownFields: Map<Int, UnknownField> = u.readMessage(decoder) { tag, wire ->
        when (tag) {
            148614 -> title = wire as String
            514852 -> show = wire as Boolean
            658417 -> explanation = wire as String
            698751 -> onOffSwitch = wire as OnOffSwitchState
            else -> Unit
        }
    }

    return MetronomeOnOffSwitchState(title, onOffSwitch, explanation, show, unknownFields)
}

/** Reads the fields of a [MetronomeViewModel]; absent fields keep their defaults. */
@Suppress("UNCHECKED_CAST")
private fun readMetronomeViewModel(decoder: MetronomeViewModel.Companion, u: MessageDecoder): MetronomeViewModel {
    // Each local holds one field until reading ends. Message-typed fields stay null when absent,
    // strings default to empty and the flag to false.
    var tmpTitle: String = ""
    var button1: IconButtonState? = null
    var button2: IconButtonState? = null
    var button3: SPAction? = null
    var tmpIncDec: TextButtonState? = null
    var playButton: MetronomePlayButtonState? = null
    var title1: MetronomeTitleState? = null
    var title2: String = ""
    var picker1: TextPickerState? = null
    var isDisplayMetronomeState: Boolean = false
    var title3: MetronomeTitleState? = null
    var slider1: LeftOriginSliderState? = null
    var title4: MetronomeTitleState? = null
    var slider2: LeftOriginSliderState? = null
    var tmpIncDec1: IncDecButtonState? = null
    var tmpIncDec2: IncDecButtonState? = null
    var button5: FramedTextButtonState? = null
    // This stays null until the first chunk of the repeated field arrives, so a message without
    // that field never creates a builder.
    var collector____visualBar: ListWithSize.Builder<MetronomeOnOffSwitchState>? = null
    var text2: String = ""
    var text3: String = ""
    var text4: String = ""
    var text5: String = ""
    var text6: String = ""

    // Tags are matched here in ascending numeric order, which is not the order of the constructor
    // arguments, so keep both in step when adding a field.
    val unknownFields: Map<Int, UnknownField> = u.readMessage(decoder) { tag, wire ->
        when (tag) {
            104804 -> picker1 = wire as TextPickerState
            146842 -> tmpTitle = wire as String
            204590 -> title2 = wire as String
            362163 -> slider1 = wire as LeftOriginSliderState
            484987 -> text3 = wire as String
            514856 -> title1 = wire as MetronomeTitleState
            516741 -> tmpIncDec2 = wire as IncDecButtonState
            521533 -> title3 = wire as MetronomeTitleState
            527421 -> slider2 = wire as LeftOriginSliderState
            532564 -> playButton = wire as MetronomePlayButtonState
            // Reusing the earlier builder keeps the elements of all chunks in arrival order. The
            // cast to Sequence is unchecked, which is why the function suppresses that warning.
            548136 -> {
                // repeated field: elements arrive in chunks and are appended
                val builder = collector____visualBar ?: ListWithSize.Builder()
                builder.addAll(wire as Sequence<MetronomeOnOffSwitchState>)
                collector____visualBar = builder
            }
            548204 -> isDisplayMetronomeState = wire as Boolean
            584869 -> tmpIncDec = wire as TextButtonState
            596047 -> text2 = wire as String
            631464 -> button5 = wire as FramedTextButtonState
            632643 -> title4 = wire as MetronomeTitleState
            641575 -> text5 = wire as String
            688324 -> button3 = wire as SPAction
            694783 -> button2 = wire as IconButtonState
            753145 -> text6 = wire as String
            831432 -> tmpIncDec1 = wire as IncDecButtonState
            863146 -> text4 = wire as String
            984752 -> button1 = wire as IconButtonState
            else -> Unit
        }
    }

    // ListWithSize.Builder.fixed turns the collected builder into the list the constructor takes;
    // the builder is null when the field never arrived. The other arguments follow the order the
    // locals are declared in.
    return MetronomeViewModel(tmpTitle, button1, button2, button3, tmpIncDec, playButton, title1, title2, picker1, isDisplayMetronomeState, title3, slider1, title4, slider2, tmpIncDec1, tmpIncDec2, button5, ListWithSize.Builder.fixed(collector____visualBar), text2, text3, text4, text5, text6, unknownFields)
}

/** Decodes a [MetronomePlayButtonState] from the given decoder. */
public fun decodeMetronomePlayButtonState(decoder: MetronomePlayButtonState.Companion, u: MessageDecoder): MetronomePlayButtonState = readMetronomePlayButtonState(decoder, u)

/** Decodes a [MetronomeTitleState] from the given decoder. */
public fun decodeMetronomeTitleState(decoder: MetronomeTitleState.Companion, u: MessageDecoder): MetronomeTitleState = readMetronomeTitleState(decoder, u)

/** Decodes a [MetronomeOnOffSwitchState] from the given decoder. */
public fun decodeMetronomeOnOffSwitchState(decoder: MetronomeOnOffSwitchState.Companion, u: MessageDecoder): MetronomeOnOffSwitchState = readMetronomeOnOffSwitchState(decoder, u)

/** Decodes a [MetronomeViewModel] from the given decoder. */
public fun decodeMetronomeViewModel(decoder: MetronomeViewModel.Companion, u: MessageDecoder): MetronomeViewModel = readMetronomeViewModel(decoder, u)
