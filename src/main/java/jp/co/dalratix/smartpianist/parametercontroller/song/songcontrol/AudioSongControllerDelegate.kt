/*
 * Delegate callbacks for stopped playback, parts updated with a count, finished song loads,
 * integer error codes, and changes to nullable song info.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo

interface AudioSongControllerDelegate {
    fun onPlaybackStopped()

    fun onPartsUpdated(parts: Array<Void>, count: Int)

    fun onSongLoadFinished()

    fun onErrorOccurred(errorCode: Int)

    fun onSongChanged(songDataInfo: SongDataInfo?)
}
