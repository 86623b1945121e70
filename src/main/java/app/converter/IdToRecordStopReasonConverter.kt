/*
 * Converts a raw ULong code to RecordStopReason through its fromCode lookup.
 */
package app.converter

import app.rx.function.ThrowingFunction
import app.settings7.RecordStopReason

/**
 * ULong の値を [RecordStopReason] に変換する関数部品
 * **/
object IdToRecordStopReasonConverter : ThrowingFunction<ULong, RecordStopReason> {
    /**
     * `!!` throws NullPointerException when no stop reason matches the code.
     */
    override fun apply(t: ULong): RecordStopReason = RecordStopReason.fromCode(t.toLong())!!
}
