/*
 * Reports the instrument connection state taken from the app state store. The constructor
 * subscribes to changes of connection type and passes each new value, mapped by h1, to
 * onStateChanged on the main thread; ownerRef is another name for the same handler.
 * getConnectionState reads the current value on demand, and finalize drops the subscription.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import android.support.v4.media.session.MediaSessionCompat
import androidx.lifecycle.LifecycleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianistcore.ConnectionType
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store

class InstrumentConnection(
    private val appStateStore: Store<AppState> = DependencySetup.shared.appStateStore
): InstrumentConnectionStateGetting, LifecycleObserver {

    private val disposables = CompositeDisposable()
    var onStateChanged: ((InstrumentConnectionState) -> Unit)? = null

    /** The state handler under the name its owner sets it. */
    var ownerRef: ((InstrumentConnectionState) -> Unit)?
        get() = onStateChanged
        set(value) { onStateChanged = value }

    init {
        // Example: types X, X, Y give X, Y after distinctUntilChanged, and only Y after skip(1),
        // so the handler fires on real changes and not on the starting value.
        val unsafeSelf = WeakReference<InstrumentConnection>(this)
        val disposable = appStateStore
            .observe()
            .map { it.connectionState.connectionType }
            .distinctUntilChanged()
            .skip(1)
            .map { MediaSessionCompat.h1(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                unsafeSelf.get()?.onStateChanged?.invoke(it)
            }

        disposables.add(disposable)
    }

    /**
     * After disposal no further changes reach onStateChanged.
     */
    fun finalize() {
        if (!disposables.isDisposed) disposables.dispose()
    }

    override fun getConnectionState(): InstrumentConnectionState {
        var connectionType: ConnectionType? = null
        // The value is read by subscribing, taking one item and disposing at once; if observe()
        // does not emit during subscribe, connectionType stays null and the !! below throws.
        appStateStore
            .observe()
            .map { it.connectionState.connectionType }
            .take(1)
            .subscribe { connectionType = it }
            .dispose()
        return MediaSessionCompat.h1(connectionType!!)
    }
}
