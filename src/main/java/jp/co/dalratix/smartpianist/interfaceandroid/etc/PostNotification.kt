package jp.co.dalratix.smartpianist.interfaceandroid.etc

import android.content.Intent
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter

/**
 * Posts the intent to the observers of its action. The native callbacks of the JNI wrappers use
 * it: normally on the calling thread, so the observers have run when the callback returns; with
 * async, in order on the shared executor (asyncPostNotification), for an observer that sends a
 * request of its own in reply.
 */
fun postNotification(intent: Intent, async: Boolean = false) {
    if (async) {
        asyncPostNotification(intent, ordered = true)
    } else {
        NotificationCenter.shared.sendIntent(intent)
    }
}
