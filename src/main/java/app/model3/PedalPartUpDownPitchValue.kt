/*
 * Defines an immutable pbandk protobuf message that pairs a PedalPart key with an
 * UpDownPitchValue. The descriptor is built lazily once in the companion and declares both fields
 * as enums, numbered 1 and 2. Each instance reads that same descriptor. decodeWith passes the
 * companion and the decoder to readSpan to build a message. equals and hashCode both cover key,
 * value and unknownFields.
 */
package app.model3

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * An argument that is left out takes the constant that the enum's fromValue gives for code 0, and
 * unknownFields starts as an empty map.
 */
class PedalPartUpDownPitchValue(
    val key: PedalPart = PedalPart.fromValue(0),
    val value: UpDownPitchValue = UpDownPitchValue.fromValue(0),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val descriptor: MessageDescriptor<PedalPartUpDownPitchValue>
        get() = descriptorLazy.value

    /**
     * The size is delegated to the base Message computation on first access and cached, so later
     * reads do not recompute it.
     */
    override val protoSize: Int by lazy {
        super.protoSize
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PedalPartUpDownPitchValue) return false
        if (key != other.key) return false
        if (value != other.value) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the hashes in order key, value, unknownFields with multiplier 31, so messages that
        // compare equal always produce the same hash.
        var result = key.hashCode()
        result = 31 * result + (value.hashCode())
        result = 31 * result + (unknownFields.hashCode())
        return result
    }

    override fun toString(): String {
        return "PedalPartUpDownPitchValue(key=$key, value=$value, unknownFields=$unknownFields)"
    }

    companion object : Message.Companion<PedalPartUpDownPitchValue> {
        private val defaultInstanceLazy: Lazy<PedalPartUpDownPitchValue> = lazy {
            PedalPartUpDownPitchValue()
        }
        /**
         * A lazily created instance built with all defaults, shared by every caller.
         */
        val defaultInstance: PedalPartUpDownPitchValue by defaultInstanceLazy

        override val descriptor: MessageDescriptor<PedalPartUpDownPitchValue> get() = descriptorLazy.value

        override fun decodeWith(u: MessageDecoder): PedalPartUpDownPitchValue {
            return readSpan(Companion, u)
        }

        private val descriptorLazy = lazy {
            MessageDescriptor(
                "PedalPartUpDownPitchValue",
                PedalPartUpDownPitchValue::class,
                Companion,
                listOf<FieldDescriptor<PedalPartUpDownPitchValue, *>>(

                    FieldDescriptor(
                        Companion::descriptor,
                        "key",
                        1,
                        FieldDescriptor.Type.Enum(PedalPart),
                        PedalPartUpDownPitchValue::key,
                        false,
                        "key"
                    ),
                    FieldDescriptor(
                        Companion::descriptor,
                        "value",
                        2,
                        FieldDescriptor.Type.Enum(UpDownPitchValue),
                        PedalPartUpDownPitchValue::value,
                        false,
                        "value"
                    ),
                )
            )
        }
    }

}
