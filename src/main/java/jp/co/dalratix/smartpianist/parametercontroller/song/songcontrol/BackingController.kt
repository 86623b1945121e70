/*
 * Switches the backing between audio and style by writing the AUDIO_BACKING_TYPE parameter and
 * then chaining asynchronous steps, each started only when the previous one reports a null error.
 * The audio path resets audio song parameters, runs a step on the MIDI song controller and then
 * loads the audio song file. The style path checks the instrument connection, gets the score path,
 * prepares a file transfer, resets parameters and exports the song file. Any failed step goes to a
 * helper that runs on the UI thread and may fall back to the other mode, and results arrive as
 * BackingTypeResult values.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import android.support.v4.media.session.MediaSessionCompat

import app.common.util.view.ViewUtils

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreateManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * The three song controllers are held weakly, so this object does not keep them alive. The
 * companion functions dereference them with !!, so they throw if a controller has been cleared
 * while a switch is running.
 */
class BackingController(
    var songController: WeakReference<SongControlSelector>,
    var midiSongController: WeakReference<MidiSongControlSelector>,
    var audioSongController: WeakReference<AudioSongController>,
) {
    val lifeDetector: LifeDetector = LifeDetector("BackingController")
    /**
     * Listeners told about a finished switch by DelegateNotifyCallback and
     * DelegateNotifyCallbackAlt. Entries are weak, and cleared ones are skipped rather than
     * removed.
     */
    var delegates: MutableList<WeakReference<BackingControllerDelegate>> = mutableListOf()

    companion object {
        // The parameter is set to audio before any check. With retryOnFailure true, a failure
        // makes one attempt at style with retry off, so at most one fallback happens.
        fun setBackingTypeAudioAndLss(
            self: BackingController,
            retryOnFailure: Boolean,
            callback: (BackingTypeResult) -> Unit
        ) {
            // Weak handle kept across the async callbacks. If the controller is collected in the
            // meantime, the chain stops and callback is never invoked.
            val context = WeakReference(self)
            parameterStorage.setValue(
                Pid.AUDIO_BACKING_TYPE,
                BackingType.audio.toIndex()
            )

            // Throws if the song selector reference has been cleared.
            val songControlSelector = self.songController.get()!!

            val currentSong = songControlSelector.currentSong
            if (currentSong == null) {
                MediaSessionCompat.H("Reaching here is unexpected.", null, 0, 6)
                return
            }

            SongUtility.resetParameterForAudioSong(false) { error: KotlinErrorType? ->
                if (context.get() == null) {
                    return@resetParameterForAudioSong
                }
                val strongSelf = context.get()!!
                if (error == null) {
                    // The lambda passed here receives an error. Only a null error moves on to
                    // loading the audio file.
                    MediaSessionCompat.k3(
                        strongSelf.midiSongController.get()!!,
                        null,
                        { error: KotlinErrorType? ->
                            if (error == null) {
                                // The shared song setup decides whether chords can be analyzed,
                                // and that flag is passed to the loader.
                                strongSelf.audioSongController.get()!!.loadSongFile(
                                    SongSetupWrapper.shared.isChordAnalyzable()
                                ) { error: KotlinErrorType? ->
                                    if (error == null) {
                                        callback(BackingTypeResult.succeeded)
                                    } else {
                                        failedToBackingTypeChangeWithAudio(
                                            context,
                                            callback,
                                            retryOnFailure
                                        )
                                    }
                                }
                            } else {
                                failedToBackingTypeChangeWithAudio(context, callback, retryOnFailure)
                            }
                        },
                        1,
                        null
                    )
                } else {
                    failedToBackingTypeChangeWithAudio(context, callback, retryOnFailure)
                }
            }
        }

        // Shared fallback for all three audio failure points. With retry on, it tries style with
        // retry off, so a failing style switch cannot bounce back to audio. For example, audio
        // fails and style succeeds gives failedToSelectButRecoveried, and both failing gives
        // failedToSelect.
        private fun failedToBackingTypeChangeWithAudio(
            context: WeakReference<BackingController>,
            callback: (BackingTypeResult) -> Unit,
            retryOnFailure: Boolean
        ) {
            // The fallback decision and the user callback run on the UI thread, whichever thread
            // reported the failure.
            CommonUtility.runOnUiThread {
                if (context.get() == null) {
                    return@runOnUiThread
                }
                val strongSelf = context.get()!!
                if (retryOnFailure) {
                    setBackingTypeStyleAndLss(strongSelf, false) { result ->
                        if (result.isSucceeded()) {
                            callback(BackingTypeResult.failedToSelectButRecoveried)
                        } else {
                            callback(BackingTypeResult.failedToSelect)
                        }
                    }
                } else {
                    callback(BackingTypeResult.failedToSelect)
                }
            }
        }

        // The connection check comes before the parameter write. A disconnected instrument
        // therefore leaves AUDIO_BACKING_TYPE unchanged and gets
        // notConnectedToInstrumentWhenSetStyle at once.
        fun setBackingTypeStyleAndLss(
            self: BackingController,
            retryOnFailure: Boolean,
            callback: (BackingTypeResult) -> Unit
        ) {
            val context = WeakReference(self)

            if (!ViewUtils.isConnectedToInstrument(null, 1)) {
                callback(BackingTypeResult.notConnectedToInstrumentWhenSetStyle)
                return
            }

            parameterStorage.setValue(
                Pid.AUDIO_BACKING_TYPE,
                BackingType.style.toIndex()
            )

            val path = ScoreCreateManager.instance.getScorePath()
            // A null score path ends with failedToGetLssPath and no fallback, although the
            // parameter has already been set to style.
            if (path == null) {
                MediaSessionCompat.H("Reaching here is unexpected.", null, 0, 6)
                callback(BackingTypeResult.failedToGetLssPath)
                return
            }

            // Prepare the transfer, reset the audio song parameters, then export the score file. A
            // failure at any of these three points goes to failedToBackingTypeChangeStyle.
            SongUtility.prepareForFileTransfer { error ->
                if (error == null) {
                    SongUtility.resetParameterForAudioSong(false, { error2 ->
                        if (error2 == null) {
                            MediaFileManager.sharedInstance.exportSongFile(
                                filePath = path,
                                enableCopyright = false,
                                completion = { success, _ ->
                                    if (success) {
                                        // Clear the pending song setup flags
                                        SongSetupWrapper.shared.pendingLss = false
                                        // The flags are cleared only after a successful export, so
                                        // a failed export leaves them as they were.
                                        SongSetupWrapper.shared.pendingLssForce = false
                                        callback(BackingTypeResult.succeeded)
                                    } else {
                                        failedToBackingTypeChangeStyle(
                                            context,
                                            callback,
                                            retryOnFailure
                                        )
                                    }
                                })
                        } else {
                            failedToBackingTypeChangeStyle(context, callback, retryOnFailure)
                        }
                    })
                } else {
                    failedToBackingTypeChangeStyle(context, callback, retryOnFailure)
                }
            }
        }

        // Mirror of the audio fallback. With retry on, it tries audio with retry off and reports
        // failedToSelectButRecoveried or failedToSelect. Without retry, it reports failedToSelect.
        private fun failedToBackingTypeChangeStyle(
            context: WeakReference<BackingController>,
            callback: (BackingTypeResult) -> Unit,
            retryOnFailure: Boolean
        ) {
            CommonUtility.runOnUiThread {
                if (context.get() == null) {
                    return@runOnUiThread
                }
                val strongSelf = context.get()!!
                if (retryOnFailure) {
                    setBackingTypeAudioAndLss(strongSelf, false) { result ->
                        if (result.isSucceeded()) {
                            callback(BackingTypeResult.failedToSelectButRecoveried)
                        } else {
                            callback(BackingTypeResult.failedToSelect)
                        }
                    }
                } else {
                    callback(BackingTypeResult.failedToSelect)
                }
            }
        }
    }
}
