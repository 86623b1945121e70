/*
 * Holds one immutable pbandk protobuf message that pairs a switch title with an optional on/off
 * switch state and an optional framed button state, plus unknownFields. Equality, hashing and
 * toString take in all four properties. The companion builds the three-field descriptor lazily and
 * passes decoding to RecordReaders.readLinkedRecord with itself and the decoder.
 */
package app.action2

class SwitchButtonTileState(
    val switchTitle: String = "",
    val switch: OnOffSwitchState? = null,
    val button: FramedTextButtonState? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Cached after first use; since every property is a val, the size stays fixed.
     */
    override val protoSize by lazy { super.protoSize }

    override val descriptor: pbandk.MessageDescriptor<SwitchButtonTileState>
        get() = Companion.descriptor

    /**
     * unknownFields counts toward equality, just as the declared fields do.
     */
    override fun equals(other:Any?) = 
        other is SwitchButtonTileState
            && switchTitle == other.switchTitle
            && switch == other.switch
            && button == other.button
            && unknownFields == other.unknownFields

    /**
     * An absent switch or button adds 0, so with both null the result reduces to
     * switchTitle.hashCode()*29791 + unknownFields.hashCode().
     */
    override fun hashCode() = 
      ((switchTitle.hashCode()*31+(switch?.hashCode()?:0))*31+(button?.hashCode()?:0))*31+unknownFields.hashCode()

    override fun toString() = "SwitchButtonTileState(" + 
      "switchTitle=" + switchTitle + ", " +
      "switch=" + switch + ", " +
      "button=" + button + ", " +
      "unknownFields=" + unknownFields +
      ")"

    companion object : pbandk.Message.Companion<SwitchButtonTileState> {
        override fun decodeWith(u: pbandk.MessageDecoder): SwitchButtonTileState {
            // The nested switch and button fields are typed by their own Companion objects in the
            // descriptor below.
            return RecordReaders.readLinkedRecord(SwitchButtonTileState, u)
        }

        private val defaultInstance by lazy {
            SwitchButtonTileState()
        }

        override val descriptor: pbandk.MessageDescriptor<SwitchButtonTileState>
    by lazy {
        // One slot for each declared field. The wire numbers 1 to 3 must not change, or existing
        // encoded data will no longer match.
        val fields = ArrayList<pbandk.FieldDescriptor<SwitchButtonTileState, *>>(3)
        fields += pbandk.FieldDescriptor(
            messageDescriptor = Companion::descriptor,
            name = "switch_title",
            number = 1,
            type = pbandk.FieldDescriptor.Type.Primitive.String(),
            jsonName = "switchTitle",
            value = SwitchButtonTileState::switchTitle
        )
        // When this field is absent, the switch property keeps its constructor default of null.
        fields += pbandk.FieldDescriptor(
            messageDescriptor = Companion::descriptor,
            name = "switch",
            number = 2,
            type = pbandk.FieldDescriptor.Type.Message(OnOffSwitchState.Companion),
            jsonName = "switch",
            value = SwitchButtonTileState::switch
        )
        fields += pbandk.FieldDescriptor(
            messageDescriptor = Companion::descriptor,
            name = "button",
            number = 3,
            type = pbandk.FieldDescriptor.Type.Message(FramedTextButtonState.Companion),
            jsonName = "button",
            value = SwitchButtonTileState::button
        )

        pbandk.MessageDescriptor("SwitchButtonTileState", SwitchButtonTileState::class, Companion, fields)
    }
    
    }
}
