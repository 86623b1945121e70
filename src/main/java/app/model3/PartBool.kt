/*
 * Defines a pbandk protobuf message that pairs a PBPart enum key (field 1) with a boolean value
 * (field 2) and keeps unrecognised fields in unknownFields. Its companion supplies a lazily built
 * descriptor and default instance and routes decoding through readPartBool. The class writes its
 * own equals, hashCode and toString over all three properties.
 */
package app.model3

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor

class PartBool(
    val key: PBPart = PBPart.fromValue(0),
    val value: Boolean = false,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap(),
) : Message {

    companion object : Message.Companion<PartBool> {

        override val descriptor: MessageDescriptor<PartBool>
            get() = descriptorLazy.value

        override fun decodeWith(u: MessageDecoder): PartBool = readPartBool(u)

        private val defaultLazy: Lazy<PartBool> = lazy {
            PartBool()
        }
        val defaultInstance: PartBool
            get() = defaultLazy.value

        /**
         * Capacity 2 matches the two declared fields, and the key field's enum type is built from
         * the PBPart companion.
         */
        private val descriptorLazy: Lazy<MessageDescriptor<PartBool>> = lazy {
            val fieldsList = ArrayList<FieldDescriptor<PartBool, *>>(2)
            fieldsList.add(FieldDescriptor(Companion::descriptor, "key", 1, FieldDescriptor.Type.Enum(PBPart), PartBool::key, jsonName = "key"))
            fieldsList.add(FieldDescriptor(Companion::descriptor, "value", 2, FieldDescriptor.Type.Primitive.Bool(), PartBool::value, jsonName = "value"))
            MessageDescriptor("PartBool", PartBool::class, Companion, fieldsList)
        }
    }

    // Size from the interface's default computation, cached after first use
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: MessageDescriptor<PartBool>
        get() = PartBool.descriptor

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PartBool) return false
        if (key != other.key) return false
        if (value != other.value) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * The boolean contributes 1 for true and 0 for false. With an empty unknownFields map, whose
     * hash is 0, a true value gives (keyHash * 31 + 1) * 31.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = result * 31 + (if (value) 1 else 0)
        result = result * 31 + unknownFields.hashCode()
        return result
    }

    override fun toString(): String {
        return "PartBool(key=${key}, value=${value}, unknownFields=${unknownFields})"
    }
}
