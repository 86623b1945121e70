/*
 * Holds the immutable protobuf message for the wizard's network-selection screen: a title, three
 * buttons, two text lines, a list of access-point tiles and a selection button. The primary
 * constructor gives every field a default. The secondary constructor maps the wizard's positional
 * arguments onto it. The companion supplies the descriptor that ties each property to its wire
 * number (1 to 8), along with decoding and a shared default instance.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * unknownFields is part of data-class equality, so two states with identical visible fields but
 * different unknown fields compare unequal.
 */
data class ConnectionWizardSelectNetworkState(
	val title: String = "",
	val backButton: IconButtonState? = null,
	val updateButton: IconButtonState? = null,
	val closeButton: TextButtonState? = null,
	val subTitle: String = "",
	val explanation: String = "",
	val materials: List<AccessPointListTileState> = emptyList(),
	val selectionButton: FramedTextButtonState? = null,
	override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
	/** The argument names the connection wizard's step 2-5 builds the state with (its tiles from a Java list). */
	@Suppress("UNCHECKED_CAST")
	constructor(
		headerTitle: String, defaultHeaderButton: IconButtonState?, errorHeaderButton: IconButtonState?,
		footerButton: TextButtonState?, stepTitle: String, stepMessage: String, tiles: List<*>,
		warningDialog: FramedTextButtonState?,
	) : this(headerTitle, defaultHeaderButton, errorHeaderButton, footerButton, stepTitle, stepMessage,
		tiles as List<AccessPointListTileState>, warningDialog, emptyMap())

	/**
	 * The size is computed on first access and then kept; this holds only because every property
	 * is a val and cannot change afterwards.
	 */
	override val protoSize: Int by lazy { super.protoSize }

	/**
	 * Each instance returns the companion's single lazily built descriptor, so all instances share
	 * one.
	 */
	override val descriptor: MessageDescriptor<ConnectionWizardSelectNetworkState>
		get() = Companion.descriptor

	companion object : Message.Companion<ConnectionWizardSelectNetworkState> {

		/**
		 * Decoding is delegated to decodeFields, with this companion as the receiver.
		 */
		override fun decodeWith(u: MessageDecoder): ConnectionWizardSelectNetworkState = this.decodeFields(u)

		/**
		 * The descriptor is built lazily because each FieldDescriptor refers back through
		 * this::descriptor. Each entry pairs a proto name, wire number, type and Kotlin property,
		 * and materials is the only repeated field.
		 */
		override val descriptor: MessageDescriptor<ConnectionWizardSelectNetworkState> by lazy {
			MessageDescriptor(
				"ConnectionWizardSelectNetworkState",
				ConnectionWizardSelectNetworkState::class,
				this,
				listOf(
					FieldDescriptor(this::descriptor, "title", 1, FieldDescriptor.Type.Primitive.String(), ConnectionWizardSelectNetworkState::title, false, "title"),
					FieldDescriptor(this::descriptor, "back_button", 2, FieldDescriptor.Type.Message(IconButtonState), ConnectionWizardSelectNetworkState::backButton, false, "backButton"),
					FieldDescriptor(this::descriptor, "update_button", 3, FieldDescriptor.Type.Message(IconButtonState), ConnectionWizardSelectNetworkState::updateButton, false, "updateButton"),
					FieldDescriptor(this::descriptor, "close_button", 4, FieldDescriptor.Type.Message(TextButtonState), ConnectionWizardSelectNetworkState::closeButton, false, "closeButton"),
					FieldDescriptor(this::descriptor, "sub_title", 5, FieldDescriptor.Type.Primitive.String(), ConnectionWizardSelectNetworkState::subTitle, false, "subTitle"),
					FieldDescriptor(this::descriptor, "explanation", 6, FieldDescriptor.Type.Primitive.String(), ConnectionWizardSelectNetworkState::explanation, false, "explanation"),
					FieldDescriptor(this::descriptor, "materials", 7, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(AccessPointListTileState)), ConnectionWizardSelectNetworkState::materials, false, "materials"),
					FieldDescriptor(this::descriptor, "selection_button", 8, FieldDescriptor.Type.Message(FramedTextButtonState), ConnectionWizardSelectNetworkState::selectionButton, false, "selectionButton")
				)
			)
		}
		/**
		 * This shared instance has empty strings, null buttons and no tiles, and is created on
		 * first use.
		 */
		val default: ConnectionWizardSelectNetworkState by lazy { ConnectionWizardSelectNetworkState() }
	}
}
