package jp.co.dalratix.smartpianist.parametercontroller.demo

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlSelector

/** Loads the song that was selected before the demo again, then applies its song setup. */
class RestoreRunnable(private val selector: SongControlSelector, private val info: SongDataInfo) : Runnable {
    override fun run() {
        selector.loadSong(info, false, false, RestoreSongSetupCallback(info))
    }
}
