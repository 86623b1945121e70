/*
 * Function object that matches songs by id alone, usable wherever a (SongDataInfo) -> Boolean is
 * expected, such as indexOfFirst.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo

class SameSongPredicate(private val songInfo: SongDataInfo) : (SongDataInfo) -> Boolean {
    override fun invoke(selectedSong: SongDataInfo): Boolean {
        return selectedSong.id == this.songInfo.id
    }
}
