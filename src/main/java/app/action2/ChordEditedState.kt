/*
 * Declares an immutable chord-editing UI state message and its descriptor, which the pbandk
 * runtime uses for encoding, size calculation and JSON naming. Decoding goes through decodeWith to
 * RecordReaders2, while encoding and size work from the field list built in the companion.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class ChordEditedState(
  /**
   * コード編集バブルを表示するかどうか
   */
  val isDisplayChordEditBubble: Boolean = false,
  /**
   * コード編集モードのボタン
   */
  val chordEditModeButtons: List<FramedTextButtonState> = emptyList(),
  /**
   * コード編集ポップアップを表示するかどうか
   */
  val isDisplayChordEditPopup: Boolean = false,
  val rootIndexOfChordEditBubble: Long? = null,
  val rootPositionOfChordEditBubble: SPMusicalPosition? = null,
  val editPopup: ChordEditPopupState? = null,
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  override val descriptor: MessageDescriptor<ChordEditedState> get() = ChordEditedState.descriptor

  /**
   * Computed once per instance on first access, which works because every property is a val, so
   * the size cannot change after construction.
   */
  override val protoSize: Int by lazy { super.protoSize }

  public companion object : Message.Companion<ChordEditedState> {
    /**
     * Built lazily with every field at its default: false flags, an empty button list, and null
     * for the rest.
     */
    val defaultInstance: ChordEditedState by lazy { ChordEditedState() }

    override val descriptor: MessageDescriptor<ChordEditedState> by lazy {
      // Fields are listed in ascending field-number order, 153069 through 981374, not in
      // constructor order; the capacity of 6 matches the six entries.
      val descriptorFields = ArrayList<FieldDescriptor<ChordEditedState, *>>(6)
      descriptorFields += FieldDescriptor(this@Companion::descriptor, "chord_edit_mode_buttons", 153069, FieldDescriptor.Type.Repeated<FramedTextButtonState>(FieldDescriptor.Type.Message(FramedTextButtonState)), ChordEditedState::chordEditModeButtons, jsonName = "chordEditModeButtons")
      descriptorFields += FieldDescriptor(this@Companion::descriptor, "edit_popup", 160853, FieldDescriptor.Type.Message(ChordEditPopupState), ChordEditedState::editPopup, jsonName = "editPopup")
      descriptorFields += FieldDescriptor(this@Companion::descriptor, "root_position_of_chord_edit_bubble", 419353, FieldDescriptor.Type.Message(SPMusicalPosition), ChordEditedState::rootPositionOfChordEditBubble, jsonName = "rootPositionOfChordEditBubble")
      // The true argument marks the Int64 as having presence, matching the nullable Long so that
      // null and zero stay distinct.
      descriptorFields += FieldDescriptor(this@Companion::descriptor, "root_index_of_chord_edit_bubble", 729224, FieldDescriptor.Type.Primitive.Int64(true), ChordEditedState::rootIndexOfChordEditBubble, jsonName = "rootIndexOfChordEditBubble")
      descriptorFields += FieldDescriptor(this@Companion::descriptor, "is_display_chord_edit_bubble", 963074, FieldDescriptor.Type.Primitive.Bool(), ChordEditedState::isDisplayChordEditBubble, jsonName = "isDisplayChordEditBubble")
      descriptorFields += FieldDescriptor(this@Companion::descriptor, "is_display_chord_edit_popup", 981374, FieldDescriptor.Type.Primitive.Bool(), ChordEditedState::isDisplayChordEditPopup, jsonName = "isDisplayChordEditPopup")
      MessageDescriptor("ChordEditedState", ChordEditedState::class, ChordEditedState, descriptorFields)
    }

    override fun decodeWith(source: MessageDecoder): ChordEditedState = RecordReaders2.readChordEditedState(this, source)
  }
}
