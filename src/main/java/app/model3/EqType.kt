/*
 * Models an equalizer type as a four-member protobuf enum: wire numbers 0 to 3 map to Flat,
 * Bright, Mild and User. Any other number decodes to an Unrecognized holding the raw value.
 */
package app.model3

import pbandk.Message

public sealed class EqType(
    override val `value`: Int,
    public val label: String? = null,
) : Message.Enum {
  override fun equals(other: Any?): Boolean = other is EqType && other.value == value

  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String =
      "PBMasterEQTypeValue.${label ?: "UNRECOGNIZED"}(value=$value)"

  /**
   * An unrecognized field value. This instance is returned when deserializing data that contains
   * enum values not recognized by this enum.
   */
  public class Unrecognized(
    value: Int,
  ) : EqType(value)

  public companion object : Message.Enum.Companion<EqType> {
    private val allValuesLazy: Lazy<List<EqType>> = lazy {
      listOf(Flat, Bright, Mild, User)
    }

    public val values: List<EqType>
      get() = allValuesLazy.value

    override fun fromValue(`value`: Int): EqType = values.firstOrNull { it.value == `value` } ?:
        Unrecognized(value)
  }

  /**
   * Labels are used as written in toString, so Flat prints "PBMasterEQTypeValue.FLAT(value=0)"
   * while Bright prints "PBMasterEQTypeValue.Bright(value=1)".
   */
  public object Flat : EqType(0, "FLAT")

  public object Bright : EqType(1, "Bright")

  public object Mild : EqType(2, "Mild")

  public object User : EqType(3, "User")
}
