package jp.co.dalratix.smartpianist.parametercontroller

import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRResult
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * sendDependsOnMain の PCRResult を処理するハンドラクラス。
 * - PCRResult 成功時: ParameterStorage 更新 → AfterDependsOnMainProcess → onComplete
 * - PCRResult エラー時: onComplete（ParameterStorage は更新しない）
 * onComplete は更新中に例外が発生した場合も呼ばれる。
 */
internal class SendDependsOnMainResultHandler(
    private val sender: DependsOnSender,
    private val dependsOnMain: Boolean,
    private val onComplete: (KotlinErrorType?) -> Unit
) : (PCRResult) -> Unit {
    override fun invoke(result: PCRResult) {
        // PCRResult成功チェックは error が null かどうかで判定する
        try {
            // A non-null error skips both updates.
            if (result.error == null) {
                sender.parameterStore.updateValue(Pid.DEPENDS_ON_MAIN, dependsOnMain)
                // Runs after the main flag is stored, so both end up in storage together.
                sender.afterProcess.applyDependsOnMain(dependsOnMain)
            }
        } finally {
            // onComplete runs exactly once. Any exception from the updates is rethrown after it.
            onComplete(result.error)
        }
    }
}
