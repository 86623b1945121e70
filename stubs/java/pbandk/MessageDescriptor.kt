// Stand-in for the pbandk protobuf runtime (pro.streem.pbandk, not served here): a message type's
// descriptor, which drives the binary encoding and decoding. Written from its callers.
package pbandk

import kotlin.reflect.KClass

class MessageDescriptor<M : Message>(
    fullName: String,
    messageClass: KClass<M>,
    internal val messageCompanion: Message.Companion<M>,
    fields: Collection<FieldDescriptor<M, *>>
) {
    internal val fields: List<FieldDescriptor<M, *>> = fields.toList()

    internal val fieldsByNumber: Map<Int, FieldDescriptor<M, *>> by lazy { this.fields.associateBy { it.number } }
}
