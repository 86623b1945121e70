package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * Callback class for handling song selection changes in SongController.
 *
 * Locks interaction and shows progress, stops playback and opens the
 * selected song; progress and the interaction lock are released again
 * once the song change operation completes or fails.
 *
 * @param controllerRef Weak reference to the SongController.
 * @param owner The SongController whose playing state is read.
 * @param callback Optional completion handler returning an error (if any).
 * @param songInfo The song being selected.
 * @param isAudioMode Flag passed on when opening the song.
 * @param isLeadSheet Flag passed on to the handling after the song is opened.
 */
class ChangeCurrentSelectSongCallback(
    private val controllerRef: WeakReference<SongController>,
    private val owner: SongController,
    private val callback: ((KotlinErrorType?) -> Unit)?,
    private val songInfo: SongDataInfo,
    private val isAudioMode: Boolean,
    private val isLeadSheet: Boolean
) : () -> Unit {
    /**
     * Shared by the open flow below so each path takes and releases the lock and progress in the
     * same way.
     */
    companion object {

        /**
         * Starts or finishes the song change and updates UI/interaction state.
         *
         * @param controller The SongController instance.
         * @param callback Optional completion handler for the outer caller.
         * @param isStart Indicates the start (true) or end (false) of the song selection.
         * @param error An optional KotlinErrorType if something failed.
         */
        private fun finishSongChange(
            controller: SongController,
            callback: ((KotlinErrorType?) -> Unit)?,
            isStart: Boolean,
            error: KotlinErrorType?
        ) {
            // The start branch pauses, locks and shows progress. The end branch reports and
            // releases them, so each start needs a matching end to free the lock.
            if (isStart) {
                controller.setPaused(true)
                InteractionLockManager.shared.lock()
                ProgressManager.shared.show()
            } else {
                // The caller's callback runs before the unlock, so it still sees interaction
                // locked.
                callback?.invoke(error)
                // Progress is dismissed after a 0.5 delay, while the lock is released at once.
                ProgressManager.shared.dismissDelay(0.5)
                InteractionLockManager.shared.unlock()
            }
        }
    }

    override fun invoke() {

        // If the controller is already gone, nothing is locked and the callback is never called.
        val controller = controllerRef.get() ?: return

        finishSongChange(
            controller,
            callback,
            true,
            null
        )

        // Synced before being read on the next line, so currentStatus reflects the latest play
        // state.
        controller.syncPlayStatus()

        // Captured before the stop below, so the open-result handling gets the state from before
        // the song change.
        val currentStatus = owner.isPlaying

        // Guide on/off is also captured before stopping. The cast throws if the stored value is
        // null or not a Boolean.
        val currentGuideOnOff = MediaSessionCompat.L5(
            parameterStorage,
            Pid.GUIDE_ON_OFF,
            null,
            null,
            6,
            null
        ) as Boolean

        // Playback is stopped first, and the song is opened only if stopping succeeded.
        controller.controlPlayStatusForCurrentKind(
            SongPlayStatus.stop,
            true
        ) { stopError ->
            
            if (stopError == null) {
                
                MediaSessionCompat.X4(
                    controller,
                    songInfo,
                    false,
                    isAudioMode,
                    { openError: KotlinErrorType? ->
                    
                        CommonUtility.runOnUiThread {

                            // The result is handled on the UI thread. If the controller was
                            // released meanwhile, this returns without calling finishSongChange.
                            val self = controllerRef.get() ?: return@runOnUiThread

                            // On open failure, autoplay is turned off, the measure number is reset
                            // to 1, and measures and defaults are reset before the song is
                            // cleared.
                            openError?.let { error ->

                                self.setAutoPlaying(false)
                                controller.setParameterValue(
                                    Pid.MEASURE_NUMBER,
                                    1
                                )
                                controller.callClearMeasure()
                                controller.callSetupDefaultValue()
                            
                                self.clearSong()
                            
                                finishSongChange(
                                    self,
                                    callback,
                                    true,
                                    null
                                )
                            
                                // The end step runs only from this handler's completion and
                                // carries the open error to the caller.
                                controller.handleOpenSongResult(
                                    false,
                                    songInfo, 
                                    error, 
                                    isLeadSheet, 
                                    currentStatus,
                                    currentGuideOnOff
                                ) {
                                
                                    finishSongChange(
                                        self,
                                        null,
                                        false,
                                        null
                                    )
                                    finishSongChange(
                                        self,
                                        callback,
                                        false,
                                        error
                                    ) 
                                } 
                            } ?: apply {
                                // On success, the parse status is set from isLeadSheet, then the
                                // change ends with no error.
                                controller.setFileParseStatusToInstrument(
                                    isLeadSheet
                                )
                            
                                finishSongChange(
                                    self,
                                    callback,
                                    false,
                                    null
                                )
                            }
                        }
                    },
                    2,
                    null
                )
            } else {
                
                // On stop failure, the error is shown and passed to the caller, and the song is
                // not opened.
                ErrorAlertManager.sharedInstance.showErrorAlert(
                    stopError
                )
                
                finishSongChange(
                    controller,
                    callback, 
                    false, 
                    stopError
                )
            }
        }
    }
}
