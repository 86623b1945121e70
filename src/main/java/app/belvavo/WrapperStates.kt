/*
 * Each data class is a pbandk message with one value field and a map of unknown fields. Its
 * companion decodes by handing itself and the decoder to a matching read function such as
 * readBooleanState. The companion also builds the message's descriptor lazily, once, on first
 * access. An instance's descriptor property only returns the companion's, so all instances of a
 * type share one descriptor. The classes differ in the Kotlin type of value, its default, and the
 * protobuf wire type and full name that the descriptor declares.
 */
package app.belvavo

import pbandk.ByteArr
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

// The nine wrapper messages StateKt reads (protobuf's wrappers.proto: one field, number 1, named
// value), each decoded by its load function there. Written from StateKt, its only reader.

data class BooleanState(val value: Boolean = false, override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
    /**
     * Returns the shared companion descriptor rather than building one per instance. Data class
     * equality and copy ignore it, since it isn't a constructor property.
     */
    override val descriptor: MessageDescriptor<BooleanState> get() = BooleanStateFactory.descriptor

    /**
     * The named companion is the Message.Companion through which pbandk decodes bytes into a
     * BooleanState.
     */
    companion object BooleanStateFactory : Message.Companion<BooleanState> {
        /**
         * Passes this companion and the decoder to readBooleanState, which produces the decoded
         * message.
         */
        override fun decodeWith(u: MessageDecoder): BooleanState = readBooleanState(this, u)

        /**
         * by lazy uses Kotlin's default synchronized mode, so concurrent first reads still build
         * only one descriptor. The field points back through the property reference
         * BooleanStateFactory::descriptor rather than its value, so building the field doesn't
         * need the descriptor that is still under construction.
         */
        override val descriptor: MessageDescriptor<BooleanState> by lazy {
            // The full name, field number 1 and the field name value follow protobuf's BoolValue
            // wrapper, in both the binary and the JSON form.
            MessageDescriptor(
                "google.protobuf.BoolValue", BooleanState::class, BooleanStateFactory,
                listOf(FieldDescriptor(BooleanStateFactory::descriptor, "value", 1, FieldDescriptor.Type.Primitive.Bool(), BooleanState::value, jsonName = "value"))
            )
        }
    }
}

/**
 * Holds the bytes as pbandk's ByteArr, declared as the protobuf bytes type, with ByteArr.empty as
 * the default.
 */
data class ObjectState(val value: ByteArr = ByteArr.empty, override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
    override val descriptor: MessageDescriptor<ObjectState> get() = ObjectStateFactory.descriptor

    companion object ObjectStateFactory : Message.Companion<ObjectState> {
        override fun decodeWith(u: MessageDecoder): ObjectState = readObjectState(this, u)

        override val descriptor: MessageDescriptor<ObjectState> by lazy {
            MessageDescriptor(
                "google.protobuf.BytesValue", ObjectState::class, ObjectStateFactory,
                listOf(FieldDescriptor(ObjectStateFactory::descriptor, "value", 1, FieldDescriptor.Type.Primitive.Bytes(), ObjectState::value, jsonName = "value"))
            )
        }
    }
}

/**
 * A Kotlin Double maps to protobuf's 64-bit double, with 0.0 as the default.
 */
data class DoubleState(val value: Double = 0.0, override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
    override val descriptor: MessageDescriptor<DoubleState> get() = DoubleStateFactory.descriptor

    companion object DoubleStateFactory : Message.Companion<DoubleState> {
        override fun decodeWith(u: MessageDecoder): DoubleState = readDoubleState(this, u)

        override val descriptor: MessageDescriptor<DoubleState> by lazy {
            MessageDescriptor(
                "google.protobuf.DoubleValue", DoubleState::class, DoubleStateFactory,
                listOf(FieldDescriptor(DoubleStateFactory::descriptor, "value", 1, FieldDescriptor.Type.Primitive.Double(), DoubleState::value, jsonName = "value"))
            )
        }
    }
}

/**
 * A Kotlin Float maps to protobuf's 32-bit float, so a Double has to be narrowed before it fits
 * here.
 */
