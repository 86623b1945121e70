/*
 * Defines a pbandk protobuf message with five scalar fields. A lazily built companion descriptor
 * maps each property to its wire number and type. Merging and decoding are handed to
 * protoMergeImpl and decodeWithImpl.
 */
package com.dalratix.kotlinmahalib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

/**
 * Every field defaults to zero, so defaultInstance is the all-zero message. unknownFields keeps
 * wire entries that have no matching descriptor tag.
 */
data class BridgeBarLine(
	val tatumNumber: Long = 0,

	val barNumber: Long = 0,

	val meterNume: Long = 0,

	val meterDenom: Long = 0,

	val stat: Double = 0.0,

	override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

	override fun plus(other: Message?) = protoMergeImpl(other)

	override val descriptor get() = Companion.descriptor

	/**
	 * The size is computed once on first access and cached; all fields are vals, so it cannot go
	 * stale.
	 */
	override val protoSize by lazy { super.protoSize }

	companion object : Message.Companion<BridgeBarLine> {
		val defaultInstance by lazy { BridgeBarLine() }

		/**
		 * Tags 1 to 5 are the wire numbers; renumbering them makes already-encoded data decode
		 * into the wrong fields.
		 */
		override val descriptor: MessageDescriptor<BridgeBarLine> by lazy {
			MessageDescriptor(
				"BridgeBarLine",
				BridgeBarLine::class,
				this,
				listOf(
					FieldDescriptor(
						::descriptor,
						"tatum_number",
						1,
						FieldDescriptor.Type.Primitive.Int64(),
						BridgeBarLine::tatumNumber,
						false,
						"tatumNumber"
					),
					FieldDescriptor(
						::descriptor,
						"bar_number",
						2,
						FieldDescriptor.Type.Primitive.Int64(),
						BridgeBarLine::barNumber,
						false,
						"barNumber"
					),
					FieldDescriptor(
						::descriptor,
						"meter_nume",
						3,
						FieldDescriptor.Type.Primitive.Int64(),
						BridgeBarLine::meterNume,
						false,
						"meterNume"
					),
					FieldDescriptor(
						::descriptor,
						"meter_denom",
						4,
						FieldDescriptor.Type.Primitive.Int64(),
						BridgeBarLine::meterDenom,
						false,
						"meterDenom"
					),
					FieldDescriptor(
						::descriptor,
						"stat",
						5,
						FieldDescriptor.Type.Primitive.Double(),
						BridgeBarLine::stat,
						false,
						"stat"
					),
				)
			)
		}

		override fun decodeWith(u: MessageDecoder) = decodeWithImpl(u)
	}
}
