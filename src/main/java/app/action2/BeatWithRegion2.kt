/*
 * Defines an immutable pbandk protobuf message that pairs a 64-bit beat value with an optional
 * nested SpRegionOnScore. The companion's lazily built descriptor lists both fields with their
 * wire numbers and types. decodeWith passes the companion and the decoder to decodeCount. equals,
 * hashCode and toString cover both fields plus any unknown fields kept from decoding.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class BeatWithRegion2(
  val beat: Long = 0L,
  val region: SpRegionOnScore? = null,
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  override val descriptor: MessageDescriptor<BeatWithRegion2>
    get() = Companion.descriptor

  /**
   * Computed once, on first read, from the library's descriptor-driven size. The cached value
   * stays correct because every field is a val and cannot change after construction.
   */
  override val protoSize: Int by lazy { super.protoSize }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BeatWithRegion2) return false
    return (beat == other.beat) and
        (region == other.region) and
        (unknownFields == other.unknownFields)
  }

  /**
   * Example: beat 2, no region and empty unknownFields give 2, then 31*2+0 = 62, then 31*62+0 =
   * 1922.
   */
  override fun hashCode(): Int {
    var result = beat.hashCode()
    result = 31 * result + (region?.hashCode() ?: 0)
    result = 31 * result + unknownFields.hashCode()
    return result
  }

  override fun toString(): String {
    return "SPBeatWithRegion(" +
        "beat=$beat, " +
        "region=$region, " +
        "unknownFields=$unknownFields)"
  }

  companion object : Message.Companion<BeatWithRegion2> {
    override fun decodeWith(u: MessageDecoder): BeatWithRegion2 {
      return decodeCount(Companion, u)
    }

    override val descriptor: MessageDescriptor<BeatWithRegion2> by lazy {
      // The protobuf full name is SPBeatWithRegion rather than the Kotlin class name, and toString
      // prints that same name.
      val messageName = "SPBeatWithRegion"
      MessageDescriptor(
          fullName = messageName,
          messageClass = BeatWithRegion2::class,
          messageCompanion = Companion,
          fields = ArrayList<FieldDescriptor<BeatWithRegion2, *>>(2).apply {
            add(
                FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    name = "beat",
                    number = 1,
                    type = (FieldDescriptor.Type.Primitive.Int64()),
                    value = BeatWithRegion2::beat,
                    jsonName = "beat"
                )
            )
            add(
                FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    name = "region",
                    number = 2,
                    type = (FieldDescriptor.Type.Message(SpRegionOnScore.Companion)),
                    value = BeatWithRegion2::region,
                    jsonName = "region"
                )
            )
          }
      )
    }

    private val defaultInstance: BeatWithRegion2 by lazy {
      BeatWithRegion2()
    }
  }
}
