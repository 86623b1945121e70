/*
 * Models an equalizer band frequency as a protobuf enum: a sealed class of singleton objects, each
 * pairing a wire number with a label, plus an Unrecognized class that carries any other number.
 * The companion's lazily built list feeds fromValue, which maps a decoded integer to its singleton
 * by scanning that list. Equality, hashing and lookup all rest on the integer value alone. The
 * objects are declared in name order, but their numbers run from 0 to 54 in list order, lowest
 * frequency first.
 */
package app.model3

import pbandk.Message

public sealed class EqFrequency(
    override val `value`: Int,
    public val label: String? = null,
) : Message.Enum {
  /**
   * Compares only the number, so Unrecognized(10) equals Hz100 because both hold 10.
   */
  override fun equals(other: Any?): Boolean = other is EqFrequency && other.value == value

  /**
   * Hashes the same integer that equals compares, so equal instances always share a hash.
   */
  override fun hashCode(): Int = value.hashCode()

  /**
   * Only Unrecognized leaves label null, so Unrecognized(99) prints
   * "PBMasterEQFrequencyAllValue.UNRECOGNIZED(value=99)", while Hz100 prints
   * "PBMasterEQFrequencyAllValue._100HZ(value=10)".
   */
  override fun toString(): String =
      "PBMasterEQFrequencyAllValue.${label ?: "UNRECOGNIZED"}(value=$value)"

  /**
   * An unrecognized field value. This instance is returned when deserializing data that contains
   * enum values not recognized by this enum.
   */
  public class Unrecognized(
    value: Int,
  ) : EqFrequency(value)

  public companion object : Message.Enum.Companion<EqFrequency> {
    /**
     * The list is built on first access rather than when the companion loads. Its order is the
     * order that values exposes and that fromValue searches.
     */
    private val allValuesLazy: Lazy<List<EqFrequency>> = lazy {
      listOf(Hz32, Hz36, Hz40, Hz45, Hz50, Hz56, Hz63, Hz70, Hz80, Hz90, Hz100, Hz110, Hz125,
          Hz140, Hz160, Hz180, Hz200, Hz225, Hz250, Hz280, Hz315, Hz355, Hz400, Hz450, Hz500,
          Hz560, Hz630, Hz700, Hz800, Hz900, Khz1Point0, Khz1Point1, Khz1Point2, Khz1Point4,
          Khz1Point6, Khz1Point8, Khz2Point0, Khz2Point2, Khz2Point5, Khz2Point8, Khz3Point2,
          Khz3Point6, Khz4Point0, Khz4Point5, Khz5Point0, Khz5Point6, Khz6Point3, Khz7Point0,
          Khz8Point0, Khz9Point0, Khz10, Khz11, Khz12, Khz14, Khz16)
    }

    /**
     * Each read returns the same cached list.
     */
    public val values: List<EqFrequency>
      get() = allValuesLazy.value

    /**
     * Searches the list from the start for a matching number: 50 returns Khz10, while 55 or -1
     * returns a new Unrecognized on every call. Those Unrecognized instances are distinct objects
     * but compare equal by value.
     */
    override fun fromValue(`value`: Int): EqFrequency = values.firstOrNull { it.value == `value` } ?:
        Unrecognized(value)
  }

  /**
   * Declaration order does not follow the numbers: Hz100 is 10 and Khz10 is 50. A new constant
   * needs an unused number and must also be added to the companion's list, or fromValue returns
   * Unrecognized for it.
   */
  public object Hz100 : EqFrequency(10, "_100HZ")

  public object Khz10 : EqFrequency(50, "_10KHZ")

  public object Hz110 : EqFrequency(11, "_110HZ")

  public object Khz11 : EqFrequency(51, "_11KHZ")

  public object Hz125 : EqFrequency(12, "_125HZ")

  public object Khz12 : EqFrequency(52, "_12KHZ")

  public object Hz140 : EqFrequency(13, "_140HZ")

  public object Khz14 : EqFrequency(53, "_14KHZ")

  public object Hz160 : EqFrequency(14, "_160HZ")

  public object Khz16 : EqFrequency(54, "_16KHZ")

  public object Hz180 : EqFrequency(15, "_180HZ")

  public object Khz1Point0 : EqFrequency(30, "_1_POINT_0KHZ")

  public object Khz1Point1 : EqFrequency(31, "_1_POINT_1KHZ")

  public object Khz1Point2 : EqFrequency(32, "_1_POINT_2KHZ")

  public object Khz1Point4 : EqFrequency(33, "_1_POINT_4KHZ")

  public object Khz1Point6 : EqFrequency(34, "_1_POINT_6KHZ")

  public object Khz1Point8 : EqFrequency(35, "_1_POINT_8KHZ")

  public object Hz200 : EqFrequency(16, "_200HZ")

  public object Hz225 : EqFrequency(17, "_225HZ")

  public object Hz250 : EqFrequency(18, "_250HZ")

  public object Hz280 : EqFrequency(19, "_280HZ")

  public object Khz2Point0 : EqFrequency(36, "_2_POINT_0KHZ")

  public object Khz2Point2 : EqFrequency(37, "_2_POINT_2KHZ")

  public object Khz2Point5 : EqFrequency(38, "_2_POINT_5KHZ")

  public object Khz2Point8 : EqFrequency(39, "_2_POINT_8KHZ")

  public object Hz315 : EqFrequency(20, "_315HZ")

  public object Hz32 : EqFrequency(0, "_32HZ")

  public object Hz355 : EqFrequency(21, "_355HZ")

  public object Hz36 : EqFrequency(1, "_36HZ")

  public object Khz3Point2 : EqFrequency(40, "_3_POINT_2KHZ")

  public object Khz3Point6 : EqFrequency(41, "_3_POINT_6KHZ")

  public object Hz400 : EqFrequency(22, "_400HZ")

  public object Hz40 : EqFrequency(2, "_40HZ")

  public object Hz450 : EqFrequency(23, "_450HZ")

  public object Hz45 : EqFrequency(3, "_45HZ")

  public object Khz4Point0 : EqFrequency(42, "_4_POINT_0KHZ")

  public object Khz4Point5 : EqFrequency(43, "_4_POINT_5KHZ")

  public object Hz500 : EqFrequency(24, "_500HZ")

  public object Hz50 : EqFrequency(4, "_50HZ")

  public object Hz560 : EqFrequency(25, "_560HZ")

  public object Hz56 : EqFrequency(5, "_56HZ")

  public object Khz5Point0 : EqFrequency(44, "_5_POINT_0KHZ")

  public object Khz5Point6 : EqFrequency(45, "_5_POINT_6KHZ")

  public object Hz630 : EqFrequency(26, "_630HZ")

  public object Hz63 : EqFrequency(6, "_63HZ")

  public object Khz6Point3 : EqFrequency(46, "_6_POINT_3KHZ")

  public object Hz700 : EqFrequency(27, "_700HZ")

  public object Hz70 : EqFrequency(7, "_70HZ")

  public object Khz7Point0 : EqFrequency(47, "_7_POINT_0KHZ")

  public object Hz800 : EqFrequency(28, "_800HZ")

  public object Hz80 : EqFrequency(8, "_80HZ")

  public object Khz8Point0 : EqFrequency(48, "_8_POINT_0KHZ")

  public object Hz900 : EqFrequency(29, "_900HZ")

  public object Hz90 : EqFrequency(9, "_90HZ")

  public object Khz9Point0 : EqFrequency(49, "_9_POINT_0KHZ")
}
