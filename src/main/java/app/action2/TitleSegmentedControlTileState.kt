/*
 * Defines a pbandk message that pairs a string title (field 1) with an ordered list of
 * SegmentedControlCellState sub-messages (field 2), plus the unknown fields kept from decoding.
 * The two-argument secondary constructor forwards to the primary one with an empty unknown-field
 * map. Equality and hashing cover all three values, the lazily built descriptor drives generic
 * encoding and size, and decoding is handed to readTags.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public class TitleSegmentedControlTileState(
    title: String = "",
    cells: List<SegmentedControlCellState> = emptyList(),
    unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /** The song setting sections' names. */
    public constructor(titleText: String, segments: List<SegmentedControlCellState>) : this(titleText, segments, emptyMap())
    public val title: String = title

    public val cells: List<SegmentedControlCellState> = cells

    override val unknownFields: Map<Int, UnknownField> = unknownFields

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleSegmentedControlTileState) return false
        if (title != other.title) return false
        // Compares the lists element by element, in order, using SegmentedControlCellState's own
        // equals.
        if (cells != other.cells) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Reuses the list's hash, which folds in each cell's hash in order, so reordering the
        // cells usually changes the result.
        result = 31 * result + cells.hashCode()
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString(): String =
        "TitleSegmentedControlTileState(title=$title, cells=$cells, unknownFields=$unknownFields)"

    override val descriptor: MessageDescriptor<TitleSegmentedControlTileState>
        get() = Companion.descriptor

    // The encoded size is computed once by the default implementation and cached.
    private val protoSizeLazy: Lazy<Int> =
        lazy {
            // Each cell is encoded as its own length-delimited entry tagged 2. The cached total
            // therefore includes every cell's size plus its tag and length prefix.
            super.protoSize
        }

    override val protoSize: Int
        get() = protoSizeLazy.value

    public companion object : Message.Companion<TitleSegmentedControlTileState> {
        private val defaultInstanceLazy: Lazy<TitleSegmentedControlTileState> = lazy { TitleSegmentedControlTileState() }

        public val defaultInstance: TitleSegmentedControlTileState by defaultInstanceLazy

        /**
         * Decoding is handed to readTags, with this companion passed as the target message type.
         */
        override fun decodeWith(u: MessageDecoder): TitleSegmentedControlTileState =
            readTags(TitleSegmentedControlTileState, u)

        private val descriptorLazy: Lazy<MessageDescriptor<TitleSegmentedControlTileState>> = lazy {
            MessageDescriptor(
                fullName = "TitleSegmentedControlTileState",
                messageClass = TitleSegmentedControlTileState::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "title",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = TitleSegmentedControlTileState::title,
                        jsonName = "title",
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "cells",
                        number = 2,
                        type = FieldDescriptor.Type.Repeated<SegmentedControlCellState>(
                            valueType = FieldDescriptor.Type.Message(
                                messageCompanion = SegmentedControlCellState.Companion,
                            ),
                        ),
                        value = TitleSegmentedControlTileState::cells,
                        jsonName = "cells",
                    ),
                ),
            )
        }

        override val descriptor: MessageDescriptor<TitleSegmentedControlTileState> by descriptorLazy
    }
}
