/*
 * Repeats a callback on the main thread at a fixed interval for each inc or dec type, and cancels
 * the posted repeats when repeating is switched off.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.okincdecbuttonmanager

import android.os.Handler
import android.os.Looper

class DefaultLongPressHandler : IncDecLongPressHandling {
    var handlers: MutableMap<IncOrDec, Handler?> = mutableMapOf()
    var callbacks: MutableMap<IncOrDec, (() -> Unit)?> = mutableMapOf()
    /**
     * Seconds between calls; 0.1 becomes 100 ms, and the first call also waits that long.
     */
    val repeatInterval = 0.1

    override fun setRepeating(type: IncOrDec, repeating: Boolean, callback: (() -> Unit)?) {
        callbacks[type] = callback
        if (repeating) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(object : Runnable {
                override fun run() {
                    // Looks up the map on each tick, so the latest callback stored for this type
                    // is the one that runs.
                    callbacks[type]?.invoke()
                    // Re-post itself so the callback keeps repeating until the handler is cleared
                    handler.postDelayed(this, (repeatInterval * 1000).toLong())
                }
            }, (repeatInterval * 1000).toLong())
            handlers[type] = handler
        } else {
            val handler = handlers[type]
            handler?.removeCallbacksAndMessages(null)
        }
    }
}
