/*
 * Defines a pbandk message that holds an optional playable range and an action type. A lazily
 * built descriptor pairs each proto field name and number with its Kotlin property reference, and
 * the runtime reads values for encoding and JSON naming through those references. Decoding is
 * handed to readSession along with this companion.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class AudioEditFrameState(
	/**
	 * 添加新字段的时候，默认值要取下面几种之一:
	 * 数值的话，默认0
	 * boolean的话，默认false
	 * 字符串，默认为空字符串
	 * 对象，默认null
	 * 枚举，默认为 XXXX.fromValue(0)
	 */
	val playableRange: SPRatioRange? = null,
	val actionType: ActionType = ActionType.fromValue(0),
	override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
	companion object : Message.Companion<AudioEditFrameState>{
		/**
		 * Each FieldDescriptor refers back to this descriptor through a property reference rather
		 * than the value itself, so the lazy block can build the list once on first use.
		 */
		override val descriptor: MessageDescriptor<AudioEditFrameState> by lazy{
			MessageDescriptor(
				fullName = "AudioEditFrameState",
				messageClass = AudioEditFrameState::class,
				messageCompanion = this,
				fields = listOf(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "playable_range",
						number = FIELD_NUM_playable_range,
						type = FieldDescriptor.Type.Message(SPRatioRange.Companion),
						value = AudioEditFrameState::playableRange,
						jsonName = AudioEditFrameState::playableRange.name,
					),
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "action_type",
						number = FIELD_NUM_action_type,
						type = FieldDescriptor.Type.Enum(ActionType.Companion),
						value = AudioEditFrameState::actionType,
						jsonName = AudioEditFrameState::actionType.name,
					),
				)
			)
		}
		override fun decodeWith(u: MessageDecoder): AudioEditFrameState = readSession(this, u)

		private val defaultInstance by lazy{AudioEditFrameState()}

		/**
		 * These are the wire tags. Changing either one means data encoded under the old number no
		 * longer maps to this property.
		 */
		private const val FIELD_NUM_playable_range = 273015
		private const val FIELD_NUM_action_type = 509921
	}

	override val descriptor: MessageDescriptor<AudioEditFrameState> get() = Companion.descriptor

	/**
	 * The size is computed once by the inherited implementation and then reused, which holds only
	 * because every constructor property is a val.
	 */
	override val protoSize: Int by lazy{super.protoSize}
}
