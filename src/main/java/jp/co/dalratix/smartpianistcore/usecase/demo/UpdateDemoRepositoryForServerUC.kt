/*
 * Single-operation contract returning a Completable for the server demo update.
 */
package jp.co.dalratix.smartpianistcore.usecase.demo

import io.reactivex.Completable

/**
 * サーバにあるデモをリポジトリにセーブする。
 */
interface UpdateDemoRepositoryForServerUC {
    fun updateServerDemos(): Completable
}
