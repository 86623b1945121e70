/*
 * Runs changePassword and then completeAndConnect on one use case. It then checks what reached the
 * VoiceList sender, the network type left in the state, and the app modes added.
 */
package app.usecase

import app.model3.AppMode
import app.navigation.ItemObservables
import app.settings7.WifiSecurity
import app.state.AppState
import app.store.AppStore
import app.store.ThrottledStateStore
import app.wifi2.ConnectAccessPoint
import app.wifi2.SecurityType
import io.reactivex.Completable
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/**
 * The password step sends the hand-entered access point with the typed password, marks the network
 * secure and goes on to the wizard's next step.
 */
class ChangePasswordUseCaseImplTest {
    @Test
    fun theTypedPasswordGoesOutWithTheEnteredAccessPoint() {
        val store: AppStore = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        // The hand-entered access point in the state supplies the ssid and security; the password
        // comes only from the call.
        store.state().connection.connectAccessPoint.ssid = "Piano"
        store.state().connection.connectAccessPoint.security.value = WifiSecurity.WPA2_PSK_AES_
        val sent = mutableListOf<ConnectAccessPoint>()
        val modes = mutableListOf<Any?>()
        // Only observeAdded calls are recorded, so modes lists the steps the use case moves to;
        // every other call just completes.
        val appMode = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ItemObservables::class.java)) { _, m, args ->
            if (m.name == "observeAdded") modes += args[0]
            Completable.complete()
        } as ItemObservables
        // VoiceList is the sending step, here a lambda that keeps each access point it is given.
        val useCase = ChangePasswordUseCaseImpl(store, appMode, VoiceList { sent += it; Completable.complete() })

        // andThen starts completeAndConnect only after changePassword completes, so the password
        // is already stored when the send happens.
        useCase.changePassword("secret").andThen(useCase.completeAndConnect()).blockingAwait()

        assertEquals(listOf("Piano" to "secret"), sent.map { it.ssid to it.password })
        // The security chosen in the state is sent unchanged.
        assertEquals(WifiSecurity.WPA2_PSK_AES_, sent[0].security.value)
        assertEquals(SecurityType.Secure, store.state().connection.selectNetworkType)
        assertEquals(listOf<Any?>(AppMode.ConnectionWizardStep2a6), modes)
    }
}
