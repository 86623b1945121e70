/*
 * Outcomes of a backing-type change; isSucceeded is true only for succeeded, so
 * failedToSelectButRecoveried counts as a failure.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

enum class BackingTypeResult {
    succeeded,
    notConnectedToInstrumentWhenSetStyle,
    failedToGetLssPath,
    failedToSelectButRecoveried,
    failedToSelect,
    failedToStopSong;

    fun isSucceeded(): Boolean { return this == succeeded }
}
