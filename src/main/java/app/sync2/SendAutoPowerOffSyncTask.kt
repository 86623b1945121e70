/*
 * createSyncTask takes the requested part categories and returns a Completable.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface SendAutoPowerOffSyncTask {
    fun createSyncTask(categories: Set<PartKind>): Completable
}
