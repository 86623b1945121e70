/*
 * Declares one migrate operation returning a Completable that completes or errors.
 */
package app.migration

import io.reactivex.Completable

interface AppMigration241 {
    fun migrate(): Completable
}
