package jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang

import android.os.Handler
import android.os.HandlerThread

/**
 * @brief 開始時に自身の Looper に紐づく Handler をターゲットに渡す HandlerThread
 */
class CustomHandlerThread(name: String, target: (Handler) -> Unit): HandlerThread(name) {

    // region　local variables

    private val callback = target

    // endregion local variables


    // region HandlerThread

    /**
     * スレッド開始後、Looper に紐づく Handler をターゲットに渡す
     */
    override fun start() {
        // thread開始させないと
        super.start()

        // looper waits until the started thread has prepared it, so the Handler is bound to this
        // thread. The callback itself runs on the thread that called start().
        val h = Handler(looper)
        callback(h)
    }

    // endregion HandlerThread
}
