/*
 * createEffect takes no input and returns a Completable the caller subscribes to.
 */
package app.sync2

import io.reactivex.Completable

interface ConnectionMaterialSyncSS {
    fun createEffect(): Completable
}
