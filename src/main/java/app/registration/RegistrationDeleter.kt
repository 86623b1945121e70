/*
 * Removes everything tied to one registration id: its data in the two repositories and its slot in
 * the store's registration slot list.
 */
package app.registration

import app.di.InjectorHolder
import app.repository.RegistrationRepo
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import app.util.findIndex
import io.reactivex.Completable

class RegistrationDeleter(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val registrationRepo: RegistrationRepo = InjectorHolder.injector.registrationRepo(),
    private val serializedRegistrationDataRepo: RegistrationRepository = InjectorHolder.injector.serializedRegistrationDataRepo()
) : TextFetcher {

    // Deletes the serialized data, then the registration, then its slot, one after another
    override fun fetchText(id: String): Completable {
        // Inside defer, so the chain is built on each subscription; andThen stops at the first
        // failing deletion, and the later removals are not done.
        return Completable.defer {
            serializedRegistrationDataRepo.deleteRegistrationData(id)
                .andThen(registrationRepo.deleteRegistration(id))
                .andThen(removeRegistrationSlot(id))
        }.enhanceCompletable("DeleteRegistrationSS.delete id $id")
    }

    private fun removeRegistrationSlot(id: String): Completable {
        // The slot index is computed while the chain is built, before either repository deletion
        // has run.
        val slotIndex = findIndex(store.state.registration.slots) {
            slot -> slot.registrationId == id
        }
        return if (slotIndex != null) {
            store.dispatchUpdate { appState ->
                appState.registration.slots.removeAt(slotIndex)
            }
        } else {
            // When no slot references the id there is nothing to remove, so this step just
            // completes.
            Completable.complete()
        }
    }
}
