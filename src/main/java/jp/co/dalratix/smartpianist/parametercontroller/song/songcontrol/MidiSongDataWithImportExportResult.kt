/*
 * Reports an import or export result by passing the success flag to setPlaybackEnabled on each
 * live delegate, then dismisses the shared progress display.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager

class MidiSongDataWithImportExportResult(
    private val internalRef: WeakReference<out SongControlSelectorInternal>,
    private val success: Boolean
) : Function0<Unit> {
    override fun invoke() {
        this.internalRef.get()?.let { internal ->
            internal.delegates.forEach {
                it.get()?.setPlaybackEnabled(success)
            }

            // The dismissal sits inside the let block, so it runs only while the selector is still
            // alive, and it uses a 0.5 delay.
            ProgressManager.shared.dismissDelay(0.5)
        }
    }
}
