/*
 * Drives the network MIDI device manager with a recording engine and a browser that finds two
 * ports. Everything runs on trampoline schedulers, so each step has finished by the time its call
 * returns.
 */
package app.network.rtp

import app.connection.ConnectionProvider
import app.connection.NetworkPortInfo
import app.connection3.MIDIRawPacket
import com.dalratix.sp_front.core.error.LogicError
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import rtpmidi.YamahaRtpMidi
import java.net.Inet4Address
import java.net.InetAddress

/**
 * A Wi-Fi instrument found on the network is listed as a MIDI device; connecting opens one engine
 * session whose output sends the packets' bytes and whose input gets what the engine receives;
 * a second device can't connect while one is; disconnecting ends the session and reports the device.
 */
class RtpMidiDeviceManagerTest {
    private val engine = object : YamahaRtpMidi {
        // Each engine call as text, in call order.
        val calls = mutableListOf<String>()
        // The manager sets this callback, and the test calls it to deliver an incoming message.
        override var receivedMessage: ((List<UByte>) -> Unit)? = null
        override fun startSession(address: String, port: ULong) { calls += "start $address $port" }
        override fun endSession() { calls += "end" }
        override fun send(message: List<UByte>) { calls += "send ${message.map { it.toInt() }}" }
    }
    private val instrument = NetworkPortInfo("P-525", InetAddress.getByName("10.1.2.3") as Inet4Address, 5004)
    /**
     * A loopback port, which the device list leaves out.
     */
    private val loopback = NetworkPortInfo("self", InetAddress.getByName("127.0.0.1") as Inet4Address, 5004)
    private val browser = object : ConnectionProvider {
        // Emits both ports once.
        override fun search(): Observable<List<NetworkPortInfo>> = Observable.just(listOf(instrument, loopback))
    }

    @Test
    fun connectsSendsReceivesAndDisconnects() {
        val manager = RtpMidiDeviceManager(browser, RtpDeviceInfoMapper(), engine, Schedulers.trampoline(), Schedulers.trampoline())
        // One device list arrives, and it holds only the non-loopback port.
        val devices = manager.getOutputChannel().test().values().single()
        assertEquals(1, devices.size)
        val device = devices.single()
        assertEquals("P-525", manager.describe(device))

        // check() starts the engine session at the port's address and port number, and returns the
        // input and output for it.
        val (input, output) = manager.check(device).blockingGet()
        assertEquals(listOf("start 10.1.2.3 5004"), engine.calls)
        // The bytes 0x90, 0x3C and 0x64 are sent as 144, 60 and 100.
        output.send(listOf(MIDIRawPacket(listOf(0x90u, 0x3Cu, 0x64u)))).blockingAwait()
        assertEquals("send [144, 60, 100]", engine.calls.last())
        val received = input.getInput().test()
        // One received message arrives as one list holding one packet with its bytes.
        engine.receivedMessage!!(listOf(0xF8u))
        assertEquals(listOf(0xF8u.toUByte()), received.values().single().single().data)

        // A different device can't connect while a session is open.
        manager.check(RtpDeviceInfoMapper().create(instrument.copy(name = "other"))).test()
            .assertError { it is LogicError }

        // Subscribing before open() catches the device that gets disconnected.
        val disconnected = manager.getRoot().test()
        // Calling open() on the connected device ends its session.
        manager.open(device).blockingAwait()
        assertEquals("end", engine.calls.last())
        disconnected.assertValue(device)
        received.assertComplete()
        // Once the device is disconnected, the output gives an error on send.
        assertTrue(output.send(listOf(MIDIRawPacket(listOf(0xF8u)))).test().errorCount() == 1)
    }
}
