/*
 * Turns one targeted boolean into a single-entry map from song part to flag.
 */
package app.converter

import app.converter.ParameterController.TargetedBool
import app.rx.function.ThrowingFunction
import app.song.SongPart

/**
 * [TargetedBool] を [SongPart] と値の辞書に変換する関数部品
 * **/
object ChannelToFlagMapper :
    ThrowingFunction<TargetedBool, Map<SongPart, Boolean>> {

    /**
     * The target becomes a Long ordinal for SongPart.fromOrdinal, and `!!` throws if no part
     * matches it.
     */
    override fun apply(target: TargetedBool): Map<SongPart, Boolean> =
        mapOf(SongPart.fromOrdinal(target.target.toLong())!! to target.value)
}
