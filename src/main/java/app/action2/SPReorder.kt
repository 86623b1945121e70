/*
 * A pbandk protobuf message holding two 64-bit indices, oldIndex and newIndex. Its companion
 * lazily builds the descriptor that binds both properties to their wire field numbers and sends
 * decoding to decodeSPReorder. Each instance returns that shared descriptor and computes its
 * encoded size only once.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class SPReorder(
    val oldIndex: Long = 0L,
    val newIndex: Long = 0L,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    companion object : Message.Companion<SPReorder> {
        val default: SPReorder by lazy { SPReorder() }
        /**
         * new_index is listed before old_index, the reverse of constructor order; each entry ties
         * a property to its field number and camelCase JSON name.
         */
        override val descriptor: MessageDescriptor<SPReorder> by lazy {
            MessageDescriptor(
                "SPReorder",
                SPReorder::class,
                this@Companion,
                listOf(
                    FieldDescriptor(this@Companion::descriptor, "new_index", 655628, FieldDescriptor.Type.Primitive.Int64(), SPReorder::newIndex, jsonName = "newIndex"),
                    FieldDescriptor(this@Companion::descriptor, "old_index", 904798, FieldDescriptor.Type.Primitive.Int64(), SPReorder::oldIndex, jsonName = "oldIndex")
                )
            )
        }

        override fun decodeWith(u: MessageDecoder): SPReorder {
            return decodeSPReorder(u)
        }
    }

    // Computed once per instance from the message's default size calculation
    private val protoSizeLazy: Int by lazy { super.protoSize }

    override val descriptor: MessageDescriptor<SPReorder>
        get() = Companion.descriptor

    override val protoSize: Int
        get() = protoSizeLazy
}
