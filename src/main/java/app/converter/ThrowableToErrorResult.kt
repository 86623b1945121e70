/*
 * Runs the given completable, then signals the caught error again; if the completable itself
 * fails, that failure is signalled in its place.
 */
package app.converter

import io.reactivex.functions.Function
import io.reactivex.Completable
import io.reactivex.CompletableSource

class ThrowableToErrorResult(private val completable: Completable) : Function<Throwable, CompletableSource> {

    override fun apply(value: Throwable): CompletableSource {

        return completable.andThen(Completable.error(value))

    }

}
