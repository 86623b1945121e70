/*
 * Watches the app state store and reports the current song play status to a listener, mapping the
 * state's raw value to a SongControlStatus by position. The subscription starts in init, repeated
 * values are filtered out, and the subscription is disposed when the object is finalized. Assign
 * statusListener to receive changes, and note that the storage passed in is only kept.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store

/**
 * アプリ上の曲再生・記録のステータスを提供するクラス.
 */
 class SongControlStatusProvider (storage: ParameterValueStoreable = parameterStorage, store: Store<AppState> = DependencySetup.shared.appStateStore) : SongControlStatusProviding {

    /**
     * ステータスが変更された際に返すリスナー.
     */
    var statusListener: ((SongControlStatus) -> Unit)? = null

    private val parameterStorage: ParameterValueStoreable
    private val store: Store<AppState>

    /**
     * Holds the store subscription so that finalize can end it.
     */
    private val disposables = CompositeDisposable()

    protected fun finalize() {
        if (!disposables.isDisposed) disposables.dispose()
    }


    init {
        this.parameterStorage = storage
        this.store = store

            // The subscription captures only a weak reference, so it does not keep this object
            // alive and finalize can still run.
            val weakThis = WeakReference(this)
            // The raw value is used as an index into the declaration order, so 1 gives play, and a
            // value outside 0 to 6 throws while mapping.
            this.store.observe()
                .map { SongControlStatus.values()[it.currentSongPlayStatus.rawValue] }
                .distinctUntilChanged()
                .subscribe { status ->
                    weakThis.get()?.let {
                        // This runs only after distinctUntilChanged, so the listener hears each
                        // status change once, and nothing is called while the listener is null.
                        it.statusListener?.invoke(status)
                    }
                }
                .addTo(disposables)

    }
}
