/*
 * Single-operation contract returning a Completable that reports the outcome.
 */
package jp.co.dalratix.smartpianistcore.usecase.demo

import io.reactivex.Completable

/**
 * ローカルフォルダにあるデモと、サーバにあるデモとを取得してリポジトリにセーブする
 */
interface UpdateDemoListUC {
    fun updateDemoList(): Completable
}
