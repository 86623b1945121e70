/*
 * Subscribes to the connection trigger's error stream, keeps errors that pass ErrorPredicates and
 * hands them to an ErrorConsumer that holds only a weak reference to this handler. The handler
 * itself does not keep the subscription alive.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.sync

import android.support.v4.media.session.MediaSessionCompat
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianistcore.usecase.connection.InitialConnectionTriggerUC

class SyncSPCModeOnErrorHandler(initialConnectionTriggerUC: InitialConnectionTriggerUC) {
    val disposables: CompositeDisposable = CompositeDisposable()

    init {
        // The consumer gets only this weak reference, so the subscription does not keep the
        // handler strongly reachable.
        val weakSelf = WeakReference(this)
        val disposable = initialConnectionTriggerUC.error.filter(ErrorPredicates.INSTANCE).subscribe(
            ErrorConsumer(weakSelf), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        MediaSessionCompat.B3(disposables, disposable)
    }
}
