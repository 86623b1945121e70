/*
 * createEffect has no parameters; completion or error is signalled by a Completable.
 */
package app.sync2

import io.reactivex.Completable

interface LanguageFetchSyncSS {
    fun createEffect(): Completable
}
