/*
 * Represents a two-dimensional point with double coordinates as a pbandk message, with x on field
 * 1, y on field 2, and unknown fields kept alongside. The companion's lazy descriptor drives
 * pbandk's generic sizing and encoding. Equality and hashing are written by hand around
 * Double.compareTo semantics, and decoding is delegated to decodeRatio with this companion.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class SPPoint(
    val x: Double = 0.0,
    val y: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override val descriptor: MessageDescriptor<SPPoint> get() = Companion.descriptor

    /**
     * Computed once on first access, which is consistent with x, y and unknownFields all being
     * vals.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SPPoint) return false
        // Uses compareTo rather than == so that NaN equals NaN and 0.0 does not equal -0.0. For
        // example, SPPoint(0.0, 1.0) and SPPoint(-0.0, 1.0) compare unequal here.
        if (x.compareTo(other.x) != 0) return false
        if (y.compareTo(other.y) != 0) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        // Double.hashCode depends on the bit pattern, which matches compareTo: 0.0 and -0.0 hash
        // differently, and every NaN hashes alike. This keeps hashCode consistent with equals.
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString(): String = "SPPoint(x=$x, y=$y, unknownFields=$unknownFields)"

    companion object : Message.Companion<SPPoint> {
        override val descriptor: MessageDescriptor<SPPoint> by lazy {
            MessageDescriptor(
                "SPPoint",
                SPPoint::class,
                this,
                ArrayList<FieldDescriptor<SPPoint, *>>(2).apply {
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = ("x"),
                            number = (1),
                            type = FieldDescriptor.Type.Primitive.Double(),
                            value = SPPoint::x,
                            jsonName = "x",
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = ("y"),
                            number = (2),
                            type = FieldDescriptor.Type.Primitive.Double(),
                            value = SPPoint::y,
                            jsonName = "y",
                        )
                    )
                }
            )
        }

        /**
         * Passes this companion and the decoder to decodeRatio and returns its result as the
         * decoded SPPoint.
         */
        override fun decodeWith(u: MessageDecoder): SPPoint = decodeRatio(this, u)

        /**
         * Lazy holder for the point at 0.0, 0.0 with no unknown fields, created on first access.
         */
        val defaultInstance = lazy { SPPoint() }
    }
}
