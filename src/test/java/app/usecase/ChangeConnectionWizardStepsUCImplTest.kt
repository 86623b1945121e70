/*
 * Checks that the connection wizard starts with no network type chosen, and that choice2 from step
 * 2a6 and from step 4a4 lead to different step 7a1 screens. Every collaborator is a proxy that
 * records the first argument of each call and completes, so modes collects the app modes the
 * wizard moves to, in order.
 */
package app.usecase

import app.model3.AppMode
import app.model3.AppModePath
import app.navigation.ItemObservables
import app.platform.AppStateProvider
import app.platform.PermissionRequester
import app.state.AppState
import app.state.fromStepLists
import app.store.ThrottledStateStore
import app.wifi2.SecurityType
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.lang.reflect.Proxy

class ChangeConnectionWizardStepsUCImplTest {
    private val modes = mutableListOf<Any?>()

    private inline fun <reified T> fake(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, args ->
        modes += args?.firstOrNull()
        Completable.complete()
    } as T

    @Test
    fun theWizardStartsWithNoNetworkTypeAndItsRoutesEndAtTheirOwnLastSteps() {
        val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        // A network type is set beforehand, so start has to clear it for the assertNull below to
        // hold.
        store.state().connection.setMode(SecurityType.Secure)
        val wizard = ChangeConnectionWizardStepsUCImpl(store, fake<ItemObservables>(), Schedulers.trampoline(), fake<ScanUseCase>(), fake<PermissionRequester>(), fake<AppStateProvider>())

        wizard.start().blockingAwait()
        assertNull(store.state().connection.selectNetworkType)
        for (step in listOf(AppMode.ConnectionWizardStep2a6, AppMode.ConnectionWizardStep4a4)) {
            // Before each choice2, the wizard is put on the given step under ConnectionMain, as
            // the current step is what choice2 works from.
            store.state().appMode.current = AppModePath.fromStepLists(listOf(listOf(AppMode.ConnectionMain, step)))
            wizard.choice2().blockingAwait()
        }

        // start adds one mode, then each choice2 adds one: WifiSsid after 2a6 and WifiAdHoc after
        // 4a4.
        assertEquals(listOf(AppMode.ConnectionWizardStep1a1, AppMode.ConnectionWizardStep7a1WifiSsid, AppMode.ConnectionWizardStep7a1WifiAdHoc), modes)
    }
}
