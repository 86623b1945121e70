/*
 * Changes the rhythm play status by reading the current rhythm state from the store once. It
 * passes that state through RhythmPlayStatusSetter with the requested value and the instrument.
 * The result goes to RhythmPlayStatusUpdater with the store, and then the demo auto-start trigger
 * update runs.
 */
package jp.co.dalratix.smartpianistcore.usecase.rhythm

import app.core.usecase.stream.functions.rhythm.RhythmPlayStatusSetter
import app.core.usecase.stream.functions.rhythm.RhythmPlayStatusUpdater
import app.core.usecase.stream.functions.rhythm.RhythmStateMapper
import io.reactivex.Completable
import jp.co.dalratix.smartpianistcore.protocols.Instrument
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store
import jp.co.dalratix.smartpianistcore.usecase.demo.DemoAutoStartTriggerUC

class ChangeRhythmPlayStatusUCImpl(appStateStore: Store<AppState>,
                                   instrument: Instrument,
                                   autoStartTriggerUC: DemoAutoStartTriggerUC) : ChangeRhythmPlayStatusUC {
    /**
     * singleOrError fails if the store stream completes without emitting. Because the steps are
     * chained, a failure in the setter or the updater means the update() Completable is never
     * subscribed.
     */
    private val playStatusAction: (Boolean) -> Completable = { playing ->
        appStateStore.observe()
                .map(RhythmStateMapper.INSTANCE)
                .take(1)
                .singleOrError()
                .flatMap(RhythmPlayStatusSetter(playing, instrument))
                .flatMapCompletable(RhythmPlayStatusUpdater(appStateStore))
                .andThen(autoStartTriggerUC.update())
    }

    override fun changePlayStatus(newValue: Boolean): Completable = playStatusAction(newValue)
}
