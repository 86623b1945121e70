package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo

class SongSelectFinishedCheck(val controller: SongControllerEx,val songInfo: SongDataInfo, val isMidi: Boolean,val otherController:SongControllerEx,val callback: ( () -> Unit)?)  : (Any?) -> Unit  {
    /**
     * Audio is stopped before the selection changes. The weak ref must be live and hold an
     * AudioSongController, or this throws.
     */
    override fun invoke(p1: Any?) {
        (controller.getAudioControllerRef().get()!! as AudioSongController).audioManager      .stop()
        controller.changeSongSelection(songInfo,isMidi, SongSelectFinishedPlayStop(controller,otherController,callback))
    }
}
