/*
 * Switches the app over to a newly selected instrument by running a fixed chain of Rx steps.
 * InstrumentChangeHandler takes its collaborators from the injector by default and passes them to
 * a private ChangeSequence, whose invoke builds the chain. When subscribed, the chain compares the
 * store's current instrument with the one passed in. Only if they differ does it run these steps
 * one after another: initialization, database change, re-initialization, global and local backup
 * restore, lamp and transpose reset, app-mode change and a user-song scan.
 */
package app.usecase

import app.backup.GlobalBackupStateSS
import app.backup.InitializeStateUseCase
import app.backup.LocalBackupStateService
import app.di.injector
import app.dialog.DatabaseChanger
import app.model3.InstrumentType
import app.navigation.ItemObservables
import app.state.topMode
import app.store.AppStore
import app.usecase2.ResetLampTransposeService
import app.usecase3.Playable
import io.reactivex.Completable
import io.reactivex.CompletableSource

class InstrumentChangeHandler(
    store: AppStore = injector.store,
    databaseChanger: DatabaseChanger = injector.databaseChanger,
    initializeStateUC: InitializeStateUseCase = injector.initializeStateUseCase,
    globalBackupStateSS: GlobalBackupStateSS = injector.globalBackupStateService,
    localBackupStateSS: LocalBackupStateService = injector.localBackupStateService,
    changeAppModeUC: ItemObservables = injector.changeAppModeUC,
    scanUserSongSS: Playable = injector.scanUserSongService,
    resetLampTransposeSS: ResetLampTransposeService = injector.resetLampTransposeService
) : InstrumentChanger {
    /**
     * The sequence is built once per handler and reused for every changeInstrument call, so it
     * holds no per-call state.
     */
    private val changeSequence = ChangeSequence(
            store,
            globalBackupStateSS,
            localBackupStateSS,
            resetLampTransposeSS,
            scanUserSongSS,
            initializeStateUC,
            databaseChanger,
            changeAppModeUC
    )

    override fun changeInstrument(previousInstrument: InstrumentType): Completable {
        return changeSequence.invoke(previousInstrument)
    }

    // Rebuilds all instrument-dependent state when the current instrument differs from the previous one.
    private class ChangeSequence(
            private val store: AppStore,
            private val globalBackupStateSS: GlobalBackupStateSS,
            private val localBackupStateSS: LocalBackupStateService,
            private val resetLampTransposeSS: ResetLampTransposeService,
            private val scanUserSongSS: Playable,
            private val initializeStateUC: InitializeStateUseCase,
            private val databaseChanger: DatabaseChanger,
            private val changeAppModeUC: ItemObservables
    ) : (InstrumentType) -> Completable {

        override fun invoke(previousInstrument: InstrumentType): Completable {
            return createChange(previousInstrument)
        }

        fun createChange(previousInst: InstrumentType): Completable {
            // Defer reads the store when the result is subscribed, not when changeInstrument is
            // called, so a Completable built early still compares against the instrument that is
            // current at subscription.
            return Completable.defer {
                val newInst = store.state.connection.currentInstrument
                // When the instrument has not changed, the result completes at once without
                // touching state, the database or backups.
                if (newInst == previousInst) Completable.complete()
                else {
                    // Concat subscribes each step only after the one before it completes, and an
                    // error stops the rest. The four service calls in the list run when this block
                    // runs, and only their subscription waits. The deferred steps read store state
                    // at their own turn, so they see what earlier steps wrote.
                    Completable.concat(listOf(
                            Completable.defer { initializeInstrument(initializeStateUC, newInst) },
                            Completable.defer { changeDatabase(databaseChanger, newInst, store) },
                            Completable.defer { initializeWithoutBackup(initializeStateUC, newInst) },
                            globalBackupStateSS.execute(),
                            localBackupStateSS.restore(),
                            resetLampTransposeSS.reset(),
                            Completable.defer { changeAppMode(changeAppModeUC, store) },
                            scanUserSongSS.play()
                    ))
                }
            }
        }

        private fun initializeInstrument(
                initializeStateUC: InitializeStateUseCase,
                newInst: InstrumentType
        ) = initializeStateUC.initializeState(
                instrument = newInst
        )

        private fun changeDatabase(databaseChanger: DatabaseChanger, newInst: InstrumentType, store: AppStore): CompletableSource {
            // The database state is read only when this step subscribes, after
            // initializeInstrument has completed.
            return databaseChanger.changeDatabase(newInst, store.state.database)
        }

        private fun initializeWithoutBackup(initializeStateUC: InitializeStateUseCase, newInst: InstrumentType): CompletableSource {
            return initializeStateUC.initialize(newInst, true, false)
        }

        private fun changeAppMode(changeAppModeUC: ItemObservables, store: AppStore): CompletableSource {
            // The top mode is taken from the store after both backup restores and the lamp reset
            // have completed, so it reflects the restored state.
            return changeAppModeUC.observeAdded(store.state.appMode.current.topMode)
        }
    }
}
