/*
 * Defines an immutable protobuf message holding three enum fields (a root, a type and a bass
 * root), plus any unknown fields. The companion lazily builds a descriptor that binds field
 * numbers 1 to 3 to these properties. Decoding goes through Decoders.decodeRefTriple, with the
 * companion passed in.
 */
package dalreto

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public data class Chord2(
  public val root: ChordRoot = ChordRoot.fromValue(0),
  public val type: ChordType = ChordType.fromValue(0),
  public val onBass: ChordRoot = ChordRoot.fromValue(0),
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  /**
   * The Message default computes this once, on first read, and every later read reuses it; every
   * constructor property is a val.
   */
  override val protoSize: Int by lazy {
    super.protoSize
  }

  override val descriptor: MessageDescriptor<Chord2>
    get() = ChordCompanion.descriptor

  override fun toString(): String =
    "PBCChord(root=$root, type=$type, onBass=$onBass, unknownFields=$unknownFields)"

  public companion object ChordCompanion : Message.Companion<Chord2> {
    // Proto fields of the message: field number, wire type and JSON name.
    override val descriptor: MessageDescriptor<Chord2> by lazy {
      // The capacity of 3 matches the three fields added below, and the order of the adds sets the
      // field order in the descriptor.
      val fieldsList = ArrayList<FieldDescriptor<Chord2, *>>(3)
      fieldsList.add(
        FieldDescriptor(
          this@ChordCompanion::descriptor, "root", 1,
          FieldDescriptor.Type.Enum(ChordRoot), Chord2::root, false, "root"
        )
      )
      fieldsList.add(
        FieldDescriptor(
          this@ChordCompanion::descriptor, "type", 2,
          FieldDescriptor.Type.Enum(ChordType), Chord2::type, false, "type"
        )
      )
      fieldsList.add(
        FieldDescriptor(
          this@ChordCompanion::descriptor, "on_bass", 3,
          FieldDescriptor.Type.Enum(ChordRoot), Chord2::onBass, false, "onBass"
        )
      )
      MessageDescriptor("PBCChord", Chord2::class, this, fieldsList)
    }

    public val defaultChord: Chord2 by lazy { Chord2() }

    override fun decodeWith(u: MessageDecoder): Chord2 = Decoders.decodeRefTriple(this, u)
  }
}
