/*
 * Exposes the song's waveform display points as a stream of chart states. Each AppState from the
 * store is reduced to its audioDisplayData list, which is dropped if its hash code matches the
 * previous list's. The list is then converted point by point into SPPoints, and the result is
 * dropped again if the new state's hash code is unchanged. The private Function objects are
 * stateless stages plugged into that one chain in a fixed order.
 */
package app.presenter

import android.graphics.PointF
import app.action2.AudioEditWaveformState
import app.action2.SPPoint
import app.autofire.StateHolder
import io.reactivex.functions.Function
import app.state.AppState
import app.store.AppStore
import io.reactivex.Observable

class AudioEditWaveformPresenter(
        store: AppStore
) : StateHolder {
    /**
     * Assigned once in init; emissions follow store.stream, filtered by the two hash-code checks.
     */
    override val state: Observable<AudioEditWaveformState>

    companion object {
        val presenterName = "AudioEditWaveformPresenter"
    }

    init {
        // Deduplicate both the raw points and the mapped state by hash code
        state = store.stream
                .map(PlaylistExtractor)
                .distinctUntilChanged(ListHashMapper)
                .map(WaveformMapper)
                .distinctUntilChanged(WaveformHashMapper)
    }

    private object PlaylistExtractor : Function<AppState, List<PointF>> {

        override fun apply(appState: AppState): List<PointF> {

            return appState.song.audioDisplayData
        }
    }

    private object ListHashMapper : Function<List<PointF>, Int> {

        override fun apply(list: List<PointF>): Int {
            return list.hashCode()
        }
    }

    private object WaveformMapper : Function<List<PointF>, AudioEditWaveformState> {
        override fun apply(data: List<PointF>): AudioEditWaveformState {
            // Float coordinates are widened to Double while keeping point order and count, e.g.
            // PointF(1.5f, 0.25f) becomes SPPoint(1.5, 0.25).
            return data.map { it -> SPPoint(it.x.toDouble(), it.y.toDouble()) }.let { AudioEditWaveformState(graphPoints = it) }
        }
    }


    private object WaveformHashMapper : Function<AudioEditWaveformState, Int> {
        override fun apply(state: AudioEditWaveformState): Int {
            return state.hashCode()
        }
    }
}
