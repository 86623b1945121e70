/*
 * Models a protobuf message that pairs an optional HorizontalDivisionSliderState with two strings,
 * name and step, using pbandk. The companion lazily builds a descriptor table that nests the
 * slider's own companion, and decoding goes through Companion.decodeGroup. Instances reuse the
 * companion's descriptor, cache their encoded size, and compare by value including unknownFields.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class TransposeSliderAreaState(
  val slider: HorizontalDivisionSliderState? = null,
  val name: String = "",
  val step: String = "",
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  companion object : Message.Companion<TransposeSliderAreaState> {
    private val descriptorLazy: Lazy<MessageDescriptor<TransposeSliderAreaState>> = lazy {
      // Entries run by ascending field number (slider, then step, then name), not in constructor
      // order, so the table does not mirror the property list.
      val list = ArrayList<FieldDescriptor<TransposeSliderAreaState, *>>(3).also {
        // A Message field type carries the nested companion so the nested fields can be described.
        // The slider is nullable, so an unset nested message stays null instead of defaulting to
        // an instance.
        it.add(FieldDescriptor(
          messageDescriptor = Companion::descriptor,
          name = "slider",
          number = 321946,
          type = FieldDescriptor.Type.Message(HorizontalDivisionSliderState),
          value = TransposeSliderAreaState::slider,
          jsonName = "slider"
        ))
        it.add(FieldDescriptor(
          messageDescriptor = Companion::descriptor,
          name = "step",
          number = 865488,
          type = FieldDescriptor.Type.Primitive.String(),
          value = TransposeSliderAreaState::step,
          jsonName = "step"
        ))
        it.add(FieldDescriptor(
          messageDescriptor = Companion::descriptor,
          name = "name",
          number = 961855,
          type = FieldDescriptor.Type.Primitive.String(),
          value = TransposeSliderAreaState::name,
          jsonName = "name"
        ))
      }
      MessageDescriptor(
        fullName = "TransposeSliderAreaState",
        messageClass = TransposeSliderAreaState::class,
        messageCompanion = Companion,
        fields = list
      )
    }

    val defaultInstance: TransposeSliderAreaState by lazy { TransposeSliderAreaState() }

    override val descriptor: MessageDescriptor<TransposeSliderAreaState> get() = descriptorLazy.value

    override fun decodeWith(u: MessageDecoder): TransposeSliderAreaState = Companion.decodeGroup(u)
  }


  override val descriptor: MessageDescriptor<TransposeSliderAreaState>
    get() = Companion.descriptor

  /**
   * Cached after the first read; every property is a val, so the size cannot go stale.
   */
  override val protoSize: Int by lazy {
    super.protoSize
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TransposeSliderAreaState) return false
    return slider == other.slider &&
        name == other.name &&
        step == other.step &&
        unknownFields == other.unknownFields
  }

  /**
   * A null slider contributes 0, then name, step and unknownFields are folded in with factor 31,
   * in constructor order.
   */
  override fun hashCode(): Int =
    ((((slider?.hashCode() ?: 0) * 31 +
        name.hashCode()) * 31 +
        step.hashCode()) * 31 +
        unknownFields.hashCode())

  /**
   * Prints fields in constructor order, which differs from the descriptor's field-number order.
   */
  override fun toString(): String = "TransposeSliderAreaState(slider=" + slider + ", name=" + name + ", step=" + step + ", unknownFields=" + unknownFields + ")"
}
