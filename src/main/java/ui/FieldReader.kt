/*
 * Declares the reads a pbandk field decoder must offer: a tag, each scalar type, nested messages,
 * enums and sequences, plus raw bytes. readBytesField reads a uint32 length prefix, then that many
 * bytes, into an UnknownField.Value.
 */
package ui

import pbandk.Message
import pbandk.ByteArr
import app.model.UnknownField

internal interface FieldReader {
    fun readTag(): Int
    fun readString(): String
    fun readInt32(): Int
    fun readMapEntry(ec: Message.Enum.Companion<*>): Message.Enum
    fun readMessage(mc: Message.Companion<*>): Message
    fun readSequence(read: (FieldReader) -> Sequence<Any>): Sequence<Any>
    fun readByteString(): ByteArr
    fun readInt64(): Long
    fun readBool(): Boolean
    fun readUInt64(): Long
    fun readUInt32(): Int
    fun readFloat(): Float
    fun readDouble(): Double
    fun readBytes(len: Int): ByteArray
    fun readBytesField(fieldNum: Int): UnknownField.Value {
        return UnknownField.Value(fieldNum, readBytes(readUInt32()))
    }
}
