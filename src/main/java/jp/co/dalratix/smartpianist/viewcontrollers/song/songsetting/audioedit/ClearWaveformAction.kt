/*
 * Empties the waveform view by resetting it and dropping its data, then invalidates it so the next
 * draw shows the cleared state.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit

internal class ClearWaveformAction(private val fragment: AudioEditFragment) : () -> Unit {
    override fun invoke() {
        val bind = fragment.binding!!
        bind.waveformView.reset()
        bind.waveformView.setWaveformData(null)
        bind.waveformView.invalidate()
    }
}
