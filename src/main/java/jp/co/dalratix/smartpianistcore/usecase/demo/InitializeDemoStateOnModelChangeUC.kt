/*
 * Single-operation contract; callers subscribe to the returned Completable to run it.
 */
package jp.co.dalratix.smartpianistcore.usecase.demo

import io.reactivex.Completable

/**
 * モデル変更時にデモ状態を初期化するユースケース
 */
interface InitializeDemoStateOnModelChangeUC {
    fun initialize(): Completable
}
