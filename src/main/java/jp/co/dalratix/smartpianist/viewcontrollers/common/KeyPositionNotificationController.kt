/*
 * Forwards key-position parameter changes to every registered handler, but only while notify mode
 * is on. The constructor registers one handler for Pid.KEY_POSITION on the controller's own
 * receiver. That handler holds the controller weakly, returns early when notify mode is off, casts
 * the value to Int and calls each handler in handlerContainer. setNotifyMode only sets the flag
 * and then reports success.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterChangeReceiver
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import java.lang.ref.WeakReference

class KeyPositionNotificationController : GCAvoider {

    companion object {
        val shared = KeyPositionNotificationController()
    }

    constructor() {

        MediaSessionCompat.I(this)

        val weakSelf = WeakReference(this)
        parameterChangeReceiver.registerHandler(Pid.KEY_POSITION) { _, value ->

            val self = weakSelf.get() ?: return@registerHandler
            if (!self.isNotifying) return@registerHandler

            // 値がIntでなければ致命的エラーとする
            val keyPosi = value as? Int ?: run {
                MediaSessionCompat.D0(null, null, 0, 7)
                throw NullPointerException()
            }

            // The Int cast runs first, so a non-Int value throws before any handler is called.
            for (handler in self.handlerContainer.allHandlers())
                handler(keyPosi)

        }

    }

    /**
     * Property initializers run before the secondary constructor body, so this receiver exists
     * when the constructor registers on it.
     */
    val parameterChangeReceiver = ParameterChangeReceiver()

    val handlerContainer = HandlerContainer<((Int) -> Unit)>()

    /** The key position reports reach the handlers only while the notify mode is on. */
    var isNotifying = false
        private set

    /**
     * The completion runs synchronously with a null error, so callers always see success.
     */
    fun setNotifyMode(enable: Boolean, completion: ((KotlinErrorType?) -> Unit)?) {
        isNotifying = enable
        completion?.invoke(null)
    }

}
