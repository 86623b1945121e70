/*
 * Looks up a registration by name, but only when the current spec allows it. The work is deferred,
 * so the store state is read and checked at each subscription. A failed check ends the Completable
 * with NoSpecAbility before lookupByName is called.
 */
package app.registration

import app.di.InjectorHolder
import app.settings7.ChorusToggle
import app.state.AppState
import app.store.AppStore
import app.rx.enhanceCompletable
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

/**
 * レジストレーションの読み込み
 */
class LoadRegistrationUCImpl(
        val store: AppStore = InjectorHolder.injector.appStore,
        val loadRegistrationFromDBSS: NameLookup = InjectorHolder.injector.nameLookup

) : NameFinder {

    override fun findByName(id: String): Completable {

        return Completable.defer {

            val state = store.state

            checkSpecAbility(state)

            loadRegistrationFromDBSS.lookupByName(id)

        }.enhanceCompletable("LoadRegistrationUC.select id $id")
    }

    fun checkSpecAbility(state: AppState) {


        // A throw here inside defer reaches the subscriber as an error of the returned
        // Completable, not as an exception at the call site.
        if (state.spec.chorusToggle === ChorusToggle.No) {
            throw CoreError.NoSpecAbility
        }
    }

}
