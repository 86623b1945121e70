package jp.co.dalratix.smartpianist.model.managers.manageparameters.sync

import android.util.Log
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianistcore.usecase.connection.InitialConnectionError

// The filters and subscribers of the connection-error handlers (SyncSPCModeOnErrorHandler,
// SyncUnsupportedInstrumentErrorHandler). The subscribers reach their handler only weakly; what
// the app shows for these errors is not in the code, so they log the error.

/** Lets through the failure to turn SPC mode on. */
class ErrorPredicates private constructor() : Predicate<Throwable> {
    override fun test(error: Throwable): Boolean = error === InitialConnectionError.spcModeFailed

    companion object {
        @JvmField
        val INSTANCE = ErrorPredicates()
    }
}

class ErrorConsumer(private val handler: WeakReference<SyncSPCModeOnErrorHandler>) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        if (handler.get() != null) Log.w("SyncSPCModeOnError", "SPC mode could not be turned on", error)
    }
}

/** Lets through a connection to an instrument the app does not support. */
class UnsupportedErrorPredicates private constructor() : Predicate<Throwable> {
    override fun test(error: Throwable): Boolean = error === InitialConnectionError.unsupportedInstrument

    companion object {
        @JvmField
        val INSTANCE = UnsupportedErrorPredicates()
    }
}

class UnsupportedErrorConsumer(private val handler: WeakReference<SyncUnsupportedInstrumentErrorHandler>) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        if (handler.get() != null) Log.w("SyncUnsupportedInstrument", "the connected instrument is not supported", error)
    }
}
