/*
 * Checks that DisconnectSSForFetchingAP, before an access point fetch, disconnects the current
 * instrument through its transport, calls attach and attachSender with null, and resets the
 * connection state. With nothing connected, a second run calls nothing. Each collaborator is a
 * proxy that logs the method name and its first argument, showing a material by its name.
 */
package app.usecase

import app.bridge.InputAttacher
import app.bridge.SenderAttacher
import app.connection3.ConnectionMaterial
import app.connection3.MIDIDevice
import app.connection3.MIDIInID
import app.connection3.MIDIOutID
import app.connection3.Transport
import app.model3.InstrumentType
import app.state.AppState
import app.store.ThrottledStateStore
import app.store.dispatchUpdate
import io.reactivex.Completable
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.lang.reflect.Proxy

class DisconnectSSForFetchingAPTest {
    private val calls = mutableListOf<String>()

    private inline fun <reified T> recorder(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        calls += "${method.name} ${args?.firstOrNull()?.let { if (it is ConnectionMaterial) it.name else it }}"
        // Completable methods complete at once; any other return type gets null.
        if (method.returnType == Completable::class.java) Completable.complete() else null
    } as T

    @Test
    fun theAccessPointFetchDisconnectsTheCurrentInstrumentOverItsTransportAndClearsIt() {
        val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        val current = ConnectionMaterial.create("P", Transport.YamahaRTP, MIDIInID("in", Transport.YamahaRTP), MIDIOutID("out", Transport.YamahaRTP), MIDIDevice("P", Transport.YamahaRTP, emptyList()))
        store.dispatchUpdate {
            it.connection.currentMIDIInOut = current
            // A non-default instrument type lets the test see it reset to Standalone.
            it.connection.instrumentType = InstrumentType.Csp170
        }.blockingAwait()
        val disconnect = DisconnectUCForFetchingAP(store, recorder<InputAttacher>(), recorder<SenderAttacher>(), recorder<RtpMaterialConnect>(), recorder<UsbDisconnectUseCase>(), recorder<PedalOnSpeedHelper>())

        DisconnectSSForFetchingAP(store, disconnect).disconnectIfNeeded().blockingAwait()

        // The disconnect of P comes first, then attach and attachSender are each called with null.
        assertEquals(listOf("disconnect P", "attach null", "attachSender null"), calls)
        assertNull(store.state.connection.currentMIDIInOut)
        assertEquals(InstrumentType.Standalone, store.state.connection.instrumentType)
        // Nothing connected: nothing more is asked of the transports
        DisconnectSSForFetchingAP(store, disconnect).disconnectIfNeeded().blockingAwait()
        // The count stays at the first run's three.
        assertEquals(3, calls.size)
    }
}
