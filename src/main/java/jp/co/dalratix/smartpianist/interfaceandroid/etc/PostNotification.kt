package jp.co.dalratix.smartpianist.interfaceandroid.etc

import android.content.Intent
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter

/**
 * Posts the intent to the observers of its action on the calling thread; the native callbacks of
 * the JNI wrappers use it, so the observers have run when the callback returns.
 */
fun postNotification(intent: Intent) {
    NotificationCenter.shared.sendIntent(intent)
}
