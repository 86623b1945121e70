package jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang

import android.os.Handler
import android.os.HandlerThread

/**
 * @brief 開始後、指定時間が経ってからターゲットを実行する HandlerThread
 */
class CustomPostDelayedHandlerThread(name: String, target: () -> Unit, delayMillis: Long):
    HandlerThread(name) {

    // region　local variables

    // 0: task
    private val task = target

    // 1: delayMillis
    private val delayMillis: Long = delayMillis

    // endregion local variables



    // region HandlerThread

    /**
     * スレッド開始時に呼ばれるメソッド
     */
    override fun start() {
        super.start()

        // NOTE: looper は start() 後に有効になる
        val handler = Handler(looper)
        // The task runs on this thread after delayMillis. The looper keeps running afterwards,
        // because nothing in this class quits it.
        handler.postDelayed({ task() }, delayMillis)
    }

    // endregion HandlerThread
}
