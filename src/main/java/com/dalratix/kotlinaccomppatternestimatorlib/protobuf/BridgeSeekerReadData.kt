/*
 * A pbandk protobuf message carrying a list of floats as field 1 and a 64-bit frame count as field
 * 2, keeping any unknown fields it reads. Decoding and merging go to the decodeWithImpl and
 * protoMergeImpl helpers, which use the descriptor that the companion builds lazily to map field
 * numbers to properties.
 */
package com.dalratix.kotlinaccomppatternestimatorlib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

data class BridgeSeekerReadData(
	val output: List<Float> = emptyList(),
	val frameCount: Long = 0L,
	override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
	override val descriptor: MessageDescriptor<BridgeSeekerReadData>
		get() = BridgeSeekerReadData.descriptor

	override fun plus(other: Message?): BridgeSeekerReadData = protoMergeImpl(other)

	/**
	 * Computed once on first access; every property is a val, so the size cannot change
	 * afterwards.
	 */
	override val protoSize: Int by lazy { super.protoSize }

	companion object : Message.Companion<BridgeSeekerReadData> {
		override fun decodeWith(u: MessageDecoder): BridgeSeekerReadData = BridgeSeekerReadData.decodeWithImpl(u)

		override val descriptor: MessageDescriptor<BridgeSeekerReadData> by lazy {
			val fieldsList = ArrayList<FieldDescriptor<BridgeSeekerReadData, *>>(2)
			// Field 1 is a repeated float, and the true flag selects packed encoding.
			fieldsList.add(
				FieldDescriptor(
					this@Companion::descriptor,
					"output",
					1,
					FieldDescriptor.Type.Repeated<Float>(
						FieldDescriptor.Type.Primitive.Float(),
						true
					),
					BridgeSeekerReadData::output,
					jsonName = "output"
				)
			)
			// Field 2 is encoded as a signed int64.
			fieldsList.add(
				FieldDescriptor(
					this@Companion::descriptor,
					"frameCount",
					2,
					FieldDescriptor.Type.Primitive.Int64(),
					BridgeSeekerReadData::frameCount,
					jsonName = "frameCount"
				)
			)
			MessageDescriptor(
				"BridgeSeekerReadData",
				BridgeSeekerReadData::class,
				BridgeSeekerReadData,
				fieldsList
			)
		}

		/**
		 * An all-default message with an empty list and a frame count of 0.
		 */
		val defaultInstance: BridgeSeekerReadData by lazy { BridgeSeekerReadData() }
	}
}
