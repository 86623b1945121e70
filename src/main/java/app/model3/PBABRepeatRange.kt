/*
 * Defines an immutable pbandk protobuf message for a repeat range made of two optional musical
 * positions, each paired with a flag saying whether it is valid. The companion lazily builds one
 * descriptor that lists the four fields with their proto names, numbers and types. Every
 * instance's descriptor property reads that shared object, and decoding is handed to
 * createPbabRepeatRange with the companion and the decoder.
 */
package app.model3

import app.model3.MusicalPosition2 as PBMusicalPosition
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * repeat offsets
 *
 * Constructor parameters:
 * @param pointAIsValid if pointA is valid
 * @param pointA start of repeat range
 * @param pointBIsValid if pointB is valid
 * @param pointB end of repeat range
 */
public data class PBABRepeatRange(
  public val pointAIsValid: Boolean = false,
  public val pointA: PBMusicalPosition? = null,
  public val pointBIsValid: Boolean = false,
  public val pointB: PBMusicalPosition? = null,
  public override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  /**
   * This is a getter rather than a stored field, so each instance reports the single companion
   * descriptor instead of holding its own reference.
   */
  public override val descriptor: MessageDescriptor<PBABRepeatRange> get() = Companion.descriptor

  /**
   * The size is computed once on first access and then cached, which holds because every
   * constructor property is a val.
   */
  public override val protoSize: Int by lazy { super.protoSize }

  public companion object : Message.Companion<PBABRepeatRange> {
    public val defaultInstance: PBABRepeatRange by lazy { PBABRepeatRange() }

    /**
     * Each field descriptor gets a reference to this property rather than its value, because the
     * value isn't ready while this block is still running.
     */
    public override val descriptor: MessageDescriptor<PBABRepeatRange> by lazy {
      // Fields are listed in field-number order 1 to 4, which differs from the constructor order,
      // where each flag comes before its point.
      val fieldDescriptors = ArrayList<FieldDescriptor<PBABRepeatRange, *>>(4)
      fieldDescriptors.add(
        FieldDescriptor(
          this::descriptor,
          "point_a",
          1,
          FieldDescriptor.Type.Message(PBMusicalPosition.Companion),
          PBABRepeatRange::pointA,
          jsonName = "pointA",
        )
      )
      fieldDescriptors.add(
        FieldDescriptor(
          this::descriptor,
          "point_b",
          2,
          FieldDescriptor.Type.Message(PBMusicalPosition.Companion),
          PBABRepeatRange::pointB,
          jsonName = "pointB",
        )
      )
      // False is the proto default for a bool, so a range built with no arguments has both flags
      // unset and both points null.
      fieldDescriptors.add(
        FieldDescriptor(
          this::descriptor,
          "point_a_is_valid",
          3,
          FieldDescriptor.Type.Primitive.Bool(),
          PBABRepeatRange::pointAIsValid,
          jsonName = "pointAIsValid",
        )
      )
      fieldDescriptors.add(
        FieldDescriptor(
          this::descriptor,
          "point_b_is_valid",
          4,
          FieldDescriptor.Type.Primitive.Bool(),
          PBABRepeatRange::pointBIsValid,
          jsonName = "pointBIsValid",
        )
      )
      MessageDescriptor("PBABRepeatRange", PBABRepeatRange::class, this, fieldDescriptors)
    }

    /**
     * Decoding is handed to createPbabRepeatRange, which receives this companion along with the
     * decoder.
     */
    public override fun decodeWith(u: MessageDecoder): PBABRepeatRange = createPbabRepeatRange(this, u)
  }
}

// The name the registration migration builds the range by
typealias PbabRepeatRange = PBABRepeatRange
