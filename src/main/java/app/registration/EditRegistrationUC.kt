package app.registration

import app.di.InjectorHolder
import app.model3.AppMode
import app.navigation.ItemObservables
import app.repository.RegistrationRepo
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

/**
 * The edit mode of the registration list: it toggles the mode, checks registrations, deletes the
 * checked ones and opens the name input of one registration.
 */
class EditRegistrationUC(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val registrationRepo: RegistrationRepo = InjectorHolder.injector.registrationRepo(),
    private val serializedRegistrationDataRepo: RegistrationRepository = InjectorHolder.injector.serializedRegistrationDataRepo(),
    private val changeAppModeUC: ItemObservables = InjectorHolder.injector.changeAppModeUC()
) : SessionHandler {

    /**
     * Enters or leaves the edit mode; leaving it clears the checks.
     */
    override fun begin(): Completable =
        store.dispatchUpdate { state ->
            state.registration.isEditMode = !state.registration.isEditMode
            if (!state.registration.isEditMode) state.registration.slots.forEach { it.selected = false }
        }.enhanceCompletable("EditRegistrationUC.toggleEditMode")

    /**
     * Deletes the checked registrations with their stored settings, then leaves the edit mode.
     */
    override fun end(): Completable =
        Completable.defer {
            val ids = store.state.registration.registrations.filter { it.selected }.map { it.id }
            Completable.concat(ids.map { id ->
                registrationRepo.deleteRegistration(id)
                    .andThen(serializedRegistrationDataRepo.deleteRegistrationData(id))
                    .andThen(store.dispatchUpdate { state -> state.registration.slots.removeAll { it.id == id } })
            }).andThen(store.dispatchUpdate { it.registration.isEditMode = false })
        }.enhanceCompletable("EditRegistrationUC.delete")

    /**
     * Checks or unchecks the registration with this id.
     */
    override fun select(name: String): Completable =
        store.dispatchUpdate { state ->
            state.registration.slots.find { it.id == name }?.let { it.selected = !it.selected }
        }.enhanceCompletable("EditRegistrationUC.toggleCheck id $name")

    /**
     * Opens the name input for the registration with this id, starting from its stored name.
     */
    override fun handle(name: String): Completable =
        Completable.defer {
            val registration = store.state.registration.registrations.find { it.id == name }
                ?: return@defer Completable.complete()
            store.dispatchUpdate { state ->
                state.registration.editId = registration.id
                state.registration.registrationNameDuringSetup = registration.name
            }.andThen(changeAppModeUC.observeAdded(AppMode.RegistrationEditInput))
        }.enhanceCompletable("EditRegistrationUC.showEditInput id $name")
}
