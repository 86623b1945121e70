/*
 * Entering the song settings menu step calls clear() on the injected Clearable and wraps the
 * resulting Completable with enhanceCompletable under an entry label.
 */
package app.action

import app.chord.select.Clearable
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.store.AppStore
import io.reactivex.Completable

class SongSettingMenuSS (
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val clearChordEditModeAndPopupUC: Clearable = InjectorHolder.injector.clearChordEditModeAndPopupUC(),
) : SongSettingMenuStep {

    override fun entry(): Completable {
        return clearChordEditModeAndPopupUC
            .clear()
            .enhanceCompletable("EnterExitSongSettingMenuSS.entry")
    }
}
