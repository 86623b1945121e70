package app.model3

import pbandk.Message

sealed class PBPart(
  override val `value`: Int,
  open val label: String? = null,
) : Message.Enum {
  /**
   * Equality and hash use only value, so UnknownValue(2) equals KEYBOARD_LEFT, yet a type check
   * such as "is KEYBOARD_LEFT" on it is still false.
   */
  public override fun equals(other: Any?): Boolean = other is PBPart && other.value == this.value

  public override fun hashCode(): Int = value.hashCode()

  /**
   * An UnknownValue has no label and prints as PBPart.UNRECOGNIZED(value=40).
   */
  public override fun toString(): String =
      "PBPart.${label ?: "UNRECOGNIZED"}(value=$value)"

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

  public class UnknownValue(value: Int) : PBPart(value)

  public companion object Companion : Message.Enum.Companion<PBPart> {
    // Linear search over values. A number not in the list, such as 32 or -1, yields a new
    // UnknownValue instead of failing.
    public override fun fromValue(`value`: Int): PBPart = values.find { it.value == value } ?:
        UnknownValue(value)

    // Ordered by value, 0 through 31. A new object must also be listed here, or fromValue will
    // never return it.
    private val valuesLazy: Lazy<List<PBPart>> = lazy {
      listOf(KEYBOARD_MAIN, KEYBOARD_LAYER, KEYBOARD_LEFT, SONG_OVERALL, SONG_CH01, SONG_CH02,
          SONG_CH03, SONG_CH04, SONG_CH05, SONG_CH06, SONG_CH07, SONG_CH08, SONG_CH09, SONG_CH10,
          SONG_CH11, SONG_CH12, SONG_CH13, SONG_CH14, SONG_CH15, SONG_CH16, STYLE_OVERALL,
          STYLE_RHYTHM1, STYLE_RHYTHM2, STYLE_BASS, STYLE_CHORD1, STYLE_CHORD2, STYLE_PAD,
          STYLE_PHRASE1, STYLE_PHRASE2, MIC, WIRELESS_LAN_AUDIO, AUX_IN)
    }

    public val values: List<PBPart> by valuesLazy
  }
}
