/*
 * Runs as a thread body that fills in the controller's firmware information when it is missing,
 * then judges whether an update is needed. The calling thread blocks on the semaphore until the
 * fetch's completion releases it. The judgement is stored on the controller and passed to
 * onResult.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

import java.util.concurrent.Semaphore
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class GetJudgeResultTask(
    private val controller: FirmUpdateController,
    private val semaphore: Semaphore,
    private val onResult: (FirmwareUpdateJudgeResult?, KotlinErrorType?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // 判定に利用するファームウェア情報の取得。
        if (this.controller.firmwareInformation == null) {
            val semaphore = this.semaphore
            this.controller.getFirmInfoFromNiftyCloud {
                this.controller.firmwareInformation = it
                // Freshly fetched information makes any earlier judgement stale.
                this.controller.judgeResult = null
                semaphore.release()
            }
            // Blocks until the completion above has stored the fetched information.
            this.semaphore.acquire()
        }

        val firmwareInformation = this.controller.firmwareInformation
        if (firmwareInformation == null) {
            // The fetch gave nothing, so both the result and the error are null.
            this.onResult(null, null)
            return
        }

        // アップデート判定の実行。
        val judge = FirmUpdateJudge(
            this.controller.parameterManager,
            this.controller.connectionProtocol,
            firmwareInformation
        )

        // The result is cached on the controller before the caller hears of it.
        judge.getJudgeResult { result: FirmwareUpdateJudgeResult, error: KotlinErrorType? ->
            this.controller.judgeResult = result
            this.onResult(result, error)
        }
    }
}
