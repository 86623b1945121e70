/*
 * Resends a pending lead sheet score to the instrument, but only when the song kind is lss and
 * SongSetupWrapper marks it pending. It locks interaction, prepares the transfer through
 * SongUtility, then exports the score path through MediaFileManager, unlocking before each report.
 * Results reach the optional callback as a force flag and an error, and the pending flags are
 * cleared only after a successful export.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreateManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class ResendLeadSheetCallback(
    private val controllerRef: WeakReference<SongController>,
    private val callback: ((Boolean, KotlinErrorType?) -> Unit)?
) : () -> Unit
{
    /**
     * Sends the pending lead sheet song data to the instrument again
     */
    override fun invoke() {

        val controller = controllerRef.get() ?: return

        // Any other song kind has nothing to resend, so it reports false with no error and leaves
        // the pending flags alone.
        if (controller.songKind != SelectSongKind.lss) {
            callback?.invoke(false, null)
            return
        }

        val songSetupWrapper = SongSetupWrapper.shared

        if (!songSetupWrapper.pendingLss) {
            callback?.invoke(false, null)
            return
        }

        // Read up front so the reported flag matches the request, even though a success resets the
        // stored value to false.
        val isForce = songSetupWrapper.pendingLssForce

        val completion: (KotlinErrorType?) -> Unit = { error ->
            if (error == null) {
                // Flags are cleared only on success, so a failed transfer leaves the lead sheet
                // still marked pending.
                songSetupWrapper.pendingLss = false
                songSetupWrapper.pendingLssForce = false
                callback?.invoke(isForce, null)
            } else {
                callback?.invoke(isForce, error)
            }
        }

        // Lock all interface
        InteractionLockManager.shared.lock()

        val scoreManager = ScoreCreateManager.instance
        // Without a score path there is no file to send, so it unlocks first and then reports a
        // file-not-found error.
        val scorePath = scoreManager.getScorePath() ?: run {
            InteractionLockManager.shared.unlock()
            completion(
                KotlinErrorType.FILE_TRANSFER_TO_INST_ERROR_TYPE_FILE_NOT_FOUND_ERROR
            )
            return
        }

        SongUtility.prepareForFileTransfer { error ->
            if (error == null) {
                MediaFileManager.sharedInstance.exportSongFile(
                    scorePath,
                    false
                ) { success, errorCode ->

                    ProgressManager.shared.dismiss()
                    InteractionLockManager.shared.unlock()

                    if (success) {
                        completion(
                            null
                        )
                    } else {
                        // The numeric error code from the export is mapped back into a
                        // KotlinErrorType before reporting.
                        completion(
                            KotlinErrorType.fromValue(errorCode)
                        )
                    }
                }
            } else {
                InteractionLockManager.shared.unlock()
                completion(error)
            }
        }
    }
}
