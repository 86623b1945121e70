/*
 * Holds a time signature as two 64-bit integers inside pbandk's protobuf message machinery. The
 * companion's lazily built descriptor maps field 184738 to numerator and field 553677 to
 * denominator. Decoding goes through the top-level decodePairState, which rebuilds an instance
 * from those two numbers and keeps every other field as an unknown field. Equality, hashing and
 * the cached size all cover both numbers plus the unknown fields.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class PdfScoreTimeSignatureState(
    val denominator: Long = 0,
    val numerator: Long = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /**
     * Computed once by the Message default and then reused, which holds only because every
     * property is a val and the encoded size cannot change after construction.
     */
    private val protoSizeLazy by lazy { super.protoSize }

    override val descriptor: MessageDescriptor<PdfScoreTimeSignatureState>
        get() = Companion.descriptor

    override val protoSize: Int
        get() = protoSizeLazy

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PdfScoreTimeSignatureState) return false
        if (denominator != other.denominator) return false
        if (numerator != other.numerator) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Folds the two numbers and then mixes in unknownFields, matching what equals compares; for
     * 3/4 with no unknown fields: 0*31+4=4, 4*31+3=127, 127*31+0=3937.
     */
    override fun hashCode(): Int = listOf<Any?>(
        denominator,
        numerator,
    ).fold(0) { state, value ->
        state * 31 + value.hashCode()
    } * 31 + unknownFields.hashCode()

    override fun toString(): String = "PDFScoreTimeSignatureState(denominator=$denominator, numerator=$numerator, unknownFields=$unknownFields)"

    companion object Companion : Message.Companion<PdfScoreTimeSignatureState> {
        val defaultInstance by lazy { PdfScoreTimeSignatureState() }

        override val descriptor: MessageDescriptor<PdfScoreTimeSignatureState> by lazy {
            MessageDescriptor(
                fullName = "PDFScoreTimeSignatureState",
                messageClass = PdfScoreTimeSignatureState::class,
                messageCompanion = PdfScoreTimeSignatureState,
                fields = listOf<FieldDescriptor<PdfScoreTimeSignatureState, *>>(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "numerator",
                        number = 184_738,
                        type = FieldDescriptor.Type.Primitive.Int64(),
                        value = PdfScoreTimeSignatureState::numerator,
                        jsonName = "numerator",
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "denominator",
                        number = 553_677,
                        type = FieldDescriptor.Type.Primitive.Int64(),
                        value = PdfScoreTimeSignatureState::denominator,
                        jsonName = "denominator",
                    ),
                ),
            )
        }

        override fun decodeWith(u: MessageDecoder): PdfScoreTimeSignatureState = decodePairState(this, u)
    }
}

fun decodePairState(companion: PdfScoreTimeSignatureState.Companion, u: MessageDecoder): PdfScoreTimeSignatureState {
    var numerator = 0L
    var denominator = 0L
    // Fields missing from the input keep their 0L defaults; numbers other than the two below fall
    // through the when and end up in the returned unknown-field map, which is stored on the new
    // instance.
    val unknownFields = u.readMessage(companion) { fieldNumber, value ->
        when (fieldNumber) {
            // The cast expects the decoder to supply a Long for Int64 fields; any other type would
            // throw ClassCastException.
            184_738 -> numerator = value as Long
            553_677 -> denominator = value as Long
        }
    }
    return PdfScoreTimeSignatureState(denominator = denominator, numerator = numerator, unknownFields = unknownFields)
}
