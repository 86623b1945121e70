/*
 * Implements the three SongMain hooks as Completables. enter dispatches a store update that marks
 * the song state as in song main, exit runs the injected Clearable's clear, and didEnter runs the
 * injected Executable. Each result is wrapped by enhanceCompletable with a label naming the class
 * and the hook.
 */
package app.action

import app.audio3.Executable2 as Executable
import app.chord.select.Clearable
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

/**
 * Each constructor argument defaults to the instance returned by InjectorHolder.get(), which is
 * resolved when the object is constructed.
 */
class EnterExitSongMainSS(
        private val store: AppStore = InjectorHolder.get().appStore(),
        private val clearChordEditModeAndPopupUC: Clearable = InjectorHolder.get().clearChordEditModeAndPopupUC(),
        private val showRecommendedPatternMessageSS: Executable = InjectorHolder.get().showRecommendedPatternMessageSS()
) : SongMain {

    override fun enter(): Completable {
        return dispatchUpdate(store) { it.song.setInSongMain(true) }
                .enhanceCompletable("EnterExitSongMainSS enter")
    }

    override fun exit(): Completable {
        return clearChordEditModeAndPopupUC.clear()
                .enhanceCompletable("EnterExitSongMainSS exit")
    }

    override fun didEnter(): Completable {
        return showRecommendedPatternMessageSS.execute()
                .enhanceCompletable("EnterExitSongMainSS didEnter")
    }
}
