/*
 * Holds one bar's state as an immutable protobuf message on the pbandk runtime. The companion's
 * descriptor lists each field's name, wire number, type and property getter, and pbandk's default
 * size and encode logic read that list. Decoding runs through decodeWith, which passes the decoder
 * to RecordReaders2. The encoded size is computed once per instance and then reused.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Non-null scalars default to zero or false. The nullable fields match descriptors marked with
 * presence, so null means the field was absent rather than set to its zero value. unknownFields
 * holds fields keyed by numbers this descriptor does not list.
 */
data class ChordBarState(
  val barNumber: Long = 0L,
  val beatCount: Long = 0L,
  val showBeatLine: Boolean = false,
  val beats: List<ChordBeatState> = emptyList(),
  val headChord: ChordState? = null,
  val timeSignatureNumerator: Long? = null,
  val section: ChordSection? = null,
  val isDisplaySection: Boolean? = null,
  val lyric: String? = null,
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  public override val descriptor: MessageDescriptor<ChordBarState>
    get() = Companion.descriptor

  public override val protoSize: Int
    get() = protoSizeLazy.value

  /**
   * The size is worked out on first read by the descriptor-driven default in Message, then cached.
   * The cache depends on every property being a val, so a changed value can never leave it stale.
   */
  private val protoSizeLazy: Lazy<Int> = lazy {
    super.protoSize
  }

  public companion object Companion : Message.Companion<ChordBarState> {
    /**
     * Default value for this message.
     */
    public val defaultInstance: ChordBarState by lazy {
      // All constructor defaults apply here: barNumber and beatCount 0, showBeatLine false, beats
      // empty, and every nullable field null.
      ChordBarState()
    }

    /**
     * Descriptor for this message.
     */
    public override val descriptor: MessageDescriptor<ChordBarState> by lazy {
      MessageDescriptor(
        "ChordBarState",
        ChordBarState::class,
        this,
        ArrayList<FieldDescriptor<ChordBarState, *>>(9).apply {
          add(
            FieldDescriptor(
              this@Companion::descriptor,
              "bar_number",
              325744,
              FieldDescriptor.Type.Primitive.Int64(),
              ChordBarState::barNumber,
              false,
              "barNumber",
            )
          )
          // The true argument turns on presence tracking. A null isDisplaySection is skipped when
          // encoding, while an explicit false is still written.
          add(
            FieldDescriptor(
              this@Companion::descriptor,
              "is_display_section",
              374441,
              FieldDescriptor.Type.Primitive.Bool(true),
              ChordBarState::isDisplaySection,
              false,
              "isDisplaySection",
            )
          )
          add(
            FieldDescriptor(
              this@Companion::descriptor,
              "section",
              427707,
              FieldDescriptor.Type.Enum(ChordSection, true),
              ChordBarState::section,
              false,
              "section",
            )
          )
          add(
            FieldDescriptor(
              this@Companion::descriptor,
              "time_signature_numerator",
              461093,
              FieldDescriptor.Type.Primitive.Int64(true),
              ChordBarState::timeSignatureNumerator,
              false,
              "timeSignatureNumerator",
            )
          )
          add(
            FieldDescriptor(
              this@Companion::descriptor,
              "beat_count",
              586325,
              FieldDescriptor.Type.Primitive.Int64(),
              ChordBarState::beatCount,
              false,
              "beatCount",
            )
          )
          add(
            FieldDescriptor(
              this@Companion::descriptor,
              "head_chord",
              651392,
              FieldDescriptor.Type.Message(ChordState),
              ChordBarState::headChord,
              false,
              "headChord",
            )
          )
          // Without presence, a false showBeatLine is not written, so false and absent decode the
          // same way.
          add(
            FieldDescriptor(
              this@Companion::descriptor,
              "show_beat_line",
              784852,
              FieldDescriptor.Type.Primitive.Bool(),
              ChordBarState::showBeatLine,
              false,
              "showBeatLine",
            )
          )
          // This is a repeated message field, so an empty beats list writes nothing.
          add(
            FieldDescriptor(
              this@Companion::descriptor,
              "beats",
              821013,
              FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(ChordBeatState)),
              ChordBarState::beats,
              false,
              "beats",
            )
          )
          add(
            FieldDescriptor(
              this@Companion::descriptor,
              "lyric",
              913472,
              FieldDescriptor.Type.Primitive.String(true),
              ChordBarState::lyric,
              false,
              "lyric",
            )
          )
        },
      )
    }

    /**
     * Decoding is handed to RecordReaders2.readChordBarState, which receives this companion and
     * the decoder.
     */
    public override fun decodeWith(u: MessageDecoder): ChordBarState =
        RecordReaders2.readChordBarState(this, u)
  }
}
