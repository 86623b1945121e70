/*
 * Single-operation contract returning a Completable for the local demo update.
 */
package jp.co.dalratix.smartpianistcore.usecase.demo

import io.reactivex.Completable

/**
 * ローカルデモをリポジトリにセーブする。非同期処理を伴う。
 */
interface UpdateDemoRepositoryForLocalUC {
    fun updateLocalDemos(): Completable
}
