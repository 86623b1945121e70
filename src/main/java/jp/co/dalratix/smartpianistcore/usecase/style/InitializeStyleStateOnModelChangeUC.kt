package jp.co.dalratix.smartpianistcore.usecase.style

import io.reactivex.Completable
import jp.co.dalratix.smartpianistcore.InstrumentType

/**
 * モデル変更時のスタイルの状態の初期化を行うインタフェース
 *
 * モデル(楽器本体機種)の切り替え時、スタイルの演奏状態の解除とテンポ、スタイルの初期化を行う
 */
interface InitializeStyleStateOnModelChangeUC {
    /**
     * モデル変更時のスタイルの状態の初期化
     */
    fun initializeStyleState(instType: InstrumentType): Completable
}
