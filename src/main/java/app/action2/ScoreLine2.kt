/*
 * Defines ScoreLine2, an immutable pbandk message holding two optional points, a width, a
 * broken-line flag and any unknown fields. Its companion supplies decoding, an all-default
 * instance and a lazily built descriptor. The descriptor lists the four properties under field
 * numbers 1 to 4 and the proto name SPScoreLine, and pbandk's generic encoding works from it.
 * decodeWith hands the decoder and the companion to readPageState.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class ScoreLine2(
    val start: SPPoint? = null,
    val end: SPPoint? = null,
    val width: Double = 0.0,
    val isBrokenLine: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Every instance returns the companion's single shared descriptor rather than building its
     * own.
     */
    override val descriptor
        get() = Companion.descriptor

    /**
     * The inherited size calculation runs once, on first access, and is then reused. This caching
     * holds because every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    // The string form carries the proto message name.
    override fun toString(): String =
        "SPScoreLine(start=$start, end=$end, width=$width, isBrokenLine=$isBrokenLine, unknownFields=$unknownFields)"

    companion object Companion : Message.Companion<ScoreLine2> {
        /**
         * Created once on first use, with both points null, width 0.0 and isBrokenLine false.
         */
        val defaultInstance by lazy { ScoreLine2() }

        override fun decodeWith(u: MessageDecoder) =
            readPageState(ScoreLine2, u)

        /**
         * Built on first access; the list capacity of 4 matches the four fields added below.
         */
        override val descriptor: MessageDescriptor<ScoreLine2> by lazy {
            MessageDescriptor(
                "SPScoreLine",
                ScoreLine2::class,
                Companion,
                ArrayList<FieldDescriptor<ScoreLine2, *>>(4).apply {
                    // Each messageDescriptor is a property reference, so it is not read while this
                    // lazy block is still computing the descriptor it points to.
                    add(
                        FieldDescriptor(
                            messageDescriptor = Companion::descriptor,
                            name = "start",
                            jsonName = "start",
                            number = 1,
                            type = FieldDescriptor.Type
                                .Message(SPPoint.Companion),
                            value = ScoreLine2::start
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = Companion::descriptor,
                            name = "end",
                            jsonName = "end",
                            number = 2,
                            type = FieldDescriptor.Type
                                .Message(SPPoint.Companion),
                            value = ScoreLine2::end
                        )
                    )
                    // Width is encoded as a proto double, and the default 0.0 means an absent
                    // field.
                    add(
                        FieldDescriptor(
                            messageDescriptor = Companion::descriptor,
                            name = "width",
                            jsonName = "width",
                            number = 3,
                            type = FieldDescriptor.Type.Primitive
                                .Double(),
                            value = ScoreLine2::width
                        )
                    )
                    // The flag is a proto bool, and any field number other than 1 to 4 is left to
                    // unknownFields.
                    add(
                        FieldDescriptor(
                            messageDescriptor = Companion::descriptor,
                            name = "isBrokenLine",
                            jsonName = "isBrokenLine",
                            number = 4,
                            type = FieldDescriptor.Type.Primitive
                                .Bool(),
                            value = ScoreLine2::isBrokenLine
                        )
                    )
                }
            )
        }
    }
}
