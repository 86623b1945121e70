/*
 * Defines one screen's state as an immutable pbandk protobuf message, whose values are carried
 * under the numbered fields declared in its descriptor. The companion provides both parts of the
 * codec: a descriptor that RegistrationMainStateFactory builds lazily on first access, and
 * decodeWith, which hands the decoding to RegistrationStateDecoders. Every instance reports the
 * same shared descriptor, so encoding, size calculation and JSON mapping all read one field list.
 * The unknownFields map is carried alongside the fourteen declared properties.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.FieldDescriptor.Type.Message as MessageFieldType
import pbandk.FieldDescriptor.Type.Repeated as RepeatedFieldType
import pbandk.FieldDescriptor.Type.Primitive as ScalarFieldType
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * The registration main screen ("RegistrationMainState"): its buttons, the registration list and
 * the help texts, in the order RegistrationMainPresenter and the decoder pass them.
 */
data class RegistrationMainState(
  val editButton: IconButtonState? = null,
  val deleteButton: IconButtonState? = null,
  val title: String = "",
  val helpOffButton: IconButtonState? = null,
  val helpOnButton: IconButtonState? = null,
  val helpButtonTapAction: SPAction? = null,
  val closeButton: TextButtonState? = null,
  val isEditMode: Boolean = false,
  val saveButton: RegistrationSaveAreaState? = null,
  val registrationList: List<RegistrationListState> = emptyList(),
  val saveExplanation: String = "",
  val listExplanation: String = "",
  val iconExplanation: String = "",
  val informationExplanation: String = "",
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  /**
   * Returns the companion's descriptor, so all instances share one field list instead of each
   * building its own.
   */
  override val descriptor: MessageDescriptor<RegistrationMainState> get() = Companion.descriptor

  /**
   * The size is computed on the first read and then cached. Every property is a val, so the cached
   * value stays correct for this instance, and copy() yields a new instance with its own cache.
   */
  override val protoSize: Int by lazy { super.protoSize }

  companion object : Message.Companion<RegistrationMainState> {
    /**
     * The factory object is a Function0, so it can be the lazy initializer directly. It runs once,
     * on the first read of descriptor, in the default synchronized lazy mode.
     */
    override val descriptor: MessageDescriptor<RegistrationMainState> by lazy(RegistrationMainStateFactory)

    /**
     * Decoding is done outside the class. This override only forwards the decoder u together with
     * this companion, and returns the RegistrationMainState that call builds.
     */
    override fun decodeWith(u: MessageDecoder): RegistrationMainState = RegistrationStateDecoders.decodeRegistrationMainState(this, u)
  }

  // Builds the message descriptor of RegistrationMainState.
  object RegistrationMainStateFactory : Function0<MessageDescriptor<RegistrationMainState>> {
    override fun invoke(): MessageDescriptor<RegistrationMainState> {
      // Fields are added in ascending field-number order, from 167355 up to 992515, which is not
      // the order of the constructor parameters. Each entry pairs a wire number and proto name
      // with the property getter that supplies its value.
      val fields = mutableListOf<FieldDescriptor<RegistrationMainState, *>>()
      // The descriptor is passed as a property reference rather than read. Reading it here would
      // re-enter the lazy initializer that is still running this code.
      fields += FieldDescriptor(
          RegistrationMainState.Companion::descriptor,
          number=167355,
          name="save_explanation",
          type=ScalarFieldType.String(),
          value=RegistrationMainState::saveExplanation,
          jsonName="saveExplanation"
      )

      // A message-typed field takes the nested type's companion, which brings that type's own
      // descriptor and decoder. The property is nullable and defaults to null.
      fields += FieldDescriptor(
          RegistrationMainState.Companion::descriptor,
          number=321372,
          name="delete_button",
          type=MessageFieldType(IconButtonState.Companion),
          value=RegistrationMainState::deleteButton,
          jsonName="deleteButton"
      )

      // name is the snake_case proto field name, while jsonName is the camelCase key used for
      // JSON.
      fields += FieldDescriptor(
          RegistrationMainState.Companion::descriptor,
          number=324229,
          name="title",
          type=ScalarFieldType.String(),
          value=RegistrationMainState::title,
          jsonName="title"
      )

      fields += FieldDescriptor(
          RegistrationMainState.Companion::descriptor,
          number=389965,
          name="help_off_button",
          type=MessageFieldType(IconButtonState.Companion),
          value=RegistrationMainState::helpOffButton,
          jsonName="helpOffButton"
      )

      fields += FieldDescriptor(
          RegistrationMainState.Companion::descriptor,
          number=577444,
          name="list_explanation",
          type=ScalarFieldType.String(),
          value=RegistrationMainState::listExplanation,
          jsonName="listExplanation"
      )

      fields += FieldDescriptor(
          RegistrationMainState.Companion::descriptor,
          number=635753,
          name="information_explanation",
          type=ScalarFieldType.String(),
          value=RegistrationMainState::informationExplanation,
          jsonName="informationExplanation"
      )

      fields += FieldDescriptor(
          RegistrationMainState.Companion::descriptor,
          number=642473,
          name="icon_explanation",
          type=ScalarFieldType.String(),
          value=RegistrationMainState::iconExplanation,
          jsonName="iconExplanation"
      )

      fields += FieldDescriptor(
          RegistrationMainState.Companion::descriptor,
          number=688324,
          name="help_button_tap_action",
          type=MessageFieldType(SPAction.Companion),
          value=RegistrationMainState::helpButtonTapAction,
          jsonName="helpButtonTapAction"
      )

      // A Bool scalar whose Kotlin default is false.
      fields += FieldDescriptor(
          RegistrationMainState.Companion::descriptor,
          number=691481,
          name="is_edit_mode",
          type=ScalarFieldType.Bool(),
          value=RegistrationMainState::isEditMode,
          jsonName="isEditMode"
      )

      // Repeated wraps a message type, so each element is a RegistrationListState, and the
      // property defaults to an empty list rather than null.
      fields += FieldDescriptor(
          RegistrationMainState.Companion::descriptor,
          number=705004,
          name="registration_list",
          type=RepeatedFieldType(MessageFieldType(RegistrationListState.Companion)),
          value=RegistrationMainState::registrationList,
          jsonName="registrationList"
      )

      fields += FieldDescriptor(
          RegistrationMainState.Companion::descriptor,
          number=712335,
          name="edit_button",
          type=MessageFieldType(IconButtonState.Companion),
          value=RegistrationMainState::editButton,
          jsonName="editButton"
      )

      fields += FieldDescriptor(
          RegistrationMainState.Companion::descriptor,
          number=916762,
          name="help_on_button",
          type=MessageFieldType(IconButtonState.Companion),
          value=RegistrationMainState::helpOnButton,
          jsonName="helpOnButton"
      )

      // Uses the companion under the name RegistrationSaveAreaState exposes it, COMPANION.
      fields += FieldDescriptor(
          RegistrationMainState.Companion::descriptor,
          number=965956,
          name="save_button",
          type=MessageFieldType(RegistrationSaveAreaState.COMPANION),
          value=RegistrationMainState::saveButton,
          jsonName="saveButton"
      )

      // The last and highest-numbered field, 992515, holds a TextButtonState rather than an
      // IconButtonState.
      fields += FieldDescriptor(
          RegistrationMainState.Companion::descriptor,
          number=992515,
          name="close_button",
          type=MessageFieldType(TextButtonState.Companion),
          value=RegistrationMainState::closeButton,
          jsonName="closeButton"
      )

      // The descriptor is named "RegistrationMainState", like its class, and that
      // string, not the Kotlin class name, is the message name it reports.
      return MessageDescriptor("RegistrationMainState", RegistrationMainState::class, RegistrationMainState.Companion,
          fields)
    }
  }
}
