/*
 * Defines an immutable protobuf message with two A/B repeat visibility flags and two 64-bit beat
 * numbers, built on the pbandk Message interface. The companion's lazily built descriptor maps
 * each property to its field number and JSON name, and pbandk uses that descriptor for encoding
 * and size. Decoding is handed to readFlagPage with the companion and the decoder. Equality and
 * hashing cover all four fields plus unknownFields.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Defaults are the proto3 zero values, and unknownFields holds fields that were decoded but are
 * not recognised.
 */
class ScoreABRepeatPresenterState(
    val isShowABRepeatA: Boolean = false,
    val isShowABRepeatB: Boolean = false,
    val beatNumberOfA: Long = 0L,
    val beatNumberOfB: Long = 0L,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override val descriptor: MessageDescriptor<ScoreABRepeatPresenterState>
        get() = Companion.descriptor

    /**
     * The size is computed once on first access and then reused, which holds because every
     * property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScoreABRepeatPresenterState) return false
        if (isShowABRepeatA != other.isShowABRepeatA) return false
        if (isShowABRepeatB != other.isShowABRepeatB) return false
        if (beatNumberOfA != other.beatNumberOfA) return false
        if (beatNumberOfB != other.beatNumberOfB) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        // For example, isShowABRepeatA true and isShowABRepeatB false gives 1 * 31 + 0 = 31 before
        // the beat numbers are folded in.
        var result = if (isShowABRepeatA) 1 else 0
        result = result * 31 + (if (isShowABRepeatB) 1 else 0)
        result = result * 31 + beatNumberOfA.hashCode()
        result = result * 31 + beatNumberOfB.hashCode()
        result = result * 31 + unknownFields.hashCode()
        return result
    }

    override fun toString() = "ScoreABRepeatPresenterState(isShowABRepeatA=${isShowABRepeatA}, isShowABRepeatB=${isShowABRepeatB}, beatNumberOfA=${beatNumberOfA}, beatNumberOfB=${beatNumberOfB}, unknownFields=${unknownFields})"

    companion object : Message.Companion<ScoreABRepeatPresenterState> {
        /**
         * The all-defaults instance is created once, on first access.
         */
        val defaultInstance: ScoreABRepeatPresenterState by lazy { ScoreABRepeatPresenterState() }

        override fun decodeWith(u: MessageDecoder): ScoreABRepeatPresenterState = readFlagPage(ScoreABRepeatPresenterState, u)

        override val descriptor: MessageDescriptor<ScoreABRepeatPresenterState> by lazy {
            val messageName = "ScoreABRepeatPresenterState"
            val fields = ArrayList<FieldDescriptor<ScoreABRepeatPresenterState, *>>(4)
            // The descriptor is passed as a property reference, so each field can refer back to
            // its message without reading the lazy value while it is still being built.
            fields.add(FieldDescriptor(this@Companion::descriptor, "is_show_a_b_repeat_a", 1, FieldDescriptor.Type.Primitive.Bool(), ScoreABRepeatPresenterState::isShowABRepeatA, jsonName = "isShowABRepeatA"))
            fields.add(FieldDescriptor(this@Companion::descriptor, "is_show_a_b_repeat_b", 2, FieldDescriptor.Type.Primitive.Bool(), ScoreABRepeatPresenterState::isShowABRepeatB, jsonName = "isShowABRepeatB"))
            fields.add(FieldDescriptor(this@Companion::descriptor, "beat_number_of_a", 3, FieldDescriptor.Type.Primitive.Int64(), ScoreABRepeatPresenterState::beatNumberOfA, jsonName = "beatNumberOfA"))
            fields.add(FieldDescriptor(this@Companion::descriptor, "beat_number_of_b", 4, FieldDescriptor.Type.Primitive.Int64(), ScoreABRepeatPresenterState::beatNumberOfB, jsonName = "beatNumberOfB"))
            MessageDescriptor(messageName, ScoreABRepeatPresenterState::class, this, fields)
        }
    }
}
