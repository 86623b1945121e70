/*
 * An immutable pbandk protobuf message holding a titled slider with its value text, optional
 * increment and decrement button states and a center-value flag. The companion Decoder builds the
 * field table once, lazily; both the instance descriptor and decoding read from it. Equality,
 * hashing and the text form cover all six fields plus any unknown fields carried over from the
 * wire.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class LeftOriginSliderWithValueState(
  val title: String = "",
  val valueText: String = "",
  val slider: LeftOriginSliderState? = null,
  val inc: IncDecButtonState? = null,
  val dec: IncDecButtonState? = null,
  val isCenterValue: Boolean = false,
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  /**
   * The Message default size is computed on first access and reused afterwards, which relies on
   * every property here being a read-only val.
   */
  private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }

  override val protoSize: Int
    get() = protoSizeLazy.value

  override val descriptor: MessageDescriptor<LeftOriginSliderWithValueState>
    get() = Decoder.descriptor

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is LeftOriginSliderWithValueState) {
      return false
    }
    if (title != other.title) return false
    if (valueText != other.valueText) return false
    if (slider != other.slider) return false
    if (inc != other.inc) return false
    if (dec != other.dec) return false
    if (isCenterValue != other.isCenterValue) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Nullable message fields hash to 0 when null. For example, two messages that differ only in
   * isCenterValue differ by 1 after the flag step, and by 31 once unknownFields is folded in.
   */
  override fun hashCode(): Int {
    var result = 0
    result = result * 31 + title.hashCode()
    result = result * 31 + valueText.hashCode()
    result = result * 31 + slider.hashCode()
    result = result * 31 + inc.hashCode()
    result = result * 31 + dec.hashCode()
    result = result * 31 + (if (isCenterValue) 1 else 0)
    result = result * 31 + unknownFields.hashCode()
    return result
  }

  override fun toString(): String {
    // This prints the same message name that the descriptor uses, not the Kotlin class name.
    return "LeftOriginSliderWithValueAndIncDecListTileState(title=$title, valueText=$valueText, slider=$slider, inc=$inc, dec=$dec, isCenterValue=$isCenterValue, unknownFields=$unknownFields)"
  }

  companion object Decoder : Message.Companion<LeftOriginSliderWithValueState> {
    val EMPTY: Lazy<LeftOriginSliderWithValueState> = lazy { LeftOriginSliderWithValueState() }

    /**
     * Built on first use of descriptor, listing fields in wire-number order 1 to 6, each with its
     * proto name, type, getter and JSON name. The first argument is a reference to descriptor, not
     * its value, because this lazy block is still running when the fields are created.
     */
    val DESCRIPTOR: Lazy<MessageDescriptor<LeftOriginSliderWithValueState>> = lazy {
      val descriptors = ArrayList<FieldDescriptor<LeftOriginSliderWithValueState, *>>(6)
      descriptors.add(
        FieldDescriptor(
          this@Decoder::descriptor,
          "title",
          1,
          FieldDescriptor.Type.Primitive.String(),
          LeftOriginSliderWithValueState::title,
          false,
          "title"
        )
      )
      descriptors.add(
        FieldDescriptor(
          this@Decoder::descriptor,
          "value_text",
          2,
          FieldDescriptor.Type.Primitive.String(),
          LeftOriginSliderWithValueState::valueText,
          false,
          "valueText"
        )
      )
      // Message-typed fields pass the nested type's companion, which supplies that sub-message's
      // descriptor and decoder.
      descriptors.add(
        FieldDescriptor(
          this@Decoder::descriptor,
          "slider",
          3,
          FieldDescriptor.Type.Message(LeftOriginSliderState),
          LeftOriginSliderWithValueState::slider,
          false,
          "slider"
        )
      )
      descriptors.add(
        FieldDescriptor(
          this@Decoder::descriptor,
          "inc",
          4,
          FieldDescriptor.Type.Message(IncDecButtonState),
          LeftOriginSliderWithValueState::inc,
          false,
          "inc"
        )
      )
      descriptors.add(
        FieldDescriptor(
          this@Decoder::descriptor,
          "dec",
          5,
          FieldDescriptor.Type.Message(IncDecButtonState),
          LeftOriginSliderWithValueState::dec,
          false,
          "dec"
        )
      )
      descriptors.add(
        FieldDescriptor(
          this@Decoder::descriptor,
          "is_center_value",
          6,
          FieldDescriptor.Type.Primitive.Bool(),
          LeftOriginSliderWithValueState::isCenterValue,
          false,
          "isCenterValue"
        )
      )
      MessageDescriptor(
        "LeftOriginSliderWithValueAndIncDecListTileState",
        LeftOriginSliderWithValueState::class,
        Decoder,
        descriptors
      )
    }

    override val descriptor: MessageDescriptor<LeftOriginSliderWithValueState>
      get() = DESCRIPTOR.value

    /**
     * Passes this companion and the decoder to readFilter, whose result is returned as the decoded
     * message.
     */
    override fun decodeWith(u: MessageDecoder): LeftOriginSliderWithValueState = readFilter(this, u)
  }
}
