/*
 * A migrate step that UnrecordedAppMigration fulfils by completing immediately without changes.
 */
package app.migration

import io.reactivex.Completable

interface AppMigration310 {
    fun migrate(): Completable
}
