package app.action

import io.reactivex.Completable

/**
 * Work the navigation runs when its app mode is entered or left.
 */
interface EnterExitSongChordAnalysisSettingSS {
    fun enter(): Completable
    fun exit(): Completable
}
