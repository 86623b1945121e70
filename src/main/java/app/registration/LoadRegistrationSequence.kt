/*
 * Loads a stored registration by id and applies it as one sequential Completable. The id is looked
 * up in AppStore, the serialized data is read from the repository, and each apply step then runs
 * in list order while the registration load progress is kept in the store. The instrument's notify
 * validity is set false before the steps and true after them, also on failure, but only while
 * connected. Sync likewise runs only while connected and reports its ratio and progress in
 * connection state.
 */
package app.registration

import app.backup.SectionStatus as InitializeLocalBackupStateSS
import com.dalratix.sp_front.core.error.LogicError
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.usecase2.ResetLampTransposeService as ResetLampTransposeSS
import app.rx.enhanceCompletable
import app.holder.MaterializeUtils
import app.holder.toCompletable
import app.state.ValueSets
import app.model2.Progress
import app.store.AppStore
import app.sync2.SetQuery

class LoadRegistrationSequence(
        private val store: AppStore = InjectorHolder.injector.appStore(),
        private val serializedRegistrationDataRepo: RegistrationRepository = InjectorHolder.injector.serializedRegistrationDataRepo(),
        private val changeSongModeForRegistSS: PlaybackHandler = ChangeSongModeForRegistration(),
        private val toStyleBackingPlayModeForRegistIfNeededSS: PlaybackRequester = ToStyleBackingPlayModeForRegistIfNeededSSImpl(),
        private val loadSerializedRegistrationDataSS: PlaybackListener = LoadSerializedRegistrationDataSSImpl(),
        private val initializeLocalBackupStateSS: InitializeLocalBackupStateSS = InjectorHolder.injector.initializeLocalBackupStateSS(),
        private val syncerSS: SetQuery = InjectorHolder.injector.syncerSS(),
        private val analyzeSongForRegistSS: PlaybackCallback = AnalyzeSongForRegistSSImpl(),
        private val registrationLoadABRepeatToPlayerSS: SourceFetcher = RegistrationLoadABRepeatToPlayerSS(),
        private val changeSelectedAppModeSS: FetchCallback = ChangeSelectedAppModeImpl(),
        private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
        private val resetLampTransposeSS: ResetLampTransposeSS = InjectorHolder.injector.resetLampTransposeSS()
) : NameLookup {
    /**
     * defer repeats the lookup on every subscription, so it reads the store as it is at that
     * moment, not when lookupByName was called.
     */
    override fun lookupByName(id: String): io.reactivex.Completable =
        io.reactivex.Completable.defer {
            // With duplicate ids the first match wins; no match, including an empty list, takes
            // the error branch.
            val registration = store.state.registration.registrations.firstOrNull { it.registrationId == id }
            if (registration == null) {
                // The error fails the Completable without throwing, so no step runs and the load
                // progress is left unchanged.
                io.reactivex.Completable.error(LogicError.LogicError("対象のレジスト情報がありません"))
            } else {
                // If the repository read fails, its error passes straight through and no step,
                // mute toggle or progress update happens.
                serializedRegistrationDataRepo.loadRegistrationData(registration.registrationId).flatMapCompletable { serializedRegistrationData ->
                    fun setRegistLoadIndicator(p: Progress) {
                        store.dispatch { it.registration.registLoadProgress = p }
                    }
                    // concat subscribes to each step only after the previous one completes, so
                    // list order is apply order and the first error skips the rest. Both mute
                    // calls check the connection once, when this list is built, so a disconnect
                    // partway through does not change either of them.
                    io.reactivex.Completable.concat(listOf<io.reactivex.Completable>(
                            muteInstrumentIfConnected(muted = false),
                            MaterializeUtils.swallowErrors(changeSongModeForRegistSS.handlePlayback(registration, serializedRegistrationData)),
                            toStyleBackingPlayModeForRegistIfNeededSS.requestPlayback(registration, serializedRegistrationData),
                            loadSerializedRegistrationDataSS.onPlaybackEvent(registration, serializedRegistrationData),
                            analyzeSongForRegistSS.onPlayback(registration, serializedRegistrationData),
                            registrationLoadABRepeatToPlayerSS.fetch(registration),
                            initializeLocalBackupStateSS.initialize(store.state),
                            syncIfNeeded().onErrorResumeNext {
                                // In the z branch the lamp-transpose reset and the app-mode change
                                // are still chained before io.reactivex.Completable.error(it), the same two steps listed
                                // after this one.
                                resetLampTransposeSS.reset().andThen(changeSelectedAppModeSS.onFetch(registration)).andThen(io.reactivex.Completable.error(it))
                            },
                            resetLampTransposeSS.reset(),
                            changeSelectedAppModeSS.onFetch(registration),
                            muteInstrumentIfConnected(muted = true)
                    ))
                            .onErrorResumeNext { muteInstrumentIfConnected(muted = true).onErrorComplete().andThen(io.reactivex.Completable.error(it)) }
                            .doOnSubscribe {
                                // Set on subscription, which happens only after the serialized
                                // data has been read.
                                setRegistLoadIndicator(Progress.processing())
                            }.doOnComplete {
                                setRegistLoadIndicator(Progress.none())
                            }.doOnError {
                                // By now the outer onErrorResumeNext has tried to set notify
                                // validity back to true, and onErrorComplete drops any failure of
                                // that attempt, so the original error is what reaches the
                                // subscriber.
                                setRegistLoadIndicator(Progress.none())
                            }
                }
            }
        }.enhanceCompletable("LoadRegistrationFromDBSS.load id $id")
    /**
     * When disconnected, instrument is not called at all and io.reactivex.Completable.complete() is returned instead.
     */
    private fun muteInstrumentIfConnected(muted: Boolean): io.reactivex.Completable {
        return if (store.state.connection.isConnected()) {
            instrument.setNotifyValidity(muted)
        } else {
            io.reactivex.Completable.complete()
        }
    }
    private fun syncIfNeeded(): io.reactivex.Completable {
        return if (store.state.connection.isConnected()) {
            // Each emitted ratio goes to the activity indicator, while connection progress shows
            // processing until completion or error.
            syncerSS.query(ValueSets.allValuesSet())
                    .doOnNext { ratio -> store.dispatch { it.connection.activityIndicator.ratio = ratio } }
                    .doOnSubscribe { store.dispatch { it.connection.setProgress(Progress.processing()) } }
                    .doOnComplete { store.dispatch { it.connection.setProgress(Progress.none()) } }
                    .doOnError { store.dispatch { it.connection.setProgress(Progress.none()) } }.toCompletable()
        } else {
            // When disconnected this completes at once, so the sync error handler in lookupByName
            // cannot fire.
            io.reactivex.Completable.complete()
        }
    }

}
