/*
 * Defines an immutable pbandk protobuf message that pairs a PedalPart key with an
 * UpDownGlideValue. The descriptor is built lazily in the companion and lists both fields as
 * enums, with field numbers 1 and 2. The instance descriptor property returns that same shared
 * object. Decoding goes through decodeWith, which hands the companion and the decoder to
 * readMetric. Value semantics come from equals and hashCode over key, value and unknownFields.
 */
package app.model3

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Any omitted argument defaults to whatever that enum's fromValue returns for code 0, and
 * unknownFields defaults to an empty map.
 */
class PedalPartUpDownGlideValue(
    val key: PedalPart = PedalPart.fromValue(0),
    val value: UpDownGlideValue = UpDownGlideValue.fromValue(0),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val descriptor: MessageDescriptor<PedalPartUpDownGlideValue>
        get() = descriptorLazy.value

    /**
     * The size comes from the base Message computation on first read and is then reused, so it is
     * worked out at most once per instance.
     */
    override val protoSize: Int by lazy {
        super.protoSize
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PedalPartUpDownGlideValue) return false
        if (key != other.key) return false
        if (value != other.value) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the three field hashes as ((key*31)+value)*31+unknownFields, using the same
        // fields that equals compares, so equal messages hash alike.
        var result = key.hashCode()
        result = 31 * result + (value.hashCode())
        result = 31 * result + (unknownFields.hashCode())
        return result
    }

    override fun toString(): String {
        return "PedalPartUpDownGlideValue(key=$key, value=$value, unknownFields=$unknownFields)"
    }

    companion object : Message.Companion<PedalPartUpDownGlideValue> {
        private val defaultInstanceLazy: Lazy<PedalPartUpDownGlideValue> = lazy {
            PedalPartUpDownGlideValue()
        }
        /**
         * A single shared instance that holds every default, created on first access.
         */
        val defaultInstance: PedalPartUpDownGlideValue by defaultInstanceLazy

        override val descriptor: MessageDescriptor<PedalPartUpDownGlideValue> get() = descriptorLazy.value

        override fun decodeWith(u: MessageDecoder): PedalPartUpDownGlideValue {
            return readMetric(Companion, u)
        }

        private val descriptorLazy = lazy {
            MessageDescriptor(
                "PedalPartUpDownGlideValue",
                PedalPartUpDownGlideValue::class,
                Companion,
                listOf<FieldDescriptor<PedalPartUpDownGlideValue, *>>(

                    FieldDescriptor(
                        Companion::descriptor,
                        "key",
                        1,
                        FieldDescriptor.Type.Enum(PedalPart),
                        PedalPartUpDownGlideValue::key,
                        false,
                        "key"
                    ),
                    FieldDescriptor(
                        Companion::descriptor,
                        "value",
                        2,
                        FieldDescriptor.Type.Enum(UpDownGlideValue),
                        PedalPartUpDownGlideValue::value,
                        false,
                        "value"
                    ),
                )
            )
        }
    }

}
