/*
 * Notifies each live delegate that the audio setup update finished, then calls resumeIfReady;
 * unlike the weakly held handlers, it keeps a strong reference to the wrapper.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song

internal class CompleteProcess(private val songSetupWrapper: SongSetupWrapper) : () -> Unit {

    override fun invoke() {
        val wrapper = this.songSetupWrapper
        val iterator = wrapper.delegates.iterator()
        while (iterator.hasNext()) {
            val songSetupDelegate = iterator.next().get() ?: continue
            songSetupDelegate.didCompleteUpdateSetupAudio()
        }
        this.songSetupWrapper.resumeIfReady()
    }
}
