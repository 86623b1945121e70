/*
 * Models a protobuf enum whose known values are JAPANESE (0) and LATIN1 (1), while any other
 * number is kept as UNRECOGNIZED so it still survives decoding.
 */
package com.dalratix.kotlinpaalib.protobuf

import pbandk.Message

sealed class TextEncode private constructor (override val `value`: Int, name: String? = null) : Message.Enum {
	/**
	 * Equality and hashing look only at the number, so UNRECOGNIZED(1) equals LATIN1.
	 */
	override fun equals(other: Any?) = other is TextEncode && other.`value` == `value`

	override fun hashCode() = `value`.hashCode()

	override  fun toString(): String = "TextEncode.${name ?: "UNRECOGNIZED"}(value=${`value`})"

	object JAPANESE : TextEncode(0, "JAPANESE")

	object LATIN1 : TextEncode(1, "LATIN1")

	class UNRECOGNIZED(`value`: Int) : TextEncode(`value`)

	companion object : Message.Enum.Companion<TextEncode> {
		override fun fromValue(`value`: Int): TextEncode = Companion.values.find { it.`value` == `value` } ?: UNRECOGNIZED(`value`)

		/**
		 * Unlike fromValue, an unknown name throws instead of falling back.
		 */
		override fun fromName(name: String): TextEncode = Companion.values.find { it.name == name } ?: throw IllegalArgumentException("No TextEncode with name: $name")

		val values: List<TextEncode> by lazy { listOf(JAPANESE, LATIN1) }
	}

	val name: String? = name
}
