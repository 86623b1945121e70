/*
 * Defines an immutable pbandk protobuf message for a list tile. It pairs a title string with an
 * optional nested slider message. The companion's descriptor maps each property to its field
 * number and type. Decoding goes through the companion's decodeWith, and each instance computes
 * its serialized size once and then reuses it.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class CenterOriginSliderListTileState(
    val title: String = "",
    val slider: CenterOriginSliderState? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
)  :  Message {
    override val descriptor: MessageDescriptor<CenterOriginSliderListTileState> get() = Companion.descriptor
    /**
     * Computed on first read and then reused. Every property is a val, so the size of this
     * instance cannot change afterwards.
     */
    private val protoSizeLazy by lazy { super.protoSize }
    override val protoSize: Int get() = protoSizeLazy

    companion object : Message.Companion<CenterOriginSliderListTileState> {
        /**
         * A single shared instance with every field at its default: no slider, the default title
         * and no unknown fields.
         */
        val defaultInstance: CenterOriginSliderListTileState by lazy { CenterOriginSliderListTileState() }

        override val descriptor: MessageDescriptor<CenterOriginSliderListTileState> by lazy { MessageDescriptor(fullName = "CenterOriginSliderListTileState",
                messageClass = CenterOriginSliderListTileState::class,
                messageCompanion = this,
                fields = listOf(
                FieldDescriptor(messageDescriptor = this::descriptor,
            name = "title",
            number = 1,
            type = FieldDescriptor.Type.Primitive.String(),
            value = CenterOriginSliderListTileState::title,
            jsonName = "title"),
                FieldDescriptor(messageDescriptor = this::descriptor,
            name = "slider",
            number = 2,
            type = FieldDescriptor.Type.Message(CenterOriginSliderState),
            value = CenterOriginSliderListTileState::slider,
            jsonName = "slider"
                )
                )
                    ) }

        override fun decodeWith(u: MessageDecoder): CenterOriginSliderListTileState = readBundle(this, u)
    }
}
