/*
 * Defines one immutable pbandk protobuf message for a single beat in a chord chart: its fractional
 * and whole-number position, two display flags, and an optional chord and section. Decoding goes
 * through RecordReaders2.readChordBeatState. The lazily built descriptor lists every field's wire
 * number, type and JSON name, which pbandk uses to encode, size and convert the message.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Defaults are protobuf zero values, and chord and section stay null when they were never set.
 */
data class ChordBeatState(
  val beatNumber: Double = 0.0,
  val beatIndex: Long = 0L,
  val isDisplayChord: Boolean = false,
  val isDisplaySection: Boolean = false,
  val chord: ChordState? = null,
  val section: ChordSection? = null,
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

  // Computed once on first access.
  override val protoSize: Int by lazy { super.protoSize }

  /**
   * Each instance returns the single descriptor held by the companion, so it is built only once.
   */
  override val descriptor: MessageDescriptor<ChordBeatState>
    get() = ChordBeatState.descriptor
  companion object : Message.Companion<ChordBeatState> {

    /**
     * A message with every field at its default, created on first use.
     */
    val defaultInstance: ChordBeatState by lazy { ChordBeatState() }

    /**
     * Parsing is handed to RecordReaders2 together with this companion, so the reading rules live
     * there and not in this class.
     */
    override fun decodeWith(u: MessageDecoder): ChordBeatState =
      RecordReaders2.readChordBeatState(ChordBeatState.Companion, u)

    override val descriptor: MessageDescriptor<ChordBeatState> by lazy {
      MessageDescriptor(
        fullName = "ChordBeatState",
        messageClass = ChordBeatState::class,
        messageCompanion = ChordBeatState.Companion,
        fields = ArrayList<FieldDescriptor<ChordBeatState, *>>(6).apply {
          add(FieldDescriptor(
          messageDescriptor = ChordBeatState.Companion::descriptor,
          name = "beat_number",
          number = 120938,
          type = FieldDescriptor.Type.Primitive.Double(),
          value = ChordBeatState::beatNumber,
          jsonName = "beatNumber"
        ))
          add(FieldDescriptor(
          messageDescriptor = ChordBeatState.Companion::descriptor,
          name = "chord",
          number = 210078,
          type = FieldDescriptor.Type.Message(messageCompanion = ChordState.Companion),
          value = ChordBeatState::chord,
          jsonName = "chord"
        ))
          add(FieldDescriptor(
          messageDescriptor = ChordBeatState.Companion::descriptor,
          name = "section",
          number = 427707,
          type = FieldDescriptor.Type.Enum(enumCompanion = ChordSection.Companion, hasPresence = true),
          value = ChordBeatState::section,
          jsonName = "section"
        ))
          add(FieldDescriptor(
          messageDescriptor = ChordBeatState.Companion::descriptor,
          name = "is_display_chord",
          number = 629152,
          type = FieldDescriptor.Type.Primitive.Bool(),
          value = ChordBeatState::isDisplayChord,
          jsonName = "isDisplayChord"
        ))
          add(FieldDescriptor(
          messageDescriptor = ChordBeatState.Companion::descriptor,
          name = "beat_index",
          number = 786764,
          type = FieldDescriptor.Type.Primitive.Int64(),
          value = ChordBeatState::beatIndex,
          jsonName = "beatIndex"
        ))
          add(FieldDescriptor(
          messageDescriptor = ChordBeatState.Companion::descriptor,
          name = "is_display_section",
          number = 817995,
          type = FieldDescriptor.Type.Primitive.Bool(),
          value = ChordBeatState::isDisplaySection,
          jsonName = "isDisplaySection"
        ))
        },
      )
    }
  }
}
