/*
 * Its only action, toggle, takes no argument and returns a Completable.
 */
package app.usecase2

import io.reactivex.Completable

interface ChangeMicNoiseGateOnOffUC {
    fun toggle(): Completable
}
