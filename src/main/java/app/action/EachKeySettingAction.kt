/*
 * On entry, puts the each-key setting use case into tuning mode and then asks it to set the
 * default note, in that order.
 */
package app.action

import app.di.InjectorHolder
import app.layout.SettingMode
import app.store.AppStore
import usecase.ChangeEachKeySettingUC
import io.reactivex.Completable

class EachKeySettingAction(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val changeEachKeySettingUC: ChangeEachKeySettingUC = InjectorHolder.injector.changeEachKeySettingUC()
) : PianoSettingEachKeySetting {

    override fun enter(): Completable {
        // Because of defer, neither getter, and so neither use-case call, runs until subscription,
        // and each subscription builds fresh Completables.
        return Completable.defer {
            keyboardNote
                .andThen(tuningSetting)
        }
    }

    private val tuningSetting: Completable
        get() {
            return changeEachKeySettingUC.setDefaultNote()
        }

    private val keyboardNote: Completable
        get() {
            return changeEachKeySettingUC.changeMode(SettingMode.Tuning)
        }
}
