/*
 * createSyncTask accepts part categories and returns a Completable with no value.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface PedalVibeRotorSyncTask {
    fun createSyncTask(categories: Set<PartKind>): Completable
}