data class FloatState(val value: Float = 0.0f, override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
    override val descriptor: MessageDescriptor<FloatState> get() = FloatStateFactory.descriptor

    companion object FloatStateFactory : Message.Companion<FloatState> {
        override fun decodeWith(u: MessageDecoder): FloatState = readFloatState(this, u)

        override val descriptor: MessageDescriptor<FloatState> by lazy {
            MessageDescriptor(
                "google.protobuf.FloatValue", FloatState::class, FloatStateFactory,
                listOf(FieldDescriptor(FloatStateFactory::descriptor, "value", 1, FieldDescriptor.Type.Primitive.Float(), FloatState::value, jsonName = "value"))
            )
        }
    }
}

/**
 * Uses the Int32 wire type; under protobuf's varint encoding, a negative value takes ten bytes on
 * the wire.
 */
data class IntState(val value: Int = 0, override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
    override val descriptor: MessageDescriptor<IntState> get() = IntStateFactory.descriptor

    companion object IntStateFactory : Message.Companion<IntState> {
        override fun decodeWith(u: MessageDecoder): IntState = readIntState(this, u)

        override val descriptor: MessageDescriptor<IntState> by lazy {
            MessageDescriptor(
                "google.protobuf.Int32Value", IntState::class, IntStateFactory,
                listOf(FieldDescriptor(IntStateFactory::descriptor, "value", 1, FieldDescriptor.Type.Primitive.Int32(), IntState::value, jsonName = "value"))
            )
        }
    }
}

/**
 * Uses the Int64 wire type, with a Long value that defaults to 0L.
 */
data class LongState(val value: Long = 0L, override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
    override val descriptor: MessageDescriptor<LongState> get() = LongStateFactory.descriptor

    companion object LongStateFactory : Message.Companion<LongState> {
        override fun decodeWith(u: MessageDecoder): LongState = readLongState(this, u)

        override val descriptor: MessageDescriptor<LongState> by lazy {
            MessageDescriptor(
                "google.protobuf.Int64Value", LongState::class, LongStateFactory,
                listOf(FieldDescriptor(LongStateFactory::descriptor, "value", 1, FieldDescriptor.Type.Primitive.Int64(), LongState::value, jsonName = "value"))
            )
        }
    }
}

/**
 * A Kotlin String maps to the protobuf string type.
 */
data class StringState(val value: String = "", override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
    override val descriptor: MessageDescriptor<StringState> get() = StringStateFactory.descriptor

    companion object StringStateFactory : Message.Companion<StringState> {
        override fun decodeWith(u: MessageDecoder): StringState = readStringState(this, u)

        override val descriptor: MessageDescriptor<StringState> by lazy {
            MessageDescriptor(
                "google.protobuf.StringValue", StringState::class, StringStateFactory,
                listOf(FieldDescriptor(StringStateFactory::descriptor, "value", 1, FieldDescriptor.Type.Primitive.String(), StringState::value, jsonName = "value"))
            )
        }
    }
}

/**
 * Holds the same Kotlin Int as IntState but uses the UInt32 wire type. The Int carries the
 * unsigned 32 bits, so a wire value of 3000000000 reads as -1294967296.
 */
data class IntValueState(val value: Int = 0, override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
    override val descriptor: MessageDescriptor<IntValueState> get() = IntValueStateFactory.descriptor

    companion object IntValueStateFactory : Message.Companion<IntValueState> {
        override fun decodeWith(u: MessageDecoder): IntValueState = readIntValueState(this, u)

        override val descriptor: MessageDescriptor<IntValueState> by lazy {
            MessageDescriptor(
                "google.protobuf.UInt32Value", IntValueState::class, IntValueStateFactory,
                listOf(FieldDescriptor(IntValueStateFactory::descriptor, "value", 1, FieldDescriptor.Type.Primitive.UInt32(), IntValueState::value, jsonName = "value"))
            )
        }
    }
}

/**
 * Holds a UInt64 in a Long, so a wire value of 2^63 (9223372036854775808) reads as Long.MIN_VALUE.
 */
data class LongValueState(val value: Long = 0L, override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
    override val descriptor: MessageDescriptor<LongValueState> get() = LongValueStateFactory.descriptor

    companion object LongValueStateFactory : Message.Companion<LongValueState> {
        override fun decodeWith(u: MessageDecoder): LongValueState = readLongValueState(this, u)

        override val descriptor: MessageDescriptor<LongValueState> by lazy {
            MessageDescriptor(
                "google.protobuf.UInt64Value", LongValueState::class, LongValueStateFactory,
                listOf(FieldDescriptor(LongValueStateFactory::descriptor, "value", 1, FieldDescriptor.Type.Primitive.UInt64(), LongValueState::value, jsonName = "value"))
            )
        }
    }
}
