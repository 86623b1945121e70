// Stand-in for the pbandk protobuf runtime (pro.streem.pbandk, not served here): the message
// interface that the generated message classes implement. Written from its callers.
package pbandk

interface Message {
    val unknownFields: Map<Int, UnknownField>
    val descriptor: MessageDescriptor<*>

    /** Encoded size in bytes, worked out from the descriptor's fields and the unknown fields. */
    val protoSize: Int get() = ProtoSize.of(this)

    /**
     * Protobuf merge: the two encodings one after the other decode as the merged message (later
     * scalars win, repeated fields append). A message of another type leaves this one as it is.
     */
    operator fun plus(other: Message?): Message =
        if (other == null || other::class != this::class) this
        else descriptor.messageCompanion.decodeFromByteArray(encodeToByteArray() + other.encodeToByteArray())

    interface Companion<T : Message> {
        val descriptor: MessageDescriptor<T>
        fun decodeWith(u: MessageDecoder): T
    }

    /** A protobuf enum value; unknown numbers are kept by the generated UnknownValue classes. */
    interface Enum {
        val value: Int

        interface Companion<T : Enum> {
            fun fromValue(value: Int): T
            fun fromName(name: String): T = throw IllegalArgumentException("No enum value with name: $name")
        }
    }

    /** The value held by a oneof; two holders are equal when they are of one kind and hold equal values. */
    abstract class OneOf<V>(val value: V) {
        override fun equals(other: Any?): Boolean =
            other != null && other::class == this::class && (other as OneOf<*>).value == value

        override fun hashCode(): Int = value?.hashCode() ?: 0

        override fun toString(): String = "${this::class.simpleName}(value=$value)"
    }
}
