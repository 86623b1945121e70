/*
 * Watches the app state store and starts an initial sync each time the connection state's
 * isInitialSyncDone flag turns false for a known instrument type. The init block subscribes once
 * and keeps the subscription in compositeDisposable until close disposes it. Each event builds a
 * ConnectionStateChangeAction and runs it on the main thread. The two top-level handlers show the
 * progress overlay with the same localized text, one plain and one with a progress value.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.sync

import android.support.v4.media.session.MediaSessionCompat
import io.reactivex.disposables.CompositeDisposable
import java.io.Closeable
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.managers.manageparameters.DBSetupper
import jp.co.dalratix.smartpianist.model.managers.manageparameters.DBSetupperProtocol
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.CurrentInstTypeProviding
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store

val syncStartHandler: () -> Unit = {
    val text = Localize.getString(2131821857)
    ProgressManager.shared.show(text)
}

val syncProgressHandler_WithText: (progress: Float) -> Unit = { progress: Float ->
    val text = Localize.getString(2131821857)
    ProgressManager.shared.showProgressWithText(progress, text)
}

class InitialSyncInvoker(
    val storage: ParameterValueStoreable,
    val dbSetupper: DBSetupperProtocol,
    val currentDBInstProviding: CurrentInstTypeProviding,
    val processForBeforeSyncOnDatabaseChanged: ProcessForBeforeSyncOnDatabaseChangedProtocol,
    val syncManagerProvider: SyncManagerProviding,
    val appStateStore: Store<AppState>
) : Closeable {
    companion object {

        /**
         * The app-wide instance wires the default database setupper, parameter storage, sync
         * manager provider and app state store.
         */
        val shared = InitialSyncInvoker(
            storage = parameterStorage,
            dbSetupper = DBSetupper(),
            currentDBInstProviding = dbManagerProvider,
            processForBeforeSyncOnDatabaseChanged = ProcessForBeforeSyncOnDatabaseChanged(),
            syncManagerProvider = SyncManagerProvider.instance,
            appStateStore = DependencySetup.shared.appStateStore
        )
    }

    val compositeDisposable = CompositeDisposable()

    init {
        // The subscriber reaches the invoker only through this weak reference and drops the event
        // once it is gone.
        val myRef = WeakReference(this)
        val connectionState = appStateStore.observe().map { it.connectionState }
        // Only a false that follows a change passes: flags true, false, false, true, false yield
        // two emissions.
        val initialDone = connectionState.map { it.isInitialSyncDone }.distinctUntilChanged().filter { !it }

        compositeDisposable.add(
            MediaSessionCompat.b6(initialDone, connectionState)
                .subscribe { (_, state) ->
                    val invoker = myRef.get() ?: return@subscribe
                    // Events without an instrument type are dropped, so no sync starts until one
                    // is known.
                    val instrumentType = state.instrumentType ?: return@subscribe
                    // connected is true when the reported instrument differs from the database's
                    // current instrument type, which makes the action set up the database first.
                    CommonUtility.runOnMainThread(
                        ConnectionStateChangeAction(
                            invoker = invoker,
                            instrumentType = instrumentType,
                            connected = instrumentType != invoker.currentDBInstProviding.getCurrentInstType()
                        )
                    )
                }
        )
    }

    /**
     * The isDisposed check makes repeated close calls skip a second dispose.
     */
    override fun close() {
        if (!this.compositeDisposable.isDisposed) {
            this.compositeDisposable.dispose()
        }

    }
}
