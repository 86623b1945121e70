/*
 * Starts switching the selected song. It pauses the controller, locks interaction, shows progress
 * and syncs play status, then asks for a stop of the current kind and hands the next steps to a
 * setup callback. The companion's finishSelection is the shared entry and exit step, and its false
 * branch is where the result is reported and the UI is unlocked.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class ChangeCurrentSelectSongAction(
    val controllerRef: WeakReference<out SongControlSelectorInternal>,
    val controller: SongControlSelectorInternal,
    val onResult: ((KotlinErrorType?) -> Unit)?,
    val songInfo: SongDataInfo,
    val autoPlay: Boolean,
    val wasPlaying: Boolean
) : () -> Unit {
    override fun invoke() {
        // The controller is held weakly, so if it has already been collected the whole switch is
        // skipped and onResult is never called.
        val self = controllerRef.get()
        if (self != null) {

            finishSelection(self, onResult, true, null)
            self.syncPlayStatus()
            // This is read after syncPlayStatus so it reflects the refreshed state, and it fills
            // the setup callback's keepLock slot.
            val playing =  controller.isPlaying
            val callback = ChangeCurrentSelectSongSetupCallback(self, songInfo, autoPlay, onResult, controllerRef, wasPlaying, playing, controller)
            self.controlPlayStatusForCurrentKind(SongPlayStatus.stop, true, callback)
        }
    }

    companion object {
        // Starting locks the UI and shows progress; otherwise reports the result and releases the lock
        fun finishSelection(controller: SongControlSelectorInternal, onResult: ((KotlinErrorType?) -> Unit)?, starting: Boolean, err: KotlinErrorType?) {
            if (starting) {
                controller.setPaused(true)
                InteractionLockManager.shared.lock()
                ProgressManager.shared.show()
            } else {
                onResult?.invoke(err)
                ProgressManager.shared.dismissDelay(0.5)
                InteractionLockManager.shared.unlock()
            }
        }

    }
}
