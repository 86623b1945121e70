/*
 * Runs a song export through SongExportService with a BLE connection in the state. It checks that
 * the values the SysEx transfer emits come out of load unchanged and in order. The SysEx exporter
 * emits 0.0, 0.5 and 1.0 for any source. The other dependencies are proxies that answer
 * Completable methods with complete and all others with null.
 */
package app.filetransfer

import android.net.Uri
import app.audio3.AudioInOutSetup
import app.connection3.ConnectionMaterial
import app.connection3.MIDIDevice
import app.connection3.MIDIInID
import app.connection3.MIDIOutID
import app.connection3.Transport
import app.firmware.SysExSongFileExporter
import app.state.AppState
import app.store.ThrottledStateStore
import app.uri.SongExportService
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A song sent to the instrument over BLE: the song file export passes on the transfer's progress. */
@RunWith(RobolectricTestRunner::class)
class SongFileExporterTest {
    private inline fun <reified T> fake(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        if (m.returnType == Completable::class.java) Completable.complete() else null
    } as T

    @Test
    fun theExportEmitsTheTransfersProgress() {
        val state = AppState()
        // The device, both IDs and the connection all use Transport.Ble.
        state.connection.currentMIDIInOut = ConnectionMaterial.create(
            "piano", Transport.Ble, MIDIInID("in", Transport.Ble), MIDIOutID("out", Transport.Ble), MIDIDevice("dev", Transport.Ble, emptyList())
        )
        val sysEx = object : SysExSongFileExporter {
            override fun transfer(source: Uri, protect: Boolean, requestProtect: Boolean): Observable<Any> = Observable.just(0.0, 0.5, 1.0)
        }
        // The store's TestScheduler is never advanced, so no work scheduled on it runs.
        val export = SongExportService(ThrottledStateStore(state, throttleScheduler = TestScheduler()), SongFileExporter(10504, sysEx, YfiepErrorMapper(), fake()), fake<AudioInOutSetup>())

        // toList collects every emission up to completion, so the export must complete;
        // blockingGet waits for that.
        assertEquals(listOf<Any>(0.0, 0.5, 1.0), export.load(Uri.parse("file:///songs/Take1.mid"), false).toList().blockingGet())
    }
}
