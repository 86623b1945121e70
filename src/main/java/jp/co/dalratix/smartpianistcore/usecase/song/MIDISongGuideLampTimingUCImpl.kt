/*
 * Changes the MIDI song guide-lamp timing in a chain of three steps joined with andThen. First it
 * takes one AppState from appStateStore.observe(), maps it through CasesB and hands it to a Cases
 * function built from instrument and value. Next it sets midiSongGuideLampTiming through P5 on the
 * app state. Finally it does the same on the global backup state. An error in any step stops the
 * steps after it.
 */
package jp.co.dalratix.smartpianistcore.usecase.song

import android.support.v4.media.session.MediaSessionCompat
import app.core.usecase.song.guidelamp.functions.Cases
import app.core.usecase.song.guidelamp.functions.CasesB
import io.reactivex.Completable
import jp.co.dalratix.smartpianistcore.android.InOutWrapper
import jp.co.dalratix.smartpianistcore.protocols.Instrument
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.GlobalBackupState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store
import jp.co.dalratix.smartpianistcore.spec.MidiSongGuideLampTimingValue

/**
 * The three constructor arguments are kept only through capture in the updater lambda.
 */
class MIDISongGuideLampTimingUCImpl(
    appStateStore: Store<AppState>,
    globalBackupStore: Store<GlobalBackupState>,
    instrument: Instrument
) : MIDISongGuideLampTimingUC {

    /**
     * If observe() completes without emitting, singleOrError fails with NoSuchElementException and
     * neither store is written. If observe() never emits, the result never completes.
     */
    override fun changeMidiSongGuideLampTiming(value: MidiSongGuideLampTimingValue): Completable =
        updater(value)

    // Takes the first emitted state, applies the timing to the instrument, then stores it in both states
    val updater: (MidiSongGuideLampTimingValue) -> Completable = {
            value ->
        appStateStore.observe().map(CasesB.INSTANCE).take(1L).singleOrError()
            .flatMapCompletable(Cases(instrument, value))
            .andThen(MediaSessionCompat.P5(appStateStore) { wrapper: InOutWrapper<AppState> ->
                wrapper.value.song.midiSongGuideLampTiming = value
            })
            .andThen(MediaSessionCompat.P5(globalBackupStore) { wrapper: InOutWrapper<GlobalBackupState> ->
                wrapper.value.midiSongGuideLampTiming = value
            })
    }
}
