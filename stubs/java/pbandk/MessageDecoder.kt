// Stand-in for the pbandk protobuf runtime (pro.streem.pbandk, not served here): the decoder that
// the generated decodeWith functions read their fields from, and its binary implementation over the
// project's ByteArrayReader and FieldReader. Written from its callers.
package pbandk

import bytes.ByteArrayReader
import pbandk.FieldDescriptor.Type
import ui.FieldReader
import ui.WireType

interface MessageDecoder {
    /**
     * Reads the fields of one message, handing each known field's value to fieldFn (a repeated
     * field's values as a Sequence, one record at a time), and returns the fields the message's
     * descriptor does not know.
     */
    fun <T : Message> readMessage(messageCompanion: Message.Companion<T>, fieldFn: (Int, Any) -> Unit): Map<Int, UnknownField>
}

internal class BinaryMessageDecoder(private val reader: ByteArrayReader) : MessageDecoder, FieldReader {
    val isAtEnd: Boolean get() = reader.isAtEnd

    override fun <T : Message> readMessage(messageCompanion: Message.Companion<T>, fieldFn: (Int, Any) -> Unit): Map<Int, UnknownField> {
        val fields = messageCompanion.descriptor.fieldsByNumber
        val unknown = LinkedHashMap<Int, MutableList<app.model.UnknownField.Value>>()
        while (!reader.isAtEnd) {
            val tag = readTag()
            val number = tag ushr 3
            val wireType = tag and 7
            val value = fields[number]?.let { readValue(it.type, wireType) }
            if (value != null) fieldFn(number, value)
            else unknown.getOrPut(number) { mutableListOf() }.add(app.model.UnknownField.Value(wireType, readRaw(wireType)))
        }
        return unknown.mapValues { (number, values) -> UnknownField(number, values) }
    }

    /** Null when the record's wire type does not fit the field; the record is then kept as unknown. */
    private fun readValue(type: Type<*>, wireType: Int): Any? {
        if (type !is Type.Repeated<*>) return if (wireType == wireTypeOf(type).value) readElement(type) else null
        val valueType = type.valueType
        return when {
            wireType == wireTypeOf(valueType).value -> sequenceOf(readElement(valueType))
            wireType == WireType.LEN.value && isPackable(valueType) -> readSequence { r ->
                val packed = r as BinaryMessageDecoder
                generateSequence { if (packed.isAtEnd) null else packed.readElement(valueType) }
            }
            else -> null
        }
    }

    private fun readElement(type: Type<*>): Any = when (type) {
        is Type.Primitive.Double -> readDouble()
        is Type.Primitive.Float -> readFloat()
        is Type.Primitive.Int64 -> readInt64()
        is Type.Primitive.UInt64 -> readUInt64()
        is Type.Primitive.Int32 -> readInt32()
        is Type.Primitive.UInt32 -> readUInt32()
        is Type.Primitive.Bool -> readBool()
        is Type.Primitive.String -> readString()
        is Type.Primitive.Bytes -> readByteString()
        is Type.Message<*> -> readMessage(type.messageCompanion)
        is Type.Enum<*> -> readMapEntry(type.enumCompanion)
        is Type.Repeated<*> -> throw IllegalArgumentException("A repeated field holds no repeated values")
    }

    /** The record's bytes after the tag, as they are written back. */
    private fun readRaw(wireType: Int): ByteArray {
        val start = reader.position
        when (wireType) {
            WireType.VARINT.value -> readVarint()
            WireType.I64.value -> reader.skip(8)
            WireType.I32.value -> reader.skip(4)
            WireType.LEN.value -> reader.skip(readLength())
            else -> throw InvalidProtocolBufferException("Unsupported wire type $wireType")
        }
        return reader.arr.copyOfRange(start, reader.position)
    }

    override fun readTag(): Int {
        val tag = readVarint().toInt()
        if (tag ushr 3 == 0) throw InvalidProtocolBufferException("Invalid tag $tag")
        return tag
    }

    override fun readString(): String = readBytes(readLength()).decodeToString()

    override fun readInt32(): Int = readVarint().toInt()

    override fun readMapEntry(ec: Message.Enum.Companion<*>): Message.Enum = ec.fromValue(readVarint().toInt())

    override fun readMessage(mc: Message.Companion<*>): Message = mc.decodeWith(limited(readLength()))

    override fun readSequence(read: (FieldReader) -> Sequence<Any>): Sequence<Any> =
        read(limited(readLength())).toList().asSequence()

    override fun readByteString(): ByteArr = ByteArr(readBytes(readLength()))

    override fun readInt64(): Long = readVarint()

    override fun readBool(): Boolean = readVarint() != 0L

    override fun readUInt64(): Long = readVarint()

    override fun readUInt32(): Int = readVarint().toInt()

    override fun readFloat(): Float = Float.fromBits(readLittleEndian(4).toInt())

    override fun readDouble(): Double = Double.fromBits(readLittleEndian(8))

    override fun readBytes(len: Int): ByteArray = reader.readBytes(len)

    /** A decoder over the next len bytes, which this one moves past. */
    private fun limited(len: Int): BinaryMessageDecoder {
        val start = reader.position
        reader.skip(len)
        return BinaryMessageDecoder(ByteArrayReader(reader.arr, start, len))
    }

    private fun readLength(): Int {
        val len = readVarint()
        if (len < 0) throw InvalidProtocolBufferException.negativeSize()
        if (len > Int.MAX_VALUE) throw InvalidProtocolBufferException.truncatedMessage()
        return len.toInt()
    }

    private fun readLittleEndian(size: Int): Long =
        readBytes(size).foldIndexed(0L) { i, acc, b -> acc or ((b.toLong() and 0xFF) shl (8 * i)) }

    private fun readVarint(): Long {
        var result = 0L
        var shift = 0
        while (shift < 64) {
            if (reader.isAtEnd) throw InvalidProtocolBufferException.truncatedMessage()
            val b = reader.arr[reader.position++].toInt()
            result = result or ((b and 0x7F).toLong() shl shift)
            if (b and 0x80 == 0) return result
            shift += 7
        }
        throw InvalidProtocolBufferException("Malformed varint")
    }
}
