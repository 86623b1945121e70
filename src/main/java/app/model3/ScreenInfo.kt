/*
 * Holds a screen's SPSize and SPOrientation as a protobuf message, keeping unrecognised fields.
 * Decoding goes through decodeScreenInfo in ProtoDecodersKt, which returns an instance with the
 * same defaults as this constructor. The encoded size is computed lazily once per instance, and
 * the descriptor once per class.
 */
package app.model3

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * size is nullable with no default object, so an unset size stays distinguishable.
 */
data class ScreenInfo(
    val size: SPSize? = null,
    val orientation: SPOrientation = SPOrientation.Companion.fromValue(0),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val descriptor: MessageDescriptor<*>
        get() = Companion.descriptor

    override val protoSize: Int
        get() = protoSize_delegate.value

    /**
     * This computes the proto size on access and caches it.
     * This implementation is atomic.
     */
    private val protoSize_delegate: Lazy<Int> = lazy {
        // Memoising is sound because every property is a val, so the size cannot change after
        // construction.
        super.protoSize
    }

    companion object : Message.Companion<ScreenInfo> {
        val defaultInstance: ScreenInfo by lazy { ScreenInfo() }
        /**
         * decodeScreenInfo fills each field from its tag and falls back to the same defaults
         * listed above.
         */
        override fun decodeWith(u: MessageDecoder): ScreenInfo = decodeScreenInfo(this, u)

        override val descriptor: MessageDescriptor<ScreenInfo> by lazy {
            MessageDescriptor(
                "ScreenInfo",
                ScreenInfo::class,
                this,
                listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "size",
                        number = 1,
                        type = FieldDescriptor.Type.Message(SPSize),
                        value = ScreenInfo::size,
                        jsonName = "size",
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "orientation",
                        number = 2,
                        type = FieldDescriptor.Type.Enum(SPOrientation.Companion),
                        value = ScreenInfo::orientation,
                        jsonName = "orientation",
                    )
                )
            )
        }
    }

    // settings: the screen's size under the name the voice main screen reads it by (through eqLevelOf)
    val eqValue: SPSize? get() = size
}
