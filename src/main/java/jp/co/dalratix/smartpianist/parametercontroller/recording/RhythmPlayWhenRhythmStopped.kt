/*
 * Decides from the incoming error whether to switch rhythm play status back on. It does so only
 * when MediaSessionCompat.H2(error) is true and the rhythm controller reports synchro. In that
 * case RhythmPlayStoppedCallback carries the result to the stored callback. Every other case gives
 * the callback the original error directly.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import android.support.v4.media.session.MediaSessionCompat

import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.RhythmController
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class RhythmPlayWhenRhythmStopped : (KotlinErrorType?) -> Unit {
    private var controller: RhythmController
    private var callback: (KotlinErrorType?) -> Unit

    constructor(callback: (KotlinErrorType?) -> Unit, controller: RhythmController) {
        this.controller = controller
        this.callback = callback
    }

    override fun invoke(error: KotlinErrorType?) {
        if (MediaSessionCompat.H2(error)) {
            if (controller.isSynchro()) {
                // the second argument is left at its default
                controller.setRhythmPlayStatus(true,
                    completion = RhythmPlayStoppedCallback(callback))
            } else {
                // Not synchro, so nothing is restarted and the error goes on exactly as received.
                callback.invoke(error)
            }
        } else {
            callback.invoke(error)
        }
    }
}
