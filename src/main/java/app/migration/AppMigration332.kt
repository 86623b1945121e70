/*
 * A parameterless migrate call, implemented by UnrecordedAppMigration as an immediately completing
 * Completable.
 */
package app.migration

import io.reactivex.Completable

interface AppMigration332 {
    fun migrate(): Completable
}
