package jp.co.dalratix.smartpianist.viewcontrollers.common.android.io

import android.annotation.SuppressLint

import io.realm.Realm

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * @brief Realm と専用の実行スレッドを保持するクラス
 */
object IdlingRealm {

    /**
     * @brief Realm インスタンス
     */
    @SuppressLint("StaticFieldLeak")
    var realm: Realm? = null

    /**
     * @brief シングルスレッドの実行オブジェクト
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * @brief 参照カウント
     */
    var refCount = 0
}
