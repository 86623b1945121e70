package app.action

import io.reactivex.Completable

/**
 * Work the navigation runs when its app mode is entered or left.
 */
interface EnterExitSongMainChordEditChordPickerSS {
    fun enter(): Completable
}
