package app.action2

import pbandk.FieldDescriptor
import pbandk.FieldDescriptor.FieldType.MessageFieldType
import pbandk.FieldDescriptor.FieldType.RepeatedFieldType
import pbandk.FieldDescriptor.FieldType.ScalarFieldType
import pbandk.MessageDescriptor

class ChordStateTwo {
  // Builds the message descriptor of RegistrationMainState.
  object RegistrationMainStateFactory : Function0<MessageDescriptor> {
    /**
     * Each call builds a new field list and a new descriptor; nothing here is cached, so callers
     * that need one shared instance must keep it themselves.
     */
    override fun invoke(): MessageDescriptor {
      // Getters are typed to Any? so string, bool, message and repeated fields can share one list.
      val fields = mutableListOf<FieldDescriptor<ChordState, Any?>>()
      // Fields are added in ascending tag order; a new field placed by its tag keeps that order.
      // Each jsonName is the lowerCamelCase form of name, e.g. "save_explanation" becomes
      // "saveExplanation".
      fields += FieldDescriptor(
          ChordState.Companion::descriptor,
          number=167355,
          name="save_explanation",
          type=ScalarFieldType.StringFieldType(),
          value=ChordState::saveExplanation,
          jsonName="saveExplanation"
      )

      fields += FieldDescriptor(
          ChordState.Companion::descriptor,
          number=321372,
          name="delete_button",
          type=MessageFieldType(IconButtonState.Companion),
          value=ChordState::deleteButton,
          jsonName="deleteButton"
      )

      fields += FieldDescriptor(
          ChordState.Companion::descriptor,
          number=324229,
          name="title",
          type=ScalarFieldType.StringFieldType(),
          value=ChordState::title,
          jsonName="title"
      )

      fields += FieldDescriptor(
          ChordState.Companion::descriptor,
          number=389965,
          name="help_off_button",
          type=MessageFieldType(IconButtonState.Companion),
          value=ChordState::helpOffButton,
          jsonName="helpOffButton"
      )

      fields += FieldDescriptor(
          ChordState.Companion::descriptor,
          number=577444,
          name="list_explanation",
          type=ScalarFieldType.StringFieldType(),
          value=ChordState::listExplanation,
          jsonName="listExplanation"
      )

      fields += FieldDescriptor(
          ChordState.Companion::descriptor,
          number=635753,
          name="information_explanation",
          type=ScalarFieldType.StringFieldType(),
          value=ChordState::informationExplanation,
          jsonName="informationExplanation"
      )

      fields += FieldDescriptor(
          ChordState.Companion::descriptor,
          number=642473,
          name="icon_explanation",
          type=ScalarFieldType.StringFieldType(),
          value=ChordState::iconExplanation,
          jsonName="iconExplanation"
      )

      fields += FieldDescriptor(
          ChordState.Companion::descriptor,
          number=688324,
          name="help_button_tap_action",
          type=MessageFieldType(SPAction.Decoder),
          value=ChordState::helpButtonTapAction,
          jsonName="helpButtonTapAction"
      )

      fields += FieldDescriptor(
          ChordState.Companion::descriptor,
          number=691481,
          name="is_edit_mode",
          type=ScalarFieldType.BoolFieldType(),
          value=ChordState::isEditMode,
          jsonName="isEditMode"
      )

      // A repeated field of RegistrationListState messages, read through registrationList.
      fields += FieldDescriptor(
          ChordState.Companion::descriptor,
          number=705004,
          name="registration_list",
          type=RepeatedFieldType(MessageFieldType(RegistrationListState.Companion)),
          value=ChordState::registrationList,
          jsonName="registrationList"
      )

      fields += FieldDescriptor(
          ChordState.Companion::descriptor,
          number=712335,
          name="edit_button",
          type=MessageFieldType(IconButtonState.Companion),
          value=ChordState::editButton,
          jsonName="editButton"
      )

      fields += FieldDescriptor(
          ChordState.Companion::descriptor,
          number=916762,
          name="help_on_button",
          type=MessageFieldType(IconButtonState.Companion),
          value=ChordState::helpOnButton,
          jsonName="helpOnButton"
      )

      // Unlike the other buttons, save_button is described by RegistrationSaveAreaState, not
      // IconButtonState.
      fields += FieldDescriptor(
          ChordState.Companion::descriptor,
          number=965956,
          name="save_button",
          type=MessageFieldType(RegistrationSaveAreaState.COMPANION),
          value=ChordState::saveButton,
          jsonName="saveButton"
      )

      // close_button uses TextButtonState's Decoder rather than a Companion.
      fields += FieldDescriptor(
          ChordState.Companion::descriptor,
          number=992515,
          name="close_button",
          type=MessageFieldType(TextButtonState.Companion),
          value=ChordState::closeButton,
          jsonName="closeButton"
      )

      // The descriptor is named "RegistrationMainState" while its class is ChordState, so that
      // string, not the Kotlin class name, is the message name it reports.
      return MessageDescriptor("RegistrationMainState", ChordState::class, ChordState.Companion,
          fields)
    }
  }
}
