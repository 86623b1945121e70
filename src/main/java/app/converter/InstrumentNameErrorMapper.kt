package app.converter

import app.rx.function.i_2
import com.dalratix.sp_front.core.error.CoreError
import ze.k_2
import ze.n_2

object InstrumentNameErrorMapper : i_2<Throwable, n_2<String>> {
    /**
     * Every throwable, whatever its type, becomes FailedToGetInstrumentName, and the original
     * cause is dropped.
     */
    override fun apply(throwable: Throwable): n_2<String> {
        return k_2.i0(CoreError.FailedToGetInstrumentName)
    }
}
