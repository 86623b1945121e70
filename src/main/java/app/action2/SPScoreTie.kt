/*
 * Pairs a draw-type enum with a list of SPScoreCurve messages as a pbandk protobuf message. The
 * enum is imported under an alias, so SPScoreTieDrawType here is ScoreTieDrawType2. Equality and
 * hashing cover type, curves and unknownFields. The companion's lazy descriptor maps type and
 * curves to field numbers 1 and 2, and decoding goes through readPageCollection.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import app.action2.ScoreTieDrawType2 as SPScoreTieDrawType

/**
 * Defaults give the enum entry for value 0 and an empty curve list.
 */
class SPScoreTie(
    val type: SPScoreTieDrawType = SPScoreTieDrawType.fromValue(0),
    val curves: List<SPScoreCurve> = emptyList(), override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val descriptor: MessageDescriptor<SPScoreTie> get() = SPScoreTieCompanion.descriptor

    // Encoded size is computed once and cached
    override val protoSize: Int by lazy { super.protoSize }

    override fun equals(other: Any?) =
        this === other || other is SPScoreTie && type == other.type && curves == other.curves &&
                unknownFields == other.unknownFields

    /**
     * The same multiply-by-31 fold, written as one expression: type, then curves, then
     * unknownFields. Because list hashing follows element order, reordered curves give a different
     * hash.
     */
    override fun hashCode() = (type.hashCode() * 31 + curves.hashCode()) * 31 + unknownFields.hashCode()

    override fun toString() = "SPScoreTie(type=$type, curves=$curves, unknownFields=$unknownFields)"

    companion object SPScoreTieCompanion : Message.Companion<SPScoreTie> {
        override val descriptor: MessageDescriptor<SPScoreTie> by lazy {
            MessageDescriptor("SPScoreTie", SPScoreTie::class, SPScoreTieCompanion, ArrayList<FieldDescriptor<SPScoreTie, *>>(2).apply {
                add(FieldDescriptor(SPScoreTieCompanion::descriptor, "type", 1, FieldDescriptor.Type.Enum(SPScoreTieDrawType), SPScoreTie::type, jsonName = "type"))
                // A repeated message field, so curves keeps each SPScoreCurve in list order.
                add(FieldDescriptor(SPScoreTieCompanion::descriptor, "curves", 2, FieldDescriptor.Type.Repeated<SPScoreCurve>(FieldDescriptor.Type.Message(SPScoreCurve)), SPScoreTie::curves, jsonName = "curves"))
            })
        }
        val defaultInstance: SPScoreTie by lazy { SPScoreTie() }
        override fun decodeWith(u: MessageDecoder): SPScoreTie = readPageCollection(this, u)
    }
}
