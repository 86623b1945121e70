/*
 * Defines a protobuf message, built on the pbandk runtime, that carries at most one value of six
 * kinds: a 64-bit integer, a string, a completable id, a double, a boolean or a DoubleRange. The
 * single nullable value property holds the chosen variant of the sealed Value class, and the typed
 * accessor properties read it back by type check. The companion's descriptor maps protobuf field
 * numbers 2 to 7 to those accessors, which the runtime uses to encode and decode the message.
 */
package com.dalratix.sp_front.audio

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * A null value means no oneof field is set; unknownFields keeps fields the decoder did not
 * recognize, keyed by field number.
 */
data class NextValue(
	val value: NextValue.Value<*>? = null,
	override val unknownFields: Map<Int, UnknownField> = mapOf(),
) : Message {
	override val descriptor: MessageDescriptor<NextValue>
		get() = NextValue.descriptor

	companion object : Message.Companion<NextValue> {
		/**
		 * Built once on first access, and equal to NextValue() with no value set.
		 */
		val defaultInstance: NextValue by lazy { NextValue() }

		override fun decodeWith(u: MessageDecoder): NextValue = decodeValue(this, u)

		/**
		 * Lazy so the descriptor, which refers back to itself through this@Companion::descriptor,
		 * is built only on first use. Every field is marked oneofMember, so a message sets at most
		 * one of them.
		 */
		override val descriptor: MessageDescriptor<NextValue> by lazy {
			MessageDescriptor(
				fullName = "NextValue",
				messageClass = NextValue::class,
				messageCompanion = this,
				fields = listOf<FieldDescriptor<NextValue, *>>(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "int_value",
						number = 2,
						type = FieldDescriptor.Type.Primitive.Int64(hasPresence = true),
						oneofMember = true,
						jsonName = "intValue",
						value = NextValue::intValue
					),
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "string_value",
						number = 3,
						type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
						oneofMember = true,
						jsonName = "stringValue",
						value = NextValue::stringValue
					),
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "completable_id",
						number = 4,
						type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
						oneofMember = true,
						jsonName = "completableId",
						value = NextValue::completableId
					),
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "double_value",
						number = 5,
						type = FieldDescriptor.Type.Primitive.Double(hasPresence = true),
						oneofMember = true,
						jsonName = "doubleValue",
						value = NextValue::doubleValue
					),
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "bool_value",
						number = 6,
						type = FieldDescriptor.Type.Primitive.Bool(hasPresence = true),
						oneofMember = true,
						jsonName = "boolValue",
						value = NextValue::boolValue
					),
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "doubleRange_value",
						number = 7,
						type = FieldDescriptor.Type.Message(messageCompanion = DoubleRange.Companion),
						oneofMember = true,
						jsonName = "doubleRangeValue",
						value = NextValue::doubleRangeValue
					)
				)
			)
		}
	}

	/**
	 * Computed once per instance, which holds because every property is read-only after
	 * construction.
	 */
	override val protoSize: Int by lazy { super.protoSize }

	sealed class Value<V>(value: V) : Message.OneOf<V>(value) {
		class LongValue(longValue: Long) : Value<Long>(longValue)

		class StringValue(stringValue: String) : Value<String>(stringValue)

		/**
		 * Holds a String like StringValue but is a separate class, so the accessors and the
		 * descriptor can tell field 4 from field 3.
		 */
		class CompletableIdValue(completableId: String) : Value<String>(completableId)

		class DoubleValue(doubleValue: Double) : Value<Double>(doubleValue)

		class BoolValue(boolValue: Boolean) : Value<Boolean>(boolValue)

		class DoubleRangeValue(doubleRangeValue: DoubleRange) : Value<DoubleRange>(doubleRangeValue)
	}

	/**
	 * Each accessor returns the payload only when value is that exact variant, and null otherwise.
	 * For example, with value = StringValue("a"), stringValue is "a" while intValue and
	 * completableId are null. intValue reads LongValue because the field is int64.
	 */
	val intValue: Long? get() = (value as? NextValue.Value.LongValue)?.value
	val stringValue: String? get() = (value as? NextValue.Value.StringValue)?.value
	val completableId: String? get() = (value as? NextValue.Value.CompletableIdValue)?.value
	val doubleValue: Double? get() = (value as? NextValue.Value.DoubleValue)?.value
	val boolValue: Boolean? get() = (value as? NextValue.Value.BoolValue)?.value
	val doubleRangeValue: DoubleRange? get() = (value as? NextValue.Value.DoubleRangeValue)?.value
}
