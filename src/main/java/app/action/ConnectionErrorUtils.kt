/*
 * Folds core connection errors into CannotConnectForSelectNetwork. Only a rejected RTP-MIDI
 * connection and an unsupported instrument keep their own type, and those same two are the only
 * errors treated as not recoverable.
 */
package app.action

import com.dalratix.sp_front.core.error.CoreError

object ConnectionErrorUtils {
    fun normalizeError(e: CoreError): CoreError {
        return e.mapToCannotConnect()
    }

    /**
     * True for every error except the two that mapToCannotConnect leaves unchanged.
     */
    val CoreError.isRecoverable: Boolean
        get() {
            return isNotUnsupported(this)
        }
}

fun CoreError.mapToCannotConnect(): CoreError {
    return when (this) {
        CoreError.RejectedToConnectRTPMIDI -> {
            this
        }

        CoreError.ThisInstrumentIsNotSupported -> {
            this
        }

        else -> {
            CoreError.CannotConnectForSelectNetwork
        }
    }
}

fun isNotUnsupported(
    e: CoreError
): Boolean {
    return when (e) {
        CoreError.ThisInstrumentIsNotSupported,
        CoreError.RejectedToConnectRTPMIDI -> {
            false
        }

        else -> {
            true
        }
    }
}
