/*
 * Last step of the AUDIO chain: runs the optional caller callback first, then clears the
 * recording-active flag.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

/**
 * Resets recording status, and executes callback.
 */
internal class StyleRhythmAudioResetCallback(private val callback: (() -> Unit)?, private val s: RecordingControlSelectorInternal) : () -> Unit {

    override fun invoke() {
        callback?.invoke()
        s.setRecordingActive(false)
    }
}
