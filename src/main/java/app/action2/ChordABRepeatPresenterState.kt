/*
 * Holds an immutable snapshot of the A and B points of a chord A–B repeat: whether each marker is
 * visible, and the bar number and beat position of each. It implements pbandk's Message contract.
 * The companion's lazily built descriptor drives encoding and size calculation, and decoding is
 * handed to RecordReaders2. Equality, hashing and the cached encoded size read only the
 * constructor values plus the unknown fields, and none of these can change after construction.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every parameter has a default, so a no-argument call gives the all-false, all-zero state that
 * defaultInstance holds. unknownFields keeps fields the decoder did not recognise alongside the
 * known ones.
 */
public class ChordABRepeatPresenterState(
    isVisibleABRepeatA: Boolean = false,
    isVisibleABRepeatB: Boolean = false,
    barNumberOfA: Long = 0L,
    beatPositionOfA: Double = 0.0,
    barNumberOfB: Long = 0L,
    beatPositionOfB: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    public override val descriptor: MessageDescriptor<ChordABRepeatPresenterState> get() =
        Companion.descriptor

    public val isVisibleABRepeatA: Boolean = isVisibleABRepeatA

    public val isVisibleABRepeatB: Boolean = isVisibleABRepeatB

    public val barNumberOfA: Long = barNumberOfA

    public val beatPositionOfA: Double = beatPositionOfA

    public val barNumberOfB: Long = barNumberOfB

    public val beatPositionOfB: Double = beatPositionOfB

    // Encoded size is computed once, on first access.
    private val protoSizeLazy = lazy { super.protoSize }

    /**
     * Delegating to the lazy lets later encodes reuse the size pbandk computes from the
     * descriptor. This holds only because every field is a val.
     */
    public override val protoSize: Int by protoSizeLazy

    /**
     * Doubles are compared with compareTo rather than ==, so NaN equals NaN and 0.0 differs from
     * -0.0. This matches Double.hashCode below, so equal objects always get equal hashes.
     */
    public override fun equals(other: Any?): Boolean =
        if (this === other) true else other is ChordABRepeatPresenterState && this.isVisibleABRepeatA ==
            other.isVisibleABRepeatA && this.isVisibleABRepeatB == other.isVisibleABRepeatB && this.barNumberOfA ==
            other.barNumberOfA && this.beatPositionOfA.compareTo(other.beatPositionOfA) == 0 && this.barNumberOfB ==
            other.barNumberOfB && this.beatPositionOfB.compareTo(other.beatPositionOfB) == 0 && this.unknownFields ==
            other.unknownFields

    /**
     * Folds each field into a base-31 accumulator in declaration order, with booleans counted as 1
     * or 0. For the default instance every term is 0 (false, 0L, 0.0 and an empty map all hash to
     * 0), so the result is 0. Setting only isVisibleABRepeatA gives 1 × 31^6 = 887503681.
     */
    public override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (if (this.isVisibleABRepeatA) 1 else 0)
        result = 31 * result + (if (this.isVisibleABRepeatB) 1 else 0)
        result = 31 * result + this.barNumberOfA.hashCode()
        result = 31 * result + this.beatPositionOfA.hashCode()
        result = 31 * result + this.barNumberOfB.hashCode()
        result = 31 * result + this.beatPositionOfB.hashCode()
        result = 31 * result + this.unknownFields.hashCode()
        return result
    }

    public override fun toString(): String = "ChordABRepeatPresenterState(isVisibleABRepeatA=" +
        this.isVisibleABRepeatA + ", isVisibleABRepeatB=" + this.isVisibleABRepeatB + ", barNumberOfA=" +
        this.barNumberOfA + ", beatPositionOfA=" + this.beatPositionOfA + ", barNumberOfB=" + this.barNumberOfB +
        ", beatPositionOfB=" + this.beatPositionOfB + ", unknownFields=" + this.unknownFields + ")"

    /**
     * Acts as the Message.Companion through which pbandk finds the descriptor and decodes bytes
     * into this type.
     */
    public companion object :
        Message.Companion<ChordABRepeatPresenterState> {
        /**
         * Built on first use. Each FieldDescriptor receives a reference to this property rather
         * than its value, so building the list does not re-enter the lazy initializer. Entries are
         * added in ascending field-number order, not constructor order, and each ties a wire name,
         * number and primitive type to its getter.
         */
        public override val descriptor: MessageDescriptor<ChordABRepeatPresenterState> by
        lazy {
            val fields = ArrayList<FieldDescriptor<app.action2.ChordABRepeatPresenterState, *>>(6)
            fields += FieldDescriptor(
                app.action2.ChordABRepeatPresenterState.Companion::descriptor,
                "is_visible_a_b_repeat_b",
                106429,
                FieldDescriptor.Type.Primitive.Bool(),
                app.action2.ChordABRepeatPresenterState::isVisibleABRepeatB,
                jsonName = "isVisibleABRepeatB"
            )
            fields += FieldDescriptor(
                app.action2.ChordABRepeatPresenterState.Companion::descriptor,
                "beat_position_of_a",
                329873,
                FieldDescriptor.Type.Primitive.Double(),
                app.action2.ChordABRepeatPresenterState::beatPositionOfA,
                jsonName = "beatPositionOfA"
            )
            fields += FieldDescriptor(
                app.action2.ChordABRepeatPresenterState.Companion::descriptor,
                "beat_position_of_b",
                438732,
                FieldDescriptor.Type.Primitive.Double(),
                app.action2.ChordABRepeatPresenterState::beatPositionOfB,
                jsonName = "beatPositionOfB"
            )
            fields += FieldDescriptor(
                app.action2.ChordABRepeatPresenterState.Companion::descriptor,
                "is_visible_a_b_repeat_a",
                476834,
                FieldDescriptor.Type.Primitive.Bool(),
                app.action2.ChordABRepeatPresenterState::isVisibleABRepeatA,
                jsonName = "isVisibleABRepeatA"
            )
            fields += FieldDescriptor(
                app.action2.ChordABRepeatPresenterState.Companion::descriptor,
                "bar_number_of_b",
                563019,
                FieldDescriptor.Type.Primitive.Int64(),
                app.action2.ChordABRepeatPresenterState::barNumberOfB,
                jsonName = "barNumberOfB"
            )
            fields += FieldDescriptor(
                app.action2.ChordABRepeatPresenterState.Companion::descriptor,
                "bar_number_of_a",
                971438,
                FieldDescriptor.Type.Primitive.Int64(),
                app.action2.ChordABRepeatPresenterState::barNumberOfA,
                jsonName = "barNumberOfA"
            )
            MessageDescriptor(
                "ChordABRepeatPresenterState",
                app.action2.ChordABRepeatPresenterState::class,
                this,
                fields
            )
        }

        /**
         * Created once and shared, and equal under equals to any fresh no-argument instance.
         */
        public val defaultInstance: app.action2.ChordABRepeatPresenterState by
        lazy {
                app.action2.ChordABRepeatPresenterState()
            }

        /**
         * Reading is delegated to RecordReaders2, which receives this companion as its adapter.
         */
        public override fun decodeWith(u: MessageDecoder): app.action2.ChordABRepeatPresenterState =
            RecordReaders2.readChordABRepeatPresenterState(
                adapter = this,
                source = u
            )
    }
}
