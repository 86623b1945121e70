/*
 * Applies instrument start/stop notifications to rhythm playback state in the store. Each event
 * builds a deferred Completable, so the spec check and the state read happen per event. Starting
 * repositions the metronome beat/rhythm picker, while stopping clears the sync flags and recenters
 * the hook direction.
 */
package app.rhythm

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.state.Alignment
import app.state.BeatValue
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import app.settings7.YesNoSetting

/**
 * このUseCaseクラスは通知された Start/Stop 情報をハンドリングします。
 */
class RhythmStartStopHandler(
    instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    store: AppStore = InjectorHolder.injector.store(),
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor(),
) : RhythmStartStopHandlerType {
    private val disposables = CompositeDisposable()

    init {
        instrument.onRhythmStartStop
            .flatMapMaybe { b: Boolean ->
                Completable
                    .defer { startStopDeferred(store, b) }
                    .enhanceCompletable("OnRhythmStartStopUC $b")
                    .applyBravaLor(bravaLor)
                    .toMaybe<Unit>()
            }
            .subscribe()
            .addTo(disposables)
    }

    private companion object {
        /**
         * The store arrives as a parameter because the handler's constructor arguments are not
         * stored as properties.
         */
        fun startStopDeferred(store: AppStore, play: Boolean): CompletableSource {
            // 利用できない状態では何もしない
            if (store.state.spec.rhythmToggle != YesNoSetting.Yes) {
                // Completing instead of failing keeps the merged event stream alive.
                return Completable.complete()
            }
            return store.dispatchUpdate {
                // リズムインデックス
                val rhythmIndex = it.rhythm.rhythmIndex

                // リズム再生ON/OFFの設定
                it.rhythm.isPlaying = play

                if (play) {
                    // リズムピッカを強制的に更新する
                    it.metronome.beatRhythmIndex = BeatValue.middleBeatList().size + rhythmIndex
                    // The picker index sits after the middle beat entries. With 4 middle beats and
                    // rhythmIndex 2, beatRhythmIndex is 6 and the key is
                    // rhythmPickerForcedUpdate6.
                    it.metronome.beatRhythmPickerKeyValue =
                        "rhythmPickerForcedUpdate${BeatValue.middleBeatList().size + rhythmIndex}"
                } else {
                    // Stopping switches off both sync start and sync stop, and returns the
                    // metronome hook to Alignment.Center.
                    it.rhythm.isSyncStartEnabled = false
                    it.rhythm.isSyncStopEnabled = false
                    it.metronome.metronomeHookDirection = Alignment.Center
                }
            }
        }
    }
}
