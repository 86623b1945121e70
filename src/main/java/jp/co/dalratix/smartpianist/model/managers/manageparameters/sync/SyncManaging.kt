/*
 * Contract for starting a sync of the given RegistCategory values. Progress is reported through
 * one callback and the outcome through another, where a null error means no error.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.sync

import jp.co.dalratix.smartpianist.model.global.configtables.RegistCategory
import jp.co.dalratix.smartpianistcore.KotlinErrorType

interface SyncManaging {
    /**
     * @param targetCategories 同期するカテゴリーを示します。
     * @param progressHandler 進捗を通知する処理です。
     * @param completion 実行後の結果を通知します。エラーがある場合は、そのエラーを渡します。
     */
    fun sync(targetCategories: List<RegistCategory>,
             progressHandler: (progress: Float) -> Unit,
             completion: (kotlinErrorType: KotlinErrorType?) -> Unit
    )
}
