// Stand-in for the pbandk protobuf runtime (pro.streem.pbandk, not served here): a field of a
// message (number, protobuf type and the property that reads it). Written from its callers.
package pbandk

import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1

class FieldDescriptor<M : Message, T>(
    messageDescriptor: KProperty0<MessageDescriptor<M>>,
    name: String,
    internal val number: Int,
    internal val type: Type<*>,
    /** The property that reads the field (a property reference, or a getter lambda). */
    internal val value: (M) -> T,
    internal val oneofMember: Boolean = false,
    jsonName: String? = null
) {
    /** V is the Kotlin type of the field's value (of one element for a repeated field). */
    sealed class Type<out V> {
        /** A scalar; without presence its default value is not written. */
        sealed class Primitive<KotlinT : Any>(internal val defaultValue: KotlinT, internal val hasPresence: Boolean) : Type<KotlinT>() {
            class Double(hasPresence: Boolean = false) : Primitive<kotlin.Double>(0.0, hasPresence)
            class Float(hasPresence: Boolean = false) : Primitive<kotlin.Float>(0.0f, hasPresence)
            class Int64(hasPresence: Boolean = false) : Primitive<Long>(0L, hasPresence)
            class UInt64(hasPresence: Boolean = false) : Primitive<Long>(0L, hasPresence)
            class Int32(hasPresence: Boolean = false) : Primitive<Int>(0, hasPresence)
            class UInt32(hasPresence: Boolean = false) : Primitive<Int>(0, hasPresence)
            class Bool(hasPresence: Boolean = false) : Primitive<Boolean>(false, hasPresence)
            class String(hasPresence: Boolean = false) : Primitive<kotlin.String>("", hasPresence)
            class Bytes(hasPresence: Boolean = false) : Primitive<ByteArr>(ByteArr.empty, hasPresence)
        }

        class Message<T : pbandk.Message>(internal val messageCompanion: pbandk.Message.Companion<T>) : Type<T>()

        class Enum<T : pbandk.Message.Enum>(
            internal val enumCompanion: pbandk.Message.Enum.Companion<T>,
            internal val hasPresence: Boolean = false
        ) : Type<T>()

        class Repeated<T>(internal val valueType: Type<T>, internal val packed: Boolean = false) : Type<List<T>>()
    }
}
