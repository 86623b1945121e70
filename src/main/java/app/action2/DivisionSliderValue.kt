/*
 * Holds a slider value as a pbandk protobuf message: an int64 index at field 1 and a
 * SliderChangeEvent at field 2. The companion lazily builds one shared descriptor, exposes a
 * cached default instance and sends decoding to decodeDivisionSliderValue. The encoded size is
 * computed lazily once per instance.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Equality and hashing come from the data class, so unknownFields counts too: two values with the
 * same index and event but different unknown fields differ.
 */
data class DivisionSliderValue(
    val index: Long = 0L,
    val changeEvent: SliderChangeEvent = SliderChangeEvent.SliderChangeEventCompanion.fromValue(0),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    
    /**
     * All instances return the single descriptor held by the companion.
     */
    override val descriptor: MessageDescriptor<DivisionSliderValue>
        get() = Companion.descriptor
    
    // Encoded size is computed once by the library's default implementation
    private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }
    
    override val protoSize: Int
        get() = protoSizeLazy.value
    
    companion object : Message.Companion<DivisionSliderValue> {
        private val defaultInstanceLazy: Lazy<DivisionSliderValue> = lazy { DivisionSliderValue() }
        
        override val descriptor: MessageDescriptor<DivisionSliderValue> get() = descriptorLazy.value
        
        /**
         * Built on first read and returned on every later read, so callers share one instance.
         */
        val defaultInstance: DivisionSliderValue get() = defaultInstanceLazy.value
        
        /**
         * Evaluated once; the field descriptors reach the finished descriptor through
         * this::descriptor.
         */
        private val descriptorLazy: Lazy<MessageDescriptor<DivisionSliderValue>> = lazy {
            val fieldList = mutableListOf<FieldDescriptor<DivisionSliderValue, *>>()
            fieldList.add(FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "index",
                number = 1,
                type = pbandk.FieldDescriptor.Type.Primitive.Int64(),
                jsonName = "index",
                value = DivisionSliderValue::index
            ))
            fieldList.add(FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "change_event",
                number = 2,
                type = FieldDescriptor.Type.Enum(SliderChangeEvent.SliderChangeEventCompanion),
                jsonName = "changeEvent",
                value = DivisionSliderValue::changeEvent
            ))
            // fullName has no package prefix, so that bare name identifies the type.
            MessageDescriptor(
                fullName = "DivisionSliderValue",
                messageClass = DivisionSliderValue::class,
                messageCompanion = this,
                fields = fieldList
            )
        }
        
        override fun decodeWith(u: MessageDecoder): DivisionSliderValue = decodeDivisionSliderValue(u)
    }
}
