/*
 * Defines a protobuf message holding an optional LeftOriginSliderState and a name string through
 * pbandk. The companion lazily assembles a two-entry descriptor and delegates decoding to
 * Companion.decodeQuota. Each instance reads its descriptor from the companion, caches its size,
 * and implements value equality over slider, name and unknownFields.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class VolumeSliderAreaState(
  val slider: LeftOriginSliderState? = null,
  val name: String = "",
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  companion object : Message.Companion<VolumeSliderAreaState> {
    private val descriptorLazy: Lazy<MessageDescriptor<VolumeSliderAreaState>> = lazy {
      // Capacity 2 matches the two declared fields. Name (630174) comes before slider (736501), so
      // entries run by ascending number rather than constructor order.
      val list = ArrayList<FieldDescriptor<VolumeSliderAreaState, *>>(2).also {
        it.add(FieldDescriptor(
          messageDescriptor = Companion::descriptor,
          name = "name",
          number = 630174,
          type = FieldDescriptor.Type.Primitive.String(),
          value = VolumeSliderAreaState::name,
          jsonName = "name"
        ))
        it.add(FieldDescriptor(
          messageDescriptor = Companion::descriptor,
          name = "slider",
          number = 736501,
          type = FieldDescriptor.Type.Message(LeftOriginSliderState),
          value = VolumeSliderAreaState::slider,
          jsonName = "slider"
        ))
      }
      MessageDescriptor(
        fullName = "VolumeSliderAreaState",
        messageClass = VolumeSliderAreaState::class,
        messageCompanion = Companion,
        fields = list
      )
    }

    /**
     * The default has no slider, an empty name and no unknown fields.
     */
    val defaultInstance: VolumeSliderAreaState by lazy { VolumeSliderAreaState() }

    override val descriptor: MessageDescriptor<VolumeSliderAreaState> get() = descriptorLazy.value

    override fun decodeWith(u: MessageDecoder): VolumeSliderAreaState = Companion.decodeQuota(u)
  }


  override val descriptor: MessageDescriptor<VolumeSliderAreaState>
    get() = Companion.descriptor

  override val protoSize: Int by lazy {
    super.protoSize
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VolumeSliderAreaState) return false
    return slider == other.slider &&
        name == other.name &&
        unknownFields == other.unknownFields
  }

  /**
   * Uses the same multiplier-31 fold as the sibling messages, here over two fields plus
   * unknownFields; a null slider counts as 0.
   */
  override fun hashCode(): Int =
    (((slider?.hashCode() ?: 0) * 31 +
        name.hashCode()) * 31 +
        unknownFields.hashCode())

  override fun toString(): String = "VolumeSliderAreaState(slider=" + slider + ", name=" + name + ", unknownFields=" + unknownFields + ")"
}
