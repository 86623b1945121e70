/*
 * Snapshots the current store state into a RegistrationDataState and saves it under the given id.
 * Each optional section comes from its own maker and is filled only when the matching spec toggle
 * is not No; otherwise it is null. The system group is built in every case.
 */
package app.registration

import app.di.InjectorHolder
import app.model3.RegistrationDataState
import app.rx.enhanceCompletable
import app.settings7.ArpToggle
import app.settings7.RegistrationToggle
import app.settings7.ScrollFlag
import app.settings7.SongToggle
import app.settings7.SyncToggle
import app.store.AppStore
import io.reactivex.Completable

class RegistrationSaver2(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val serializedRegistrationDataRepo: RegistrationRepository = InjectorHolder.injector.serializedRegistrationDataRepo(),
    private val registVoiceCategoryMaker: EventMapper = InjectorHolder.injector.registVoiceCategoryMaker(),
    private val registStyleCategoryMaker: TargetConverter = InjectorHolder.injector.registStyleCategoryMaker(),
    private val registSongCategoryMaker: SourceConverter = InjectorHolder.injector.registSongCategoryMaker(),
    private val registSystemGroupMaker: UnitConverter = InjectorHolder.injector.registSystemGroupMaker(),
    private val registMEQParamGroupMaker: EventConverter = InjectorHolder.injector.registMEQParamGroupMaker()
) : TextRequester {

    override fun requestText(id: String): Completable {
        // defer makes every read of store.state happen at subscription, so each subscription saves
        // the state as it is at that moment. An exception thrown by a maker becomes an error of
        // the returned Completable.
        return Completable.defer {
            // Example: with songToggle No and the other toggles on, song is null, while voice,
            // style, meqParam and reverbTypeId hold current values. With registrationToggle No,
            // reverbTypeId is 0L instead of the reverb id.
            val sd = RegistrationDataState(
                voice = if (store.state.spec.syncToggle != SyncToggle.No)
                    registVoiceCategoryMaker.mapEvent(store.state) else null,
                
                style = if (store.state.spec.scrollFlag != ScrollFlag.No)
                    registStyleCategoryMaker.convertTarget(store.state) else null,
                
                song = if (store.state.spec.songToggle != SongToggle.No)
                    registSongCategoryMaker.convertSource(store.state) else null,
                
                system = registSystemGroupMaker.convertUnit(store.state),
                
                meqParam = if (store.state.spec.arpToggle != ArpToggle.No)
                    registMEQParamGroupMaker.convertEvent(store.state) else null,
                
                reverbTypeId = if (store.state.spec.registrationToggle != RegistrationToggle.No)
                    store.state.voice.reverb.value.id else 0L,
            )

            // Only the save is labelled by enhanceCompletable; errors from building the state are
            // not passed through that wrapper.
            serializedRegistrationDataRepo.saveRegistrationData(id, sd).enhanceCompletable("SaveRegistrationUCImpl.save id $id")
        }
    }
}
