/*
 * Models a band as a pbandk Message.Enum with five named singletons for codes 0 to 4; fromValue
 * searches the lazy values list and wraps any other code in UnrecognizedBand rather than failing.
 */
package app.model3

import pbandk.Message

sealed class PbmeqBand(`value`: Int, val name: String? = null) : Message.Enum {
  final override val value: Int

  override fun equals(other: Any?): Boolean = other is PbmeqBand && other.value == this.value

  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String = "PBMEQBand.${name ?: "UNRECOGNIZED"}(value=$value)"

  object Band1 : PbmeqBand(0, "BAND1")

  object Band2 : PbmeqBand(1, "BAND2")

  object Band3 : PbmeqBand(2, "BAND3")

  object Band4 : PbmeqBand(3, "BAND4")

  object Band5 : PbmeqBand(4, "BAND5")

  class UnrecognizedBand(`value`: Int) : PbmeqBand(value)

  companion object Companion : Message.Enum.Companion<PbmeqBand> {
    val values: List<PbmeqBand> by lazy { listOf(Band1, Band2, Band3, Band4, Band5) }

    /**
     * Example: fromValue(7) finds no match and yields UnrecognizedBand(7), which prints as
     * PBMEQBand.UNRECOGNIZED(value=7).
     */
    override fun fromValue(`value`: Int): PbmeqBand = values.firstOrNull { it.value == value } ?:
        UnrecognizedBand(value)
  }

  init {
    this.value = `value`
  }
}
