/*
 * Turns a pbandk MessageDecoder stream into image picker or text picker state. Each public decode
 * function forwards to its Body function, which sets local defaults, lets readMessage pass every
 * field through a callback keyed by field number, and then builds the immutable state along with
 * the unknown fields that readMessage returns. Field numbers that the when does not match change
 * no local.
 */
package app.action2

import pbandk.MessageDecoder
import pbandk.ListWithSize
import images.ImageKey

object ChordSummaryDecoders {
    fun decodeChordSummary(companion: ImagePickerState.Companion, decoder: MessageDecoder): ImagePickerState = decodeChordSummaryBody(companion, decoder)

    fun decodeChordSummaryWithTitle(companion: TextPickerState.Companion, decoder: MessageDecoder): TextPickerState = decodeChordSummaryWithTitleBody(companion, decoder)

    fun decodeChordSummaryBody(companion: ImagePickerState.Companion, decoder: MessageDecoder): ImagePickerState {
        var text = ""
        var itemsBuilder: ListWithSize.Builder<ImageKey>? = null
        var longValue = 0L
        // A message without field 4 keeps the action type converted from 0. A missing field 1 or 3
        // leaves empty text and 0.
        var actionType: ActionType = 0.let(ActionType.CONVERTER::fromValue)
        // Each decoded field is handed over by its field number.
        val unknownFields = decoder.readMessage(companion) { fn: Int, value: Any ->
            when (fn) {
                1 -> text = value as String
                // Field 2 can arrive in several chunks, and each chunk is appended to one builder,
                // so chunks of 2 and 3 keys give 5 items. The builder is created on the first
                // chunk, so it stays null if field 2 never appears.
                2 -> itemsBuilder = (itemsBuilder ?: ListWithSize.Builder()).apply { addAll(value as Sequence<ImageKey>) }
                3 -> longValue = value as Long
                4 -> actionType = value as ActionType
            }
        }
        // fixed freezes the accumulated items. itemsBuilder is still null at this point if field 2
        // was absent.
        return ImagePickerState(text, ListWithSize.Builder.fixed(itemsBuilder), longValue, actionType, unknownFields)
    }

    fun decodeChordSummaryWithTitleBody(companion: TextPickerState.Companion, decoder: MessageDecoder): TextPickerState {
        var text = ""
        var itemsBuilder: ListWithSize.Builder<String>? = null
        var longValue = 0L
        var actionType: ActionType = 0.let(ActionType.CONVERTER::fromValue)
        var optionalText: String? = null
        val unknownFields = decoder.readMessage(companion) { fn: Int, value: Any ->
            when (fn) {
                1 -> text = value as String
                2 -> itemsBuilder = (itemsBuilder ?: ListWithSize.Builder()).apply { addAll(value as Sequence<String>) }
                3 -> longValue = value as Long
                4 -> actionType = value as ActionType
                // Only the text picker reads field 347684. Its optionalText stays null when
                // absent, whereas text falls back to the empty string.
                347684 -> optionalText = value as String
            }
        }
        return TextPickerState(text, ListWithSize.Builder.fixed(itemsBuilder), longValue, actionType, optionalText, unknownFields)
    }
}
