/*
 * A handler for the demo player stopping, returned as a Completable.
 */
package app.demo2

import io.reactivex.Completable

interface OnDemoPlayerStoppedSS {
    fun onDemoPlayerStopped(): Completable
}
