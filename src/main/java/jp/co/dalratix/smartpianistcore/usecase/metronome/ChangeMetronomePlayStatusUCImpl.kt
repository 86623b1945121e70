/*
 * Changes the metronome play status in several steps. It reads the current metronome state from
 * the store once, then applies the new value through MetronomePlayStatusSetter with the
 * instrument. Next it runs the Completable that P5 builds from a lambda setting
 * metronome.playStatus, and last it runs the demo auto-start trigger update. The steps are joined
 * with andThen, so each one is subscribed only after the previous one completes, and an error
 * stops the rest.
 */
package jp.co.dalratix.smartpianistcore.usecase.metronome

import android.support.v4.media.session.MediaSessionCompat
import app.core.usecase.stream.functions.metronome.MetronomePlayStatusSetter
import app.core.usecase.stream.functions.metronome.MetronomeStateMapper
import io.reactivex.Completable
import jp.co.dalratix.smartpianistcore.protocols.Instrument
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store
import jp.co.dalratix.smartpianistcore.usecase.demo.DemoAutoStartTriggerUC

class ChangeMetronomePlayStatusUCImpl(appStateStore: Store<AppState>,
                                      instrument: Instrument,
                                      autoStartTriggerUC: DemoAutoStartTriggerUC) : ChangeMetronomePlayStatusUC {
    /**
     * take(1).singleOrError() turns the store stream into a Single of its first state, and fails
     * if the stream completes without emitting. P5 and update() are called when the chain is
     * built, but their Completables run only in sequence.
     */
    private val changeAction: (Boolean) -> Completable = { value ->
        appStateStore.observe()
                .map(MetronomeStateMapper.INSTANCE)
                .take(1)
                .singleOrError()
                .flatMapCompletable(MetronomePlayStatusSetter(instrument, value))
                .andThen(MediaSessionCompat.P5(appStateStore) { it.value.metronome.playStatus = value })
                .andThen(autoStartTriggerUC.update())
    }

    override fun changePlayStatus(newValue: Boolean): Completable = changeAction(newValue)
}
