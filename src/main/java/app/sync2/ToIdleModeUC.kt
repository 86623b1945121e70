/*
 * Declares send, which takes a set of part kinds and returns a Completable.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface ToIdleModeUC {
    fun send(categories: Set<PartKind>): Completable
}
