/*
 * One parameterless migrate call whose RxJava Completable either finishes or fails.
 */
package app.migration

import io.reactivex.Completable

interface AppMigration {
    fun migrate(): Completable
}
