package app.backup

import io.reactivex.Completable

/** Tells the user, once, that items can be selected directly on the instrument. */
interface ShowDirectSelectMessageSS {
    fun show(): Completable
}
