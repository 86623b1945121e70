package app.action

import io.reactivex.Completable

/**
 * Work the navigation runs when its app mode is entered or left.
 */
interface LyricSmfAnalyzer {
    fun enter(): Completable

    fun exit(): Completable = enter()
}
