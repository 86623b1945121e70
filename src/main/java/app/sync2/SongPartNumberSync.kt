/*
 * createAction has no parameters and returns a Completable for the caller.
 */
package app.sync2

import io.reactivex.Completable

interface SongPartNumberSync {
    fun createAction(): Completable
}
