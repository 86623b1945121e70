/*
 * Holds a tile's title and an optional nested slider state as an immutable pbandk protobuf
 * message. The companion builds one shared descriptor that maps field 1 to title and field 2 to
 * slider, and every instance returns that same descriptor. Decoding is handed to readPlainToken
 * along with the companion and the decoder. Equality and hashing cover both fields plus any
 * unknown fields kept from the wire.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class CenterOriginDivisionSliderListTileState(
        val title: String = "",
        val slider: HorizontalDivisionSliderState? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    companion object : Message.Companion<CenterOriginDivisionSliderListTileState> {
        private val defaultInstance: CenterOriginDivisionSliderListTileState by lazy { CenterOriginDivisionSliderListTileState() }
        /**
         * The descriptor is lazy, so it is built once on first use. Each field passes
         * this::descriptor as a property reference rather than a value. That lets a field point
         * back at the descriptor while it is still being built, without reading it and re-entering
         * the lazy initializer.
         */
        override val descriptor: MessageDescriptor<CenterOriginDivisionSliderListTileState> by lazy {
            listOf(
                    FieldDescriptor(messageDescriptor = this::descriptor, name = "title", number = 1, type = FieldDescriptor.Type.Primitive.String(), jsonName = "title", value = CenterOriginDivisionSliderListTileState::title),
                    FieldDescriptor(messageDescriptor = this::descriptor, name = "slider", number = 2, type = FieldDescriptor.Type.Message(HorizontalDivisionSliderState), jsonName = "slider", value = CenterOriginDivisionSliderListTileState::slider),
            ).let { fields ->
                MessageDescriptor(fullName = "CenterOriginDivisionSliderListTileState", messageClass = CenterOriginDivisionSliderListTileState::class, messageCompanion = CenterOriginDivisionSliderListTileState, fields = fields)
            }
        }

        override fun decodeWith(u: MessageDecoder) = readPlainToken(this, u)
    }

    /**
     * The size comes from the pbandk default on first access and is then reused for this instance,
     * which holds because every property is a val.
     */
    override val protoSize: Int by lazy {
        super.protoSize
    }

    override val descriptor: MessageDescriptor<CenterOriginDivisionSliderListTileState>
        get() = CenterOriginDivisionSliderListTileState.descriptor

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CenterOriginDivisionSliderListTileState) return false

        if (title != other.title) return false
        // A null slider never equals one that is set, whatever that slider contains.
        if (slider != other.slider) return false
        if (unknownFields != other.unknownFields) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = result * 31 + (slider?.hashCode() ?: 0)
        result = result * 31 + unknownFields.hashCode()
        return result
    }

    override fun toString() = "CenterOriginDivisionSliderListTileState(title=$title, slider=$slider, unknownFields=$unknownFields)"
}
