package app.model3

import pbandk.Message

sealed class PBPedalAssignValue(
  override val `value`: Int,
  open val label: String? = null,
) : Message.Enum {
  /**
   * Equality and hash use only value, so UnknownValue(26) equals ORGAN_ROTARY_SLOW_FAST even
   * though it is a different type.
   */
  public override fun equals(other: Any?): Boolean = other is PBPedalAssignValue && other.value ==
      this.value

  public override fun hashCode(): Int = value.hashCode()

  /**
   * Unlabelled instances print as PBPedalAssignValue.UNRECOGNIZED(value=30).
   */
  public override fun toString(): String =
      "PBPedalAssignValue.${label ?: "UNRECOGNIZED"}(value=$value)"

  /**
   * Objects are declared alphabetically. Their numbers cover 0 to 26 with no gaps.
   */
  public object ARTICULATION1 : PBPedalAssignValue(0, "ARTICULATION1")

  public object ARTICULATION2 : PBPedalAssignValue(1, "ARTICULATION2")

  public object EFFECT_VARIATION_ON_OFF : PBPedalAssignValue(11, "EFFECT_VARIATION_ON_OFF")

  public object EXTERNAL_SCORE_PAGE_MINUS : PBPedalAssignValue(15, "EXTERNAL_SCORE_PAGE_MINUS")

  public object EXTERNAL_SCORE_PAGE_PLUS : PBPedalAssignValue(14, "EXTERNAL_SCORE_PAGE_PLUS")

  public object FILL_DOWN : PBPedalAssignValue(17, "FILL_DOWN")

  public object FILL_UP : PBPedalAssignValue(18, "FILL_UP")

  public object GLIDE : PBPedalAssignValue(6, "GLIDE")

  public object HALF_BAR_FILL_IN : PBPedalAssignValue(23, "HALF_BAR_FILL_IN")

  public object MODULATION : PBPedalAssignValue(9, "MODULATION")

  public object MODULATION_ALT : PBPedalAssignValue(10, "MODULATION_ALT")

  public object MODULATION_MINUS : PBPedalAssignValue(24, "MODULATION_MINUS")

  public object MODULATION_MINUS_ALT : PBPedalAssignValue(25, "MODULATION_MINUS_ALT")

  public object ORGAN_ROTARY_SLOW_FAST : PBPedalAssignValue(26, "ORGAN_ROTARY_SLOW_FAST")

  public object PITCH_BEND : PBPedalAssignValue(8, "PITCH_BEND")

  public object PITCH_BEND_DOWN : PBPedalAssignValue(21, "PITCH_BEND_DOWN")

  public object PITCH_BEND_UP : PBPedalAssignValue(20, "PITCH_BEND_UP")

  public object PORTAMENTO : PBPedalAssignValue(7, "PORTAMENTO")

  public object ROTARY_SPEED_SLOW_FAST : PBPedalAssignValue(22, "ROTARY_SPEED_SLOW_FAST")

  public object SOFT : PBPedalAssignValue(5, "SOFT")

  public object SOSTENUTO : PBPedalAssignValue(4, "SOSTENUTO")

  public object STYLE_START_STOP : PBPedalAssignValue(16, "STYLE_START_STOP")

  public object SUSTAIN : PBPedalAssignValue(2, "SUSTAIN")

  public object SUSTAIN_SWITCH : PBPedalAssignValue(3, "SUSTAIN_SWITCH")

  public object VIBE_ROTOR_ON_OFF : PBPedalAssignValue(12, "VIBE_ROTOR_ON_OFF")

  public object VOCAL_HARMONY_ON_OFF : PBPedalAssignValue(13, "VOCAL_HARMONY_ON_OFF")

  public object VOLUME : PBPedalAssignValue(19, "VOLUME")

  public class UnknownValue(value: Int) : PBPedalAssignValue(value)

  public companion object Companion : Message.Enum.Companion<PBPedalAssignValue> {
    // Any value outside 0 to 26, or one whose object is missing from values, comes back as a fresh
    // UnknownValue.
    public override fun fromValue(`value`: Int): PBPedalAssignValue = values.find { it.value == value
        } ?: UnknownValue(value)

    // Built on the first read of values, not while the companion initializes. Entries are in value
    // order. A constant left out of this list is unreachable through fromValue.
    private val valuesLazy: Lazy<List<PBPedalAssignValue>> = lazy {
      listOf(ARTICULATION1, ARTICULATION2, SUSTAIN, SUSTAIN_SWITCH, SOSTENUTO, SOFT, GLIDE,
          PORTAMENTO, PITCH_BEND, MODULATION, MODULATION_ALT, EFFECT_VARIATION_ON_OFF,
          VIBE_ROTOR_ON_OFF, VOCAL_HARMONY_ON_OFF, EXTERNAL_SCORE_PAGE_PLUS,
          EXTERNAL_SCORE_PAGE_MINUS, STYLE_START_STOP, FILL_DOWN, FILL_UP, VOLUME, PITCH_BEND_UP,
          PITCH_BEND_DOWN, ROTARY_SPEED_SLOW_FAST, HALF_BAR_FILL_IN, MODULATION_MINUS,
          MODULATION_MINUS_ALT, ORGAN_ROTARY_SLOW_FAST)
    }

    public val values: List<PBPedalAssignValue> by valuesLazy
  }
}
