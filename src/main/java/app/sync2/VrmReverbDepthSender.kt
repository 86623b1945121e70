/*
 * Declares sendVrmReverbDepth, which takes a set of part kinds and returns a Completable.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface VrmReverbDepthSender {
    fun sendVrmReverbDepth(categories: Set<PartKind>): Completable
}
