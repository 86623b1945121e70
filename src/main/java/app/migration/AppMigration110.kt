/*
 * A single migrate step with no input, reporting through an RxJava Completable.
 */
package app.migration

import io.reactivex.Completable

interface AppMigration110 {
    fun migrate(): Completable
}
