/*
 * Holds a tile's state as an immutable protobuf message. The state is a title, value text, a
 * keyboard, increment and decrement buttons, and a height. The companion's descriptor lists each
 * field with its wire number, type and property, and decoding goes through the companion's
 * decodeWith.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class KeyboardWithIncdecTileState(
  val title: String = "",
  val value: String = "",
  val keyboard: TransposeKeyboardState? = null,

  val inc: IncDecButtonState? = null,
  val dec: IncDecButtonState? = null,
  val keyboardHeight: Double = 0.0,
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),

  ):Message{
  override val descriptor: MessageDescriptor<KeyboardWithIncdecTileState> get() = Companion.descriptor
  /**
   * The size is computed on first use and then reused for this instance.
   */
  override val protoSize: Int by lazy { super.protoSize }

  companion object :Message.Companion<KeyboardWithIncdecTileState>{
    /**
     * Shared all-defaults instance: empty strings, null sub-messages, zero height and no unknown
     * fields.
     */
    val defaultInstance: KeyboardWithIncdecTileState by lazy { KeyboardWithIncdecTileState() }

    override fun decodeWith(u: MessageDecoder) = readEntry(this, u)

    /**
     * Built lazily because each FieldDescriptor refers back to this same descriptor property. The
     * initial capacity of 6 matches the six fields added below.
     */
    override val descriptor: MessageDescriptor<KeyboardWithIncdecTileState> by lazy {
      val fieldsList = ArrayList<FieldDescriptor<KeyboardWithIncdecTileState, *>>(6)
      fieldsList.add(
        FieldDescriptor(this@Companion::descriptor, "title", 1,
          FieldDescriptor.Type.Primitive.String(), KeyboardWithIncdecTileState::title, false, "title")
      )
      fieldsList.add(
        FieldDescriptor(this@Companion::descriptor, "value", 2,
          FieldDescriptor.Type.Primitive.String(), KeyboardWithIncdecTileState::value, false, "value")
      )
      fieldsList.add(
        FieldDescriptor(this@Companion::descriptor, "keyboard", 3,
          FieldDescriptor.Type.Message(TransposeKeyboardState.Companion), KeyboardWithIncdecTileState::keyboard, false, "keyboard")
      )
      fieldsList.add(
        FieldDescriptor(this@Companion::descriptor, "inc", 4,
          FieldDescriptor.Type.Message(IncDecButtonState.Companion), KeyboardWithIncdecTileState::inc, false, "inc")
      )
      fieldsList.add(
        FieldDescriptor(this@Companion::descriptor, "dec", 5,
          FieldDescriptor.Type.Message(IncDecButtonState.Companion), KeyboardWithIncdecTileState::dec, false, "dec")
      )
      // The proto name keyboard_height and the property keyboardHeight differ, and the last
      // argument carries the camel-case form.
      fieldsList.add(
        FieldDescriptor(this@Companion::descriptor, "keyboard_height", 445743,
          FieldDescriptor.Type.Primitive.Double(), KeyboardWithIncdecTileState::keyboardHeight, false, "keyboardHeight")
      )
      MessageDescriptor("KeyboardWithIncdecTileState", KeyboardWithIncdecTileState::class, this, fieldsList)
    }
  }
}
