/*
 * ObservableEvent is an immutable protobuf message built on pbandk that carries an event type, an
 * optional NextValue and an Int64 error code, plus any unknown fields kept from decoding. The
 * companion's descriptor maps these to field numbers 1, 2 and 3, and decodeWith hands the parsing
 * to decodeObservableEvent in the codec file. The encoded size is worked out once and then reused,
 * and equality and hashing cover all four properties.
 */
package com.dalratix.sp_front.audio

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class ObservableEvent (
    val type: EventType = EventType.fromValue(0),
    val nextValue: NextValue? = null,
    val errorCode: Long = 0L,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val descriptor: MessageDescriptor<ObservableEvent>
        get () = Companion.descriptor
    override val protoSize: Int
        get () = protoSizeLazy.value
    /**
     * Computed on first access and then cached. This is sound only because every property is a
     * read-only val set in the constructor.
     */
    private val protoSizeLazy = lazy { super.protoSize }

    companion object : Message.Companion<ObservableEvent> {
        /**
         * Built lazily. Each FieldDescriptor points back through Companion::descriptor, and each
         * one names the Kotlin property that is read when encoding.
         */
        override val descriptor: MessageDescriptor<ObservableEvent> by lazy {
            MessageDescriptor(
                "ObservableEvent",
                ObservableEvent::class,
                Companion,
                listOf(
                    FieldDescriptor(Companion::descriptor, "type", 1, FieldDescriptor.Type.Enum(EventType), ObservableEvent::type, false, "type"),
                    FieldDescriptor(Companion::descriptor, "next_value", 2, FieldDescriptor.Type.Message(NextValue), ObservableEvent::nextValue, false, "nextValue"),
                    FieldDescriptor(Companion::descriptor, "error_code", 3, FieldDescriptor.Type.Primitive.Int64(), ObservableEvent::errorCode, false, "errorCode")
                )
            )
        }
        /**
         * Decoding goes through the codec file's public function, which starts from default values
         * and fills in the fields it finds.
         */
        override fun decodeWith(u: MessageDecoder): ObservableEvent = decodeObservableEvent(this, u)
        private val defaultInstanceLazy = lazy { ObservableEvent() }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObservableEvent) return false
        if (type != other.type) return false
        if (nextValue != other.nextValue) return false
        if (errorCode != other.errorCode) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Uses the same four properties as equals, so equal messages hash alike. A null nextValue adds
     * 0 to the hash.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (nextValue?.hashCode() ?: 0)
        result = 31 * result + errorCode.hashCode()
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString(): String = "ObservableEvent(type=$type, nextValue=$nextValue, errorCode=$errorCode, unknownFields=$unknownFields)"


}
