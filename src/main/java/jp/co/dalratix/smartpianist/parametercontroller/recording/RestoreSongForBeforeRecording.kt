/*
 * Restores the song state from before recording, as a no-argument callback. It reads the recorder
 * through a weak reference. If the recorder has no saved song info, it clears the current song
 * selection and continues in RestoreSongStep3. Otherwise it reopens the saved song and continues
 * in RestoreSongStep1. The stored callback is passed to whichever step runs next.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility

class RestoreSongForBeforeRecording : () -> Unit {
    private var controllerRef: WeakReference<RecordingControllerEx>
    private var controller: RecordingControllerEx
    private var callback: () -> Unit

    constructor(controllerRef: WeakReference<RecordingControllerEx>, controller: RecordingControllerEx,
                callback: () -> Unit) {
        this.controllerRef = controllerRef
        this.controller = controller
        this.callback = callback
    }

    override fun invoke() {
        // If the recorder has already been collected, no step runs and the callback is never
        // called.
        controllerRef.get()?.let { recorder ->
            when (recorder.songDataInfo) {
                // 情報を復帰する必要はない
                null -> {
                    SongUtility.clearCurrentSelectSong(RestoreSongStep3(recorder, callback))
                }

                // 情報を復帰する
                else -> {
                    // songDataInfo is a property, so the when branch cannot smart-cast it and it
                    // is read again with !!. This line also throws if the selector reference has
                    // been cleared.
                    val songControlSelector = recorder.songControlSelectorRef.get()!!
                    val songInfoForBeforeRecording = recorder.songDataInfo!!
                    songControlSelector.openSong(songInfoForBeforeRecording, false, false,
                        RestoreSongStep1(callback, songInfoForBeforeRecording))
                }
            }
        }
    }
}
