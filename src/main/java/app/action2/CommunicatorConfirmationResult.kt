/*
 * Maps protobuf enum numbers to confirmation results. 0 and 1 resolve to the two named singletons,
 * and any other number is wrapped in an unrecognized instance that keeps it. The companion hands
 * lookups to a decoder instance, which scans a lazily built list of known values. Equality and
 * hashing use only the number, so an UnrecognizedResult(0) equals ConfirmedResult.
 */
package app.action2

import pbandk.Message

sealed class CommunicatorConfirmationResult(override val value: Int, val name: String? = null) : Message.Enum {

  object ConfirmedResult : CommunicatorConfirmationResult(0, "CONFIRMED")

  object DeclinedResult : CommunicatorConfirmationResult(1, "DECLINED")

  class UnrecognizedResult(value: Int) : CommunicatorConfirmationResult(value)

  class CommunicatorConfirmationResultDecoder : Message.Enum.Companion<CommunicatorConfirmationResult> {

    override fun fromValue(value: Int): CommunicatorConfirmationResult {
      // A linear scan of the known list, so fromValue(1) gives DeclinedResult and fromValue(7)
      // gives a new UnrecognizedResult(7), which keeps the number for re-encoding.
      return knownValues.firstOrNull { it.value == value } ?: UnrecognizedResult(value)
    }

    val knownValues: List<CommunicatorConfirmationResult>
      get() = knownValuesLazy.value
  }

  override fun equals(other: Any?): Boolean {
    return other is CommunicatorConfirmationResult && other.value == value
  }

  override fun hashCode(): Int {
    return value.hashCode()
  }

  override fun toString(): String {
    return "CommunicatorConfirmationResult.${name ?: "UNRECOGNIZED"}(value=$value)"
  }

  /**
   * The companion delegates to its own decoder instance, separate from DECODER, but both read the
   * same knownValuesLazy.
   */
  companion object : Message.Enum.Companion<CommunicatorConfirmationResult> by CommunicatorConfirmationResultDecoder() {
    val DECODER = CommunicatorConfirmationResultDecoder()

    val knownValuesLazy: Lazy<List<CommunicatorConfirmationResult>> = lazy(KnownValuesFactory)
  }
}

/**
 * Runs once, the first time knownValuesLazy is read, and lists the values in numeric order.
 */
private object KnownValuesFactory : () -> List<CommunicatorConfirmationResult> {

  override fun invoke(): List<CommunicatorConfirmationResult> {
    return listOf(
      CommunicatorConfirmationResult.ConfirmedResult,
      CommunicatorConfirmationResult.DeclinedResult,
    )
  }
}
