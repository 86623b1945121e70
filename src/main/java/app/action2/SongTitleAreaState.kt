/*
 * Holds a protobuf message with two strings, an optional nested SPAction and a flag, and describes
 * it to the pbandk runtime through a descriptor that is built lazily. The companion supplies that
 * descriptor and the decoding entry point, and each instance's descriptor property points back to
 * it. Wire size is cached per instance.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class SongTitleAreaState(
	val mainTitle: String = "",
	
	val subTitle: String = "",
	
	val tapAction: SPAction? = null,
	
	val isEnabled: Boolean = false,
	
	override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
	/** The song main screen's names, in the fields' order, and the PDF screen's title and artist. */
	constructor(title: String, subtitle: String, songSelAction: SPAction?, songSelectAvailable: Boolean) :
		this(title, subtitle, songSelAction, songSelectAvailable, emptyMap())
	/**
	 * Leaves tapAction null and isEnabled false, so ("Song", "Band") gives mainTitle "Song" and
	 * subTitle "Band".
	 */
	constructor(title: String, artistName: String) : this(mainTitle = title, subTitle = artistName)
	override val descriptor: MessageDescriptor<SongTitleAreaState>
		get() = Companion.descriptor
	
	companion object Companion : Message.Companion<SongTitleAreaState> {
		/**
		 * Shared instance with every field at its default, built on first access.
		 */
		val defaultInstance: SongTitleAreaState by lazy { SongTitleAreaState() }
		
		/**
		 * Lazy because each FieldDescriptor refers back to this descriptor through
		 * this::descriptor. The numbers are the wire field tags.
		 */
		override val descriptor: MessageDescriptor<SongTitleAreaState> by lazy {
			val fieldsList = ArrayList<FieldDescriptor<SongTitleAreaState, *>>(4)
			fieldsList.add(
				FieldDescriptor(
					messageDescriptor = this::descriptor,
					name = "sub_title",
					number = 514784,
					type = FieldDescriptor.Type.Primitive.String(),
					jsonName = "subTitle",
					value = SongTitleAreaState::subTitle,
				)
			)
			fieldsList.add(
				FieldDescriptor(
					messageDescriptor = this::descriptor,
					name = "main_title",
					number = 519784,
					type = FieldDescriptor.Type.Primitive.String(),
					jsonName = "mainTitle",
					value = SongTitleAreaState::mainTitle,
				)
			)
			fieldsList.add(
				FieldDescriptor(
					messageDescriptor = this::descriptor,
					name = "tap_action",
					number = 653796,
					type = FieldDescriptor.Type.Message(messageCompanion = SPAction.Companion),
					jsonName = "tapAction",
					value = SongTitleAreaState::tapAction,
				)
			)
			fieldsList.add(
				FieldDescriptor(
					messageDescriptor = this::descriptor,
					name = "is_enabled",
					number = 773819,
					type = FieldDescriptor.Type.Primitive.Bool(),
					jsonName = "isEnabled",
					value = SongTitleAreaState::isEnabled,
				)
			)
			MessageDescriptor(
				fullName = "SongTitleAreaState",
				messageClass = SongTitleAreaState::class,
				messageCompanion = this,
				fields = fieldsList,
			)
		}
		
		/**
		 * Passes the decoder u on to decodeFilter.
		 */
		override fun decodeWith(u: MessageDecoder): SongTitleAreaState =
			this.decodeFilter(u)
	}
	
	// Computed once on first access, using the default size calculation of Message.
	private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }
	/**
	 * A copy() makes a new instance with its own cache, so a changed field never reuses a stale
	 * size.
	 */
	override val protoSize: Int get() = protoSizeLazy.value
}
