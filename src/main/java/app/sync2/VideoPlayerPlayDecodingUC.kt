/*
 * Declares one parameterless createAction operation that returns a Completable.
 */
package app.sync2

import io.reactivex.Completable

interface VideoPlayerPlayDecodingUC {
    fun createAction() : Completable
}
