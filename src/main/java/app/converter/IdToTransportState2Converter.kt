/*
 * Converts a raw ULong code to TransportState2 through its fromCode lookup.
 */
package app.converter

import app.rx.function.ThrowingFunction
import app.settings7.TransportState2

/**
 * ULong の値を [TransportState2] に変換する関数部品
 * **/
object IdToTransportState2Converter :
    ThrowingFunction<ULong, TransportState2> {
    /**
     * `!!` throws NullPointerException when no state matches the code.
     */
    override fun apply(t: ULong): TransportState2 = TransportState2.fromCode(t.toLong())!!
}
