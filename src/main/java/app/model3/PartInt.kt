/*
 * Defines a pbandk protobuf message that pairs a PBPart enum key (field 1) with an int64 value
 * (field 2) and keeps unrecognised fields in unknownFields. Its companion lazily builds the
 * descriptor and default instance and decodes through readPartInt.
 */
package app.model3

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor

/**
 * As a data class, its equals, hashCode, toString and copy come from the three constructor
 * properties. The lazily cached protoSize in the body takes no part in them.
 */
data class PartInt(
    val key: PBPart = PBPart.fromValue(0),
    val value: Long = 0L,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap(),
) : Message {

    companion object : Message.Companion<PartInt> {

        override val descriptor: MessageDescriptor<PartInt>
            get() = descriptorLazy.value

        override fun decodeWith(u: MessageDecoder): PartInt = readPartInt(u)

        private val defaultLazy: Lazy<PartInt> = lazy {
            PartInt()
        }
        val defaultInstance: PartInt
            get() = defaultLazy.value

        private val descriptorLazy: Lazy<MessageDescriptor<PartInt>> = lazy {
            val fieldsList = ArrayList<FieldDescriptor<PartInt, *>>(2)
            fieldsList.add(FieldDescriptor(Companion::descriptor, "key", 1, FieldDescriptor.Type.Enum(PBPart), PartInt::key, jsonName = "key"))
            fieldsList.add(FieldDescriptor(Companion::descriptor, "value", 2, FieldDescriptor.Type.Primitive.Int64(), PartInt::value, jsonName = "value"))
            MessageDescriptor("PartInt", PartInt::class, Companion, fieldsList)
        }
    }

    // Size from the interface's default computation, cached after first use
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: MessageDescriptor<PartInt>
        get() = PartInt.descriptor
}
