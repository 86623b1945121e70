/*
 * scrollTo takes a single Long item and returns a Completable.
 */
package app.usecase2

import io.reactivex.Completable

interface PedalDepthChange {
    fun scrollTo(item: Long): Completable
}
