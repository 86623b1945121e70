/*
 * Rebuilds a ConnectInstrumentState from a pbandk MessageDecoder. Each field starts at its proto3
 * default, a callback fills it as matching field numbers arrive, and the message is assembled once
 * reading finishes. decode only forwards to decodeFields.
 */
package app.action2

import pbandk.ListWithSize
import pbandk.MessageDecoder

object ConnectInstrumentStateDecoder {
    fun decode(decoder: ConnectInstrumentState.Decoder, source: MessageDecoder): ConnectInstrumentState = decodeFields(decoder, source)
    
    fun decodeFields(decoder: ConnectInstrumentState.Decoder, source: MessageDecoder): ConnectInstrumentState {
        var title: String = ""
        var backButton: IconButtonState? = null
        var closeButton: TextButtonState? = null
        var subTitle: String = ""
        var explanation: String = ""
        var materials: ListWithSize.Builder<TextAndImageEntranceTileState>? = null
        var selectionButton: FramedTextButtonState? = null
        // The callback runs once per field in wire order, so a repeated singular field keeps its
        // last value. readMessage's result becomes unknownFields.
        val unknownFields = source.readMessage(decoder) { number: Int, value: Any ->
            when (number) {
                1 -> title = value as String
                2 -> backButton = value as IconButtonState
                3 -> closeButton = value as TextButtonState
                4 -> subTitle = value as String
                5 -> explanation = value as String
                6 -> {
                    // The builder is created on the first field 6 and reused afterwards, so
                    // occurrences accumulate: chunks of 2 and then 3 tiles give 5 tiles, in wire
                    // order.
                    val records: ListWithSize.Builder<TextAndImageEntranceTileState> = materials ?: run {
                        val new: ListWithSize.Builder<TextAndImageEntranceTileState> = ListWithSize.Builder()
                        materials = new
                        new
                    }
                    records.addAll(value as Sequence<TextAndImageEntranceTileState>)
                }
                7 -> selectionButton = value as FramedTextButtonState
            }
        }
        return ConnectInstrumentState(
            title = title,
            backButton = backButton,
            closeButton = closeButton,
            subTitle = subTitle,
            explanation = explanation,
            materials = ListWithSize.Builder.fixed(materials),
            selectionButton = selectionButton,
            unknownFields = unknownFields
        )
    }
}
