package jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang

/**
 * @brief SafetyDialogFragment において `pendingProcesses` に実行処理を予約するクラス。
 *
 * 予約された処理は、通知を受けたときに `run()` で逐次実行される。
 */
open class SuspensionProcess: Runnable {
    /**
     * The default does nothing; subclasses override run with the deferred call.
     */
    override fun run() {}
}
