/*
 * One migrate operation; UnrecordedAppMigration's version completes at once and changes nothing.
 */
package app.migration

import io.reactivex.Completable

interface AppMigration330 {
    fun migrate(): Completable
}
