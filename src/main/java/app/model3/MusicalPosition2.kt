/*
 * Holds an immutable protobuf message made of a whole-number measure and a fractional beat, and
 * describes it to the pbandk runtime. The companion's lazily built descriptor lists both fields
 * with their wire numbers and reads them through property references. Decoding is handed off by
 * decodeWith. Unrecognized fields are kept in unknownFields and count in equality, hashing and the
 * text form.
 */
package app.model3

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class MusicalPosition2(
    val measure: Long = 0L,
    val beat: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val descriptor: MessageDescriptor<MusicalPosition2>
        get() = Companion.descriptor

    /**
     * Computed once on first read, which holds because every property is a val, so the encoded
     * size cannot change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MusicalPosition2) return false
        if (measure != other.measure) return false
        // Uses Double's total order, which agrees with hashCode: NaN equals NaN, but 0.0 and -0.0
        // are unequal.
        if (beat.compareTo(other.beat) != 0) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        var result = measure.hashCode()
        result = 31 * result + beat.hashCode()
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString(): String =
        "PBMusicalPosition(" +
            "measure=" + measure + ", " +
            "beat=" + beat + ", " +
            "unknownFields=" + unknownFields +
            ")"

    companion object : Message.Companion<MusicalPosition2> {
        override fun decodeWith(u: MessageDecoder): MusicalPosition2 = createMusicalPosition2(this, u)

        override val descriptor: MessageDescriptor<MusicalPosition2> by lazy {
            // Field numbers 1 and 2 are what appear on the wire, so changing them stops data
            // already encoded from reading back. The back-reference to descriptor is a property
            // reference, so it is not read while this lazy block runs.
            val fieldsList = ArrayList<FieldDescriptor<MusicalPosition2, *>>(2)
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "measure",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.Int64(),
                    jsonName = "measure",
                    value = MusicalPosition2::measure
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "beat",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "beat",
                    value = MusicalPosition2::beat
                )
            )
            MessageDescriptor("PBMusicalPosition", MusicalPosition2::class, this, fieldsList)
        }

        private val defaultInstance: MusicalPosition2 by lazy { MusicalPosition2() }
    }
}
