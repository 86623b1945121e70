/*
 * Decodes three protobuf message types from a pbandk MessageDecoder. Each read function delegates
 * to its build function. The build function starts from default locals and lets readMessage call
 * back once per recognised field with its tag and decoded value. It then constructs the message
 * from those locals plus the unknown fields that readMessage returns.
 */
package app.action2

import pbandk.MessageDecoder
import pbandk.ListWithSize

fun readSession(companion: AudioEditFrameState.Companion, source: MessageDecoder): AudioEditFrameState = buildSession(companion, source)
fun readProfile(companion: AudioEditState.Companion, source: MessageDecoder): AudioEditState = buildProfile(companion, source)
fun readItems(companion: AudioEditWaveformState.Companion, source: MessageDecoder): AudioEditWaveformState = buildItems(companion, source)

fun buildSession(companion: AudioEditFrameState.Companion, source: MessageDecoder): AudioEditFrameState {
    var range: SPRatioRange? = null
    // Defaults to the ActionType for wire value 0, which is kept when field 509921 is absent.
    var terms: ActionType = ActionType.CONVERTER.fromValue(0)
    // Each cast assumes the decoder yields the matching type for that tag. If a singular tag
    // repeats, the later assignment overwrites the earlier one.
    val unknown = source.readMessage(companion) { tag, value ->
        when (tag) {
            273015 -> range = value as SPRatioRange
            509921 -> terms = value as ActionType
        }
    }
    return AudioEditFrameState(range, terms, unknown)
}

fun buildProfile(companion: AudioEditState.Companion, source: MessageDecoder): AudioEditState {
    // Absent string fields stay empty strings and absent message fields stay null.
    var position = ""
    var deleteButton: TextButtonState? = null
    var rewindIcon = ""
    var startButton: IconButtonState? = null
    var stopIcon: LeftOriginSliderState? = null
    var containHeight = ""
    var speedValue: LeftOriginSliderState? = null
    var contextMenu: FramedTextButtonState? = null
    var previewTile: ExplanationTileState? = null
    val unknown = source.readMessage(companion) { tag, value ->
        when (tag) {
            134091 -> deleteButton = value as TextButtonState
            234521 -> containHeight = value as String
            408593 -> speedValue = value as LeftOriginSliderState
            482167 -> contextMenu = value as FramedTextButtonState
            512186 -> position = value as String
            535253 -> startButton = value as IconButtonState
            542006 -> stopIcon = value as LeftOriginSliderState
            834987 -> rewindIcon = value as String
            878298 -> previewTile = value as ExplanationTileState
        }
    }
    return AudioEditState(position, deleteButton, rewindIcon, startButton, stopIcon, containHeight, speedValue, contextMenu, previewTile, unknown)
}

// Entries of the repeated field may arrive in several chunks, so they are accumulated.
fun buildItems(companion: AudioEditWaveformState.Companion, source: MessageDecoder): AudioEditWaveformState {
    var items: ListWithSize.Builder<SPPoint>? = null
    val unknown = source.readMessage(companion) { tag, value ->
        if (tag == 789545) {
            // The builder is created only on the first chunk, so items stays null if tag 789545
            // never appears.
            val collected = items ?: ListWithSize.Builder()
            collected.addAll(value as Sequence<SPPoint>)
            items = collected
        }
    }
    // fixed turns the accumulated builder into the message's list, and it receives null when no
    // chunk arrived.
    return AudioEditWaveformState(ListWithSize.Builder.fixed(items), unknown)
}
