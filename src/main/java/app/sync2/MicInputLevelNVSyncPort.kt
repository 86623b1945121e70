/*
 * buildAction takes no input; its Completable reports completion or an error.
 */
package app.sync2

import io.reactivex.Completable

interface MicInputLevelNVSyncPort {
    fun buildAction(): Completable
}
