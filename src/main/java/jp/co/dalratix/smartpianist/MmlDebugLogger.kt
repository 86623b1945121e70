package jp.co.dalratix.smartpianist

import android.util.Log

/**
 * The app's debug log.
 */
object MmlDebugLogger {
    fun d(message: String) {
        Log.d("SmartPianist", message)
    }
}
