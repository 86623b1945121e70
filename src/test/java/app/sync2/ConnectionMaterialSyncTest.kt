/*
 * Checks that a reconnect OK action, passed through SyncReconnectActionHandler to
 * ConnectionMaterialSync, connects to the material that a failed sync kept in reconnectMaterial,
 * and then clears it. The collaborators of SelectConnectionMaterialUC are reflection proxies that
 * log each called method into calls, so the test can check the order of the first steps. The
 * connect step is a lambda that logs the material's name.
 */
package app.sync2

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.ProcessDependencies
import app.bravalor.ConcatBravaLor
import app.connection3.ConnectionMaterial
import app.connection3.MIDIDevice
import app.connection3.MIDIInID
import app.connection3.MIDIOutID
import app.connection3.Transport
import app.error.ResultTransformer
import app.navigation.ItemObservables
import app.state.AppState
import app.store.ThrottledStateStore
import app.store.dispatchUpdate
import app.sync.SyncReconnectActionHandler
import app.usecase.ConnectProcessSS
import app.usecase.SelectConnectionMaterialUC
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class ConnectionMaterialSyncTest {
    private val calls = mutableListOf<String>()

    /** A step that notes its name and completes (a sync sends nothing). */
    private inline fun <reified T> fake(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        calls += m.name
        // Each return type gets a value the caller can go on with: an empty completion, an empty
        // stream, false, or an empty string; any other type gets null.
        when (m.returnType) {
            Completable::class.java -> Completable.complete()
            Observable::class.java -> Observable.empty<Any>()
            Single::class.java -> Single.just(false)
            String::class.java -> ""
            else -> null
        }
    } as T

    /**
     * Undoes the io scheduler handler set in the test, so later tests get the normal schedulers
     * back.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun theReconnectOkLeavesTheDialogAndConnectsToTheMaterialTheFailedSyncKept() {
        // The serial queue runs its work on the io scheduler: here, at once
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // ProcessDependencies holds global settings. Results pass through the error transformer
        // unchanged and use cases run on trampoline, so the whole chain finishes synchronously
        // inside onNext.
        ProcessDependencies.errorOutput = ResultTransformer { it }
        ProcessDependencies.ucScheduler = Schedulers.trampoline()
        ProcessDependencies.rootObservableBravaLor = ConcatBravaLor()
        // The TestScheduler is never advanced, so the throttled stream stays quiet and the test
        // reads the state with currentState instead.
        val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        val piano = ConnectionMaterial.create("P", Transport.Usb, MIDIInID("in", Transport.Usb), MIDIOutID("out", Transport.Usb), MIDIDevice("P", Transport.Usb, emptyList()))
        // as the failed sync leaves it: the material kept, the connection cleared by the disconnect
        store.dispatchUpdate { it.connection.reconnectMaterial = piano; it.connection.currentMIDIInOut = null }.blockingAwait()
        val appMode = fake<ItemObservables>()
        val connect = ConnectProcessSS { calls += "connect ${it.name}"; Completable.complete() }
        val select = SelectConnectionMaterialUC(store, fake(), fake(), fake(), appMode, connect, fake(), fake(), { fake() }, fake())

        // onNext delivers the action synchronously, so with the schedulers above the connect has
        // already run when the assertions execute.
        SyncReconnectActionHandler(ConnectionMaterialSync(store, select, appMode)).currentState()
            .onNext(SPAction(ActionType.ActionTypeSyncReconnectOk))

        // observeAll on the app mode proxy is called first, then the connect for P; later calls
        // are not checked.
        assertEquals(listOf("observeAll", "connect P"), calls.take(2))
        // The kept material is cleared once it has been used.
        assertEquals(null, store.currentState().connection.reconnectMaterial)
    }
}
