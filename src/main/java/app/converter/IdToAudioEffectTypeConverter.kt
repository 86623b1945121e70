/*
 * Converts a raw ULong code to AudioEffectType through its fromValue lookup.
 */
package app.converter

import app.rx.function.ThrowingFunction
import app.settings7.AudioEffectType

/**
 * ULong の値を [AudioEffectType] に変換する関数部品
 * **/
object IdToAudioEffectTypeConverter : ThrowingFunction<ULong, AudioEffectType> {
    /**
     * `!!` throws NullPointerException when no effect type matches the code.
     */
    override fun apply(t: ULong): AudioEffectType = AudioEffectType.fromValue(t.toLong())!!
}
