/*
 * Delays reporting a style playback result, success or error, by handing it to a
 * CustomPostDelayedHandlerThread named "play". That thread later runs StylePlaybackErrorDelay with
 * the same result.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomPostDelayedHandlerThread
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class StylePlaybackDelayedStart(private val callback: (KotlinErrorType?) -> Unit): (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        // Reports the result 500 ms later
        val handlerThread = CustomPostDelayedHandlerThread (
            "play", StylePlaybackErrorDelay(callback, error),
            500
        )
        // invoke starts the thread and returns without waiting, so the caller's callback runs
        // later, not within this call.
        handlerThread.start()
    }
}
