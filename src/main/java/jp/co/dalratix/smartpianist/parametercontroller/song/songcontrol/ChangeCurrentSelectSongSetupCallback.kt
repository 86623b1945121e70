/*
 * Continues a song switch once the stop request completes. On success it opens the chosen song and
 * chains a recovery callback; on failure it shows an alert and ends the switch. On failure, this
 * is where the interaction lock taken at the start is released.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class ChangeCurrentSelectSongSetupCallback(
    val controller: SongControlSelectorInternal,
    val songInfo: SongDataInfo,
    val autoPlay: Boolean,
    val onResult: ((KotlinErrorType?) -> Unit)?,
    val controllerRef: WeakReference<out SongControlSelectorInternal>,
    val wasPlaying: Boolean,
    val keepLock: Boolean,
    val otherController: SongControlSelectorInternal
) : (KotlinErrorType?) -> Unit {
    override fun invoke(err: KotlinErrorType?) {
        if (err == null) {
            // The second parameter of openSong keeps its default value
            controller.openSong(
                songInfo,
                wait = autoPlay,
                completion = ChangeCurrentSelectSongRecoveryCallback(
                    controllerRef,
                    wasPlaying,
                    keepLock,
                    otherController,
                    songInfo,
                    controller,
                    onResult
                )
            )
        } else {
            // The alert is raised first, and only afterwards does finishSelection run onResult,
            // dismiss progress after 0.5 and unlock the UI.
            ErrorAlertManager.sharedInstance.showErrorAlert(err)
            ChangeCurrentSelectSongAction.finishSelection(controller, onResult, false, err)
        }
    }

}
