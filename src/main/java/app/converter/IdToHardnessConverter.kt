/*
 * Converts a raw ULong code to Hardness through its findByCode lookup.
 */
package app.converter

import app.rx.function.ThrowingFunction
import app.settings7.Hardness

/**
 * ULong の値を [Hardness] に変換する関数部品
 * **/
object IdToHardnessConverter : ThrowingFunction<ULong, Hardness> {
    /**
     * An unknown code makes `!!` throw NullPointerException.
     */
    override fun apply(t: ULong): Hardness = Hardness.findByCode(t.toLong())!!
}
