/*
 * Models a protobuf enum of bridge status codes as a sealed class of singleton objects, plus an
 * UNRECOGNIZED holder for numbers outside the known set. This means decoding never loses an
 * incoming integer. Equality and hashing use only the numeric value. The companion maps names and
 * numbers back to instances through the lazily built values list.
 */
package com.dalratix.kotlinsectionestimatorlib.protobuf

public sealed class BridgeError(
    override val `value`: Int,
    public val name: String? = null,
) : pbandk.Message.Enum {
  /**
   * Only value is compared, so UNRECOGNIZED(3) equals TOO_SHORT_INPUT even though its name is
   * null.
   */
  override fun equals(other: Any?): Boolean = other is BridgeError && other.value == value

  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String = "BridgeError.${name ?: "UNRECOGNIZED"}(value=${value})"

  public object NO_ERROR : BridgeError(0, "NO_ERROR")

  public object RESOURCE_NOT_FOUND : BridgeError(1, "RESOURCE_NOT_FOUND")

  public object MEM_ALLOC : BridgeError(2, "MEM_ALLOC")

  public object TOO_SHORT_INPUT : BridgeError(3, "TOO_SHORT_INPUT")

  public object EMPTY_INPUT : BridgeError(4, "EMPTY_INPUT")

  public object EMPTY_META_DATA : BridgeError(5, "EMPTY_META_DATA")

  public object INVALID_PARAMETER : BridgeError(6, "INVALID_PARAMETER")

  public object STOPPED : BridgeError(7, "STOPPED")

  public object NOT_INITIALIZED : BridgeError(8, "NOT_INITIALIZED")

  public object UNEXPECTED_ERROR : BridgeError(9, "UNEXPECTED_ERROR")

  public class UNRECOGNIZED(value: Int) : BridgeError(value)

  public companion object : pbandk.Message.Enum.Companion<BridgeError> {
    /**
     * An unknown name throws here, while fromValue below never throws: fromValue(42) returns
     * UNRECOGNIZED(42), keeping the number.
     */
    override fun fromName(name: String): BridgeError =
        values.find { it.name == name } ?: throw IllegalArgumentException("No BridgeError with name: $name")

    override fun fromValue(`value`: Int): BridgeError = values.find { it.value == value }
        ?: UNRECOGNIZED(value)

    /**
     * Every known constant must appear here, or it would decode as UNRECOGNIZED and fail fromName.
     */
    public val values: List<BridgeError> by lazy {
      listOf(NO_ERROR, RESOURCE_NOT_FOUND, MEM_ALLOC, TOO_SHORT_INPUT, EMPTY_INPUT, EMPTY_META_DATA,
          INVALID_PARAMETER, STOPPED, NOT_INITIALIZED, UNEXPECTED_ERROR)
    }
  }
}
