/*
 * Extension functions on CompositeDecoder that read one element, chosen by descriptor and index,
 * as a String, Long, Double or list of Longs. The Double and nullable Long readers first try to
 * read the element as a string and parse it, and only then read a native number. If both attempts
 * fail they throw CoreError.FailedToDecode. The nullable list reader accepts a string element in
 * place of the list.
 */
package jaldeto

import com.dalratix.kotlinmusiccomponentlib.DecodeError
import com.dalratix.sp_front.core.error.CoreError
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.serializer

@Throws(DecodeError.InvalidValue::class, CoreError.FailedToDecode::class)
fun CompositeDecoder.decodeString(descriptor: SerialDescriptor, index: Int): String {
    // serializer(Class) is untyped, so the decoded value has to be cast back to String.
    return decodeSerializableElement(descriptor, index, serializer(String::class.java)) as String
}

@Throws(DecodeError.InvalidValue::class, CoreError.FailedToDecode::class)
fun CompositeDecoder.decodeNullableString(descriptor: SerialDescriptor, index: Int): String? {
    return decodeNullableSerializableElement(descriptor, index, serializer(String::class.java).nullable) as String?
}

fun CompositeDecoder.decodeDouble(descriptor: SerialDescriptor, index: Int): Double {
    return runCatching { // String で来た場合も受け付け、だめなら Double として読む
        (decodeSerializableElement(descriptor, index, serializer(String::class.java)) as String).toDouble()
    }.recoverCatching {
        decodeSerializableElement(descriptor, index, serializer(Double::class.java)) as Double
    }.getOrElse {
        // The original cause from either attempt is dropped; callers only see FailedToDecode.
        throw CoreError.FailedToDecode
    }
}

@Throws(DecodeError.InvalidValue::class, CoreError.FailedToDecode::class)
fun CompositeDecoder.decodeLong(descriptor: SerialDescriptor, index: Int): Long {
    return decodeSerializableElement(descriptor, index, serializer(Long::class.java)) as Long
}

fun CompositeDecoder.decodeNullableLong(descriptor: SerialDescriptor, index: Int): Long? {
    // A null element stays null through ?. and is returned without trying the Long read; "abc"
    // fails toLong and falls through to it.
    return runCatching { // String で来た場合も受け付け、だめなら Long として読む
        (decodeNullableSerializableElement(descriptor, index, serializer(String::class.java).nullable) as String?)?.toLong()
    }.recoverCatching {
        decodeNullableSerializableElement(descriptor, index, serializer(Long::class.java).nullable) as Long?
    }.getOrElse {
        throw CoreError.FailedToDecode
    }
}

@Throws(DecodeError.InvalidValue::class, CoreError.FailedToDecode::class)
fun CompositeDecoder.decodeLongList(descriptor: SerialDescriptor, index: Int): List<Long> {
    return decodeSerializableElement(
        descriptor,
        index,
        ListSerializer(Long.serializer())
    )
}

/** Long のリストとして読めない場合は文字列として読み捨て、null を返す */
@Throws(DecodeError.InvalidValue::class, CoreError.FailedToDecode::class)
fun CompositeDecoder.decodeLongListOrNull(descriptor: SerialDescriptor, index: Int): List<Long>? {
    // Returns the list when the element is a JSON-style array of Longs.
    return runCatching {
        decodeSerializableElement(
            descriptor,
            index,
            ListSerializer(Long.serializer())
        )
    }.recoverCatching {
        // The string is read only to consume the element, and its value is ignored.
        decodeSerializableElement(descriptor, index, serializer(String::class.java)) as String
        // getOrThrow below rethrows only if the string read also failed.
        null
    }.getOrThrow()
}
