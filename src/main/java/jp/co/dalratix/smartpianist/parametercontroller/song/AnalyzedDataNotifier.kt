/*
 * Tells every live song-setup delegate that data analysis finished, reaching the wrapper only
 * through a weak reference, so a collected wrapper makes the call do nothing.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song

import java.lang.ref.WeakReference

internal class AnalyzedDataNotifier(private val wrapperRef: WeakReference<SongSetupWrapper>) : () -> Unit {

    override fun invoke() {
        val wrapper = this.wrapperRef.get() ?: return
        val iterator = wrapper.delegates.iterator()
        while (iterator.hasNext()) {
            val songSetupDelegate = iterator.next().get() ?: continue
            songSetupDelegate.didAnalyzeData()
        }
    }
}
