/*
 * Derives the audio edit frame's slider state from the app store: each emitted AppState is reduced
 * to the song's audio trimming range, and consecutive repeats are dropped both before and after
 * that range becomes an AudioEditFrameState.
 */
package app.presenter

import app.action2.ActionType
import app.action2.AudioEditFrameState
import app.action2.SPRatioRange
import app.autofire.StateHolder
import app.state.AppState
import app.store.AppStore
import com.dalratix.kotlinutilitylib.Ratio

class AudioEditPresenter
(
    store : AppStore
) : StateHolder
{
    object PlaybackRangeMapper : io.reactivex.functions.Function<AppState, ClosedRange<Ratio>> { override fun apply(it : AppState) = it.song.audioTrimmingRange }
    object RangeHashMapper : io.reactivex.functions.Function<ClosedRange<Ratio>, Int> { override fun apply(it : ClosedRange<Ratio>) = it.hashCode() }
    // The Ratio bounds become plain values, so a range of 0.1 to 0.8 yields SPRatioRange(start =
    // 0.1, end = 0.8), tagged with SetAudioeditTrimmingRange.
    object RangeToSliderMapper : io.reactivex.functions.Function<ClosedRange<Ratio>, AudioEditFrameState> { override fun apply(data : ClosedRange<Ratio>) : AudioEditFrameState =
        AudioEditFrameState(playableRange = SPRatioRange(start = data.start.value, end = data.endInclusive.value), actionType = ActionType.SetAudioeditTrimmingRange) }
    object SliderHashMapper : io.reactivex.functions.Function<AudioEditFrameState, Int> { override fun apply(it : AudioEditFrameState) = it.hashCode() }

    override val state : io.reactivex.Observable<AudioEditFrameState> = store
            .stream
            .map(PlaybackRangeMapper)
            .distinctUntilChanged(RangeHashMapper)
            .map(RangeToSliderMapper)
            .distinctUntilChanged(SliderHashMapper)

    companion object { var tag = "AudioEditFramePresenter" }
}
