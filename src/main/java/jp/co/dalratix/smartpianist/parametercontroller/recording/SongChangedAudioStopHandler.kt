package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * Stops the AUDIO Song after recording has stopped and propagates completion.
 */
internal class SongChangedAudioStopHandler(private val selector: RecordingControlSelectorInternal, private val onComplete: (() -> Unit)?) : (KotlinErrorType?) -> Unit {

    /**
     * Runs whatever p1 holds. The !! throws if get() returns null, and onComplete then never runs.
     */
    override fun invoke(p1: KotlinErrorType?) {
        // Execute the command to stop AUDIO recording/playback at Song changes.
        selector.audioSongController.get()!!.stopSong(SongChangedAudioRecordingReset(onComplete, selector))
    }
}
