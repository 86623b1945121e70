/*
 * Confirms termination by marking recording active and stopping the song through the audio song
 * controller. TerminateRecordingOnConfirmResultCallback then calls the caller and clears the flag.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference

internal class TerminateRecordingOnConfirmCallback(private val controlRef: WeakReference<RecordingControlSelectorInternal>,private val callback: (() -> Unit)?): () -> Unit {

    override fun invoke() {

        // If the control is gone, the song is not stopped and no callback runs.
        val control = controlRef.get() ?: return

        control.setRecordingActive(true)

        // ソング停止
        val controller = control.audioSongController.get()!!
        controller.stopSong(TerminateRecordingOnConfirmResultCallback(callback,control))



    }

}
