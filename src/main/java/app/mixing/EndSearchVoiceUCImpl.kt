/*
 * Ends a voice search: it resets the search-text voice list, then changes the app mode depending
 * on whether the search text was empty.
 */
package app.mixing

import app.di.InjectorHolder
import app.model3.AppMode
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import io.reactivex.Completable

class EndSearchVoiceUCImpl(
    private val changeVoiceListInSearchInputTextUC: ChangeVoiceListInSearchInputTextUC = InjectorHolder.injector.changeVoiceListInSearchInputTextUC(),
    private val changeAppModeUC: ItemObservables = InjectorHolder.injector.itemObservables()

) : EndSearchVoiceUC {
    /**
     * reset() must complete before the mode change is subscribed, and an error from reset() skips
     * the mode change.
     */
    override fun change(isTextEmpty: Boolean): Completable {
        return changeVoiceListInSearchInputTextUC.reset().andThen(
            changeAppModeFor(isTextEmpty)
        ).enhanceCompletable("EndSearchVoiceUC.change $isTextEmpty")
    }

    private fun changeAppModeFor(isTextEmpty: Boolean): Completable {
        return if (isTextEmpty) {
            changeAppModeUC.observeAll()
        } else {
            changeAppModeUC.observeAdded(AppMode.VoiceMain)
        }
    }
}
