/*
 * Replaces any upstream error, whatever its type, with CoreError.FailedToGetInstrumentName, so
 * subscribers see one fixed error for instrument-name lookups.
 */
package app.converter

import io.reactivex.functions.Function
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Observable
import io.reactivex.ObservableSource

object InstrumentNameErrorMapper : Function<Throwable, ObservableSource<String>> {
    override fun apply(throwable: Throwable): ObservableSource<String> {
        return Observable.error(CoreError.FailedToGetInstrumentName)
    }
}
