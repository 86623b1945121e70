/*
 * Lets an ObservableBravaLor serve as a Completable BravaLor: it runs the Completable as an
 * Observable and keeps only completion or error.
 */
package app.bravalor

import io.reactivex.Completable

class ObservableBravaLorAdapter(
    private val observableBravaLor: ObservableBravaLor,
) : BravaLor {

    override fun applyBravaLor(process: Completable): Completable {
        val actual = observableBravaLor.applyBravaLor(process.toObservable<Unit>())
        return actual
            .ignoreElements()
    }
}
