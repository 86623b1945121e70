/*
 * Reacts to an earlier step's error result. On success it marks the fragment as playing, posts the
 * UI enable step, releases the shared interaction lock and starts playback. On an error it
 * releases the lock, shows the error and unpauses the selector.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlSelector
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongPlayStatus
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class PlayOrTransferResultHandler(private val reference: WeakReference<MidiEditConfirmFragment>,
                                          private val selector: SongControlSelector,
                                          private val owner: MidiEditConfirmFragment
) : (KotlinErrorType?) -> Unit {

    override fun invoke(p1: KotlinErrorType?) {
        reference.get()?.also {frag->
            if (p1 == null) {
                frag.isPlaying = true
                // Enabling the button and slider must happen on the UI thread, so it is posted
                // rather than run here.
                CommonUtility.runOnUiThread(PlayOrTransferStartedHandler(reference, owner))
                InteractionLockManager.shared.unlock()
                // Whatever this start returns, PlayOrTransferErrorHandler unpauses the selector.
                frag.controlPreviewPlayStop(
                    SongPlayStatus.play,
                    PlayOrTransferErrorHandler(selector)
                )
            } else {
                InteractionLockManager.shared.unlock()
                ErrorAlertManager.sharedInstance.showErrorIfPresent( p1)
                selector.setPaused(false)
            }
        }

    }
}
