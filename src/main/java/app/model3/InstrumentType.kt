/*
 * Maps the integer codes of a pbandk protobuf enum to named singleton objects, with a fallback
 * class for codes that have no object. Each object carries its wire value and a name string.
 * Equality and hashing look only at the value, so two separately built instances with the same
 * code compare equal. The companion builds its lookup list lazily on first use, and fromValue
 * scans that list in order, falling back to UnrecognizedInstrumentType. The companion also holds
 * instances with negative values, which no listed object uses.
 */
package app.model3

import pbandk.Message

/**
 * The `value` parameter is backticked because it overrides the Message.Enum property of that name.
 * name defaults to null, and only UnrecognizedInstrumentType relies on that default, because it
 * never passes a name. A null name is what makes toString print UNRECOGNIZED.
 */
public sealed class InstrumentType(
  override val `value`: Int,
  public val name: String? = null,
) : Message.Enum {
  /**
   * Compares by value only, never by class or name. So UnrecognizedInstrumentType(0) equals
   * Others, and a freshly decoded UnrecognizedInstrumentType(-1) equals the companion's
   * AllVoicesModel. Code that matches with == or a `when` branch therefore works for unlisted
   * codes, while a check with === does not, because fromValue builds a new instance for each
   * unlisted code.
   */
  override fun equals(other: Any?): Boolean = other is InstrumentType && other.value == value

  /**
   * Hashes the same single field that equals compares, so equal instances land in the same bucket.
   * This lets instances with equal values serve as one key in a map or set, even when they are
   * distinct objects.
   */
  override fun hashCode(): Int = value.hashCode()

  /**
   * Falls back to UNRECOGNIZED when name is null. For example, UnrecognizedInstrumentType(-4)
   * prints InstrumentType.UNRECOGNIZED(value=-4), and Others prints
   * InstrumentType.InstrumentType_OTHERS(value=0). The printed text therefore never shows which
   * companion sentinel an instance is.
   */
  override fun toString(): String = "InstrumentType.${name ?: "UNRECOGNIZED"}(value=$value)"

  /**
   * Holds value 0, the only listed code below 10000, and the number an unset proto3 enum field
   * carries. fromValue(0) finds this object first in the list, so it never produces
   * UnrecognizedInstrumentType(0).
   */
  public object Others : app.model3.InstrumentType(0, "InstrumentType_OTHERS")

  public object Csp170 : app.model3.InstrumentType(32132, "InstrumentType_CSP_170")

  public object Csp150 : app.model3.InstrumentType(71090, "InstrumentType_CSP_150")

  public object Clp695Gp : app.model3.InstrumentType(60725, "InstrumentType_CLP_695GP")

  public object Clp685 : app.model3.InstrumentType(24544, "InstrumentType_CLP_685")

  public object Clp675 : app.model3.InstrumentType(91625, "InstrumentType_CLP_675")

  public object Clp665Gp : app.model3.InstrumentType(45593, "InstrumentType_CLP_665GP")

  public object Clp645 : app.model3.InstrumentType(83407, "InstrumentType_CLP_645")

  public object Clp635 : app.model3.InstrumentType(19646, "InstrumentType_CLP_635")

  public object Sclp6450 : app.model3.InstrumentType(75368, "InstrumentType_SCLP_6450")

  public object Sclp6350 : app.model3.InstrumentType(37632, "InstrumentType_SCLP_6350")

  public object N3x : app.model3.InstrumentType(71650, "InstrumentType_N3X")

  public object N1x : app.model3.InstrumentType(38463, "InstrumentType_N1X")

  public object Nu1x : app.model3.InstrumentType(90322, "InstrumentType_NU1X")

  public object S18SilentSc2Gp : app.model3.InstrumentType(64326,
      "InstrumentType_S18SILENT_SC2_GP")

  public object S18SilentSc2Up : app.model3.InstrumentType(54478,
      "InstrumentType_S18SILENT_SC2_UP")

  public object S18SilentSc2Bgp : app.model3.InstrumentType(83247,
      "InstrumentType_S18SILENT_SC2_BGP")

  public object S18SilentSc2Bup : app.model3.InstrumentType(24350,
      "InstrumentType_S18SILENT_SC2_BUP")

  public object S18SilentSh2Gp : app.model3.InstrumentType(71538,
      "InstrumentType_S18SILENT_SH2_GP")

  public object S18SilentSh2Up : app.model3.InstrumentType(68824,
      "InstrumentType_S18SILENT_SH2_UP")

  public object S18SilentSh2Bgp : app.model3.InstrumentType(36958,
      "InstrumentType_S18SILENT_SH2_BGP")

  public object S18SilentSh2Bup : app.model3.InstrumentType(39872,
      "InstrumentType_S18SILENT_SH2_BUP")

  public object S18SilentTa2Gp : app.model3.InstrumentType(30494,
      "InstrumentType_S18SILENT_TA2_GP")

  public object S18SilentTa2Up : app.model3.InstrumentType(78898,
      "InstrumentType_S18SILENT_TA2_UP")

  public object S18SilentTa2Bgp : app.model3.InstrumentType(50461,
      "InstrumentType_S18SILENT_TA2_BGP")

  public object S18SilentTa2Bup : app.model3.InstrumentType(21053,
      "InstrumentType_S18SILENT_TA2_BUP")

  public object Ydp184 : app.model3.InstrumentType(47534, "InstrumentType_YDP_184")

  public object YdpS34 : app.model3.InstrumentType(39545, "InstrumentType_YDP_S34")

  public object Ydp164 : app.model3.InstrumentType(41717, "InstrumentType_YDP_164")

  public object YdpS54 : app.model3.InstrumentType(25323, "InstrumentType_YDP_S54")

  public object P515 : app.model3.InstrumentType(34477, "InstrumentType_P_515")

  public object P125 : app.model3.InstrumentType(98886, "InstrumentType_P_125")

  public object P121 : app.model3.InstrumentType(45319, "InstrumentType_P_121")

  public object P128 : app.model3.InstrumentType(90874, "InstrumentType_P_128")

  public object Ydp144 : app.model3.InstrumentType(92078, "InstrumentType_YDP_144")

  public object Cvp805 : app.model3.InstrumentType(63697, "InstrumentType_CVP_805")

  public object Cvp809 : app.model3.InstrumentType(69562, "InstrumentType_CVP_809")

  public object Cvp809Gp : app.model3.InstrumentType(82532, "InstrumentType_CVP_809GP")

  public object Clp725 : app.model3.InstrumentType(34466, "InstrumentType_CLP_725")

  public object Clp735 : app.model3.InstrumentType(50254, "InstrumentType_CLP_735")

  public object Clp745 : app.model3.InstrumentType(48338, "InstrumentType_CLP_745")

  public object Clp765Gp : app.model3.InstrumentType(51838, "InstrumentType_CLP_765GP")

  public object Clp775 : app.model3.InstrumentType(10999, "InstrumentType_CLP_775")

  public object Clp785 : app.model3.InstrumentType(59614, "InstrumentType_CLP_785")

  public object Clp795Gp : app.model3.InstrumentType(92974, "InstrumentType_CLP_795GP")

  public object Sclp7350 : app.model3.InstrumentType(71263, "InstrumentType_SCLP_7350")

  public object Sclp7450 : app.model3.InstrumentType(64525, "InstrumentType_SCLP_7450")

  public object CspP : app.model3.InstrumentType(69020, "InstrumentType_CSP_P")

  public object S21SilentSc3Bgp : app.model3.InstrumentType(38144,
      "InstrumentType_S21SILENT_SC3_BGP")

  public object S21SilentSc3Bup : app.model3.InstrumentType(48505,
      "InstrumentType_S21SILENT_SC3_BUP")

  public object S21SilentSh3Bgp : app.model3.InstrumentType(52439,
      "InstrumentType_S21SILENT_SH3_BGP")

  public object S21SilentSh3Bup : app.model3.InstrumentType(60867,
      "InstrumentType_S21SILENT_SH3_BUP")

  public object S21SilentSc3Gp : app.model3.InstrumentType(74902,
      "InstrumentType_S21SILENT_SC3_GP")

  public object S21SilentSc3Up : app.model3.InstrumentType(56158,
      "InstrumentType_S21SILENT_SC3_UP")

  public object S21SilentSh3Gp : app.model3.InstrumentType(91874,
      "InstrumentType_S21SILENT_SH3_GP")

  public object S21SilentSh3Up : app.model3.InstrumentType(90973,
      "InstrumentType_S21SILENT_SH3_UP")

  public object S21SilentTa3Bgp : app.model3.InstrumentType(23654,
      "InstrumentType_S21SILENT_TA3_BGP")

  public object S21SilentTa3Gp : app.model3.InstrumentType(42635,
      "InstrumentType_S21SILENT_TA3_GP")

  public object S21SilentTa3Bup : app.model3.InstrumentType(14719,
      "InstrumentType_S21SILENT_TA3_BUP")

  public object S21SilentTa3Up : app.model3.InstrumentType(19100,
      "InstrumentType_S21SILENT_TA3_UP")

  public object S21SilentTc3Up : app.model3.InstrumentType(58463,
      "InstrumentType_S21SILENT_TC3_UP")

  public object Csp255 : app.model3.InstrumentType(51390, "InstrumentType_CSP_255")

  public object Csp275 : app.model3.InstrumentType(13199, "InstrumentType_CSP_275")

  public object Csp295 : app.model3.InstrumentType(91878, "InstrumentType_CSP_295")

  public object YdpS35 : app.model3.InstrumentType(13292, "InstrumentType_YDP_S35")

  public object YdpS55 : app.model3.InstrumentType(10094, "InstrumentType_YDP_S55")

  public object Ydp145 : app.model3.InstrumentType(92118, "InstrumentType_YDP_145")

  public object Ydp165 : app.model3.InstrumentType(81641, "InstrumentType_YDP_165")

  public object Ydp105 : app.model3.InstrumentType(51619, "InstrumentType_YDP_105")

  public object P223 : app.model3.InstrumentType(54607, "InstrumentType_P_223")

  public object P225 : app.model3.InstrumentType(89410, "InstrumentType_P_225")

  public object P143 : app.model3.InstrumentType(16189, "InstrumentType_P_143")

  public object P145 : app.model3.InstrumentType(90964, "InstrumentType_P_145")

  /**
   * The name string keeps a lowercase letter here, unlike the upper-case names around it. Names
   * are stored exactly as written, so any code that matches on name must use exact case.
   */
  public object P125a : app.model3.InstrumentType(68671, "InstrumentType_P_125a")

  public object Standalone : app.model3.InstrumentType(32378, "InstrumentType_STANDALONE")

  public object P525 : app.model3.InstrumentType(10150, "InstrumentType_P_525")

  public object Csp295Gp : app.model3.InstrumentType(94249, "InstrumentType_CSP_295GP")

  public object Cvp905 : app.model3.InstrumentType(89746, "InstrumentType_CVP_905")

  public object Cvp909 : app.model3.InstrumentType(15605, "InstrumentType_CVP_909")

  public object Cvp909Gp : app.model3.InstrumentType(37116, "InstrumentType_CVP_909GP")

  public object Nu1xa : app.model3.InstrumentType(12583, "InstrumentType_NU1XA")

  public object Np15 : app.model3.InstrumentType(64322, "InstrumentType_NP_15")

  public object Np35 : app.model3.InstrumentType(51922, "InstrumentType_NP_35")

  public object Clp825 : app.model3.InstrumentType(42264, "InstrumentType_CLP_825")

  public object Clp835 : app.model3.InstrumentType(95227, "InstrumentType_CLP_835")

  public object Clp845 : app.model3.InstrumentType(12072, "InstrumentType_CLP_845")

  public object Clp865Gp : app.model3.InstrumentType(58406, "InstrumentType_CLP_865GP")

  public object Clp875 : app.model3.InstrumentType(46129, "InstrumentType_CLP_875")

  public object Clp885 : app.model3.InstrumentType(79585, "InstrumentType_CLP_885")

  public object Clp895Gp : app.model3.InstrumentType(39356, "InstrumentType_CLP_895GP")

  public object Sclp8350 : app.model3.InstrumentType(44876, "InstrumentType_SCLP_8350")

  public object Sclp8450 : app.model3.InstrumentType(89612, "InstrumentType_SCLP_8450")

  /**
   * A class rather than an object, so each construction is a new instance. Because it passes no
   * name, its name is null. It is open to any Int, including codes that a listed object already
   * uses. Built that way, such an instance equals the listed object but is a different class, so
   * an `is` check tells them apart where == does not.
   */
  public class UnrecognizedInstrumentType(
    value: Int,
  ) : app.model3.InstrumentType(value)

  /**
   * Serves as the Message.Enum.Companion that pbandk uses for this enum. fromValue is the hook
   * that turns a decoded int into an instance. values is not part of that contract, and the
   * sentinels declared below are ordinary properties that no decoding path returns by identity.
   */
  public companion object : Message.Enum.Companion<InstrumentType> {
    // Wrapped in lazy so the nested objects are only read when values is first used, not while the
    // companion is being set up during class initialization. Reading them eagerly at that point
    // could observe an object that is not yet built. The list order decides fromValue's result: if
    // two entries ever shared a value, the earlier one would win.
    private val allValues: Lazy<List<InstrumentType>> = lazy {
      listOf(
        app.model3.InstrumentType.Others, 
        app.model3.InstrumentType.Csp170, 
        app.model3.InstrumentType.Csp150, 
        app.model3.InstrumentType.Clp695Gp, 
        app.model3.InstrumentType.Clp685, 
        app.model3.InstrumentType.Clp675, 
        app.model3.InstrumentType.Clp665Gp, 
        app.model3.InstrumentType.Clp645, 
        app.model3.InstrumentType.Clp635, 
        app.model3.InstrumentType.Sclp6450, 
        app.model3.InstrumentType.Sclp6350, 
        app.model3.InstrumentType.N3x, 
        app.model3.InstrumentType.N1x, 
        app.model3.InstrumentType.Nu1x, 
        app.model3.InstrumentType.S18SilentSc2Gp, 
        app.model3.InstrumentType.S18SilentSc2Up, 
        app.model3.InstrumentType.S18SilentSc2Bgp, 
        app.model3.InstrumentType.S18SilentSc2Bup, 
        app.model3.InstrumentType.S18SilentSh2Gp, 
        app.model3.InstrumentType.S18SilentSh2Up, 
        app.model3.InstrumentType.S18SilentSh2Bgp, 
        app.model3.InstrumentType.S18SilentSh2Bup, 
        app.model3.InstrumentType.S18SilentTa2Gp, 
        app.model3.InstrumentType.S18SilentTa2Up, 
        app.model3.InstrumentType.S18SilentTa2Bgp, 
        app.model3.InstrumentType.S18SilentTa2Bup, 
        app.model3.InstrumentType.Ydp184, 
        app.model3.InstrumentType.YdpS34, 
        app.model3.InstrumentType.Ydp164, 
        app.model3.InstrumentType.YdpS54, 
        app.model3.InstrumentType.P515, 
        app.model3.InstrumentType.P125, 
        app.model3.InstrumentType.P121, 
        app.model3.InstrumentType.P128, 
        app.model3.InstrumentType.Ydp144, 
        app.model3.InstrumentType.Cvp805, 
        app.model3.InstrumentType.Cvp809, 
        app.model3.InstrumentType.Cvp809Gp, 
        app.model3.InstrumentType.Clp725, 
        app.model3.InstrumentType.Clp735, 
        app.model3.InstrumentType.Clp745, 
        app.model3.InstrumentType.Clp765Gp, 
        app.model3.InstrumentType.Clp775, 
        app.model3.InstrumentType.Clp785, 
        app.model3.InstrumentType.Clp795Gp, 
        app.model3.InstrumentType.Sclp7350, 
        app.model3.InstrumentType.Sclp7450, 
        app.model3.InstrumentType.CspP, 
        app.model3.InstrumentType.S21SilentSc3Bgp, 
        app.model3.InstrumentType.S21SilentSc3Bup, 
        app.model3.InstrumentType.S21SilentSh3Bgp, 
        app.model3.InstrumentType.S21SilentSh3Bup, 
        app.model3.InstrumentType.S21SilentSc3Gp, 
        app.model3.InstrumentType.S21SilentSc3Up, 
        app.model3.InstrumentType.S21SilentSh3Gp, 
        app.model3.InstrumentType.S21SilentSh3Up, 
        app.model3.InstrumentType.S21SilentTa3Bgp, 
        app.model3.InstrumentType.S21SilentTa3Gp, 
        app.model3.InstrumentType.S21SilentTa3Bup, 
        app.model3.InstrumentType.S21SilentTa3Up, 
        app.model3.InstrumentType.S21SilentTc3Up, 
        app.model3.InstrumentType.Csp255, 
        app.model3.InstrumentType.Csp275, 
        app.model3.InstrumentType.Csp295, 
        app.model3.InstrumentType.YdpS35, 
        app.model3.InstrumentType.YdpS55, 
        app.model3.InstrumentType.Ydp145, 
        app.model3.InstrumentType.Ydp165, 
        app.model3.InstrumentType.Ydp105, 
        app.model3.InstrumentType.P223, 
        app.model3.InstrumentType.P225, 
        app.model3.InstrumentType.P143, 
        app.model3.InstrumentType.P145, 
        app.model3.InstrumentType.P125a, 
        app.model3.InstrumentType.Standalone, 
        app.model3.InstrumentType.P525, 
        app.model3.InstrumentType.Csp295Gp, 
        app.model3.InstrumentType.Cvp905, 
        app.model3.InstrumentType.Cvp909, 
        app.model3.InstrumentType.Cvp909Gp, 
        app.model3.InstrumentType.Nu1xa, 
        app.model3.InstrumentType.Np15, 
        app.model3.InstrumentType.Np35, 
        app.model3.InstrumentType.Clp825, 
        app.model3.InstrumentType.Clp835, 
        app.model3.InstrumentType.Clp845, 
        app.model3.InstrumentType.Clp865Gp, 
        app.model3.InstrumentType.Clp875, 
        app.model3.InstrumentType.Clp885, 
        app.model3.InstrumentType.Clp895Gp, 
        app.model3.InstrumentType.Sclp8350, 
        app.model3.InstrumentType.Sclp8450
      )
    }

    // Every read returns the same cached list that lazy produced on first access. It contains only
    // the declared objects: no UnrecognizedInstrumentType and none of the negative sentinels
    // below. Iterating it therefore never yields those sentinels.
    public val values: List<InstrumentType>
      get() = allValues.value

    // A linear firstOrNull scan over values, so lookup cost grows with the list length. It never
    // returns null. For example, fromValue(32378) returns Standalone, while fromValue(7) matches
    // nothing and returns a new UnrecognizedInstrumentType(7).
    override fun fromValue(`value`: Int): InstrumentType = values.firstOrNull { it.value == value
        } ?: app.model3.InstrumentType.UnrecognizedInstrumentType(value)

    // The model types the voice sub-category table names besides the instruments above (all
    // voices, all piano voices, the Chinese models). No instrument here reports them.
    public val AllVoicesModel: InstrumentType = app.model3.InstrumentType.UnrecognizedInstrumentType(-1)
    // Like every sentinel here, this is a plain UnrecognizedInstrumentType with no name. It is
    // distinguished only by its negative value. Decoding -2 produces an instance equal to it.
    public val AllVoicesPianoModel: InstrumentType = app.model3.InstrumentType.UnrecognizedInstrumentType(-2)
    public val ChinaModel: InstrumentType = app.model3.InstrumentType.UnrecognizedInstrumentType(-3)
    // The models the capability profile table (InstrumentSettingsMapper) names besides the instruments above.
    public val Cvp701: InstrumentType = app.model3.InstrumentType.UnrecognizedInstrumentType(-4)
    // All listed objects use values of zero or above, so these negative codes never collide with
    // them. fromValue for a negative code always falls through to the unrecognized branch, and the
    // result still compares equal to the matching sentinel.
    public val Ps500: InstrumentType = app.model3.InstrumentType.UnrecognizedInstrumentType(-5)
    public val Nu1: InstrumentType = app.model3.InstrumentType.UnrecognizedInstrumentType(-6)
    public val Nu1Pe: InstrumentType = app.model3.InstrumentType.UnrecognizedInstrumentType(-7)
    public val Cp88: InstrumentType = app.model3.InstrumentType.UnrecognizedInstrumentType(-8)
    public val Cp73: InstrumentType = app.model3.InstrumentType.UnrecognizedInstrumentType(-9)
    public val Su7: InstrumentType = app.model3.InstrumentType.UnrecognizedInstrumentType(-10)
    // This is the lowest value in use, so a new sentinel needs a value not already taken, such as
    // -12. Two sentinels that shared a value would be equal and hash alike, and a map keyed by
    // them would merge their entries.
    public val S18SilentTa3BupPe: InstrumentType = app.model3.InstrumentType.UnrecognizedInstrumentType(-11)
  }
}
