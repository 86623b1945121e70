/*
 * Ignores the incoming error and always asks the song control selector to play, with
 * RestoreSongStep2 as the completion, so the callback is reached only through Step2. The selector
 * reference must still be alive, or !! throws.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class RestoreSongStep3(
        private val controller: RecordingControllerEx,
        private val callback: () -> Unit
) : KotlinErrorTypeCallback {

    override fun invoke(error: KotlinErrorType?) {
        // The caller's callback is wrapped so it runs only after Step2's H4 call.
        val callback = RestoreSongStep2(callback)
        run {
            val songControlSelector = controller.songControlSelectorRef.get()!!
            songControlSelector.playSong(null, true, callback)
        }
    }
}
