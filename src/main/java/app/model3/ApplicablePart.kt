/*
 * Holds three on/off flags as a protobuf message (field numbers 1 to 3) and keeps any unrecognised
 * fields in unknownFields. The companion builds the field table once and reuses it, and each
 * instance works out its encoded size once and reuses it. Decoding goes through the companion's
 * decodeWith, which passes the work to readStatus.
 */
package app.model3

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every flag defaults to false, so ApplicablePart() equals the shared defaultInstance.
 */
data class ApplicablePart(
    val main: Boolean = false,
    val layer: Boolean = false,
    val left: Boolean = false,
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
        // The message's own size computation runs once per instance. The cached value stays valid
        // because every property is a val, and copy() makes a new instance that has its own lazy.
        super.protoSize
    }

    companion object : Message.Companion<ApplicablePart> {
        val defaultInstance: ApplicablePart by lazy { ApplicablePart() }
        /**
         * The decoder is handed this companion so the result is built as an ApplicablePart.
         */
        override fun decodeWith(u: MessageDecoder): ApplicablePart = readStatus(this, u)

        /**
         * Each field refers back through this::descriptor, a property reference, so building the
         * field list does not evaluate the descriptor while it is still under construction.
         */
        override val descriptor: MessageDescriptor<ApplicablePart> by lazy {
            // Numbers 1, 2 and 3 are the wire tags; renumbering any of them breaks data that is
            // already encoded.
            MessageDescriptor(
                "ApplicablePart",
                ApplicablePart::class,
                this,
                listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "main",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        value = ApplicablePart::main,
                        jsonName = "main",
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "layer",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        value = ApplicablePart::layer,
                        jsonName = "layer",
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "left",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        value = ApplicablePart::left,
                        jsonName = "left",
                    )
                )
            )
        }
    }
}
