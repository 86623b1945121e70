package d.a.a.c.c.m

import android.support.v4.media.session.MediaSessionCompat
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store
import jp.co.dalratix.smartpianistcore.usecase.demo.DemoAutoStartTriggerUC
import jp.co.dalratix.smartpianistcore.usecase.rhythm.ChangeRhythmViewModeUC
import jp.co.dalratix.smartpianistcore.usecase.rhythm.SetRhythmPlayStatus

// The steps of InstChangesRhythmPlayStatusUCImpl.

/** Whether an instrument is connected. */
class e_2 private constructor() : Function<AppState, Boolean> {
    override fun apply(state: AppState): Boolean = state.connectionState.isConnected

    companion object {
        @JvmField
        val c = e_2()
    }
}

/** The rhythm's play status with whether an instrument is connected. */
class d_2 private constructor() : BiFunction<Boolean, Boolean, Pair<Boolean, Boolean>> {
    override fun apply(playing: Boolean, connected: Boolean): Pair<Boolean, Boolean> = Pair(playing, connected)

    companion object {
        @JvmField
        val c = d_2()
    }
}

/**
 * Writes the rhythm's play status that the connected instrument changed; a started rhythm shows
 * the rhythm view. The demo's auto start then looks at the new state.
 */
class f(
    private val appStateStore: Store<AppState>,
    private val autoStartTriggerUC: DemoAutoStartTriggerUC,
    private val changeRhythmViewModeUC: ChangeRhythmViewModeUC
) : Function<Pair<Boolean, Boolean>, CompletableSource> {
    override fun apply(states: Pair<Boolean, Boolean>): CompletableSource {
        val (playing, connected) = states
        if (!connected) return Completable.complete()
        return MediaSessionCompat.P5(appStateStore, SetRhythmPlayStatus(playing))
            .andThen(if (playing) changeRhythmViewModeUC.changeViewMode(true) else Completable.complete())
            .andThen(autoStartTriggerUC.update())
    }
}
