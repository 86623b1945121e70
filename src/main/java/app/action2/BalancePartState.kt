/*
 * Holds one balance part's state as a pbandk protobuf message: an optional icon, an optional
 * vertical slider and a help text, plus any fields the decoder did not recognize. The companion
 * builds a descriptor that ties each property to its wire name, field number, JSON name and type,
 * and both the instance's descriptor and its cached size read from that descriptor. Decoding goes
 * through decodeWith, which hands the decoder to decodeSongGroup.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every property has a default, so BalancePartState() is the empty message: both nested states are
 * null and the text is empty.
 */
data class BalancePartState(
    val iconState: BalanceIconState? = null,
    val sliderVolume: VerticalSliderState? = null,
    val explanation: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /** The balance screen's names (BalanceMainPresenter): the part's icon, its volume slider and its help text. */
    constructor(icon: BalanceIconState?, meter: VerticalSliderState?, instruction: String) :
        this(iconState = icon, sliderVolume = meter, explanation = instruction)

    override val descriptor: MessageDescriptor<BalancePartState>
        get() = Companion.descriptor

    /**
     * Worked out on first read and then reused; all properties are vals, so the cached size keeps
     * matching the content.
     */
    override val protoSize: Int by lazy { super.protoSize }

    
    companion object : Message.Companion<BalancePartState> {
        /**
         * Built once on first access, with the three entries kept in the order they are added;
         * each entry points back to this property through a reference rather than its value.
         */
        override val descriptor: MessageDescriptor<BalancePartState> by lazy {
            val fields = ArrayList<FieldDescriptor<BalancePartState, *>>(3)
            // The nested message fields are nullable, so an absent icon or slider stays null
            // rather than becoming an empty instance.
            fields.add(FieldDescriptor<BalancePartState, BalanceIconState?>(
                messageDescriptor = this@Companion::descriptor,
                name = "icon_state",
                number = 328943,
                type = FieldDescriptor.Type.Message(BalanceIconState.Companion),
                value = BalancePartState::iconState,
                jsonName = "iconState",
            ))
            fields.add(FieldDescriptor<BalancePartState, VerticalSliderState?>(
                messageDescriptor = this@Companion::descriptor,
                name = "slider_volume",
                number = 684251,
                type = FieldDescriptor.Type.Message(VerticalSliderState.Companion),
                value = BalancePartState::sliderVolume,
                jsonName = "sliderVolume",
            ))
            // A plain string field whose default, and value when absent, is the empty string.
            fields.add(FieldDescriptor<BalancePartState, String>(
                messageDescriptor = this@Companion::descriptor,
                name = "explanation",
                number = 862542,
                type = FieldDescriptor.Type.Primitive.String(),
                value = BalancePartState::explanation,
                jsonName = "explanation",
            ))
            MessageDescriptor<BalancePartState>("BalancePartState", BalancePartState::class, this, fields)
        }

        private val defaultLazy: Lazy<BalancePartState> = lazy { BalancePartState() }

        override fun decodeWith(u: MessageDecoder): BalancePartState = decodeSongGroup(u)
    }
}
