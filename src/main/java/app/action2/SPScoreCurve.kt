/*
 * Wraps an ordered list of SPPoint messages as a pbandk message whose only known field, number 1,
 * is that repeated list. Decoding is delegated to decodeSet with this companion. Equality, hashing
 * and the cached size cover the points and any unknown fields.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class SPScoreCurve(
    val points: List<SPPoint> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /**
     * Cached on first read, since both properties are vals and the size cannot change afterwards.
     */
    private val protoSizeLazy by lazy { super.protoSize }

    override val descriptor: MessageDescriptor<SPScoreCurve>
        get() = Companion.descriptor

    override val protoSize: Int
        get() = protoSizeLazy

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SPScoreCurve) return false
        if (points != other.points) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * With a single element the fold reduces to points.hashCode(); an empty curve with no unknown
     * fields hashes to (0*31+1)*31+0 = 31.
     */
    override fun hashCode(): Int = listOf<Any?>(points).fold(0) { state, value ->
        state * 31 + value.hashCode()
    } * 31 + unknownFields.hashCode()

    override fun toString(): String = "SPScoreCurve(points=$points, unknownFields=$unknownFields)"

    companion object Companion : Message.Companion<SPScoreCurve> {
        /**
         * The shared empty curve, created on first use and equal to any SPScoreCurve built with no
         * points and no unknown fields.
         */
        val defaultInstance by lazy { SPScoreCurve() }

        override val descriptor: MessageDescriptor<SPScoreCurve> by lazy {
            MessageDescriptor(
                fullName = "SPScoreCurve",
                messageClass = SPScoreCurve::class,
                messageCompanion = SPScoreCurve,
                fields = listOf<FieldDescriptor<SPScoreCurve, *>>(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "points",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated<SPPoint>(FieldDescriptor.Type.Message(SPPoint)),
                        value = SPScoreCurve::points,
                        jsonName = "points",
                    ),
                ),
            )
        }

        override fun decodeWith(u: MessageDecoder): SPScoreCurve = decodeSet(this, u)
    }
}
