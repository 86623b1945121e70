/*
 * Defines a pbandk message for a tile made of a title, a vertical slider, increment and decrement
 * buttons, and an enabled flag. Two secondary constructors take the same three parts under
 * different names and in a different order. Both map onto the primary constructor, leaving title
 * empty and isEnabled false. Overloads are told apart only by where the VerticalSliderState
 * parameter sits: first or last. The companion's lazy descriptor ties each of the five fields to
 * its number and getter, and decoding goes through readMediaConfig.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Any field left at its default is indistinguishable from one absent on the wire, so a null slider
 * or button and an empty title all read as "not set".
 */
data class VerticalSliderWithIncDecTileState(
	/**
	 * 添加新字段的时候，默认值要取下面几种之一:
	 * 数值的话，默认0
	 * boolean的话，默认false
	 * 字符串，默认为空字符串
	 * 对象，默认null
	 * 枚举，默认为 XXXX.fromValue(0)
	 */
	val title: String = "",
	val slider: VerticalSliderState? = null,
	val inc: IncDecButtonState? = null,
	val dec: IncDecButtonState? = null,
	val isEnabled: Boolean = false,
	override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
	/** The each-key setting screen's names (EachKeySettingBuilder): the top button raises, the bottom one lowers. */
	constructor(slider: VerticalSliderState?, topButton: IncDecButtonState?, bottomButton: IncDecButtonState?) :
		this(slider = slider, inc = topButton, dec = bottomButton)
	/** The touch curve screen's names (PianoSettingTouchSections; the buttons first, as the order above is taken). */
	constructor(increment: IncDecButtonState?, decrement: IncDecButtonState?, slider: VerticalSliderState?) :
		this(slider = slider, inc = increment, dec = decrement)

	/**
	 * The companion serves as both the Message.Companion used for decoding and the holder of the
	 * shared descriptor and field numbers.
	 */
	companion object : Message.Companion<VerticalSliderWithIncDecTileState>{
		// Field order in this list follows the tag numbers 1 to 5. The three message-typed entries
		// take their nested companions so nested values can be described the same way.
		override val descriptor: MessageDescriptor<VerticalSliderWithIncDecTileState> by lazy{
			MessageDescriptor(
				fullName = "VerticalSliderWithIncDecTileState",
				messageClass = VerticalSliderWithIncDecTileState::class,
				messageCompanion = this,
				fields = listOf(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "title",
						number = FIELD_NUM_title,
						type = FieldDescriptor.Type.Primitive.String(),
						value = VerticalSliderWithIncDecTileState::title,
						jsonName = VerticalSliderWithIncDecTileState::title.name,
					),
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "slider",
						number = FIELD_NUM_slider,
						type = FieldDescriptor.Type.Message(VerticalSliderState.Companion),
						value = VerticalSliderWithIncDecTileState::slider,
						jsonName = VerticalSliderWithIncDecTileState::slider.name,
					),
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "inc",
						number = FIELD_NUM_inc,
						type = FieldDescriptor.Type.Message(IncDecButtonState.Companion),
						value = VerticalSliderWithIncDecTileState::inc,
						jsonName = VerticalSliderWithIncDecTileState::inc.name,
					),
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "dec",
						number = FIELD_NUM_dec,
						type = FieldDescriptor.Type.Message(IncDecButtonState.Companion),
						value = VerticalSliderWithIncDecTileState::dec,
						jsonName = VerticalSliderWithIncDecTileState::dec.name,
					),
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "is_enabled",
						number = FIELD_NUM_is_enabled,
						type = FieldDescriptor.Type.Primitive.Bool(),
						value = VerticalSliderWithIncDecTileState::isEnabled,
						jsonName = VerticalSliderWithIncDecTileState::isEnabled.name,
					),
				)
			)
		}
		// Decoding passes this companion, so the reader can build the result from the descriptor
		// above.
		override fun decodeWith(u: MessageDecoder): VerticalSliderWithIncDecTileState = readMediaConfig(this, u)

		private val defaultInstance by lazy{VerticalSliderWithIncDecTileState()}

		// Tags 1 to 5 each fit in a single key byte on the wire. Renumbering them would break
		// reading of data already stored.
		private const val FIELD_NUM_title = 1
		private const val FIELD_NUM_slider = 2
		private const val FIELD_NUM_inc = 3
		private const val FIELD_NUM_dec = 4
		private const val FIELD_NUM_is_enabled = 5
	}

	/**
	 * Instances return the companion's descriptor, so every tile shares one lazily built copy.
	 */
	override val descriptor: MessageDescriptor<VerticalSliderWithIncDecTileState> get() = Companion.descriptor

	/**
	 * Cached on first access. A copy() made with different buttons or title gets its own freshly
	 * computed size.
	 */
	override val protoSize: Int by lazy{super.protoSize}
}
