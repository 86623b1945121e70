package app.presenter

import android.graphics.PointF
import app.action2.AudioEditWaveformState
import app.action2.SPPoint
import app.autofire.StateHolder
import app.rx.function.i_2
import app.state.AppState
import app.store.AppStore
import ze.k_2

class AudioEditWaveformPresenter(
        store: AppStore
) : StateHolder {
    override val state: k_2<AudioEditWaveformState>

    companion object {
        val presenterName = "AudioEditWaveformPresenter"
    }

    init {
        // Deduplicate both the raw points and the mapped state by hash code
        state = store.stream
                .x0(PlaylistExtractor)
                .X(ListHashMapper)
                .x0(WaveformMapper)
                .X(WaveformHashMapper)
    }

    /**
     * Only song.part feeds this state, so changes elsewhere in AppState never reach
     * WaveformMapper.
     */
    private object PlaylistExtractor : i_2<AppState, List<PointF>> {

        override fun apply(appState: AppState): List<PointF> {

            return appState.song.part
        }
    }

    private object ListHashMapper : i_2<List<PointF>, Int> {

        override fun apply(list: List<PointF>): Int {
            // List hashCode combines the points' hash codes in order, so reordering the same
            // points also counts as a change.
            return list.hashCode()
        }
    }

    private object WaveformMapper : i_2<List<PointF>, AudioEditWaveformState> {
        override fun apply(data: List<PointF>): AudioEditWaveformState {
            // Copies each PointF into an SPPoint with the same x and y, keeping the order. An
            // empty list gives a state with empty data.
            return data.map { it -> SPPoint(it.x, it.y) }.let { AudioEditWaveformState(data = it) }
        }
    }


    private object WaveformHashMapper : i_2<AudioEditWaveformState, Int> {
        override fun apply(state: AudioEditWaveformState): Int {
            return state.hashCode()
        }
    }
}
