/*
 * Ends song search by resetting the song list for the search input text, then running a
 * changeAppModeUC Completable chosen by value: observeAll() when true,
 * observeAdded(AppMode.SongMain) when false.
 */
package app.usecase3

import app.di.InjectorHolder
import app.model3.AppMode
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import io.reactivex.Completable

class EndSearchSongUCImpl (
    private val changeSongListInSearchInputTextUC: QueryControl = InjectorHolder.injector.changeSongListInSearchInputTextUC(),
    private val changeAppModeUC: ItemObservables = InjectorHolder.injector.changeAppModeUC()) :
    VisibilityControl {
    /**
     * There is no defer here, so reset() and getEndSearchTarget are called as soon as setVisible
     * is. The andThen still subscribes the second Completable only after the reset completes.
     */
    override fun setVisible(value: Boolean): Completable =
        changeSongListInSearchInputTextUC.reset()
            .andThen(getEndSearchTarget(value))
            .enhanceCompletable("EndSearchSongUC.change $value")

    private fun getEndSearchTarget(value: Boolean) =
        if (value) changeAppModeUC.observeAll() else changeAppModeUC.observeAdded(AppMode.SongMain)
}
