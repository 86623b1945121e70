/*
 * Starts a chain of steps run when invoked with no arguments. It resolves the weakly held
 * controller, applies the song's audio EQ, and passes SongSelectFinishedCheck as the callback that
 * carries the chain on.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo

class SongSelectFinishedAction(val controllerRef: WeakReference<out SongControlSelectorInternal>,val songInfo: SongDataInfo?, val isMidi: Boolean,val otherController: SongControlSelectorInternal,val callback: ( () -> Unit)?) : () -> Unit {
    override fun invoke() {
            val controller = controllerRef.get()
            // The controller has been collected, so the chain ends here and callback is never
            // invoked.
            if (controller == null) {
                 return
            }
            SongUtility.setAudioEqForSong(songInfo,SongSelectFinishedCheck(controller,songInfo,isMidi,otherController,callback))

    }
}
