/*
 * Holds an immutable snapshot of a MIDI-edit confirmation screen as a pbandk protobuf message: a
 * title plus an optional text field, start button, position slider, cancel button and save button.
 * The companion's lazily built descriptor maps each property to its wire number, proto name and
 * JSON name, and the inherited size calculation reads the values through it. Equality, hashing and
 * toString cover every property, including unknownFields. The companion also supplies a shared,
 * lazily created empty default instance and the decode entry point.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Each property defaults to an empty string or null, so MidiEditConfirmState() is the empty
 * message. unknownFields carries wire fields whose numbers the descriptor does not list.
 */
public class MidiEditConfirmState(
    public open val title: String = "",
    public open val textField: TextFieldState? = null,
    public open val startButton: IconButtonState? = null,
    public open val positionSlider: HorizontalDivisionSliderState? = null,
    public open val cancelButton: FramedTextButtonState? = null,
    public open val saveButton: FramedTextButtonState? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  /**
   * Forwards to the companion's lazy descriptor, so all instances share one field table.
   */
  public override val descriptor: MessageDescriptor<MidiEditConfirmState>
    get() = MidiEditConfirmState.descriptor

  /**
   * Computed on first access and then cached for this instance. The cache stays valid because
   * every property is a read-only val.
   */
  public override val protoSize: Int by lazy {
      super.protoSize
  }

  /**
   * Compares properties in constructor order and returns false at the first mismatch. Nested
   * states are compared with their own equals, and null only matches null.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MidiEditConfirmState) return false
    if (this.title != other.title) return false
    if (this.textField != other.textField) return false
    if (this.startButton != other.startButton) return false
    if (this.positionSlider != other.positionSlider) return false
    if (this.cancelButton != other.cancelButton) return false
    if (this.saveButton != other.saveButton) return false
    if (this.unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Starts from the title's hash, then multiplies by 31 and adds each later property's hash, with
   * null adding 0. For the default instance, "" hashes to 0, the nulls add 0 and emptyMap hashes
   * to 0, so the result is 0.
   */
  public override fun hashCode(): Int {
    var result = this.title?.hashCode() ?: 0
    result = result * 31 + (this.textField?.hashCode() ?: 0)
    result = result * 31 + (this.startButton?.hashCode() ?: 0)
    result = result * 31 + (this.positionSlider?.hashCode() ?: 0)
    result = result * 31 + (this.cancelButton?.hashCode() ?: 0)
    result = result * 31 + (this.saveButton?.hashCode() ?: 0)
    result = result * 31 + (this.unknownFields?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "MidiEditConfirmState(title=" + this.title + ", textField=" + this.textField + ", startButton=" + this.startButton + ", positionSlider=" + this.positionSlider + ", cancelButton=" + this.cancelButton + ", saveButton=" + this.saveButton + ", unknownFields=" + this.unknownFields + ")"

  public companion object : Message.Companion<MidiEditConfirmState> {
    /**
     * Created at the first read of .value and reused on every later read.
     */
    public val defaultInstance: Lazy<MidiEditConfirmState> = lazy{
        MidiEditConfirmState()
    }

    /**
     * Built on first use. Fields are listed by ascending wire number (191618 up to 983874), not in
     * constructor order, so positionSlider comes after cancelButton. The initial capacity of 6
     * matches the six entries.
     */
    public override val descriptor: MessageDescriptor<MidiEditConfirmState> by lazy {
        val fieldsList = ArrayList<FieldDescriptor<MidiEditConfirmState, *>>(6)
        fieldsList.apply {
            // Each entry ties a proto name, wire number, type, property getter and JSON name
            // together. The descriptor is passed as a property reference, so an entry can reach it
            // later without reading the lazy value while it is still being built.
            add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "title",
                    number = 191618,
                    type = FieldDescriptor.Type.Primitive.String(),
                    value = MidiEditConfirmState::title,
                    jsonName = "title",
                )
            )
            add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "text_field",
                    number = 298144,
                    type = FieldDescriptor.Type.Message(TextFieldState.Companion),
                    value = MidiEditConfirmState::textField,
                    jsonName = "textField",
                )
            )
            add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "start_button",
                    number = 562127,
                    type = FieldDescriptor.Type.Message(IconButtonState.Companion),
                    value = MidiEditConfirmState::startButton,
                    jsonName = "startButton",
                )
            )
            // cancelButton and saveButton share the FramedTextButtonState type, so only their
            // numbers (576348 and 983874) tell them apart on the wire.
            add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "cancel_button",
                    number = 576348,
                    type = FieldDescriptor.Type.Message(FramedTextButtonState.Companion),
                    value = MidiEditConfirmState::cancelButton,
                    jsonName = "cancelButton",
                )
            )
            add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "position_slider",
                    number = 841613,
                    type = FieldDescriptor.Type.Message(HorizontalDivisionSliderState.RECORD),
                    value = MidiEditConfirmState::positionSlider,
                    jsonName = "positionSlider",
                )
            )
            add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "save_button",
                    number = 983874,
                    type = FieldDescriptor.Type.Message(FramedTextButtonState.Companion),
                    value = MidiEditConfirmState::saveButton,
                    jsonName = "saveButton",
                )
            )
        }
        // fullName carries no package prefix, so the message is identified by its bare name.
        MessageDescriptor(
            fullName = "MidiEditConfirmState",
            messageClass = MidiEditConfirmState::class,
            messageCompanion = this,
            fields = fieldsList
        )
    }

    public override fun decodeWith(u: MessageDecoder): MidiEditConfirmState = with(KeyboardStateDecoders) { decodeKeyboardState(u) }
  }
}
