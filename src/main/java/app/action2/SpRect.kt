/*
 * Holds a rectangle of four doubles as a pbandk protobuf message. The lazily built descriptor maps
 * x, y, height and width to field numbers 1 to 4. Equality compares each double with compareTo and
 * then the unknown fields, and hashCode mixes the same values in the same order, so equal objects
 * hash alike. Decoding goes through the companion's decodeWith.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class SpRect(
        val x: Double = 0.0,
        val y: Double = 0.0,
        val height: Double = 0.0,
        val width: Double = 0.0,

        override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {

    override val descriptor: MessageDescriptor<SpRect> get() = Companion.descriptor

    // Serialized size, computed once on first access
    private val protoSizeLazy by lazy { super.protoSize }

    /**
     * The cached size stays valid because every field is a val and cannot change after
     * construction.
     */
    override val protoSize: Int get() = protoSizeLazy

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SpRect) {
            return false
        }
        // compareTo, unlike ==, treats NaN as equal to NaN and -0.0 as different from 0.0. This
        // matches Double.hashCode, so equals and hashCode agree for these values.
        if ((x compareTo (other.x)) != 0) {
            return false
        }
        if ((y compareTo (other.y)) != 0) {
            return false
        }
        if ((height compareTo (other.height)) != 0) {
            return false
        }
        if ((width compareTo (other.width)) != 0) {
            return false
        }
        return unknownFields == other.unknownFields
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next hash. For the default rectangle, 0.0 hashes
        // to 0 and an empty map hashes to 0, so the result is 0.
        var result = x.hashCode()
        result = result * 31 + y.hashCode()
        result = result * 31 + height.hashCode()
        result = result * 31 + width.hashCode()
        result = result * 31 + unknownFields.hashCode()
        return result
    }

    override fun toString(): String {
        return "SPRect(x=${x}, y=${y}, height=${height}, width=${width}, unknownFields=${unknownFields})"
    }

    companion object : Message.Companion<SpRect> {
        override fun decodeWith(u: MessageDecoder): SpRect = decodeScore(Companion, u)

        /**
         * Each FieldDescriptor holds a reference back to this property, so the descriptor is
         * created lazily, on first access, once the companion exists.
         */
        override val descriptor: MessageDescriptor<SpRect> by lazy {
            MessageDescriptor("SPRect", SpRect::class, this,
                    listOf(
                            FieldDescriptor(this::descriptor, "x", 1, FieldDescriptor.Type.Primitive.Double(), SpRect::x, false, "x"),
                            FieldDescriptor(this::descriptor, "y", 2, FieldDescriptor.Type.Primitive.Double(), SpRect::y, false, "y"),
                            FieldDescriptor(this::descriptor, "height", 3, FieldDescriptor.Type.Primitive.Double(), SpRect::height, false, "height"),
                            FieldDescriptor(this::descriptor, "width", 4, FieldDescriptor.Type.Primitive.Double(), SpRect::width, false, "width")
                    ))
        }
        /**
         * The default instance has all four coordinates at 0.0 and no unknown fields. It is
         * created on first use.
         */
        val default by lazy { SpRect() }
    }
}
