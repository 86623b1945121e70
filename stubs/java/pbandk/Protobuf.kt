// Stand-in for the pbandk protobuf runtime (pro.streem.pbandk, not served here): binary encoding
// and decoding of a message, its error, and the sizes and wire types the encoder and decoder share.
// Written from its callers. UnknownField is the copy the project holds in app.model.
package pbandk

import bytes.ByteArrayReader
import bytes.FixedSizeBytes
import pbandk.FieldDescriptor.Type
import ui.WireFormat
import ui.WireType
import kotlin.reflect.KProperty1

typealias UnknownField = app.model.UnknownField

fun Message.encodeToByteArray(): ByteArray = FixedSizeBytes.ofSize(protoSize).also { it.writeMessage(this) }.toByteArray()

fun <T : Message> Message.Companion<T>.decodeFromByteArray(arr: ByteArray): T =
    decodeWith(BinaryMessageDecoder(ByteArrayReader(arr)))

class InvalidProtocolBufferException(message: String) : RuntimeException(message) {
    companion object {
        fun truncatedMessage() = InvalidProtocolBufferException("The input ended in the middle of a field")

        fun negativeSize() = InvalidProtocolBufferException("The input gave a negative size")
    }
}

/** The fields that are written: set repeated fields, set one-of members and present or non-default values. */
internal fun Message.writtenFields(): List<Pair<FieldDescriptor<*, *>, Any>> = descriptor.fields.mapNotNull { field ->
    @Suppress("UNCHECKED_CAST")
    val value = (field.value as (Message) -> Any?)(this) ?: return@mapNotNull null
    val type = field.type
    val written = when {
        type is Type.Repeated<*> -> (value as List<*>).isNotEmpty()
        field.oneofMember -> true
        type is Type.Primitive<*> -> type.hasPresence || value != type.defaultValue
        type is Type.Enum<*> -> type.hasPresence || (value as Message.Enum).value != 0
        else -> true
    }
    if (written) field to value else null
}

internal fun wireTypeOf(type: Type<*>): WireType = when (type) {
    is Type.Primitive.Double -> WireType.I64
    is Type.Primitive.Float -> WireType.I32
    is Type.Primitive.String, is Type.Primitive.Bytes, is Type.Message<*>, is Type.Repeated<*> -> WireType.LEN
    else -> WireType.VARINT
}

/** Numbers, booleans and enums may be packed into one length-delimited record. */
internal fun isPackable(type: Type<*>): Boolean = wireTypeOf(type) != WireType.LEN

internal object ProtoSize {
    fun of(message: Message): Int =
        message.writtenFields().sumOf { (field, value) -> fieldSize(field.number, field.type, value) } +
            message.unknownFields.values.sumOf { it.getSerializedSize() }

    private fun fieldSize(number: Int, type: Type<*>, value: Any): Int {
        val tagSize = WireFormat.tagSize(number)
        if (type !is Type.Repeated<*>) return tagSize + elementSize(type, value)
        val list = value as List<*>
        if (type.packed && isPackable(type.valueType)) {
            return tagSize + lengthDelimited(packedSize(type.valueType, list))
        }
        return list.sumOf { tagSize + elementSize(type.valueType, it!!) }
    }

    fun packedSize(type: Type<*>, list: List<*>): Int = list.sumOf { elementSize(type, it!!) }

    /** Size of one value without its tag, with the length prefix for length-delimited types. */
    fun elementSize(type: Type<*>, value: Any): Int = when (type) {
        is Type.Primitive.Double -> 8
        is Type.Primitive.Float -> 4
        is Type.Primitive.Int64, is Type.Primitive.UInt64 -> WireFormat.varintSize(value as Long)
        is Type.Primitive.Int32 -> WireFormat.varintSize((value as Int).toLong())
        is Type.Primitive.UInt32 -> WireFormat.varintSize((value as Int).toLong() and 0xFFFFFFFFL)
        is Type.Primitive.Bool -> 1
        is Type.Primitive.String -> lengthDelimited((value as String).encodeToByteArray().size)
        is Type.Primitive.Bytes -> lengthDelimited((value as ByteArr).array.size)
        is Type.Message<*> -> lengthDelimited((value as Message).protoSize)
        is Type.Enum<*> -> WireFormat.varintSize((value as Message.Enum).value.toLong())
        is Type.Repeated<*> -> throw IllegalArgumentException("A repeated field holds no repeated values")
    }

    private fun lengthDelimited(size: Int): Int = WireFormat.varintSize(size.toLong()) + size
}
