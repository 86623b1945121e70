package app.core.usecase.stream.functions.rhythm

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import jp.co.dalratix.smartpianistcore.protocols.Instrument
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.rhythm.RhythmState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store

/** Picks the rhythm state out of the app state. */
class RhythmStateMapper private constructor() : Function<AppState, RhythmState> {
    override fun apply(state: AppState): RhythmState = state.rhythm

    companion object {
        val INSTANCE = RhythmStateMapper()
    }
}

/**
 * Starts or stops the rhythm on the instrument when its play status differs from the wanted one;
 * gives the wanted status.
 */
class RhythmPlayStatusSetter(
    private val playing: Boolean,
    private val instrument: Instrument,
) : Function<RhythmState, SingleSource<Boolean>> {
    override fun apply(state: RhythmState): SingleSource<Boolean> =
        if (state.playStatus == playing) Single.just(playing)
        else instrument.setStylePlaying(playing).toSingleDefault(playing)
}

/** Writes the rhythm's play status into the app state. */
class RhythmPlayStatusUpdater(private val appStateStore: Store<AppState>) : Function<Boolean, CompletableSource> {
    override fun apply(playing: Boolean): CompletableSource =
        appStateStore.update { it.apply { rhythm.playStatus = playing } }
}
