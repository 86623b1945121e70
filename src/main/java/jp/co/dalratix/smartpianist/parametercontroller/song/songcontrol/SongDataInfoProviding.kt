/*
 * Declares a lookup of a song's SongDataInfo by its path string; the result is nullable.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo

interface SongDataInfoProviding {
    fun findSongDataInfo(path: String): SongDataInfo?
}
