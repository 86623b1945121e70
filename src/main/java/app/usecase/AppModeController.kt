/*
 * Builds with an app store and an ItemObservables dependency, each taken from the shared injector
 * unless passed in.
 */
package app.usecase

import app.navigation.ItemObservables
import app.store.AppStore
import app.di.InjectorHolder

class AppModeController constructor(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val changeAppModeUC: ItemObservables = InjectorHolder.injector.changeAppModeUC()
) {
}
