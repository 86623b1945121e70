/*
 * Immutable pbandk protobuf message for one part of a song. It holds a title, an ordered list of
 * SegmentedControlCellState cells, a visibility flag and unknown fields kept from decoding. The
 * companion's lazy descriptor ties each property to a field number and type, and pbandk's default
 * size computation reads it. Decoding goes through decodeBadge. equals and hashCode cover the same
 * four properties in the same order.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every parameter has a default, so SongPartState() is the empty part with no cells and isVisible
 * false.
 */
class SongPartState(
    val title: String = "",
    val segmentParts: List<SegmentedControlCellState> = emptyList<SegmentedControlCellState>(),
    val isVisible: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message
{
    // Computed on first access, including the size of every nested cell, and reused afterwards.
    override val protoSize by lazy { super.protoSize }
    override val descriptor get() = Companion.descriptor
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is SongPartState) return false
        if (title != other.title) return false
        // List equality is ordered and element by element, so the same cells in another order make
        // two parts unequal.
        if (segmentParts != other.segmentParts) return false
        if (isVisible != other.isVisible) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    // Booleans contribute 1 or 0 to the hash
    override fun hashCode(): Int
    {
        // Running total is multiplied by 31 before each field's hash is added. An empty title, no
        // cells, isVisible true and no unknown fields give 0, then 1 (an empty list hashes to 1),
        // then 32, then 992.
        var total = title.hashCode()
        total = 31 * total + segmentParts.hashCode()
        total = 31 * total + (if (isVisible) 1 else 0)
        total = 31 * total + unknownFields.hashCode()
        return total
    }

    override fun toString(): String
    {
        return "SongPartState(" +
            "title=" + title + ", " +
            "segmentParts=" + segmentParts + ", " +
            "isVisible=" + isVisible + ", " +
            "unknownFields=" + unknownFields +
            ")"
    }

    companion object : Message.Companion<SongPartState>
    {
        val defaultInstance by lazy { SongPartState() }
        /**
         * Hands the decoder straight to decodeBadge on this companion.
         */
        override fun decodeWith(u: MessageDecoder): SongPartState = this.decodeBadge(u)
        /**
         * Descriptors get a reference to this lazy property rather than its value, since the value
         * is still being built while the list is filled.
         */
        override val descriptor: MessageDescriptor<SongPartState> by lazy {
            MessageDescriptor(
                "SongPartState",
                SongPartState::class,
                this@Companion,
                mutableListOf<FieldDescriptor<SongPartState, Any?>>().apply {
                    add(FieldDescriptor(
                        this@Companion::descriptor,
                        "title",
                        111221,
                        FieldDescriptor.Type.Primitive.String(),
                        SongPartState::title,
                        jsonName = "title"
                    ))
                    // Repeated message field in which each element is decoded through
                    // SegmentedControlCellState.Companion, so every cell goes through that class's
                    // decodeWith.
                    add(FieldDescriptor(
                        this@Companion::descriptor,
                        "segment_parts",
                        777665,
                        FieldDescriptor.Type.Repeated<SegmentedControlCellState>(FieldDescriptor.Type.Message(SegmentedControlCellState.Companion)),
                        SongPartState::segmentParts,
                        jsonName = "segmentParts"
                    ))
                    // Unlike the other two fields, both the proto name and the jsonName here are
                    // isVisible.
                    add(FieldDescriptor(
                        this@Companion::descriptor,
                        "isVisible",
                        789543,
                        FieldDescriptor.Type.Primitive.Bool(),
                        SongPartState::isVisible,
                        jsonName = "isVisible"
                    ))
                }
            )
        }
    }
}
