/*
 * Wraps a repeated list of SegmentedControlCellState messages, stored as field 1, in an immutable
 * pbandk message that also retains unknown fields. The companion lazily builds a descriptor that
 * declares the field as repeated messages. Decoding is handed to readTagList, with this companion
 * as the codec. Equality, hash and the cached encoded size all cover both the cell list and the
 * unknown fields.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class WholeSegmentedControlTileState(
    cells: List<SegmentedControlCellState> = listOf(),
    unknownFields: Map<Int, UnknownField> = mapOf(),
) : Message {

    val cells: List<SegmentedControlCellState> = cells

    override val unknownFields: Map<Int, UnknownField> = unknownFields

    /**
     * The size is computed once from the Message default implementation. This is valid because
     * cells and unknownFields are read-only vals.
     */
    private val protoSizeLazy = lazy {
        super.protoSize
    }

    override fun equals(that: Any?): Boolean = when {
        this === that -> true
        that !is WholeSegmentedControlTileState -> false
        // List equality is element-wise and sensitive to order, so the same cells in a different
        // order make the messages unequal.
        cells != that.cells -> false
        unknownFields != that.unknownFields -> false
        else -> true
    }


    /**
     * Uses the same folding as equals, with cells first and unknown fields second.
     */
    override fun hashCode(): Int = 31 * (cells.hashCode()) + unknownFields.hashCode()

    override fun toString(): String =
        "WholeSegmentedControlTileState(${"cells=$cells, "}unknownFields=$unknownFields)"

    override val protoSize: Int by protoSizeLazy

    override val descriptor: MessageDescriptor<WholeSegmentedControlTileState>
        get() = WholeSegmentedControlTileStateCodec.descriptor

    companion object WholeSegmentedControlTileStateCodec : Message.Companion<WholeSegmentedControlTileState> {

        private val defaultInstance = lazy { WholeSegmentedControlTileState() }

        private val descriptorLazy = lazy {
            // Field 1 is typed as Repeated of Message(SegmentedControlCellState) and given that
            // type's companion, so each nested cell is described and encoded through its own
            // codec.
            MessageDescriptor(
                "WholeSegmentedControlTileState",
                WholeSegmentedControlTileState::class,
                WholeSegmentedControlTileStateCodec,
                listOf(
                    FieldDescriptor(
                        WholeSegmentedControlTileStateCodec::descriptor,
                        "cells",
                        1,
                        FieldDescriptor.Type.Repeated<SegmentedControlCellState>(
                            FieldDescriptor.Type.Message(SegmentedControlCellState)
                        ), WholeSegmentedControlTileState::cells, false, "cells"
                    )
                )
            )
        }

        /**
         * Passes this companion and the raw decoder to readTagList, which produces the message.
         */
        override fun decodeWith(u: MessageDecoder): WholeSegmentedControlTileState =
            readTagList(this, u)

        override val descriptor: MessageDescriptor<WholeSegmentedControlTileState> by descriptorLazy
    }

}
