/*
 * Defines an immutable protobuf message holding a repeated list of Chord2 messages as field 1 and
 * a 64-bit count as field 2, plus unknown fields. The companion's lazy descriptor lists both
 * fields for the library's generic handling. Decoding goes through Decoders.decodeNotesAndCount.
 */
package dalreto

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public data class Chords(
  public val chords: List<Chord2> = emptyList(),
  public val count: Long = 0L,
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  override val protoSize: Int by lazy {
    super.protoSize
  }

  override val descriptor: MessageDescriptor<Chords>
    get() = ChordsCompanion.descriptor

  override fun toString(): String =
    "PBCChords(chords=$chords, count=$count, unknownFields=$unknownFields)"

  public companion object ChordsCompanion : Message.Companion<Chords> {
    // Proto fields of the message: field number, wire type and JSON name.
    override val descriptor: MessageDescriptor<Chords> by lazy {
      // The capacity of 2 matches the two fields added below.
      val fieldsList = ArrayList<FieldDescriptor<Chords, *>>(2)
      fieldsList.add(
        FieldDescriptor(
          this@ChordsCompanion::descriptor, "chords", 1,
          FieldDescriptor.Type.Repeated<Chord2>(FieldDescriptor.Type.Message(Chord2)),
          Chords::chords, false, "chords"
        )
      )
      fieldsList.add(
        FieldDescriptor(
          this@ChordsCompanion::descriptor, "count", 2,
          FieldDescriptor.Type.Primitive.Int64(), Chords::count, false, "count"
        )
      )
      MessageDescriptor("PBCChords", Chords::class, this, fieldsList)
    }

    /**
     * A shared instance with an empty list and a count of 0, created on first use.
     */
    public val defaultChords: Chords by lazy { Chords() }

    override fun decodeWith(u: MessageDecoder): Chords = Decoders.decodeNotesAndCount(this, u)
  }
}
