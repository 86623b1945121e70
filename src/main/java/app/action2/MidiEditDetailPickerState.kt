/*
 * A pbandk protobuf message for a picker detail view: lists of image and text pickers, an optional
 * button and a portrait flag, plus unrecognized fields kept from decoding. The companion supplies
 * a lazily built descriptor that ties each property to its proto field number and JSON name, and
 * decodeWith hands decoding to decodeDivisionSlider. Equality, hashing and toString all cover
 * every property, unknownFields included.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public class MidiEditDetailPickerState(
	public val imagePickers: List<ImagePickerState> = emptyList(),
	public val textPickers: List<TextPickerState> = emptyList(),
	public val button: FramedTextButtonState? = null,
	public val isPortrait: Boolean = false,
	override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
	override val descriptor: MessageDescriptor<MidiEditDetailPickerState> get() = Companion.descriptor

	// Computed once on first access.
	override val protoSize: Int by lazy { super.protoSize }

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is MidiEditDetailPickerState) return false
		if (imagePickers != other.imagePickers) return false
		if (textPickers != other.textPickers) return false
		if (button != other.button) return false
		if (isPortrait != other.isPortrait) return false
		if (unknownFields != other.unknownFields) return false
		return true
	}

	/**
	 * Uses the same fields as equals, so equal messages hash alike; for all defaults, empty list
	 * hashes are 1 and the empty map is 0, giving 1, 32, 992, 30752, then 953312.
	 */
	override fun hashCode(): Int {
		var result = imagePickers.hashCode()
		result = result * 31 + textPickers.hashCode()
		result = result * 31 + (button?.hashCode() ?: 0)
		result = result * 31 + (if (isPortrait) 1 else 0)
		result = result * 31 + unknownFields.hashCode()
		return result
	}

	/**
	 * Prints the proto full name, spelled MIDI, rather than the Kotlin class name.
	 */
	override fun toString(): String =
		"MIDIEditDetailPickerState(imagePickers=$imagePickers, textPickers=$textPickers, button=$button, isPortrait=$isPortrait, unknownFields=$unknownFields)"

	public companion object : Message.Companion<MidiEditDetailPickerState> {
		/**
		 * Built on first access with every field at its default.
		 */
		public val defaultInstance: MidiEditDetailPickerState by lazy { MidiEditDetailPickerState() }

		override fun decodeWith(u: MessageDecoder): MidiEditDetailPickerState = decodeDivisionSlider(this, u)

		override val descriptor: MessageDescriptor<MidiEditDetailPickerState> by lazy {
			// Capacity 4 matches the four fields, which are added in ascending field-number order.
			val fieldsList = ArrayList<FieldDescriptor<MidiEditDetailPickerState, *>>(4)
			fieldsList.add(
				FieldDescriptor(
					messageDescriptor = this@Companion::descriptor,
					name = "is_portrait",
					number = 491281,
					type = FieldDescriptor.Type.Primitive.Bool(),
					jsonName = "isPortrait",
					value = MidiEditDetailPickerState::isPortrait
				)
			)
			fieldsList.add(
				FieldDescriptor(
					messageDescriptor = this@Companion::descriptor,
					name = "text_pickers",
					number = 594508,
					type = FieldDescriptor.Type.Repeated<TextPickerState>(
						valueType = FieldDescriptor.Type.Message(messageCompanion = TextPickerState.Companion)
					),
					jsonName = "textPickers",
					value = MidiEditDetailPickerState::textPickers
				)
			)
			// A singular message field, so a null button stands for the field being absent.
			fieldsList.add(
				FieldDescriptor(
					messageDescriptor = this@Companion::descriptor,
					name = "button",
					number = 612573,
					type = FieldDescriptor.Type.Message(messageCompanion = FramedTextButtonState.Companion),
					jsonName = "button",
					value = MidiEditDetailPickerState::button
				)
			)
			fieldsList.add(
				FieldDescriptor(
					messageDescriptor = this@Companion::descriptor,
					name = "image_pickers",
					number = 934302,
					type = FieldDescriptor.Type.Repeated<ImagePickerState>(
						valueType = FieldDescriptor.Type.Message(messageCompanion = ImagePickerState.Companion)
					),
					jsonName = "imagePickers",
					value = MidiEditDetailPickerState::imagePickers
				)
			)
			// The full name carries no package prefix.
			MessageDescriptor(
				fullName = "MIDIEditDetailPickerState",
				messageClass = MidiEditDetailPickerState::class,
				messageCompanion = this,
				fields = fieldsList
			)
		}
	}
}
