/*
 * Models a protobuf enum of chord roots as a sealed class: 23 named singletons with values 0 to
 * 22, plus UnrecognizedChordRoot for any other integer. Equality and hashing use only the numeric
 * value. The companion's fromValue maps an integer back to a singleton by scanning the values
 * list. When no entry matches, it falls back to a new UnrecognizedChordRoot.
 */
package dalreto

import pbandk.Message

public sealed class ChordRoot(
  override val value: Int,
  public val name: String? = null
) : Message.Enum {
  /**
   * Only value is compared, so UnrecognizedChordRoot(3) equals ChordRootDb, and two unrecognized
   * instances with the same value are equal.
   */
  override fun equals(other: Any?): Boolean = other is ChordRoot && other.value == value

  /**
   * This hashes the same single value that equals compares, so equal entries always share a hash.
   */
  override fun hashCode(): Int = value.hashCode()

  /**
   * Unrecognized entries have a null name; for value 40 this prints
   * PBCIChordRoot.UNRECOGNIZED(value=40).
   */
  override fun toString(): String = "PBCIChordRoot.${name ?: "UNRECOGNIZED"}(value=$value)"

  public object ChordRootBs : ChordRoot(0, "PBCIChordRoot_Bs")

  public object ChordRootC : ChordRoot(1, "PBCIChordRoot_C")

  public object ChordRootCs : ChordRoot(2, "PBCIChordRoot_Cs")

  public object ChordRootDb : ChordRoot(3, "PBCIChordRoot_Db")

  public object ChordRootD : ChordRoot(4, "PBCIChordRoot_D")

  public object ChordRootDs : ChordRoot(5, "PBCIChordRoot_Ds")

  public object ChordRootEb : ChordRoot(6, "PBCIChordRoot_Eb")

  public object ChordRootE : ChordRoot(7, "PBCIChordRoot_E")

  public object ChordRootFb : ChordRoot(8, "PBCIChordRoot_Fb")

  public object ChordRootF : ChordRoot(9, "PBCIChordRoot_F")

  public object ChordRootEs : ChordRoot(10, "PBCIChordRoot_Es")

  public object ChordRootFs : ChordRoot(11, "PBCIChordRoot_Fs")

  public object ChordRootGb : ChordRoot(12, "PBCIChordRoot_Gb")

  public object ChordRootG : ChordRoot(13, "PBCIChordRoot_G")

  public object ChordRootGs : ChordRoot(14, "PBCIChordRoot_Gs")

  public object ChordRootAb : ChordRoot(15, "PBCIChordRoot_Ab")

  public object ChordRootA : ChordRoot(16, "PBCIChordRoot_A")

  public object ChordRootAs : ChordRoot(17, "PBCIChordRoot_As")

  public object ChordRootBb : ChordRoot(18, "PBCIChordRoot_Bb")

  public object ChordRootB : ChordRoot(19, "PBCIChordRoot_B")

  public object ChordRootCb : ChordRoot(20, "PBCIChordRoot_Cb")

  public object ChordRootCount : ChordRoot(21, "PBCINumberOfChordRoots")

  public object ChordRootNone : ChordRoot(22, "PBCIChordRoot_None")

  public class UnrecognizedChordRoot(value: Int) : ChordRoot(value)

  public companion object ChordRootCompanion : Message.Enum.Companion<ChordRoot> {
    // Holds every singleton in value order, including ChordRootCount and ChordRootNone; any object
    // left out of this list would decode as unrecognized.
    public val values: List<ChordRoot> by lazy {
      listOf(
        ChordRootBs, ChordRootC, ChordRootCs, ChordRootDb, ChordRootD, ChordRootDs,
        ChordRootEb, ChordRootE, ChordRootFb, ChordRootF, ChordRootEs, ChordRootFs, ChordRootGb,
        ChordRootG, ChordRootGs, ChordRootAb, ChordRootA, ChordRootAs, ChordRootBb, ChordRootB,
        ChordRootCb, ChordRootCount, ChordRootNone
      )
    }

    // This is a linear scan: fromValue(21) returns ChordRootCount, while -1 or 23 each produce a
    // fresh UnrecognizedChordRoot.
    override fun fromValue(value: Int): ChordRoot = values.firstOrNull { it.value == value } ?:
        UnrecognizedChordRoot(value)
  }
}
