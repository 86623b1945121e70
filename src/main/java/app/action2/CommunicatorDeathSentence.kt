/*
 * Defines a protobuf message with two string fields, title as field 1 and body as field 2, on the
 * pbandk runtime. The companion builds the field descriptor table once, on first use, and decoding
 * is handed to decodeNameValue along with the companion and the decoder.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Both strings default to empty, so a decoded message that lacks either field equals one built
 * with the defaults. Fields the descriptor does not list are kept in unknownFields.
 */
data class CommunicatorDeathSentence(
    val title: String = """""",
    val body: String = """""",
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override val descriptor: MessageDescriptor<CommunicatorDeathSentence>
        get() = CommunicatorDeathSentence.descriptor

    /**
     * The size is computed on first read and then cached; every property is a val, so it cannot
     * change afterwards.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<CommunicatorDeathSentence> {
        val defaultInstance: CommunicatorDeathSentence by lazy {
            CommunicatorDeathSentence()
        }

        override val descriptor: MessageDescriptor<CommunicatorDeathSentence> by lazy {
            MessageDescriptor(
                fullName = "CommunicatorDeathSentence",
                messageClass = CommunicatorDeathSentence::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "title",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = CommunicatorDeathSentence::title,
                        jsonName = "title",
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "body",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = CommunicatorDeathSentence::body,
                        jsonName = "body",
                    ),
                )
            )
        }

        override fun decodeWith(u: MessageDecoder): CommunicatorDeathSentence {
            return decodeNameValue(CommunicatorDeathSentence, u)
        }
    }
}
