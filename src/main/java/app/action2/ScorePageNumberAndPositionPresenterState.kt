/*
 * Carries per-staff page numbers and total page counts as two lists of longs, plus an optional
 * nested score position state, as an immutable pbandk protobuf message. The nested type is
 * ScorePositionState, imported under the alias ScorePositionPresenterState. The companion builds
 * its descriptor lazily, and that descriptor ties each property to its tag and type for pbandk's
 * sizing and encoding. Decoding is handed to readNestedPage. Equality, hashing and text output
 * cover all fields, unknownFields included.
 */
package app.action2

import app.action2.ScorePositionState as ScorePositionPresenterState
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Both lists default to empty and the nested state defaults to null, so
 * ScorePageNumberAndPositionPresenterState() is the empty message that defaultInstance holds.
 */
class ScorePageNumberAndPositionPresenterState(
    val pageNumberForEachStaffs: List<Long> = emptyList(),
    val totalPageNumberForEachStaffs: List<Long> = emptyList(),
    val scorePositionPresenterState: ScorePositionPresenterState? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val descriptor: MessageDescriptor<ScorePageNumberAndPositionPresenterState>
        get() = Companion.descriptor
    /**
     * Computed once per instance on first access and then reused; this is valid because the lists
     * and the nested state are fixed at construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScorePageNumberAndPositionPresenterState) return false
        // List equality checks elements in order, so [1, 2] and [2, 1] count as different page
        // lists.
        if (pageNumberForEachStaffs != other.pageNumberForEachStaffs) return false
        if (totalPageNumberForEachStaffs != other.totalPageNumberForEachStaffs) return false
        if (scorePositionPresenterState != other.scorePositionPresenterState) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        var result = pageNumberForEachStaffs.hashCode()
        result = 31 * result + totalPageNumberForEachStaffs.hashCode()
        // An absent nested state adds 0, so a null state and an equal set of other fields always
        // give the same hash.
        result = 31 * result + (scorePositionPresenterState?.hashCode() ?: 0)
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString(): String =
        "ScorePageNumberAndPositionPresenterState(pageNumberForEachStaffs=$pageNumberForEachStaffs, totalPageNumberForEachStaffs=$totalPageNumberForEachStaffs, scorePositionPresenterState=$scorePositionPresenterState, unknownFields=$unknownFields)"

    companion object : Message.Companion<ScorePageNumberAndPositionPresenterState> {
        val defaultInstance by lazy { ScorePageNumberAndPositionPresenterState() }
        override val descriptor: MessageDescriptor<ScorePageNumberAndPositionPresenterState> by lazy {
            // Capacity 3 matches the three entries, which are added in ascending tag order
            // (197600, 288777, 343467) rather than constructor order.
            val properties = ArrayList<FieldDescriptor<ScorePageNumberAndPositionPresenterState, *>>(3)
            // The repeated int64 field has its packed flag set to true, so encoding writes all
            // values into one length-delimited record instead of one record per value.
            properties.add(
                FieldDescriptor(
                    this::descriptor,
                    "pageNumberForEachStaffs",
                    197600,
                    FieldDescriptor.Type.Repeated<Long>(
                        pbandk.FieldDescriptor.Type.Primitive.Int64(), true
                    ),
                    ScorePageNumberAndPositionPresenterState::pageNumberForEachStaffs,
                    false,
                    "pageNumberForEachStaffs"
                )
            )
            // The property is nullable, so null stands for an unset nested state and no record is
            // written for it.
            properties.add(
                FieldDescriptor(
                    this::descriptor,
                    "scorePositionPresenterState",
                    288777,
                    FieldDescriptor.Type.Message(
                        ScorePositionPresenterState.Companion
                    ),
                    ScorePageNumberAndPositionPresenterState::scorePositionPresenterState,
                    false,
                    "scorePositionPresenterState"
                )
            )
            // This field uses the same packed int64 encoding as pageNumberForEachStaffs, and an
            // empty list writes nothing for this tag.
            properties.add(
                FieldDescriptor(
                    this::descriptor,
                    "totalPageNumberForEachStaffs",
                    343467,
                    FieldDescriptor.Type.Repeated<Long>(
                        pbandk.FieldDescriptor.Type.Primitive.Int64(), true
                    ),
                    ScorePageNumberAndPositionPresenterState::totalPageNumberForEachStaffs,
                    false,
                    "totalPageNumberForEachStaffs"
                )
            )
            MessageDescriptor(
                "ScorePageNumberAndPositionPresenterState",
                ScorePageNumberAndPositionPresenterState::class,
                this,
                properties
            )
        }

        /**
         * Decoding is delegated to readNestedPage, which receives this companion and the decoder.
         */
        override fun decodeWith(u: MessageDecoder): ScorePageNumberAndPositionPresenterState =
            readNestedPage(this, u)
    }
}
