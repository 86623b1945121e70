/*
 * Holds a play button's state as an immutable pbandk message: an image key, an optional tap
 * action, an enabled flag, and any unknown fields carried alongside. The companion builds a
 * descriptor lazily. It gives each property its wire number, wire type and JSON name, and pbandk's
 * generic size and encoding logic works from that descriptor. Decoding is delegated to
 * ObjectParsers.readStreamInfo, with the companion passed in as the message companion.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import images.ImageKey

class PlayButtonState(
    val playStopImageKey: ImageKey = ImageKey.fromValue(0),
    val tapAction: SPAction? = null,
    val isEnabled: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override val descriptor: MessageDescriptor<PlayButtonState> get() = Companion.descriptor

    /**
     * Computed on first access and then cached. Every constructor property is a val, so the cached
     * size is never recomputed after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Compares every constructor property, unknownFields included. Two states with identical known
     * values but different retained unknown fields are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayButtonState) return false
        if (playStopImageKey != other.playStopImageKey) return false
        if (tapAction != other.tapAction) return false
        if (isEnabled != other.isEnabled) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Folds the same four properties that equals checks, using the usual multiplier of 31. A null
     * tapAction adds 0, and isEnabled adds 1 or 0. Two states that differ only in isEnabled
     * therefore differ by 1 after that step, and their final hashes end up 31 apart.
     */
    override fun hashCode(): Int {
        var result = playStopImageKey.hashCode()
        result = 31 * result + (tapAction?.hashCode() ?: 0)
        result = 31 * result + (if (isEnabled) 1 else 0)
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString(): String = "PlayButtonState(playStopImageKey=$playStopImageKey, tapAction=$tapAction, isEnabled=$isEnabled, unknownFields=$unknownFields)"

    companion object : Message.Companion<PlayButtonState> {
        override val descriptor: MessageDescriptor<PlayButtonState> by lazy {
            MessageDescriptor(
                "PlayButtonState",
                PlayButtonState::class,
                this,
                ArrayList<FieldDescriptor<PlayButtonState, *>>(3).apply {
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = ("is_enabled"),
                            number = (168_532),
                            type = FieldDescriptor.Type.Primitive.Bool(),
                            value = PlayButtonState::isEnabled,
                            jsonName = "isEnabled",
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = ("tap_action"),
                            number = (542_464),
                            type = FieldDescriptor.Type.Message(SPAction.Companion),
                            value = PlayButtonState::tapAction,
                            jsonName = "tapAction",
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = ("play_stop_image_key"),
                            number = (842_444),
                            type = FieldDescriptor.Type.Enum(ImageKey.Companion),
                            value = PlayButtonState::playStopImageKey,
                            jsonName = "playStopImageKey",
                        )
                    )
                }
            )
        }

        /**
         * Hands the decoder and this companion to ObjectParsers.readStreamInfo, whose result is
         * returned as the decoded PlayButtonState.
         */
        override fun decodeWith(u: MessageDecoder): PlayButtonState = ObjectParsers.readStreamInfo(this, u)

        /**
         * Lazy holder for an instance with all default values, created on the first access to its
         * value.
         */
        val defaultInstance = lazy { PlayButtonState() }
    }
}
