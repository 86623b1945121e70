/*
 * Defines an immutable pbandk protobuf message for a tempo slider area. It holds an optional
 * nested slider message plus name and rate strings. The companion describes the three fields with
 * their wire numbers and hands decoding to decodeLabel. The descriptor and each instance's
 * serialized size are created lazily, once.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class TempoSliderAreaState(
    val slider: LeftOriginSliderState? = null,
    val name: String = "",
    val rate: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
)  :  Message {
    override val descriptor: MessageDescriptor<TempoSliderAreaState> get() = Companion.descriptor
    /**
     * Cached after the first read, which relies on all constructor properties being vals.
     */
    private val protoSizeLazy by lazy { super.protoSize }
    override val protoSize: Int get() = protoSizeLazy

    companion object : Message.Companion<TempoSliderAreaState> {
        /**
         * Shared instance with every field at its default: no slider, default strings and no
         * unknown fields.
         */
        val defaultInstance: TempoSliderAreaState by lazy { TempoSliderAreaState() }

        override val descriptor: MessageDescriptor<TempoSliderAreaState> by lazy { MessageDescriptor(fullName = "TempoSliderAreaState",
                messageClass = TempoSliderAreaState::class,
                messageCompanion = this,
                fields = listOf(
                FieldDescriptor(messageDescriptor = this::descriptor,
            name = "rate",
            number = 165892,
            type = FieldDescriptor.Type.Primitive.String(),
            value = TempoSliderAreaState::rate,
            jsonName = "rate"),
                FieldDescriptor(messageDescriptor = this::descriptor,
            name = "name",
            number = 835461,
            type = FieldDescriptor.Type.Primitive.String(),
            value = TempoSliderAreaState::name,
            jsonName = "name"),
                FieldDescriptor(messageDescriptor = this::descriptor,
            name = "slider",
            number = 935481,
            type = FieldDescriptor.Type.Message(LeftOriginSliderState),
            value = TempoSliderAreaState::slider,
            jsonName = "slider"
                )
                )
                    ) }

        override fun decodeWith(u: MessageDecoder): TempoSliderAreaState = this.decodeLabel(u)
    }
}
