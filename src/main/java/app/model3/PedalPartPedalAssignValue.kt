/*
 * Defines a protobuf message that pairs a pedal part key (tag 1) with an assign value (tag 2);
 * both are enums that default to the constant for number 0. The companion builds, on first access,
 * the field descriptor list that pbandk uses to size and encode the message. Decoding is handed to
 * readSetting, with this companion passed in. Each instance works out its encoded size once and
 * then reuses it.
 */
package app.model3

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class PedalPartPedalAssignValue(
    val key: PedalPart = PedalPart.fromValue(0),
    val value: PBPedalAssignValue = PBPedalAssignValue.fromValue(0),
    override val unknownFields: Map<kotlin.Int, UnknownField> = emptyMap()
) : Message {
    override val descriptor: MessageDescriptor<PedalPartPedalAssignValue> get() = PedalPartPedalAssignValue.descriptor

    /**
     * Caching is possible because the data class is immutable; copy() makes a new instance that
     * has its own cache.
     */
    private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }
    override val protoSize: Int get() = protoSizeLazy.value

    
    companion object : Message.Companion<PedalPartPedalAssignValue> {
        private val defaultLazy: Lazy<PedalPartPedalAssignValue> = lazy { PedalPartPedalAssignValue() }
        private val descriptorLazy: Lazy<MessageDescriptor<PedalPartPedalAssignValue>> = lazy {
            // The capacity of 2 matches the two fields added below, and the numbers 1 and 2 are
            // their wire tags.
            val fields = ArrayList<FieldDescriptor<PedalPartPedalAssignValue, *>>(2)
            fields.add(FieldDescriptor(PedalPartPedalAssignValue.Companion::descriptor, "key", 1, FieldDescriptor.Type.Enum(PedalPart), PedalPartPedalAssignValue::key, false, "key"))
            fields.add(FieldDescriptor(PedalPartPedalAssignValue.Companion::descriptor, "value", 2, FieldDescriptor.Type.Enum(PBPedalAssignValue), PedalPartPedalAssignValue::value, false, "value"))
            MessageDescriptor("PedalPartPedalAssignValue", PedalPartPedalAssignValue::class, PedalPartPedalAssignValue.Companion, fields)
        }

        val default: PedalPartPedalAssignValue by defaultLazy
        override val descriptor: MessageDescriptor<PedalPartPedalAssignValue> by descriptorLazy

        override fun decodeWith(u: MessageDecoder): PedalPartPedalAssignValue = readSetting(this, u)
    }

}
