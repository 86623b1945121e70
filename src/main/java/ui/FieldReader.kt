package ui

import app.model.Message
import app.model.RawBytes
import app.model.UnknownField

/**
 * Values come off the input in order, so the read called after readTag must match the type of the
 * field that tag announced.
 */
interface FieldReader {
    fun readTag(): Int
    fun readString(): String
    fun readInt32(): Int
    fun readMapEntry(ec: Message.ProtoEnum.EnumCompanion): Message.ProtoEnum
    fun readMessage(mc: Message.MessageCompanion2): Message
    fun readSequence(read: (FieldReader) -> Sequence<Any>): Sequence<Any>
    fun readByteString(): RawBytes
    fun readInt64(): Long
    fun readBool(): Boolean
    fun readUInt64(): Long
    fun readUInt32(): Int
    fun readFloat(): Float
    fun readDouble(): Double
    fun readBytes(len: Int): ByteArray
    fun readBytesField(fieldNum: Int): UnknownField.Value {
        return UnknownField.Value(fieldNum, readBytes(fieldNum))
    }
}
