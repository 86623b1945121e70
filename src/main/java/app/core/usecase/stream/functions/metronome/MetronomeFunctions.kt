package app.core.usecase.stream.functions.metronome

import android.support.v4.media.session.MediaSessionCompat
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
import jp.co.dalratix.smartpianistcore.usecase.metronome.SetMetronomePlayStatus
import jp.co.dalratix.smartpianistcore.usecase.rhythm.ChangeRhythmViewModeUC

// The steps of the metronome's play status use cases.

/** The metronome's part of the app state. */
class MetronomeStateMapper private constructor() : Function<AppState, MetronomeState> {
    override fun apply(state: AppState): MetronomeState = state.metronome

    companion object {
        @JvmField
        val INSTANCE = MetronomeStateMapper()
    }
}

/** Starts or stops the instrument's metronome. */
class MetronomePlayStatusSetter(private val instrument: Instrument, private val playing: Boolean) : Function<MetronomeState, CompletableSource> {
    override fun apply(state: MetronomeState): CompletableSource = instrument.setMetronomeOn(playing)
}

/** Whether the app state has the metronome playing. */
class AppStateMapper private constructor() : Function<AppState, Boolean> {
    override fun apply(state: AppState): Boolean = state.metronome.playStatus

    companion object {
        @JvmField
        val INSTANCE = AppStateMapper()
    }
}

/** The instrument's play status with the app state's. */
class MetronomeStateCombiner private constructor() : BiFunction<Boolean, Boolean, Pair<Boolean, Boolean>> {
    override fun apply(playing: Boolean, statePlaying: Boolean): Pair<Boolean, Boolean> = Pair(playing, statePlaying)

    companion object {
        @JvmField
        val INSTANCE = MetronomeStateCombiner()
    }
}

/**
 * Writes a play status that the instrument changed into the app state; a started metronome shows
 * the metronome view. The demo's auto start then looks at the new state.
 */
class MetronomeStateUpdater(
    private val appStateStore: Store<AppState>,
    private val autoStartTriggerUC: DemoAutoStartTriggerUC,
    private val changeRhythmViewModeUC: ChangeRhythmViewModeUC
) : Function<Pair<Boolean, Boolean>, ObservableSource<Unit>> {
    override fun apply(states: Pair<Boolean, Boolean>): ObservableSource<Unit> {
        val (playing, statePlaying) = states
        if (playing == statePlaying) return Observable.empty()
        return MediaSessionCompat.P5(appStateStore, SetMetronomePlayStatus(playing))
            .andThen(if (playing) changeRhythmViewModeUC.changeViewMode(false) else Completable.complete())
            .andThen(autoStartTriggerUC.update())
            .toObservable()
    }
}
