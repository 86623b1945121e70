/*
 * Defines the message holding one header string, with field 1 on the wire. Its companion builds
 * the field table once, lazily, and shares it through each instance's descriptor. Decoding is
 * delegated to readStatus.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Section header tile state.
 *
 * ```
 * message SectionHeaderTileState {
 *   string header = 1;
 * }
 * ```
 */
data class SectionHeaderTileState(
    val header: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Each instance returns the single companion descriptor instead of building its own.
     */
    override val descriptor: MessageDescriptor<SectionHeaderTileState>
        get() = Companion.descriptor

    /**
     * The instance is immutable, so the size is computed on first access and then cached.
     */
    override val protoSize: Int by lazy {
        super.protoSize
    }

    companion object : Message.Companion<SectionHeaderTileState> {
        /**
         * Built lazily because the field descriptor refers back to this same descriptor property.
         */
        override val descriptor: MessageDescriptor<SectionHeaderTileState> by lazy {
            MessageDescriptor(
                "SectionHeaderTileState",
                SectionHeaderTileState::class,
                this,
                ArrayList<FieldDescriptor<SectionHeaderTileState, *>>(1).apply {
                    add(
                        FieldDescriptor(
                            this@Companion::descriptor,
                            "header",
                            1,
                            FieldDescriptor.Type.Primitive.String(),
                            SectionHeaderTileState::header,
                            false,
                            "header"
                        )
                    )
                }
            )
        }
        /**
         * Created once on first use. An empty header is the proto default.
         */
        val defaultInstance: SectionHeaderTileState by lazy { SectionHeaderTileState() }
        /**
         * Decoding goes through readStatus with this companion.
         */
        override fun decodeWith(u: MessageDecoder): SectionHeaderTileState = readStatus(this, u)
    }
}
