/*
 * On exit, clears the voice state's split-point-by-device flag in the store and returns the
 * dispatch as a Completable.
 */
package app.action

import app.di.InjectorHolder
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

class DisableFlagAction(
    private val store: AppStore = InjectorHolder.injector.appStore()
) : VoiceMain {

    override fun exit(): Completable {
        return store.dispatchUpdate {
            it.voice.isSplitpointSettingByDeviceMode = false
        }
    }
}
