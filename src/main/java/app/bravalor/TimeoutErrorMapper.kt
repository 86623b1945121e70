/*
 * Used with onErrorResumeNext, it swaps a TimeoutException for the given CoreError and re-emits
 * any other error unchanged.
 */
package app.bravalor

import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeoutException

class TimeoutErrorMapper<T : Any>(
    private val timeoutError: CoreError,
) : Function<Throwable, ObservableSource<T>> {

    override fun apply(o: Throwable): ObservableSource<T> {
        return mapError(o)
    }

    fun mapError(error: Throwable): ObservableSource<T> {
        // The is check also matches subclasses of TimeoutException, so those become timeoutError
        // too.
        val actual = if (error is TimeoutException) {
            Observable.error<T>(timeoutError)
        } else {
            Observable.error<T>(error)
        }
        return actual
    }
}
