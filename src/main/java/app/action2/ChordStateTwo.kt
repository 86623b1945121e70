package app.action2

import app.model.FieldDescriptor
import app.model.FieldDescriptor.FieldType.MessageFieldType
import app.model.FieldDescriptor.FieldType.RepeatedFieldType
import app.model.FieldDescriptor.FieldType.ScalarFieldType
import app.model.MessageDescriptor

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
          tag=167355,
          name="save_explanation",
          fieldType=ScalarFieldType.StringFieldType(),
          getter=ChordState::saveExplanation,
          jsonName="saveExplanation"
      )

      fields += FieldDescriptor(
          ChordState.Companion::descriptor,
          tag=321372,
          name="delete_button",
          fieldType=MessageFieldType(IconButtonState.Companion),
          getter=ChordState::deleteButton,
          jsonName="deleteButton"
      )

      fields += FieldDescriptor(
          ChordState.Companion::descriptor,
          tag=324229,
          name="title",
          fieldType=ScalarFieldType.StringFieldType(),
          getter=ChordState::title,
          jsonName="title"
      )

      fields += FieldDescriptor(
          ChordState.Companion::descriptor,
          tag=389965,
          name="help_off_button",
          fieldType=MessageFieldType(IconButtonState.Companion),
          getter=ChordState::helpOffButton,
          jsonName="helpOffButton"
      )

      fields += FieldDescriptor(
          ChordState.Companion::descriptor,
          tag=577444,
          name="list_explanation",
          fieldType=ScalarFieldType.StringFieldType(),
          getter=ChordState::listExplanation,
          jsonName="listExplanation"
      )

      fields += FieldDescriptor(
          ChordState.Companion::descriptor,
          tag=635753,
          name="information_explanation",
          fieldType=ScalarFieldType.StringFieldType(),
          getter=ChordState::informationExplanation,
          jsonName="informationExplanation"
      )

      fields += FieldDescriptor(
          ChordState.Companion::descriptor,
          tag=642473,
          name="icon_explanation",
          fieldType=ScalarFieldType.StringFieldType(),
          getter=ChordState::iconExplanation,
          jsonName="iconExplanation"
      )

      fields += FieldDescriptor(
          ChordState.Companion::descriptor,
          tag=688324,
          name="help_button_tap_action",
          fieldType=MessageFieldType(SPAction.Decoder),
          getter=ChordState::helpButtonTapAction,
          jsonName="helpButtonTapAction"
      )

      fields += FieldDescriptor(
          ChordState.Companion::descriptor,
          tag=691481,
          name="is_edit_mode",
          fieldType=ScalarFieldType.BoolFieldType(),
          getter=ChordState::isEditMode,
          jsonName="isEditMode"
      )

      // A repeated field of RegistrationListState messages, read through registrationList.
      fields += FieldDescriptor(
          ChordState.Companion::descriptor,
          tag=705004,
          name="registration_list",
          fieldType=RepeatedFieldType(MessageFieldType(RegistrationListState.Companion)),
          getter=ChordState::registrationList,
          jsonName="registrationList"
      )

      fields += FieldDescriptor(
          ChordState.Companion::descriptor,
          tag=712335,
          name="edit_button",
          fieldType=MessageFieldType(IconButtonState.Companion),
          getter=ChordState::editButton,
          jsonName="editButton"
      )

      fields += FieldDescriptor(
          ChordState.Companion::descriptor,
          tag=916762,
          name="help_on_button",
          fieldType=MessageFieldType(IconButtonState.Companion),
          getter=ChordState::helpOnButton,
          jsonName="helpOnButton"
      )

      // Unlike the other buttons, save_button is described by RegistrationSaveAreaState, not
      // IconButtonState.
      fields += FieldDescriptor(
          ChordState.Companion::descriptor,
          tag=965956,
          name="save_button",
          fieldType=MessageFieldType(RegistrationSaveAreaState.COMPANION),
          getter=ChordState::saveButton,
          jsonName="saveButton"
      )

      // close_button uses TextButtonState's Decoder rather than a Companion.
      fields += FieldDescriptor(
          ChordState.Companion::descriptor,
          tag=992515,
          name="close_button",
          fieldType=MessageFieldType(TextButtonState.Decoder),
          getter=ChordState::closeButton,
          jsonName="closeButton"
      )

      // The descriptor is named "RegistrationMainState" while its class is ChordState, so that
      // string, not the Kotlin class name, is the message name it reports.
      return MessageDescriptor("RegistrationMainState", ChordState::class, ChordState.Companion,
          fields)
    }
  }
}
