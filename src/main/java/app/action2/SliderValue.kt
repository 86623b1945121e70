/*
 * Carries one slider reading as a protobuf message with fields 1 and 2: a float value and the
 * change event that came with it. The companion decodes through decodeSliderValue and lazily
 * builds the descriptor that drives size, encoding and JSON naming.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class SliderValue(
        val value: Float = 0.0.toFloat(),
        val changeEvent: SliderChangeEvent = SliderChangeEvent.fromValue(0),
        override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override val descriptor: MessageDescriptor<SliderValue> get() = Companion.descriptor
    override val protoSize: Int by lazy { super.protoSize }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SliderValue) return false
        // Using compareTo rather than != makes NaN equal to NaN and makes 0.0f differ from -0.0f.
        // So two NaN readings compare equal, and the two zeros do not.
        if (value.compareTo(other.value) != 0) return false
        if (changeEvent != other.changeEvent) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }
    override fun hashCode(): Int {
        // Float.hashCode hashes the bit pattern, which agrees with the compareTo rule above, so
        // equal messages keep equal hashes; for example, 0.0f and -0.0f hash differently.
        var hash = value.hashCode()
        hash = 31 * hash + changeEvent.hashCode()
        hash = 31 * hash + unknownFields.hashCode()
        return hash
    }
    override fun toString(): String =
"SliderValue(value=$value, changeEvent=$changeEvent, unknownFields=$unknownFields)"

    companion object Companion: Message.Companion<SliderValue> {
        /**
         * Created on first access and shared, so callers that need an all-default message reuse
         * one instance.
         */
        val defaultInstance: SliderValue by lazy { SliderValue() }
        override fun decodeWith(u: MessageDecoder): SliderValue = decodeSliderValue(u)
        // Field layout: value (1), change_event (2)
        override val descriptor: MessageDescriptor<SliderValue> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<SliderValue, *>>(2)
            fieldsList.add(
                FieldDescriptor(
                    this::descriptor,
                    "value",
                    1,
                    FieldDescriptor.Type.Primitive.Float(),
                    SliderValue::value,
                    jsonName = "value"
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    this::descriptor,
                    "change_event",
                    2,
                    FieldDescriptor.Type.Enum(SliderChangeEvent.SliderChangeEventCompanion),
                    SliderValue::changeEvent,
                    jsonName = "changeEvent"
                )
            )
            MessageDescriptor("SliderValue", SliderValue::class, this, fieldsList)
        }
    }
}
