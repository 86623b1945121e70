/*
 * Given the requested part categories, this returns a Completable for that step.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface DynamicsControlSync {
    fun sendDynamicsControl(categories: Set<PartKind>): Completable
}
