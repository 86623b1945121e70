/*
 * Defines an immutable protobuf message for one row of a save/load list: a title, five flags and
 * three optional SPAction tap actions. Fields the schema does not know are kept in unknownFields.
 * The Serializer companion builds one shared descriptor that maps each property to its field
 * number, and it hands decoding to RecordFactories.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class MasterEQSaveLoadListState(
  val title: String = "",
  val isSelected: Boolean = false,
  val isEnabled: Boolean = false,
  val isChecked: Boolean = false,
  val tileTapAction: SPAction? = null,
  val checkBoxTapAction: SPAction? = null,
  val informationIconTapAction: SPAction? = null,
  val showCheckBox: Boolean = false,
  val showInformationIcon: Boolean = false,
  override val unknownFields: Map<Int, UnknownField> = mapOf(),
) : Message {
  /**
   * Each instance returns the companion's single lazily built descriptor, so no instance builds
   * its own.
   */
  override val descriptor: MessageDescriptor<MasterEQSaveLoadListState> get() = Serializer.descriptor

  /**
   * The size is computed by pbandk's default on first access and then cached, which is sound
   * because every property is a val. The delegate is marked Transient so the lazy holder is left
   * out of Java serialization.
   */
  @delegate:Transient
  override val protoSize: Int by lazy { super.protoSize }

  companion object Serializer : Message.Companion<MasterEQSaveLoadListState> {
    /**
     * All defaults: empty title, every flag false, every action null.
     */
    private val defaultInstance: MasterEQSaveLoadListState by lazy {
      MasterEQSaveLoadListState() }

    /**
     * Lazy because each field descriptor refers back through this::descriptor, so the descriptor
     * is only built once that reference can resolve.
     */
    override val descriptor: MessageDescriptor<MasterEQSaveLoadListState> by lazy {
      // Fields are listed in ascending order of their field numbers.
      val fields = ArrayList<FieldDescriptor<MasterEQSaveLoadListState, *>>(9)
      // Listed first because 283947 is the lowest number, even though this property is declared
      // seventh in the constructor.
      fields.add(FieldDescriptor(this::descriptor, "information_icon_tap_action", 283947, FieldDescriptor.Type.Message(SPAction), MasterEQSaveLoadListState::informationIconTapAction, jsonName = "informationIconTapAction"))
      fields.add(FieldDescriptor(this::descriptor, "tile_tap_action", 413532, FieldDescriptor.Type.Message(SPAction), MasterEQSaveLoadListState::tileTapAction, jsonName = "tileTapAction"))
      fields.add(FieldDescriptor(this::descriptor, "show_check_box", 439272, FieldDescriptor.Type.Primitive.Bool(), MasterEQSaveLoadListState::showCheckBox, jsonName = "showCheckBox"))
      fields.add(FieldDescriptor(this::descriptor, "title", 525624, FieldDescriptor.Type.Primitive.String(), MasterEQSaveLoadListState::title, jsonName = "title"))
      fields.add(FieldDescriptor(this::descriptor, "is_enabled", 753113, FieldDescriptor.Type.Primitive.Bool(), MasterEQSaveLoadListState::isEnabled, jsonName = "isEnabled"))
      fields.add(FieldDescriptor(this::descriptor, "is_selected", 753562, FieldDescriptor.Type.Primitive.Bool(), MasterEQSaveLoadListState::isSelected, jsonName = "isSelected"))
      fields.add(FieldDescriptor(this::descriptor, "check_box_tap_action", 892364, FieldDescriptor.Type.Message(SPAction), MasterEQSaveLoadListState::checkBoxTapAction, jsonName = "checkBoxTapAction"))
      fields.add(FieldDescriptor(this::descriptor, "is_checked", 894327, FieldDescriptor.Type.Primitive.Bool(), MasterEQSaveLoadListState::isChecked, jsonName = "isChecked"))
      fields.add(FieldDescriptor(this::descriptor, "show_information_icon", 984237, FieldDescriptor.Type.Primitive.Bool(), MasterEQSaveLoadListState::showInformationIcon, jsonName = "showInformationIcon"))
      // fullName has no package prefix.
      MessageDescriptor(
            fullName = "MasterEQSaveLoadListState",
            messageClass = MasterEQSaveLoadListState::class,
            messageCompanion = this,
            fields = fields
      )
    }

    /**
     * Passes Serializer along so the factory can build the result with this companion.
     */
    override fun decodeWith(u: MessageDecoder): MasterEQSaveLoadListState =
      RecordFactories.decodeMasterEQSaveLoadListState(Serializer, u)
  }
}
