/*
 * One migrate call; UnrecordedAppMigration implements it with a Completable that completes at
 * once.
 */
package app.migration

import io.reactivex.Completable

interface AppMigration300 {
    fun migrate(): Completable
}
