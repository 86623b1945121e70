/*
 * Holds one immutable pbandk protobuf message made of two title strings, an optional slider state
 * and a center-origin flag, with unknownFields carried alongside. Equality, hashing and toString
 * all cover the same five properties. The companion builds the descriptor lazily, mapping each
 * property to its proto name, wire number, type and JSON name. Decoding passes this companion and
 * the decoder to readAuthResult.
 */
package app.action2

class CenterOriginDivisionSliderBothTitleListTileState(
    val titleLeft: String = "",
    val titleRight: String = "",
    val slider: HorizontalDivisionSliderState? = null,
    val sliderIsCenterOrigin: Boolean = false,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Computed once, on first access. Caching holds because every property is a val, so the size
     * cannot change after construction.
     */
    override val protoSize by lazy { super.protoSize }

    override val descriptor: pbandk.MessageDescriptor<CenterOriginDivisionSliderBothTitleListTileState>
        get() = Companion.descriptor

    /**
     * unknownFields takes part in the comparison, so two messages that differ only in unrecognised
     * data are not equal.
     */
    override fun equals(other:Any?) = 
        other is CenterOriginDivisionSliderBothTitleListTileState
            && titleLeft == other.titleLeft
            && titleRight == other.titleRight
            && slider == other.slider
            && sliderIsCenterOrigin == other.sliderIsCenterOrigin
            && unknownFields == other.unknownFields

    // the flag contributes 1 or 0 to the hash
    override fun hashCode() = 
      (((titleLeft.hashCode()*31+titleRight.hashCode())*31+(slider?.hashCode()?:0))*31+(if (sliderIsCenterOrigin) 1 else 0))*31+unknownFields.hashCode()

    /**
     * Strings print raw and nested messages use their own toString, so an absent slider shows as
     * slider=null.
     */
    override fun toString() = "CenterOriginDivisionSliderBothTitleListTileState(" + 
      "titleLeft=" + titleLeft + ", " +
      "titleRight=" + titleRight + ", " +
      "slider=" + slider + ", " +
      "sliderIsCenterOrigin=" + sliderIsCenterOrigin + ", " +
      "unknownFields=" + unknownFields +
      ")"

    companion object : pbandk.Message.Companion<CenterOriginDivisionSliderBothTitleListTileState> {
        override fun decodeWith(u: pbandk.MessageDecoder): CenterOriginDivisionSliderBothTitleListTileState {
            // Passes the companion itself, whose descriptor lists the four fields below.
            return readAuthResult(CenterOriginDivisionSliderBothTitleListTileState, u)
        }

        private val defaultInstance by lazy {
            CenterOriginDivisionSliderBothTitleListTileState()
        }

        /**
         * Lazy because each FieldDescriptor points back through the Companion::descriptor
         * reference, so the lookup is deferred until this value exists.
         */
        override val descriptor: pbandk.MessageDescriptor<CenterOriginDivisionSliderBothTitleListTileState>
    by lazy {
        // Capacity 4 matches the four fields added below.
        val fields = ArrayList<pbandk.FieldDescriptor<CenterOriginDivisionSliderBothTitleListTileState, *>>(4)
        fields += pbandk.FieldDescriptor(
            messageDescriptor = Companion::descriptor,
            name = "title_left",
            number = 1,
            type = pbandk.FieldDescriptor.Type.Primitive.String(),
            jsonName = "titleLeft",
            value = CenterOriginDivisionSliderBothTitleListTileState::titleLeft
        )
        fields += pbandk.FieldDescriptor(
            messageDescriptor = Companion::descriptor,
            name = "title_right",
            number = 2,
            type = pbandk.FieldDescriptor.Type.Primitive.String(),
            jsonName = "titleRight",
            value = CenterOriginDivisionSliderBothTitleListTileState::titleRight
        )
        fields += pbandk.FieldDescriptor(
            messageDescriptor = Companion::descriptor,
            name = "slider",
            number = 3,
            type = pbandk.FieldDescriptor.Type.Message(HorizontalDivisionSliderState.RECORD),
            jsonName = "slider",
            value = CenterOriginDivisionSliderBothTitleListTileState::slider
        )
        // Encoding and decoding both depend on this wire number staying exactly as written, as
        // with every number in this list.
        fields += pbandk.FieldDescriptor(
            messageDescriptor = Companion::descriptor,
            name = "slider_is_center_origin",
            number = 679054,
            type = pbandk.FieldDescriptor.Type.Primitive.Bool(),
            jsonName = "sliderIsCenterOrigin",
            value = CenterOriginDivisionSliderBothTitleListTileState::sliderIsCenterOrigin
        )

        // The jsonName values above give the camelCase keys for JSON, while the proto names stay
        // snake_case.
        pbandk.MessageDescriptor("CenterOriginDivisionSliderBothTitleListTileState", CenterOriginDivisionSliderBothTitleListTileState::class, Companion, fields)
    }
    
    }
}
