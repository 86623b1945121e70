/*
 * Continues after an earlier step. On success it takes the shared interaction lock, exports the
 * fragment's temporary song file with the current song's protect flag, and hands the outcome to
 * PlayOrTransferResultHandler. On failure it releases the lock, shows the error and unpauses the
 * selector.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit

import android.support.v4.media.session.MediaSessionCompat

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.parametercontroller.song.MidiEditController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlSelector
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class PlayOrTransferToInstHandler(private val reference: WeakReference<MidiEditConfirmFragment>,
                                  private val selector: SongControlSelector,
                                  private val owner: MidiEditConfirmFragment
) : (KotlinErrorType?) -> Unit {

    override fun invoke(p1: KotlinErrorType?) {
        reference.get()?.also {frag->
            when (p1) {
                null -> {
                    // Built up front so that export success and known export errors go through the
                    // same handler.
                    val mainQueueCompletion: (KotlinErrorType?) -> Unit =
                        PlayOrTransferResultHandler(reference, selector, owner)
                    val file = FileManager.instance
                    file.exists(MidiEditController.tempFilePath)
                    val ctr2 = SongRecController.instance.songControlSelector!!
                    val mediaFileManager = MediaFileManager.sharedInstance
                    // Throws if no song is selected; the song's protect flag is carried into the
                    // export.
                    val info = ctr2.currentSong!!
                    InteractionLockManager.shared.lock()
                    // The lock is released and the progress view is closed after a 0.5 delay
                    // before the result is examined. A false result is mapped through
                    // KotlinErrorType.fromValue. A code with no match is not passed on, so the
                    // result handler does not run for it.
                    mediaFileManager.exportSongFile(frag.tempFileName, info.isProtect) { result, error ->
                        InteractionLockManager.shared.unlock()
                        ProgressManager.shared.dismissDelay(0.5)
                        if (result) {
                            mainQueueCompletion(null)
                        } else {
                            val errorType = KotlinErrorType.fromValue(error)
                            if(errorType == null){
                                MediaSessionCompat.H(null, null, 0, 7)
                            }else {
                                mainQueueCompletion(errorType)
                            }
                        }

                    }
                }
                else -> {
                    // The lock is released on this path as well, so a failed earlier step does not
                    // leave interaction locked.
                    InteractionLockManager.shared.unlock()
                    ErrorAlertManager.sharedInstance.showErrorIfPresent( p1)
                    selector.setPaused(false)

                }
            }
        }
    }

}
