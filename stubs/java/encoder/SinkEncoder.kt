// Stand-in for the protobuf runtime's binary message encoder (pbandk, not served here), which the
// project's FixedSizeBytes extends: writes a message's fields, driven by its descriptor, and its
// unknown fields as they were read.
package encoder

import bytes.ByteWriterAdapter
import pbandk.ByteArr
import pbandk.FieldDescriptor.Type
import pbandk.Message
import pbandk.ProtoSize
import pbandk.isPackable
import pbandk.wireTypeOf
import pbandk.writtenFields
import ui.WireFormat
import ui.WireType

open class SinkEncoder(private val out: ByteWriterAdapter) {
    fun writeMessage(message: Message) {
        for ((field, value) in message.writtenFields()) writeField(field.number, field.type, value)
        for (field in message.unknownFields.values) {
            for (value in field.values) {
                out.writeVarint(WireFormat.tag(field.fieldNum, value.wireType).toLong())
                out.writeBytes(value.rawBytes.array)
            }
        }
    }

    private fun writeField(number: Int, type: Type<*>, value: Any) {
        if (type !is Type.Repeated<*>) {
            writeTag(number, wireTypeOf(type))
            writeElement(type, value)
            return
        }
        val list = value as List<*>
        if (type.packed && isPackable(type.valueType)) {
            writeTag(number, WireType.LEN)
            out.writeVarint(ProtoSize.packedSize(type.valueType, list).toLong())
            list.forEach { writeElement(type.valueType, it!!) }
        } else {
            list.forEach {
                writeTag(number, wireTypeOf(type.valueType))
                writeElement(type.valueType, it!!)
            }
        }
    }

    private fun writeTag(number: Int, wireType: WireType) = out.writeVarint(WireFormat.tag(number, wireType.value).toLong())

    /**
     * Only the types with a case here are written; pbandk's own encoder also writes zigzag sint,
     * fixed and sfixed numbers and map entries, which have no case in this stub.
     */
    private fun writeElement(type: Type<*>, value: Any) {
        when (type) {
            is Type.Primitive.Double -> out.writeLittleEndian((value as Double).toRawBits(), 8)
            is Type.Primitive.Float -> out.writeLittleEndian((value as Float).toRawBits().toLong(), 4)
            is Type.Primitive.Int64, is Type.Primitive.UInt64 -> out.writeVarint(value as Long)
            is Type.Primitive.Int32 -> out.writeVarint((value as Int).toLong())
            is Type.Primitive.UInt32 -> out.writeVarint((value as Int).toLong() and 0xFFFFFFFFL)
            is Type.Primitive.Bool -> out.writeVarint(if (value as Boolean) 1L else 0L)
            is Type.Primitive.String -> writeLengthDelimited((value as String).encodeToByteArray())
            is Type.Primitive.Bytes -> writeLengthDelimited((value as ByteArr).array)
            is Type.Message<*> -> {
                out.writeVarint((value as Message).protoSize.toLong())
                writeMessage(value)
            }
            is Type.Enum<*> -> out.writeVarint((value as Message.Enum).value.toLong())
            is Type.Repeated<*> -> throw IllegalArgumentException("A repeated field holds no repeated values")
        }
    }

    private fun writeLengthDelimited(bytes: ByteArray) {
        out.writeVarint(bytes.size.toLong())
        out.writeBytes(bytes)
    }
}
