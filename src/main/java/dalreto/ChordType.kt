package dalreto

import pbandk.Message

/**
 * The chord type the chord-to-note bridge sends to the native side (PBCIChordType). Its number is
 * the ordinal of the music component library's ChordType, so every number stands for itself.
 */
public class ChordType(override val value: Int) : Message.Enum {
  override fun equals(other: Any?): Boolean = other is ChordType && other.value == value

  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String = "PBCIChordType(value=$value)"

  public companion object : Message.Enum.Companion<ChordType> {
    override fun fromValue(value: Int): ChordType = ChordType(value)
  }
}
