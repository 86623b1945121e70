package app.action2

import app.model.BoolFieldType
import app.model.wire.BytesFieldType
import pbandk.FieldDescriptor
import pbandk.MessageDecoder as GroupingSource
import pbandk.Message
import app.model.MessageCompanion2
import pbandk.MessageDescriptor
import app.model.MessageFieldType
import pbandk.ByteArr
import app.model.SizeCalculator

/**
 * Null members mean the field is absent; showAsBackgroundImage is a nullable Boolean so that unset
 * stays distinct from false.
 */
data class BalanceIconState(
    val track: IconAndTitleTileState? = null,
    val showAsBackgroundImage: Boolean? = null,
    val artworkData: ByteArr? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : Message {
    override val descriptor: MessageDescriptor<BalanceIconState> get() = Companion.descriptor

    /**
     * Computed once per instance on first read, then reused.
     */
    override val protoSize: Int by lazy { SizeCalculator.computeProtoSize(this) }

    companion object : MessageCompanion2<BalanceIconState> {
        val defaultInstance: BalanceIconState by lazy { BalanceIconState() }

        /**
         * Field numbers are what the encoded data carries; renaming properties is harmless, but
         * changing a number breaks existing data.
         */
        override val descriptor: MessageDescriptor<BalanceIconState> by lazy { MessageDescriptor(
            "BalanceIconState", BalanceIconState::class, this,
            listOf(
                FieldDescriptor(::descriptor, "track", 321596, MessageFieldType(IconAndTitleTileState), BalanceIconState::track, name = "track"),
                FieldDescriptor(::descriptor, "show_as_background_image", 324893, BoolFieldType(optional = true), BalanceIconState::showAsBackgroundImage, name = "showAsBackgroundImage"),
                FieldDescriptor(::descriptor, "artwork_data", 7489584, BytesFieldType(optional = true), BalanceIconState::artworkData, name = "artworkData"),
            )
        ) }

        override fun decodeWith(u: GroupingSource): BalanceIconState = this.decodeSongSection(u)
    }
}
