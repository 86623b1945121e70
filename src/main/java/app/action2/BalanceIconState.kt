/*
 * Represents a protobuf message with an optional nested tile state, an optional flag and optional
 * artwork bytes, and keeps any unrecognised fields in unknownFields. The companion builds the
 * field table once and shares it with every instance through the descriptor getter. Decoding is
 * handed to decodeSongSection.
 */
package app.action2

import pbandk.FieldDescriptor.Type.Primitive.Bool as BoolFieldType
import pbandk.FieldDescriptor.Type.Primitive.Bytes as BytesFieldType
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.Message
import pbandk.Message.Companion as MessageCompanion2
import pbandk.MessageDescriptor
import pbandk.FieldDescriptor.Type.Message as MessageFieldType
import pbandk.ByteArr

data class BalanceIconState(
    val track: IconAndTitleTileState? = null,
    val showAsBackgroundImage: Boolean? = null,
    val artworkData: ByteArr? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : Message {
    /** The balance screen's names (BalanceMainPresenter): the part's tile, its flag and the song's artwork. */
    constructor(tile: IconAndTitleTileState?, hasPeakMeter: Boolean, artwork: ByteArr? = null) :
        this(track = tile, showAsBackgroundImage = hasPeakMeter, artworkData = artwork)

    /**
     * Every instance returns the single companion descriptor, so the field table is built only
     * once however many messages exist.
     */
    override val descriptor: MessageDescriptor<BalanceIconState> get() = Companion.descriptor

    /**
     * The size is worked out on first access and then reused, since all constructor properties are
     * vals.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : MessageCompanion2<BalanceIconState> {
        /**
         * All three fields are null here, so none of them counts as present.
         */
        val defaultInstance: BalanceIconState by lazy { BalanceIconState() }

        /**
         * The ::descriptor reference lets each field point back to this descriptor while it is
         * still being built. The field numbers are large: the key for artwork_data is 7489584 × 8
         * + 2 = 59,916,674, which takes four varint bytes.
         */
        override val descriptor: MessageDescriptor<BalanceIconState> by lazy { MessageDescriptor(
            "BalanceIconState", BalanceIconState::class, this,
            listOf(
                FieldDescriptor(::descriptor, "track", 321596, MessageFieldType(IconAndTitleTileState), BalanceIconState::track, jsonName = "track"),
                FieldDescriptor(::descriptor, "show_as_background_image", 324893, BoolFieldType(hasPresence = true), BalanceIconState::showAsBackgroundImage, jsonName = "showAsBackgroundImage"),
                FieldDescriptor(::descriptor, "artwork_data", 7489584, BytesFieldType(hasPresence = true), BalanceIconState::artworkData, jsonName = "artworkData"),
            )
        ) }

        /**
         * Decoding is delegated to decodeSongSection, with this companion as the receiver.
         */
        override fun decodeWith(u: MessageDecoder): BalanceIconState = this.decodeSongSection(u)
    }
}
