package app.model3

import io.reactivex.Completable

/**
 * Work the navigation runs when the voice select menu is entered or left.
 */
interface VoiceSelectMenu {
    fun enter(): Completable
    fun exit(): Completable
    fun prepare(): Completable = exit()
}
