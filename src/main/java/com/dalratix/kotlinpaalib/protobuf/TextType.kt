package com.dalratix.kotlinpaalib.protobuf

import pbandk.Message

sealed class TextType private constructor(
	override val value: Int,
	val name: String? = null,
) : Message.Enum {
	/** Represents a chord. */
	object CHORD : TextType(value = 0, name = "CHORD")

	/** Represents a lyric. */
	object LYRIC : TextType(value = 1, name = "LYRIC")

	/** Represents a number. */
	object NUMBER : TextType(value = 2, name = "NUMBER")

	/** Represents text that is neither a chord, lyric nor number. */
	object OTHER : TextType(value = 3, name = "OTHER")

	/** A value that matches none of the known types. */
	class UNRECOGNIZED(
		value: Int,
	) : TextType(value = value)

	/**
	 * Equality and hash go by value only, so UNRECOGNIZED(1) equals LYRIC, and two UNRECOGNIZED
	 * with the same number are equal.
	 */
	override fun equals(other: Any?): Boolean =
		other is TextType &&
		other.value == value

	override fun hashCode(): Int =
		value.hashCode()

	override fun toString(): String =
		"TextType.${name ?: "UNRECOGNIZED"}(value=$value)"

	companion object : Message.Enum.Companion<TextType> {
		val values: List<TextType> by lazy {
			listOf(
				CHORD,
				LYRIC,
				NUMBER,
				OTHER
			)
		}

		/**
		 * UNRECOGNIZED has a null name and is not in values, so no name finds it; unknown names
		 * throw.
		 */
		override fun fromName(name: String): TextType =
			values.firstOrNull { it.name == name }
				?: throw IllegalArgumentException(
					"No TextType with name: $name"
				)

		/**
		 * Never throws: any unknown number, e.g. 7, comes back as UNRECOGNIZED(7).
		 */
		override fun fromValue(value: Int): TextType =
			values.firstOrNull { it.value == value }
				?: UNRECOGNIZED(value = value)
	}
}
