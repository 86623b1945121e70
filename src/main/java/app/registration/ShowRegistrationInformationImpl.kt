/*
 * Handles a registration information id by chaining a store update, an information load and a mode
 * change into one Completable. andThen starts each step only after the previous one completes, so
 * a failed load leaves the app mode unchanged while informationId stays set.
 */
package app.registration

import app.di.InjectorHolder
import app.model3.AppMode
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

class ShowRegistrationInformationImpl(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val changeAppModeUC: ItemObservables = InjectorHolder.injector.changeAppModeUC(),
    private val loadRegistInformationSS: NameResolver = InjectorHolder.injector.loadRegistInformationSS()
) : TextHandler {

    /**
     * The id is written before loading, so loadRegistInformationSS runs with
     * registration.informationId already set to it.
     */
    override fun handleText(id: String): Completable {
        // 処理を Completable チェーンで直列化
        // 1. ID をストアに保存
        // 2. 登録情報の読み込み
        // 3. モード変更

        val completable = dispatchUpdate(store) { it.registration.informationId = id }
            .andThen(loadRegistInformationSS.resolveByName(id))
            .andThen(changeAppModeUC.execute(AppMode.RegistrationInformation))

        return enhanceCompletable(
            completable,
            "ChangeRegistrationInformationUC.showInformation"
        )
    }
}
