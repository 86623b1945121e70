package app.core.usecase.stream.functions.metronome

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import jp.co.dalratix.smartpianistcore.protocols.Instrument
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.metronome.MetronomeState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store
import jp.co.dalratix.smartpianistcore.usecase.demo.DemoAutoStartTriggerUC
import jp.co.dalratix.smartpianistcore.usecase.rhythm.ChangeRhythmViewModeUC

/** Picks the metronome state out of the app state. */
class MetronomeStateMapper private constructor() : Function<AppState, MetronomeState> {
    override fun apply(state: AppState): MetronomeState = state.metronome

    companion object {
        val INSTANCE = MetronomeStateMapper()
    }
}

/** Hands the app state on as it is, for the streams that combine it with the instrument's. */
class AppStateMapper private constructor() : Function<AppState, AppState> {
    override fun apply(state: AppState): AppState = state

    companion object {
        val INSTANCE = AppStateMapper()
    }
}

/** Turns the metronome on or off on the instrument when its play status differs from the wanted one. */
class MetronomePlayStatusSetter(
    private val instrument: Instrument,
    private val playing: Boolean,
) : Function<MetronomeState, CompletableSource> {
    override fun apply(state: MetronomeState): CompletableSource =
        if (state.playStatus == playing) Completable.complete() else instrument.setMetronomeOn(playing)
}

/** Pairs the instrument's new metronome status with the app state it changes. */
class MetronomeStateCombiner private constructor() : BiFunction<Boolean, AppState, Pair<Boolean, AppState>> {
    override fun apply(playing: Boolean, state: AppState): Pair<Boolean, AppState> = playing to state

    companion object {
        val INSTANCE = MetronomeStateCombiner()
    }
}

/**
 * Takes a metronome status the instrument reports into the app state when it differs from the
 * state's. A started metronome takes the view from the rhythm; the demo's auto start is told
 * either way.
 */
class MetronomeStateUpdater(
    private val appStateStore: Store<AppState>,
    private val autoStartTriggerUC: DemoAutoStartTriggerUC,
    private val changeRhythmViewModeUC: ChangeRhythmViewModeUC,
) : Function<Pair<Boolean, AppState>, ObservableSource<Unit>> {
    override fun apply(change: Pair<Boolean, AppState>): ObservableSource<Unit> {
        val (playing, state) = change
        if (state.metronome.playStatus == playing) return Observable.empty()
        return appStateStore.update { it.apply { metronome.playStatus = playing } }
            .andThen(if (playing) changeRhythmViewModeUC.changeViewMode(false) else Completable.complete())
            .andThen(autoStartTriggerUC.update())
            .toObservable()
    }
}
