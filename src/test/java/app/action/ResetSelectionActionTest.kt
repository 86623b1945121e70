/*
 * Checks that entering AppMode.ConnectionInputSsid through AppModeEntryRouter resets the setup
 * SSID to the access point's SSID. The test seeds two different SSIDs and installs a reflective
 * ServiceLocator as the global injector. It then runs the entry with blockingAwait and reads the
 * store.
 */
package app.action

import app.di.ServiceLocator
import app.di.injector
import app.model3.AppMode
import app.navigation.AppModeEntryRouter
import app.state.AppState
import app.store.AppStore
import app.store.ThrottledStateStore
import io.reactivex.Completable
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Entering the SSID input (the step Core hands the mode entry router) starts the edit from the access point's SSID. */
@RunWith(RobolectricTestRunner::class)
class ResetSelectionActionTest {
    @Test
    fun enteringTheSsidInputStartsItsEditFromTheAccessPointsSsid() {
        val state = AppState()
        state.connection.connectAccessPoint.ssid = "home"
        // This value differs from the access point's "home", so the assertion passes only if the
        // entry overwrote it.
        state.connection.ssidDuringSetup = "edited"
        val store = ThrottledStateStore(state, throttleScheduler = TestScheduler())
        injector = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ServiceLocator::class.java)) { _, method, _ ->
            when {
                method.returnType == AppStore::class.java -> store
                // Any other service interface becomes a proxy whose every call returns a completed
                // Completable.
                method.returnType.isInterface -> Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, _, _ -> Completable.complete() }
                else -> null
            }
        } as ServiceLocator

        AppModeEntryRouter(connectionInputSSID = ResetSelectionAction(), delayScheduler = TestScheduler())
            .observeEnabled(AppMode.ConnectionInputSsid).blockingAwait()

        // The store is read after blockingAwait has returned, so the entry's work on it is already
        // done.
        assertEquals("home", store.state().connection.ssidDuringSetup)
    }
}
