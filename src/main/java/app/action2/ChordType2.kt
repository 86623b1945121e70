/*
 * Models a protobuf enum of chord qualities as a sealed class: each known case is an object
 * holding its wire number and name, and any other number is kept in an Unrecognized instance. The
 * companion's fromValue maps an incoming integer to a case by searching the values list. Equality
 * and hashing use only the number, so two instances with the same number compare equal whatever
 * their class.
 */
package app.action2

import pbandk.Message

public sealed class ChordType(
  override val value: Int,
  val name: String? = null,
) : Message.Enum {
  /**
   * Compares only the wire number, so an Unrecognized(5) built by hand would equal Maj9; the name
   * plays no part.
   */
  override fun equals(other: Any?): Boolean = other is ChordType && other.value == value

  /**
   * Hashes the same number that equals compares, which keeps hash-based sets and maps consistent
   * with equality.
   */
  override fun hashCode(): Int = value.hashCode()

  /**
   * Unrecognized cases carry no name, so Unrecognized(40) prints as
   * ChordType.UNRECOGNIZED(value=40).
   */
  override fun toString(): String = "ChordType.${name ?: "UNRECOGNIZED"}(value=$value)"

  /** The case itself, as the mappers name each case's instance: `ChordType.Maj.instance`. */
  val instance: ChordType get() = this

  public object Maj : ChordType(0, "maj")
  public object Maj6 : ChordType(2, "maj6")
  public object Maj7 : ChordType(3, "maj7")
  public object Maj7S11 : ChordType(4, "maj7_s11")
  public object Maj9 : ChordType(5, "maj_9")
  public object Maj7_9 : ChordType(6, "maj7_9")
  public object Maj6_9 : ChordType(7, "maj6_9")
  public object Aug : ChordType(8, "aug")
  public object Min : ChordType(9, "min")
  public object Min6 : ChordType(10, "min6")
  public object Min7 : ChordType(11, "min7")
  public object Min7B5 : ChordType(12, "min7b5")
  public object Min9 : ChordType(13, "min_9")
  public object Min7_9 : ChordType(14, "min7_9")
  public object Min7_11 : ChordType(15, "min7_11")
  public object MinMaj7 : ChordType(16, "min_maj7")
  public object MinMaj7_9 : ChordType(17, "min_maj7_9")
  public object Dim : ChordType(18, "dim")
  public object Dim7 : ChordType(19, "dim7")
  public object T7th : ChordType(20, "t7th")
  public object T7Sus4 : ChordType(21, "t7sus4")
  public object T7B5 : ChordType(22, "t7b5")
  public object T7_9 : ChordType(23, "t7_9")
  public object T7S11 : ChordType(24, "t7_s11")
  public object T7_13 : ChordType(25, "t7_13")
  public object T7B9 : ChordType(26, "t7_b9")
  public object T7B13 : ChordType(27, "t7_b13")
  public object T7Sharp9 : ChordType(28, "t7_sharp9")
  public object Maj7Aug : ChordType(29, "maj7aug")
  public object T7Aug : ChordType(30, "t7aug")
  public object T1Plus8 : ChordType(31, "t1plus8")
  public object T1Plus5 : ChordType(32, "t1plus5")
  public object Sus4 : ChordType(33, "sus4")
  public object T1Plus2Plus5 : ChordType(34, "t1plus2plus5")
  public object NoChord : ChordType(35, "no_chord")
  public object Asterisk : ChordType(36, "asterisk")
  public object Maj7B5 : ChordType(37, "maj7b5")
  public object MajB5 : ChordType(38, "majb5")
  public object MinMaj7B5 : ChordType(39, "min_maj7b5")

  /**
   * Keeps a wire number that matches no object, so the value is carried without loss; its name
   * stays null.
   */
  public class Unrecognized(value: Int) : ChordType(value)

  public companion object : Message.Enum.Companion<ChordType> {
    /**
     * Built on first use; fromValue searches it in this order and returns the first case whose
     * number matches.
     */
    public val values: List<ChordType> by lazy {
      listOf(
        Maj, Maj6, Maj7, Maj7S11, Maj9, Maj7_9, Maj6_9, Aug, Min, Min6, Min7, Min7B5, Min9, Min7_9,
        Min7_11, MinMaj7, MinMaj7_9, Dim, Dim7, T7th, T7Sus4, T7B5, T7_9, T7S11, T7_13, T7B9, T7B13,
        T7Sharp9, Maj7Aug, T7Aug, T1Plus8, T1Plus5, Sus4, T1Plus2Plus5, NoChord, Asterisk, Maj7B5,
        MajB5, MinMaj7B5
      )
    }

    /**
     * For example, 7 returns Maj6_9, while 40, which no case holds, returns a new Unrecognized(40)
     * on each call.
     */
    override fun fromValue(value: Int): ChordType =
      values.firstOrNull { it.value == value } ?: Unrecognized(value)
  }
}
