/*
 * Wraps an ordered list of segmented-control cells as a one-field pbandk message. The descriptor
 * marks cells as repeated messages under wire number 395206, and decoding goes through
 * RecordStateDecoders.decodeGroup.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * An empty cells list is the default, so RecordMethod() encodes no cells.
 */
data class RecordMethod(
    val cells: kotlin.collections.List<SegmentedControlCellState> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val protoSize: Int
            by  kotlin.lazy { super.protoSize }
    override val descriptor: MessageDescriptor<RecordMethod> get() = Companion.descriptor

    companion object : Message.Companion<RecordMethod> {
        val defaultInstanceLazy: kotlin.Lazy<RecordMethod> = kotlin.lazy { RecordMethod() }

        /**
         * Passes the companion itself along with the decoder.
         */
        override fun decodeWith(u: MessageDecoder): RecordMethod = RecordStateDecoders.decodeGroup(RecordMethod, u)

        /**
         * The Repeated type wraps the element's Message type, so each list entry is encoded as its
         * own SegmentedControlCellState.
         */
        override val descriptor: MessageDescriptor<RecordMethod> by lazy {
            MessageDescriptor("RecordMethod",
                RecordMethod::class,
                this,
                listOf(FieldDescriptor(
                    this::descriptor,
                    "cells",
                    395206,
                    FieldDescriptor.Type.Repeated<SegmentedControlCellState>(FieldDescriptor.Type.Message(SegmentedControlCellState)),
                    RecordMethod::cells,
                    jsonName = "cells", ), ), )
        }
    }
}
