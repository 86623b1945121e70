/*
 * Holds one string, stored as field 167358, plus any unknown fields kept from decoding. Reading is
 * delegated to RecordReaders2. The companion builds one descriptor whose field entry ties together
 * the name, number, string type and text getter, and each instance's descriptor getter returns
 * that shared object.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.Message.Companion as MessageCompanion
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

data class NotShowChordState(
    val text: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val descriptor: MessageDescriptor<NotShowChordState>
        get() = Companion.descriptor

    companion object : MessageCompanion<NotShowChordState> {
        /**
         * Built once on first use, with empty text and no unknown fields.
         */
        val defaultInstance: NotShowChordState by lazy { NotShowChordState() }

        override fun decodeWith(u: MessageDecoder): NotShowChordState =
            RecordReaders2.readNotShowChordState(Companion, u)

        /**
         * Lazy, so the descriptor, which points back at Companion and at its own descriptor
         * property, is only assembled when first read.
         */
        override val descriptor: MessageDescriptor<NotShowChordState> by lazy {
            MessageDescriptor(
                "NotShowChordState",
                NotShowChordState::class,
                Companion,
                mutableListOf(FieldDescriptor(Companion::descriptor, "text", 167358, FieldDescriptor.Type.Primitive.String(), NotShowChordState::text, jsonName = "text"))
            )
        }
    }

    // Size is computed once by the default implementation and then cached.
    override val protoSize: Int by lazy { super.protoSize }
}
