/*
 * Converts a raw ULong code to TransportState through its fromValue lookup.
 */
package app.converter

import app.rx.function.ThrowingFunction
import app.settings7.TransportState

/**
 * ULong の値を [TransportState] に変換する関数部品
 * **/
object IdToTransportStateConverter : ThrowingFunction<ULong, TransportState> {
    /**
     * `!!` throws NullPointerException when no state matches the code.
     */
    override fun apply(t: ULong): TransportState = TransportState.fromValue(t.toLong())!!
}
