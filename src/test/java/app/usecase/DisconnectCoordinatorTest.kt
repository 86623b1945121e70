/*
 * Checks that DisconnectCoordinator runs the after-disconnect steps when the USB session reports
 * the current instrument's MIDI in as gone, and ignores any other id. The USB service is a
 * SessionHost whose primary session is a PublishSubject driven by the test, while the BLE and
 * other sources never emit. Each of the ten steps given to AfterDisconnectedSSImpl is a proxy
 * returning a Completable that logs the method name when subscribed, so ran shows which steps ran,
 * in order.
 */
package app.usecase

import app.audio3.AudioInOutSetup
import app.audio3.PlayerControl
import app.bravalor.ConcatBravaLor
import app.bravalor.ObservableBravaLorAdapter
import app.bridge.SessionHost
import app.connection3.ConnectionMaterial
import app.connection3.MIDIDevice
import app.connection3.MIDIInID
import app.connection3.MIDIOutID
import app.connection3.Transport
import app.debug.DevDisconnectUseCase
import app.dialog.ActionDispatcher
import app.midi2.ResetHandler
import app.state.AppState
import app.store.ThrottledStateStore
import app.store.dispatchUpdate
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class DisconnectCoordinatorTest {
    private val ran = mutableListOf<String>()

    /** An after-disconnect step that notes its name when it runs. */
    private inline fun <reified T> step(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        Completable.fromAction { ran += method.name }
    } as T

    /**
     * Undoes the io scheduler handler set in the test, so later tests get the normal schedulers
     * back.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun aUsbDisconnectOfTheCurrentInstrumentRunsTheAfterDisconnectSteps() {
        // The serial queue runs its work on the io scheduler: here, at once
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The store holds the USB material whose MIDI in is "in"; disconnect events are expected
        // to match that id.
        val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        val current = ConnectionMaterial.create("P", Transport.Usb, MIDIInID("in", Transport.Usb), MIDIOutID("out", Transport.Usb), MIDIDevice("P", Transport.Usb, emptyList()))
        store.dispatchUpdate { it.connection.currentMIDIInOut = current }.blockingAwait()
        val disconnectedIns = PublishSubject.create<MIDIInID>()
        val usbService = object : SessionHost {
            override fun getPrimarySession() = disconnectedIns
            override fun getSecondarySession() = Observable.never<MIDIOutID>()
            override fun publish(id: MIDIInID) = TODO()
            override fun subscribe2(id: MIDIOutID) = TODO()
            override fun fetchStatus(id: MIDIOutID) = TODO()
            override fun fetchInfo(id: MIDIInID) = TODO()
            override fun getOutputChannel() = TODO()
        }
        val ble = object : RealmConfigMaker {
            override val disconnectedMaterials = Observable.never<Unit>()
            override val disconnectedSources = Observable.never<Unit>()
        }
        val afterDisconnect = AfterDisconnectedSSImpl(step<Resettable>(), step<StopRecordingSS>(), step<CancelSaveRecordedSongSS>(), step<ChangeAppModeSS>(),
            step<AddOnDisconnectedErrorSS>(), step<ScanUseCase>(), step<PlayerControl>(), step<AudioInOutSetup>(), step<ResetHandler>(), step<ActionDispatcher>())
        // No start call follows construction, yet the events below reach the steps, so building
        // the coordinator is enough to subscribe it.
        DisconnectCoordinator(DevDisconnectUseCase(store), RealmObjectUtils { Observable.never() }, UsbDisconnectEventsImpl(usbService, store), ble,
            afterDisconnect, ObservableBravaLorAdapter(ConcatBravaLor()))

        // A disconnect of another MIDI in must not run any step.
        disconnectedIns.onNext(MIDIInID("another", Transport.Usb))
        assertEquals(emptyList<String>(), ran)
        disconnectedIns.onNext(MIDIInID("in", Transport.Usb))
        // Ten step calls are recorded in all, and startScan is the last of them.
        assertEquals("startScan", ran.last())
        assertEquals(10, ran.size)
    }
}
