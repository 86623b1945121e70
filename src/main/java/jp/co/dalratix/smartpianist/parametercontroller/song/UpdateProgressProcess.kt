/*
 * Queued to the UI thread by ChordProgressReceiver, it passes one progress value to every delegate
 * whose weak reference is still live; a collected wrapper skips the update.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song

import java.lang.ref.WeakReference

internal class UpdateProgressProcess(private val wrapperRef: WeakReference<SongSetupWrapper>, private val progress: Float) : () -> Unit {

    override fun invoke() {
        val wrapper = this.wrapperRef.get() ?: return
        "audiosetup updateProgress:${this.progress}"
        val iterator = wrapper.delegates.iterator()
        while (iterator.hasNext()) {
            val songSetupDelegate = iterator.next().get() ?: continue
            songSetupDelegate.didUpdateProgress(this.progress)
        }
    }
}
