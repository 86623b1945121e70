/*
 * Maps the integer values of a protobuf enum to one named singleton per part, and wraps any other
 * integer in UnknownValue, so decoding does not fail on an unlisted number. Equality and hashing
 * use only the integer. As a result, UnknownValue(3) equals SONG_OVERALL, and two UnknownValue(40)
 * instances are equal although they are separate objects. The companion resolves integers by a
 * linear search of a lazily built list. It also offers two sets of alias getters that return the
 * same singletons under other names.
 */
package app.model3

import pbandk.Message

sealed class PBPart(
  override val `value`: Int,
  open val label: String? = null,
) : Message.Enum {
  /**
   * The label takes no part in equality, so comparing against a constant or a matching
   * UnknownValue gives the same result.
   */
  public override fun equals(other: Any?): Boolean = other is PBPart && other.value == this.value

  public override fun hashCode(): Int = value.hashCode()

  /**
   * Only named constants pass a label; UnknownValue leaves it null, so UnknownValue(40) prints
   * PBPart.UNRECOGNIZED(value=40).
   */
  public override fun toString(): String =
      "PBPart.${label ?: "UNRECOGNIZED"}(value=$value)"

  /**
   * The constants are declared alphabetically, not by value; together they use each number from 0
   * through 31 exactly once.
   */
  public object AUX_IN : PBPart(31, "AUX_IN")

  public object KEYBOARD_LAYER : PBPart(1, "KEYBOARD_LAYER")

  public object KEYBOARD_LEFT : PBPart(2, "KEYBOARD_LEFT")

  public object KEYBOARD_MAIN : PBPart(0, "KEYBOARD_MAIN")

  public object MIC : PBPart(29, "MIC")

  public object SONG_CH01 : PBPart(4, "SONG_CH01")

  public object SONG_CH02 : PBPart(5, "SONG_CH02")

  public object SONG_CH03 : PBPart(6, "SONG_CH03")

  public object SONG_CH04 : PBPart(7, "SONG_CH04")

  public object SONG_CH05 : PBPart(8, "SONG_CH05")

  public object SONG_CH06 : PBPart(9, "SONG_CH06")

  public object SONG_CH07 : PBPart(10, "SONG_CH07")

  public object SONG_CH08 : PBPart(11, "SONG_CH08")

  public object SONG_CH09 : PBPart(12, "SONG_CH09")

  public object SONG_CH10 : PBPart(13, "SONG_CH10")

  public object SONG_CH11 : PBPart(14, "SONG_CH11")

  public object SONG_CH12 : PBPart(15, "SONG_CH12")

  public object SONG_CH13 : PBPart(16, "SONG_CH13")

  public object SONG_CH14 : PBPart(17, "SONG_CH14")

  public object SONG_CH15 : PBPart(18, "SONG_CH15")

  public object SONG_CH16 : PBPart(19, "SONG_CH16")

  public object SONG_OVERALL : PBPart(3, "SONG_OVERALL")

  public object STYLE_BASS : PBPart(23, "STYLE_BASS")

  public object STYLE_CHORD1 : PBPart(24, "STYLE_CHORD1")

  public object STYLE_CHORD2 : PBPart(25, "STYLE_CHORD2")

  public object STYLE_OVERALL : PBPart(20, "STYLE_OVERALL")

  public object STYLE_PAD : PBPart(26, "STYLE_PAD")

  public object STYLE_PHRASE1 : PBPart(27, "STYLE_PHRASE1")

  public object STYLE_PHRASE2 : PBPart(28, "STYLE_PHRASE2")

  public object STYLE_RHYTHM1 : PBPart(21, "STYLE_RHYTHM1")

  public object STYLE_RHYTHM2 : PBPart(22, "STYLE_RHYTHM2")

  public object WIRELESS_LAN_AUDIO : PBPart(30, "WIRELESS_LAN_AUDIO")

  /**
   * Takes any integer, negatives included, and carries no label.
   */
  public class UnknownValue(value: Int) : PBPart(value)

  public companion object Companion : Message.Enum.Companion<PBPart> {
    // Searches all 32 known parts in order: fromValue(21) returns STYLE_RHYTHM1, while
    // fromValue(32) allocates a new UnknownValue(32) on every call.
    public override fun fromValue(`value`: Int): PBPart = values.find { it.value == value } ?:
        UnknownValue(value)

    // Listed in value order, so each part's index equals its value (KEYBOARD_MAIN at 0, AUX_IN at
    // 31); fromValue searches by value and does not depend on this.
    private val valuesLazy: Lazy<List<PBPart>> = lazy {
      listOf(KEYBOARD_MAIN, KEYBOARD_LAYER, KEYBOARD_LEFT, SONG_OVERALL, SONG_CH01, SONG_CH02,
          SONG_CH03, SONG_CH04, SONG_CH05, SONG_CH06, SONG_CH07, SONG_CH08, SONG_CH09, SONG_CH10,
          SONG_CH11, SONG_CH12, SONG_CH13, SONG_CH14, SONG_CH15, SONG_CH16, STYLE_OVERALL,
          STYLE_RHYTHM1, STYLE_RHYTHM2, STYLE_BASS, STYLE_CHORD1, STYLE_CHORD2, STYLE_PAD,
          STYLE_PHRASE1, STYLE_PHRASE2, MIC, WIRELESS_LAN_AUDIO, AUX_IN)
    }

    // The list is built on the first read of values, not when the companion is initialized.
    public val values: List<PBPart> by valuesLazy

    // The names the registration steps use for the parts (KeyboardPart's names).
    val KeyboardMain: PBPart get() = KEYBOARD_MAIN
    // Every alias is a getter that returns an existing singleton, so no alias creates a new
    // instance.
    val KeyboardLayer: PBPart get() = KEYBOARD_LAYER
    val KeyboardLeft: PBPart get() = KEYBOARD_LEFT
    val SongOverall: PBPart get() = SONG_OVERALL
    val SongCh01: PBPart get() = SONG_CH01
    val SongCh02: PBPart get() = SONG_CH02
    val SongCh03: PBPart get() = SONG_CH03
    val SongCh04: PBPart get() = SONG_CH04
    val SongCh05: PBPart get() = SONG_CH05
    val SongCh06: PBPart get() = SONG_CH06
    val SongCh07: PBPart get() = SONG_CH07
    val SongCh08: PBPart get() = SONG_CH08
    val SongCh09: PBPart get() = SONG_CH09
    val SongCh10: PBPart get() = SONG_CH10
    val SongCh11: PBPart get() = SONG_CH11
    val SongCh12: PBPart get() = SONG_CH12
    val SongCh13: PBPart get() = SONG_CH13
    val SongCh14: PBPart get() = SONG_CH14
    val SongCh15: PBPart get() = SONG_CH15
    val SongCh16: PBPart get() = SONG_CH16
    val StyleOverall: PBPart get() = STYLE_OVERALL
    val StyleRhythm1: PBPart get() = STYLE_RHYTHM1
    val StyleRhythm2: PBPart get() = STYLE_RHYTHM2
    val StyleBass: PBPart get() = STYLE_BASS
    val StyleChord1: PBPart get() = STYLE_CHORD1
    val StyleChord2: PBPart get() = STYLE_CHORD2
    val StylePad: PBPart get() = STYLE_PAD
    val StylePhrase1: PBPart get() = STYLE_PHRASE1
    val StylePhrase2: PBPart get() = STYLE_PHRASE2
    val Mic: PBPart get() = MIC
    val WirelessLANAudio: PBPart get() = WIRELESS_LAN_AUDIO
    val AuxIn: PBPart get() = AUX_IN
    // The names the song category's loader uses: the audio, the song's channels and the song as a whole
    val Audio: PBPart get() = WIRELESS_LAN_AUDIO
    // Channel n returns SONG_CH n, whose value is n plus 3; for example, Channel10 is SONG_CH10
    // with value 13.
    val Channel1: PBPart get() = SONG_CH01
    val Channel2: PBPart get() = SONG_CH02
    val Channel3: PBPart get() = SONG_CH03
    val Channel4: PBPart get() = SONG_CH04
    val Channel5: PBPart get() = SONG_CH05
    val Channel6: PBPart get() = SONG_CH06
    val Channel7: PBPart get() = SONG_CH07
    val Channel8: PBPart get() = SONG_CH08
    val Channel9: PBPart get() = SONG_CH09
    val Channel10: PBPart get() = SONG_CH10
    val Channel11: PBPart get() = SONG_CH11
    val Channel12: PBPart get() = SONG_CH12
    val Channel13: PBPart get() = SONG_CH13
    val Channel14: PBPart get() = SONG_CH14
    val Channel15: PBPart get() = SONG_CH15
    val Channel16: PBPart get() = SONG_CH16
    // Master and SongOverall are the same object, value 3, just as Audio and WirelessLANAudio both
    // return value 30.
    val Master: PBPart get() = SONG_OVERALL
  }
}
