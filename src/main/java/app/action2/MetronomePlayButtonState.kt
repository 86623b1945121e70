/*
 * Models a protobuf message for a metronome play button: the image key for its play/stop state, an
 * optional tap action, and enabled and sync flags, read and written through the pbandk runtime.
 * The companion builds its descriptor lazily on first use. It delegates decoding to
 * decodeMetronomePlayButtonState, passing the companion itself. Because the message is immutable,
 * each instance caches its encoded size after the first read.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import images.ImageKey

/**
 * tapAction is the only nullable property, and null stands for an absent message field. The two
 * flags default to false, and playStopImageKey defaults to the ImageKey with value 0.
 */
@Suppress("all")
data class MetronomePlayButtonState(
    val playStopImageKey: ImageKey = ImageKey.fromValue(0),
    val tapAction: SPAction? = null,
    val isEnabled: Boolean = false,
    val isSyncOn: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    override val descriptor: MessageDescriptor<MetronomePlayButtonState> get() = Companion.descriptor
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<MetronomePlayButtonState> {
        val defaultInstance: MetronomePlayButtonState by lazy { MetronomePlayButtonState() }

        override fun decodeWith(u: MessageDecoder): MetronomePlayButtonState =
            decodeMetronomePlayButtonState(MetronomePlayButtonState, u)

        /**
         * Fields are listed in ascending field-number order (168532, 378113, 542464, 842444), not
         * in constructor order. Each number identifies its field on the wire, so changing one
         * would stop data encoded earlier from decoding into the same property.
         */
        override val descriptor: MessageDescriptor<MetronomePlayButtonState> by lazy {
            MessageDescriptor(
                "MetronomePlayButtonState",
                MetronomePlayButtonState::class,
                this,
                listOf(
                    FieldDescriptor(
                        this::descriptor,
                        "is_enabled",
                        168532,
                        FieldDescriptor.Type.Primitive.Bool(),
                        MetronomePlayButtonState::isEnabled,
                        jsonName = "isEnabled"
                    ),
                    FieldDescriptor(
                        this::descriptor,
                        "is_sync_on",
                        378113,
                        FieldDescriptor.Type.Primitive.Bool(),
                        MetronomePlayButtonState::isSyncOn,
                        jsonName = "isSyncOn"
                    ),
                    FieldDescriptor(
                        this::descriptor,
                        "tap_action",
                        542464,
                        FieldDescriptor.Type.Message(SPAction),
                        MetronomePlayButtonState::tapAction,
                        jsonName = "tapAction"
                    ),
                    FieldDescriptor(
                        this::descriptor,
                        "play_stop_image_key",
                        842444,
                        FieldDescriptor.Type.Enum(ImageKey),
                        MetronomePlayButtonState::playStopImageKey,
                        jsonName = "playStopImageKey"
                    )
                )
            )
        }
    }

}
