/*
 * One reset call taking a waitForCompletion flag and returning a Completable.
 */
package app.demo2

import io.reactivex.Completable

interface ResetInstrumentForDemoSS {
    fun resetInstrument(waitForCompletion: Boolean): Completable
}
