/*
 * Restores saved global settings into the app state. The Completable that restore returns reads
 * the first backup state from the backup store and passes it to RestoreAppStateFunction with the
 * app state store. RestoreAppState holds the field-by-field copy and puts a default in place of
 * each missing value.
 */
package jp.co.dalratix.smartpianistcore.usecase

import app.core.rx.usecase.functions.RestoreAppStateFunction
import io.reactivex.Completable
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.android.InOutWrapper
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.GlobalBackupState
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.DemoAutoStart
import jp.co.dalratix.smartpianistcore.protocols.data.state.simplechord.SimpleChordMode
import jp.co.dalratix.smartpianistcore.protocols.data.state.simplechord.SimpleChordType
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store
import jp.co.dalratix.smartpianistcore.spec.MidiSongGuideLampTimingValue
import jp.co.dalratix.smartpianistcore.spec.DemoRepeatModeValue

class RestoreBackupStateUCImpl(
    globalBackupStore: Store<GlobalBackupState>,
    appStateStore: Store<AppState>
) : RestoreBackupStateUC {

    // Copies the backed-up settings into the app state, falling back to defaults for missing values.
    class RestoreAppState(private val backupState: GlobalBackupState) :
        (InOutWrapper<AppState>) -> Unit {
        /**
         * Each sub-state is changed in place through appState.value; for example, a backup whose
         * demoRepeatMode is null leaves repeatMode as Single.
         */
        override fun invoke(appState: InOutWrapper<AppState>) {
            appState.value.connectionState.apply {
                instrumentType = backupState.instrumentType ?: InstrumentType.standalone
            }
            appState.value.demo.apply {
                autoStart = backupState.demoAutoStart ?: DemoAutoStart.off
                repeatMode = backupState.demoRepeatMode ?: DemoRepeatModeValue.Single
            }
            appState.value.simpleChord.apply {
                mode = backupState.simpleChordMode ?: SimpleChordMode.off
                // toSet drops duplicate chord types, and a missing list restores major and minor.
                types = (
                    backupState.simpleChordTypes?.toSet()
                        ?: setOf(SimpleChordType.major, SimpleChordType.minor)
                )
            }
            appState.value.song.apply {
                midiSongGuideLampTiming = (
                    backupState.midiSongGuideLampTiming ?: MidiSongGuideLampTimingValue.Just
                )
            }
        }
    }

    /**
     * The Completable is built once, but each subscription subscribes to observe() again. take(1)
     * with singleOrError uses only the first value and errors if the stream completes before any
     * value arrives.
     */
    private val restoreCompletable: Completable = globalBackupStore.observe()
        .take(1)
        .singleOrError()
        .flatMapCompletable(RestoreAppStateFunction(appStateStore))

    override fun restore() = restoreCompletable
}
