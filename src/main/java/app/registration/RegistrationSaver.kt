/*
 * Writes registrations to the repository and to the app store through the two StringRequester
 * operations. request(id) looks up the registration with that id in the store's registrations list
 * and saves it to the repository again. cancel(id) builds a new registration from setup state,
 * saves it to the repository, and only then adds it to the store's slots. Both are deferred, so
 * the store is read when the Completable is subscribed, not when it is created.
 */
package app.registration

import app.di.UuidMaker
import app.di.injector as getInjector
import app.model3.AppMode
import app.repository.RegistrationRepo
import app.rx.enhanceCompletable
import app.session3.AppType
import app.session3.Registration
import app.state.allValuesSet
import app.state.hasStepInSegment
import app.store.AppStore
import app.store.dispatchUpdate
import app.crypto2.CurrentTime
import app.crypto2.SystemCurrentTime
import io.reactivex.Completable
import io.reactivex.CompletableSource

class RegistrationSaver(
        val store: AppStore = getInjector().appStore,
        val registrationRepo: RegistrationRepo = getInjector().registrationRepo,
        val uuidMaker: UuidMaker = getInjector().uuidMaker,
        val currentTimeGettable: CurrentTime = SystemCurrentTime()
) : StringRequester {
    /**
     * If no registration matches the id, this completes without writing anything.
     */
    override fun request(id: String): Completable {
        return enhanceCompletable(Completable.defer { overwriteRegistration(this, id) }, "SaveRegistrationToDBSSImpl.overwriteSave id $id")
    }

    override fun cancel(id: String): Completable {
        return Completable.defer { saveNewRegistration(this, id) }
    }

    companion object {
        /**
         * The name comes from registrationNameDuringSetup. All categories are selected, the app
         * type is derived from the current app mode, and the entry starts unselected.
         */
        private fun saveNewRegistration(saver: RegistrationSaver, id: String): CompletableSource {
            val registrationState = saver.store.state.registration
            val registration = Registration()
            registration.registrationId = id
            registration.name = registrationState.registrationNameDuringSetup
            // The new entry is ordered right after the highest existing one.
            val last = registrationState.registrations.maxByOrNull { it.order }
            // For example, if the existing orders are 2 and 5, the new one gets 6. With no
            // registrations it gets 0.
            registration.order = if (last == null) 0 else last.order + 1L
            registration.createdDate =
                    saver.currentTimeGettable.now()
            registration.selectedCategories =
                    allValuesSet().toMutableSet()
            registration.canSelectPianoApp =
                    saver.store.state.appMode.current.hasStepInSegment(AppMode.PianoMain)
            registration.selectedApp = AppType.fromAppMode(saver.store.state.appMode)
            registration.selected = false
            // Because of andThen, the store is updated only after the repository save completes.
            // If the save fails, the store is left untouched.
            return enhanceCompletable(saver.registrationRepo.saveRegistration(registration).andThen( saver.storeRegistration(registration)), "SaveRegistrationToDBSSImpl.newSave id " + id)
        }

        private fun overwriteRegistration(saver: RegistrationSaver,id: String): CompletableSource {
            // Only the first registration whose registrationId equals id is saved.
            return saver.store.state.registration.registrations.find { it.registrationId == id }
                    ?.let { saver.registrationRepo.saveRegistration(it) } ?: Completable.complete()
        }
    }

    fun storeRegistration(registration: Registration): Completable = dispatchUpdate(store) {
        it.registration.slots.add(registration)
    }
}
