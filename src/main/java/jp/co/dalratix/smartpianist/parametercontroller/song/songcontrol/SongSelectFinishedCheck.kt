/*
 * Second step of the chain, with its argument ignored. It resets the audio manager's play status
 * first, then changes the controller's song selection, passing SongSelectFinishedPlayStop as the
 * next step.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo

class SongSelectFinishedCheck(val controller: SongControlSelectorInternal,val songInfo: SongDataInfo?, val isMidi: Boolean,val otherController: SongControlSelectorInternal,val callback: ( () -> Unit)?)  : (Any?) -> Unit  {
    override fun invoke(p1: Any?) {
        controller.audioControllerRef.get()!!.audioManager      .initPlayStatus()
        controller.changeSongSelection(songInfo,isMidi, SongSelectFinishedPlayStop(controller,otherController,callback))
    }
}
