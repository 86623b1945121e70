/*
 * Declares two parameterless operations, allOn and allOff, each returning a Completable.
 */
package app.sync2

import io.reactivex.Completable

interface ValiditySyncUC {
    fun allOn(): Completable

    fun allOff(): Completable
}
