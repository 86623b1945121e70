/*
 * Subscribes at construction to the initial-connection trigger's error stream, letting only
 * non-null errors through.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.sync

import android.support.v4.media.session.MediaSessionCompat
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianistcore.usecase.connection.InitialConnectionTriggerUC

/**
 * SPCモードが利用できない時のエラーのハンドラーです。
 */
class SyncSPCModeIsNotAvailableErrorHandler (initialConnectionTriggerUC: InitialConnectionTriggerUC) {
    private val disposables = CompositeDisposable()
    init {
        // 自身は弱参照で渡し、破棄された後のイベントでもクラッシュしないようにする。
        val weakSelf = WeakReference(this)
        // Because of the null filter, a cleared error never reaches the subscriber.
        val e = initialConnectionTriggerUC.error.filter { it != null }.subscribe { weakSelf.get() }
        MediaSessionCompat.B3(this.disposables, e)
    }

}
