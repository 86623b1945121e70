/*
 * Loads the registration list from the repository and stores it in app state, switching edit mode
 * off.
 */
package app.registration

import app.di.InjectorHolder
import app.initial.MusicComponentApi
import app.repository.RegistrationRepo
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable
import io.reactivex.Single

/**
 * 登録一覧を取得して、登録状態を初期化する UseCase
 *
 */
class RegistrationStateInitializer(
    appStateStore: AppStore = InjectorHolder.get().appStore(),
    initialValue: MusicComponentApi = InjectorHolder.get().musicComponentApi(),
    registrationRepo: RegistrationRepo = InjectorHolder.get().registrationRepo(),
) : Starter {
    /**
     * Built once per instance, but Single.defer makes each subscription to start() fetch the list
     * again. A repository error ends the chain before the store is touched, and an empty list
     * clears the registrations.
     */
    private val registrationState: Completable =
        Single.defer { registrationRepo.getRegistrations() }
            .flatMapCompletable { list ->
                appStateStore.dispatchUpdate { state ->
                    state.registration.isEditMode = false
                    state.registration.registrations = list.toMutableList()
                }
            }

    override fun start(): Completable =
        registrationState.enhanceCompletable("InitializeRegistrationStateOnModelChangeUC")
}
