/*
 * Represents a protobuf message for the pbandk runtime: an optional rectangle in field 1 and a
 * ScoreImageKey enum in field 2. The runtime reads and writes both fields through the companion's
 * lazily built descriptor. Decoding starts at decodeWith. Equality and hashing cover both fields
 * and any unknown fields kept from the wire.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class ScoreImage2(frame: SpRect? = null, key: ScoreImageKey = ScoreImageKey.fromValue(0),
	override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {

	override val descriptor: MessageDescriptor<ScoreImage2> get() = ScoreImageCompanion.descriptor
	val frame : SpRect? = frame

	val key : ScoreImageKey = key
	/**
	 * The size is computed once, on first access. All fields are read-only vals, so the cached
	 * value stays valid for the life of the instance.
	 */
	private val protoSizeLazy: Int by lazy { super.protoSize }
	override val protoSize: Int get() = protoSizeLazy

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ScoreImage2) return false
		if (frame != other.frame) return false
		if (key != other.key) return false
		if (unknownFields != other.unknownFields) return false
		return true
	}

	override fun hashCode(): Int {
		// Example: with a null frame the first step leaves result at 0. The next step makes it
		// key.hashCode(), and the last gives 31 times that plus the unknown-field hash.
		var result = 0
		result = 31 * result + (frame?.hashCode() ?: 0) // optional message field
		result = 31 * result + key.hashCode()
		result = 31 * result + unknownFields.hashCode()
		return result
	}

	override fun toString(): String = "SPScoreImage(frame=$frame, key=$key, unknownFields=$unknownFields)"

	companion object ScoreImageCompanion : Message.Companion<ScoreImage2> {
		/**
		 * The getter defers to descriptorLazy, so the field list is built only on first use. Each
		 * field descriptor refers back through this::descriptor.
		 */
		override val descriptor: MessageDescriptor<ScoreImage2> get() = descriptorLazy
		val defaultInstance by lazy {
			ScoreImage2()
		}

		override fun decodeWith(u: MessageDecoder): ScoreImage2 = decodeGroup(this, u)

		private val descriptorLazy by lazy {
			// frame is read as a nested SpRect message under tag 1, and key as a ScoreImageKey
			// enum value under tag 2.
			MessageDescriptor(
				"SPScoreImage",
				ScoreImage2::class,
				ScoreImageCompanion,
				listOf(
					FieldDescriptor(
						this::descriptor, "frame", 1, FieldDescriptor.Type.Message(
							SpRect
						), ScoreImage2::frame, false, "frame"
					),
					FieldDescriptor(
						this::descriptor, "key", 2, FieldDescriptor.Type.Enum(
							ScoreImageKey
						), ScoreImage2::key, false, "key"
					),
				),
			)
		}
	}
}
