/*
 * Holds a slider screen's state as a pbandk protobuf message: an optional left-origin slider tile,
 * an optional explanation tile and any unrecognized fields. The companion's descriptor maps each
 * property to its wire name, field number and nested message type. decodeWith hands decoding to
 * decodeDrawState.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * With no arguments both tiles are null and unknownFields is empty, which gives the default
 * message.
 */
data class SliderState(
    val slider: LeftOriginSliderTileState? = null,
    val explanationState: ExplanationTileState? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override val descriptor: MessageDescriptor<SliderState>
        get() = Companion.descriptor

    /**
     * Worked out once by the Message default on first read and reused afterwards, since the vals
     * cannot change.
     */
    override val protoSize: Int by lazy { super.protoSize }

    
    companion object : Message.Companion<SliderState> {
        /**
         * Two entries, slider first and explanation_state second; each field is typed by its own
         * companion, so reading and writing its contents is left to that nested type.
         */
        override val descriptor: MessageDescriptor<SliderState> by lazy {
            val fields = ArrayList<FieldDescriptor<SliderState, *>>(2)
            fields.add(FieldDescriptor<SliderState, LeftOriginSliderTileState?>(
                messageDescriptor = this@Companion::descriptor,
                name = "slider",
                number = 257432,
                type = FieldDescriptor.Type.Message(LeftOriginSliderTileState.Companion),
                value = SliderState::slider,
                jsonName = "slider",
            ))
            fields.add(FieldDescriptor<SliderState, ExplanationTileState?>(
                messageDescriptor = this@Companion::descriptor,
                name = "explanation_state",
                number = 642742,
                type = FieldDescriptor.Type.Message(ExplanationTileState.Companion),
                value = SliderState::explanationState,
                jsonName = "explanationState",
            ))
            MessageDescriptor<SliderState>("SliderState", SliderState::class, this, fields)
        }

        private val defaultLazy: Lazy<SliderState> = lazy { SliderState() }

        override fun decodeWith(u: MessageDecoder): SliderState = decodeDrawState(u)
    }
}
