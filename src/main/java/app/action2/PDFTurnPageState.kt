/*
 * Carries a page-turn direction as a one-field pbandk message. Its descriptor maps direction to
 * wire number 399899, and decoding goes through decodeTatumPosition.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * With no arguments, direction is enum value 0 and unknownFields is empty, which gives the empty
 * message.
 */
data class PDFTurnPageState(
    val direction: PageTurnDirection = PageTurnDirection.fromValue(
        0
    ),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    override val protoSize: Int
            by  kotlin.lazy { super.protoSize }

    override val descriptor: MessageDescriptor<PDFTurnPageState> get() = Companion.descriptor

    companion object : Message.Companion<PDFTurnPageState> {
        val defaultInstanceLazy: kotlin.Lazy<PDFTurnPageState> = kotlin.lazy { PDFTurnPageState() }

        /**
         * Passes the companion itself as the first argument, next to the decoder.
         */
        override fun decodeWith(u: MessageDecoder): PDFTurnPageState = decodeTatumPosition(PDFTurnPageState, u)

        /**
         * Built on first use; direction is read through its property reference when encoding.
         */
        override val descriptor: MessageDescriptor<PDFTurnPageState> by lazy {
            MessageDescriptor("PDFTurnPageState",
                PDFTurnPageState::class,
                this,
                listOf(FieldDescriptor(
                    this::descriptor,
                    "direction",
                    399899,
                    FieldDescriptor.Type.Enum(PageTurnDirection),
                    PDFTurnPageState::direction,
                    jsonName = "direction", ), ), )
        }
    }
}
