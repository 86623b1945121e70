/*
 * Edits and saves registrations held in the store. Most edits follow the same path: check that the
 * spec allows it, find the registration by id in a state snapshot, change it through
 * dispatchUpdate, then persist it with request on the StringRequester. stop seeds the setup name
 * from fileNameMaker and adds the RegistrationSaveInput mode, remove overwrites that name with
 * typed text, and select copies it onto a registration. Edits whose id matches no registration
 * complete without changing anything.
 */
package app.registration

import app.di.FileNameMaker
import app.di.InjectorHolder
import app.di.UuidMaker
import app.model3.AppMode
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.session3.AppType
import app.settings7.ChorusToggle
import app.state.AppState
import app.state.PartKind
import app.store.AppStore
import app.store.dispatchUpdate
import app.util.findIndex
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

/**
 *　登録データの保存を行う
 */
class SaveRegistrationUCImpl(
        val store: AppStore = InjectorHolder.injector.appStore,
        val saveSerializedRegistrationDataSS: TextRequester = InjectorHolder.injector.textRequester,
        val saveRegistrationToDBSS: StringRequester = InjectorHolder.injector.stringRequester,
        val uuidMaker: UuidMaker = InjectorHolder.injector.uuidMaker,
        val changeAppModeUC: ItemObservables = InjectorHolder.injector.itemObservables,
        val fileNameMaker: FileNameMaker = InjectorHolder.injector.fileNameMaker,
        val editRegistrationUC: SessionHandler = InjectorHolder.injector.sessionHandler


) : SessionController {

    override fun start(): Completable {

        return Completable.defer {

            // This throw happens before the chain below is built, so it reaches the subscriber as
            // NoSpecAbility rather than FailedToWriteRealm.
            checkSpecAbility(store.state)

            val id = uuidMaker.generate()

            // The three steps run in order, each only after the previous one completes; a failure
            // in any of them is replaced by FailedToWriteRealm, so the original cause is not
            // passed on.
            saveSerializedRegistrationDataSS.requestText(id)
                    .andThen(saveRegistrationToDBSS.cancel(id))
                    .andThen(changeAppModeUC.observeAll())
                    .onErrorResumeNext { Completable.error(CoreError.FailedToWriteRealm) }
                    .enhanceCompletable("SaveRegistrationUCImpl.save")

        }


    }


    override fun open(category: PartKind): Completable {

        return Completable.defer {

            val state = store.state

            checkSpecAbility(state)

            // The target is the registration currently being edited, identified by editId.
            val selectedId = state.registration.editId

            // The index comes from the snapshot read above and is reused inside the update, so it
            // relies on the list order staying the same until the update runs.
            val index =
                    state.registration.registrations.findIndex { it.registrationId == selectedId }

            if (index != null) {

                store.dispatchUpdate { state ->

                    val items = state.registration.registrations
                    val current = items[index]

                    // Toggles membership: if the registration holds A, opening A removes it, while
                    // opening B leaves it holding A and B.
                    if (current.selectedCategories.contains(category)) {
                        // 選択されているときは、選択を解除
                        current.selectedCategories = current.selectedCategories - category
                    } else {
                        // 選択されていないときは、選択
                        current.selectedCategories = current.selectedCategories + category
                    }
                }
                        .andThen(saveRegistrationToDBSS.request(selectedId))

            } else {
                // No registration matches editId, so nothing is changed or persisted.
                Completable.complete()
            }
        }.enhanceCompletable("SaveRegistrationUCImpl.toggleCategory category $category")
    }

    override fun select(id: String): Completable {

        return Completable.defer {

            val state = store.state

            checkSpecAbility(state)

            val index =
                    state.registration.registrations.findIndex { it.registrationId == id }


            if (index != null) {
                // The name comes from registrationNameDuringSetup, the value set by stop and
                // remove; it is persisted only after editRegistrationUC.begin completes.
                store.dispatchUpdate { state ->

                    state.registration.registrations[index].name = state.registration.registrationNameDuringSetup
                }
                        .andThen(editRegistrationUC.begin())
                        .andThen(saveRegistrationToDBSS.request(id))
                        .andThen(changeAppModeUC.observeAll())


            } else {
                Completable.complete()
            }
        }.enhanceCompletable("SaveRegistrationUCImpl.rename id $id")

    }


    override fun attach(app: AppType): Completable {

        return Completable.defer {

            val state = store.state

            checkSpecAbility(state)

            val selectedId = state.registration.editId


            val index =
                    state.registration.registrations.findIndex { it.registrationId == selectedId }

            if (index != null) {
                // Sets the chosen app on the registration being edited, then persists it under
                // editId.
                store.dispatchUpdate { state ->

                    state.registration.registrations[index].selectedApp = app
                }
                        .andThen(saveRegistrationToDBSS.request(selectedId))

            } else {
                Completable.complete()
            }
        }.enhanceCompletable("SaveRegistrationUCImpl.selectApp app $app")

    }


    override fun stop(): Completable {


        // Unlike the other edits, this has no spec check and no defer; the setup name is reset
        // before the save-input mode is added.
        return setInitialTitle()
                .andThen(changeAppModeUC.observeAdded(AppMode.RegistrationSaveInput))
                .enhanceCompletable("SaveRegistrationUCImpl.showSaveDialog")

    }

    override fun remove(value: String): Completable {

        // Only records the typed name; nothing is persisted until select copies it onto a
        // registration.
        return store.dispatchUpdate { state ->
            state.registration.registrationNameDuringSetup = value

        }.enhanceCompletable("SaveRegistrationUC.inputTitle $value")
    }


    fun checkSpecAbility(state: AppState) {

        if (state.spec.chorusToggle === ChorusToggle.No) {
            throw CoreError.NoSpecAbility
        }
    }

    fun setInitialTitle(): Completable =
            store.dispatchUpdate { state ->

                state.registration.registrationNameDuringSetup = fileNameMaker.make()

            }

}
