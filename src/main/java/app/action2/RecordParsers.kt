/*
 * Decodes four button states from a pbandk MessageDecoder, with field numbers starting at 1. Each
 * read function forwards to its decode counterpart. Each decoder defaults its locals, lets
 * readMessage call back with each field number and value, keeps the matching values, and passes
 * them positionally to the constructor, with readMessage's result last.
 */
package app.action2

import pbandk.MessageDecoder
import images.ImageKey

object RecordParsers {
    /**
     * These read functions add nothing to their decode functions, so changes to parsing belong in
     * the decode functions.
     */
    fun readChannelInfo(descriptor: FramedTextButtonState.Companion, source: MessageDecoder): FramedTextButtonState {
        return decodeChannelInfo(descriptor, source)

    }

    fun readVideoFormat(descriptor: IconButtonState.Companion, source: MessageDecoder): IconButtonState {
        return decodeVideoFormat(descriptor, source)

    }

    fun readAudioFormat(descriptor: IncDecButtonState.Companion, source: MessageDecoder): IncDecButtonState {
        return decodeAudioFormat(descriptor, source)

    }

    fun readSearchResult(descriptor: TextButtonState.Companion, source: MessageDecoder): TextButtonState {
        return decodeSearchResult(descriptor, source)

    }

    /**
     * Fields 1 to 3 map to text, flag and action. Any other number is ignored, and a repeated
     * field keeps its last value.
     */
    @Suppress("UNCHECKED_CAST")
    fun decodeChannelInfo(descriptor: FramedTextButtonState.Companion, source: MessageDecoder): FramedTextButtonState {
        var text: String = ""
        var flag: Boolean = false
        var action: SPAction? = null
        val other = source.readMessage(descriptor) { fieldNumber, value ->
            when(fieldNumber) {
                1  -> {
                    text = value as String
                }
                2  -> {
                    flag = value as Boolean
                }
                3  -> {
                    // A value that is not an SPAction makes this cast throw ClassCastException.
                    action = value as SPAction
                }
            }
        }
        return FramedTextButtonState(
                text,
                flag,
                action,
                other)

    }

    /**
     * Of the four flags, only field 5 is held as a nullable Boolean.
     */
    @Suppress("UNCHECKED_CAST")
    fun decodeVideoFormat(descriptor: IconButtonState.Companion, source: MessageDecoder): IconButtonState {
        var imageKey: ImageKey = ImageKey.Companion.fromValue(0)
        var flag: Boolean = false
        var action: SPAction? = null
        var secondFlag: Boolean = false
        // Null means field 5 never arrived. This lets the result tell "absent" apart from an
        // explicit false, which the other flags cannot do.
        var optionalFlag: Boolean? = null
        var thirdFlag: Boolean = false
        val other = source.readMessage(descriptor) { fieldNumber, value ->
            when(fieldNumber) {
                1  -> {
                    imageKey = value as ImageKey
                }
                2  -> {
                    flag = value as Boolean
                }
                3  -> {
                    action = value as SPAction
                }
                4  -> {
                    secondFlag = value as Boolean
                }
                5  -> {
                    optionalFlag = value as Boolean
                }
                6  -> {
                    thirdFlag = value as Boolean
                }
            }
        }
        // thirdFlag is passed before optionalFlag, the reverse of their field numbers, to match
        // the constructor's positional order.
        return IconButtonState(
                imageKey,
                flag,
                action,
                secondFlag,
                thirdFlag,
                optionalFlag,
                other)

    }

    /**
     * The three actions come from fields 3, 4 and 5, and each stays null if its field is missing.
     */
    @Suppress("UNCHECKED_CAST")
    fun decodeAudioFormat(descriptor: IncDecButtonState.Companion, source: MessageDecoder): IncDecButtonState {
        var imageKey: ImageKey = ImageKey.Companion.fromValue(0)
        var flag: Boolean = false
        var action: SPAction? = null
        var secondAction: SPAction? = null
        var thirdAction: SPAction? = null
        val other = source.readMessage(descriptor) { fieldNumber, value ->
            when(fieldNumber) {
                1  -> {
                    imageKey = value as ImageKey
                }
                2  -> {
                    flag = value as Boolean
                }
                3  -> {
                    action = value as SPAction
                }
                4  -> {
                    secondAction = value as SPAction
                }
                5  -> {
                    thirdAction = value as SPAction
                }
            }
        }
        return IncDecButtonState(
                imageKey,
                flag,
                action,
                secondAction,
                thirdAction,
                other)

    }

    /**
     * This decoder has the same field layout as decodeChannelInfo but builds a TextButtonState, so
     * a change to one layout does not carry over to the other.
     */
    @Suppress("UNCHECKED_CAST")
    fun decodeSearchResult(descriptor: TextButtonState.Companion, source: MessageDecoder): TextButtonState {
        var text: String = ""
        var flag: Boolean = false
        var action: SPAction? = null
        val other = source.readMessage(descriptor) { fieldNumber, value ->
            when(fieldNumber) {
                1  -> {
                    text = value as String
                }
                2  -> {
                    flag = value as Boolean
                }
                3  -> {
                    action = value as SPAction
                }
            }
        }
        return TextButtonState(
                text,
                flag,
                action,
                other)

    }

}
