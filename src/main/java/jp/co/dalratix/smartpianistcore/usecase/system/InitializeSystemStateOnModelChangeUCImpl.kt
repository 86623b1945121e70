/*
 * Sets the system tempo in the app state to 120 on a model change, through a block passed with the
 * store to MediaSessionCompat.P5.
 */
package jp.co.dalratix.smartpianistcore.usecase.system

import android.support.v4.media.session.MediaSessionCompat
import io.reactivex.Completable
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store

/**
 * モデル変更時のシステムの状態の初期化を行う実装
 *
 * モデル(楽器本体機種)の切り替え時、テンポの初期化を行う
 */
class InitializeSystemStateOnModelChangeUCImpl(
        appStateStore: Store<AppState>
): InitializeSystemStateOnModelChangeUC {
    /**
     * Built once at construction. Every call returns this same Completable instance.
     */
    private val initializeCompletable = MediaSessionCompat
            .P5(appStateStore) {
                it.value.systemState.systemTempo = 120
            }

    override fun initializeSystemState(): Completable = initializeCompletable
}
