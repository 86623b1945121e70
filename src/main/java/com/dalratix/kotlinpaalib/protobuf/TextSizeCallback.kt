/*
 * Defines the TextSizeCallback protobuf message, which holds a byte string, a FontSize and a
 * TextEncode, and keeps unknown fields aside. Merging and decoding are handed to protoMergeImpl
 * and decodeWithImpl, and the companion's lazy descriptor lists the three fields by tag.
 */
package com.dalratix.kotlinpaalib.protobuf

import pbandk.ByteArr
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

/**
 * Enum defaults come from value 0, so encode starts as TextEncode.JAPANESE.
 */
data class TextSizeCallback constructor (
	val strBytes: ByteArr = ByteArr.empty,
	val paaSize: FontSize = FontSize.fromValue(0),
	val encode: TextEncode = TextEncode.fromValue(0),
	override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

	override  fun plus(other: Message?): TextSizeCallback = protoMergeImpl(other)

	override  val descriptor: MessageDescriptor<TextSizeCallback>
		get() = Companion.descriptor

	/**
	 * All properties are vals, so the size is computed once and then reused.
	 */
	override val protoSize: Int by lazy { super.protoSize }

	companion object : Message.Companion<TextSizeCallback> {
		override fun decodeWith(u: MessageDecoder): TextSizeCallback = decodeWithImpl(u)

		/**
		 * Fields hold a reference to this property, not its value, so building the list does not
		 * re-enter this initializer.
		 */
		override  val descriptor: MessageDescriptor<TextSizeCallback> by lazy {
			MessageDescriptor(
				"TextSizeCallback",
				TextSizeCallback::class,
				this@Companion,
				listOf(
					FieldDescriptor(
						this@Companion::descriptor,
						"str_bytes",
						1,
						FieldDescriptor.Type.Primitive.Bytes(),
						TextSizeCallback::strBytes,
						jsonName = "strBytes"
					),
					FieldDescriptor(
						this@Companion::descriptor,
						"paa_size",
						2,
						FieldDescriptor.Type.Enum(FontSize.Companion),
						TextSizeCallback::paaSize,
						jsonName = "paaSize"
					),
					FieldDescriptor(
						this@Companion::descriptor,
						"encode",
						3,
						FieldDescriptor.Type.Enum(TextEncode.Companion),
						TextSizeCallback::encode,
						jsonName = "encode"
					)
				)
			)
		}
		val defaultInstance by lazy { TextSizeCallback() }
	}
}
