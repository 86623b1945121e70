/*
 * Decodes a DemoPlayerState from a pbandk decoder by reading each field into a local and building
 * the state once the whole message is read.
 */
package app.action2

import pbandk.MessageDecoder

object StateDecoder {

    fun decode(c: DemoPlayerState.Companion, u: MessageDecoder): DemoPlayerState =
        decodeFields(c, u)

    fun decodeFields(
        c: DemoPlayerState.Companion,
        u: MessageDecoder
    ): DemoPlayerState {

        // Locals start at the proto defaults, so a field absent from the input leaves an empty
        // string, null, false or 0.0 in the result.
        var title = ""
        var closeButton: TextButtonState? = null
        var playButton: IconButtonState? = null
        var slider: LeftOriginSliderState? = null
        var videoPath = ""
        var isPlaying = false
        var duration = 0.0
        var playPosition = 0.0

        // readMessage calls the lambda once per field, so a repeated number keeps its last value.
        // A value of another type makes its cast throw, and the returned map becomes
        // unknownFields.
        val unknownFields = u.readMessage(c) { fieldNumber, value ->
            when (fieldNumber) {
                953214 -> duration = value as Double
                524621 -> playPosition = value as Double
                642444 -> slider = value as LeftOriginSliderState
                746533 -> closeButton = value as TextButtonState
                165431 -> title = value as String
                642621 -> videoPath = value as String
                521453 -> playButton = value as IconButtonState
                157426 -> isPlaying = value as Boolean
                else -> {
                    // Unknown field, ignore
                }
            }
        }

        return DemoPlayerState(
            title = title,
            closeButton = closeButton,
            playButton = playButton,
            slider = slider,
            videoPath = videoPath,
            isPlaying = isPlaying,
            duration = duration,
            playPosition = playPosition,
            unknownFields = unknownFields
        )
    }
}
