/*
 * Maps pedal assignment integers to named singleton objects and wraps any unlisted integer in
 * Unknown instead of failing. The named objects use each value from 0 through 26 exactly once.
 * Equality and hashing compare only the integer, so Unknown(2) equals Sustain. The companion
 * resolves an integer by searching a lazily built list of the named objects.
 */
package app.model3

import pbandk.Message

sealed class PBPedalAssignValue(
  override val `value`: Int,
  open val label: String? = null,
) : Message.Enum {
  /**
   * Labels and object identity are ignored; only value decides equality.
   */
  public override fun equals(other: Any?): Boolean = other is PBPedalAssignValue && other.value ==
      this.value

  public override fun hashCode(): Int = value.hashCode()

  public override fun toString(): String =
      "PBPedalAssignValue.${label ?: "UNRECOGNIZED"}(value=$value)"

  /**
   * Object names are camel case while labels keep upper snake case, so toString of Sustain gives
   * PBPedalAssignValue.SUSTAIN(value=2).
   */
  public object Articulation1 : PBPedalAssignValue(0, "ARTICULATION1")

  public object Articulation2 : PBPedalAssignValue(1, "ARTICULATION2")

  public object EffectVariationOnOff : PBPedalAssignValue(11, "EFFECT_VARIATION_ON_OFF")

  public object ExternalScorePageMinus : PBPedalAssignValue(15, "EXTERNAL_SCORE_PAGE_MINUS")

  public object ExternalScorePagePlus : PBPedalAssignValue(14, "EXTERNAL_SCORE_PAGE_PLUS")

  public object FillDown : PBPedalAssignValue(17, "FILL_DOWN")

  public object FillUp : PBPedalAssignValue(18, "FILL_UP")

  public object Glide : PBPedalAssignValue(6, "GLIDE")

  public object HalfBarFillIn : PBPedalAssignValue(23, "HALF_BAR_FILL_IN")

  public object Modulation : PBPedalAssignValue(9, "MODULATION")

  public object ModulationAlt : PBPedalAssignValue(10, "MODULATION_ALT")

  public object ModulationMinus : PBPedalAssignValue(24, "MODULATION_MINUS")

  public object ModulationMinusAlt : PBPedalAssignValue(25, "MODULATION_MINUS_ALT")

  public object OrganRotarySlowFast : PBPedalAssignValue(26, "ORGAN_ROTARY_SLOW_FAST")

  public object PitchBend : PBPedalAssignValue(8, "PITCH_BEND")

  public object PitchBendDown : PBPedalAssignValue(21, "PITCH_BEND_DOWN")

  public object PitchBendUp : PBPedalAssignValue(20, "PITCH_BEND_UP")

  public object Portamento : PBPedalAssignValue(7, "PORTAMENTO")

  public object RotarySpeedSlowFast : PBPedalAssignValue(22, "ROTARY_SPEED_SLOW_FAST")

  public object Soft : PBPedalAssignValue(5, "SOFT")

  public object Sostenuto : PBPedalAssignValue(4, "SOSTENUTO")

  public object StyleStartStop : PBPedalAssignValue(16, "STYLE_START_STOP")

  public object Sustain : PBPedalAssignValue(2, "SUSTAIN")

  public object SustainSwitch : PBPedalAssignValue(3, "SUSTAIN_SWITCH")

  public object VibeRotorOnOff : PBPedalAssignValue(12, "VIBE_ROTOR_ON_OFF")

  public object VocalHarmonyOnOff : PBPedalAssignValue(13, "VOCAL_HARMONY_ON_OFF")

  public object Volume : PBPedalAssignValue(19, "VOLUME")

  /**
   * Unknown passes no label, so toString of Unknown(30) gives
   * PBPedalAssignValue.UNRECOGNIZED(value=30).
   */
  public class Unknown(value: Int) : PBPedalAssignValue(value)

  public companion object Companion : Message.Enum.Companion<PBPedalAssignValue> {
    /**
     * For example, fromValue(19) finds Volume, while fromValue(27) finds nothing and returns a
     * fresh Unknown(27).
     */
    public override fun fromValue(`value`: Int): PBPedalAssignValue = values.find { it.value == value
        } ?: Unknown(value)

    private val valuesLazy: Lazy<List<PBPedalAssignValue>> = lazy {
      // Listed in value order from Articulation1 at 0 to OrganRotarySlowFast at 26, so each index
      // equals its value.
      listOf(Articulation1, Articulation2, Sustain, SustainSwitch, Sostenuto, Soft, Glide,
          Portamento, PitchBend, Modulation, ModulationAlt, EffectVariationOnOff,
          VibeRotorOnOff, VocalHarmonyOnOff, ExternalScorePagePlus,
          ExternalScorePageMinus, StyleStartStop, FillDown, FillUp, Volume, PitchBendUp,
          PitchBendDown, RotarySpeedSlowFast, HalfBarFillIn, ModulationMinus,
          ModulationMinusAlt, OrganRotarySlowFast)
    }

    /**
     * The list is built on the first read of values.
     */
    public val values: List<PBPedalAssignValue> by valuesLazy
  }
}
