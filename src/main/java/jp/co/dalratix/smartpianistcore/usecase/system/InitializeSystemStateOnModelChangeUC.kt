package jp.co.dalratix.smartpianistcore.usecase.system

import io.reactivex.Completable

/**
 * モデル変更時のシステムの状態の初期化を行うインタフェース
 *
 * モデル(楽器本体機種)の切り替え時のシステム状態の初期化を行う
 */
interface InitializeSystemStateOnModelChangeUC {
    /**
     * モデル変更時のシステムの状態の初期化
     */
    fun initializeSystemState(): Completable
}
