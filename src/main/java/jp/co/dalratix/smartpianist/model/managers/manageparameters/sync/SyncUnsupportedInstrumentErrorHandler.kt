/*
 * Subscribes to the connection trigger's error stream, keeps errors that pass
 * UnsupportedErrorPredicates and passes them to an UnsupportedErrorConsumer that holds a weak
 * reference to this handler. The subscription lives in disposables until close() disposes it.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.sync

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import java.io.Closeable
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianistcore.usecase.connection.InitialConnectionTriggerUC

class SyncUnsupportedInstrumentErrorHandler(initialConnectionTriggerUC: InitialConnectionTriggerUC) : Closeable {
    val disposables = CompositeDisposable()

    init {
        val weakSelf = WeakReference(this)

        val disposable = initialConnectionTriggerUC
                .error
                .filter(UnsupportedErrorPredicates.INSTANCE)
                .subscribe(UnsupportedErrorConsumer(weakSelf), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())

        disposables.add(disposable)
    }

    /**
     * After the first call disposes the container, later calls do nothing.
     */
    public override fun close() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }
}
