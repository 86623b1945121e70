/*
 * Builds and holds the object graph behind three MIDI device services (USB, BLE and RTP over the
 * network), handing each one out through a public getter. Apart from scheduler, yamahaLink,
 * rtpSettings and yamahaImpl, which are set during construction, every member is `by lazy`. A
 * member is therefore built on its first request, and later requests return that same instance.
 * The first call to getUsbDiscovery, getDiscoveryService or getRtpService builds its whole branch
 * through the private getters. Each service gets its own named single-thread scheduler plus the
 * shared one passed in.
 */
package app.connection

import android.content.Context
import app.bridge.ExecutorA as GetIdentityReply
import app.identity.MidiDeviceInOutPairMapper
import app.midi.MidiOutRepositoryFactory
import app.midi.UsbInServiceCreator
import app.midi.UsbIoGroupCreator
import app.midi.UsbMidiDeviceCreator
import app.midi.UsbMidiDeviceManager
import app.midi.UsbMidiInIdCreator
import app.midi.UsbMidiOutIdCreator
import app.network.rtp.RtpDeviceInfoMapper
import app.network.rtp.RtpMidiDeviceManager
import app.network.rtp.ViewFactory
import ble.midi.BleMidiConnector
import ble.midi.BleMidiConnector2
import ble.midi.BleMidiDeviceMapper
import ble.midi.InIDCreator
import ble.midi.MidiDeviceFactory
import ble.midi.MidiDeviceService
import ble.midi.MidiInManager
import ble.midi.MidiOutManager
import ble.midi.MidiPortIdFactory
import com.dalratix.sp_front.yamahartp.YamahaRTPMIDIImpl
import io.reactivex.internal.schedulers.RxThreadFactory
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.Scheduler

class AppComponents(context: Context,
                    getIdentityReply: GetIdentityReply,
                    ucScheduler: Scheduler) {

    /**
     * Shared scheduler, passed as the last argument to every service and exposed through
     * getScheduler.
     */
    private val scheduler: Scheduler = ucScheduler

    /**
     * Lazy initializers may use properties declared further down because they run only on first
     * access, after construction; a plain initializer may use only constructor parameters and
     * properties above it.
     */
    private val usbDeviceRegistry: UsbMidiInIdCreator by lazy { UsbMidiInIdCreator() }// for USB-MIDI devices
    private val nsdDeviceRegistry: UsbMidiOutIdCreator by lazy { UsbMidiOutIdCreator() }

    private fun getRtpTransport() = midiSessionFactory
    @JvmName("provideRtpSession") private fun getRtpSession() = rtpSession


    private val  usbMidiService: UsbMidiDeviceManager by lazy {
        // The chain resolves to UsbInServiceCreator over usbDeviceRegistry,
        // MidiOutRepositoryFactory over nsdDeviceRegistry and UsbMidiDeviceCreator over a new
        // UsbIoGroupCreator, plus a single-thread scheduler whose threads are named from
        // "usbMIDIService".
        UsbMidiDeviceManager(getUsbSession(),getUsbService(),getBleSession2(), RxJavaPlugins.createSingleScheduler(RxThreadFactory("usbMIDIService")),getScheduler())}
    /**
     * Returns bleMidiService, the MidiDeviceService built below.
     */
    fun getUsbDiscovery(): MidiDeviceService = bleMidiService
    fun getScheduler(): Scheduler = scheduler

    private val bleMidiService: MidiDeviceService by lazy {
        // The arguments resolve to the shared BleMidiConnector, a MidiInManager and a
        // MidiOutManager, and the last two wrap the same BleMidiConnector2.
        MidiDeviceService(getBleSession(),getBleTransport(),getRtpSession(), RxJavaPlugins.createSingleScheduler(RxThreadFactory("bleMIDIService")),getScheduler())
    }

    private fun getUsbSession(): UsbInServiceCreator = deviceRepository
    private fun getBleSession2(): UsbMidiDeviceCreator = portStore
    private fun getNsdSession(): UsbIoGroupCreator = bleSessionState
    private fun getDeviceRegistry(): UsbMidiInIdCreator = usbDeviceRegistry
    private fun getYamahaSession(): UsbMidiOutIdCreator = nsdDeviceRegistry
    fun getDiscoveryService(): UsbMidiDeviceManager = usbMidiService
    private fun getUsbService(): MidiOutRepositoryFactory = usbSessionState
    fun getRtpService(): RtpMidiDeviceManager = yamahaRtpService

    private val yamahaRtpService: RtpMidiDeviceManager by lazy {
        // yamahaLink, rtpSettings and yamahaImpl already exist when this runs, since they are set
        // during construction.
        RtpMidiDeviceManager(yamahaLink,rtpSettings,yamahaImpl,RxJavaPlugins.createSingleScheduler(RxThreadFactory("YamahaRTPService")),getScheduler())
    }

    private val deviceRepository: UsbInServiceCreator by lazy { UsbInServiceCreator(getDeviceRegistry()) }
    private val usbSessionState: MidiOutRepositoryFactory by lazy { MidiOutRepositoryFactory(getYamahaSession()) }
    private val bleSessionState: UsbIoGroupCreator by lazy { UsbIoGroupCreator() }
    private val portStore: UsbMidiDeviceCreator by lazy { UsbMidiDeviceCreator(getNsdSession()) }
    /**
     * Built during construction; NsdServiceDiscovery creates a new NsdDiscoveryClient only when
     * its Single is subscribed.
     */
    private val yamahaLink: ConnectionProvider = NsdServiceSearcher(ServiceType.AppleMIDI,NetworkPortInfoMapper(),NsdServiceDiscovery(context))
    private val rtpSettings: ViewFactory = RtpDeviceInfoMapper()
    private val yamahaImpl = YamahaRTPMIDIImpl()

    private val midiSessionFactory: MidiPortIdFactory by lazy { MidiPortIdFactory() }
    private val bleSettings: InIDCreator by lazy { InIDCreator() }
    private fun getBleSettingsCache(): InIDCreator {
        return bleSettings
    }
    @JvmName("provideTransportBinder") private fun getTransportBinder(): MidiDeviceFactory {
        return transportBinder
    }

    /**
     * Built on first use of contextBuilder: MidiDeviceFactory over InIDCreator and
     * MidiPortIdFactory, which BleMidiDeviceMapper then wraps.
     */
    private val transportBinder: MidiDeviceFactory by lazy {MidiDeviceFactory(getBleSettingsCache(),getRtpTransport())}
    private val transportFactory: BleMidiDeviceMapper by lazy { BleMidiDeviceMapper(getTransportBinder()) }
    @JvmName("provideTransportFactory") private fun getTransportFactory(): BleMidiDeviceMapper {
        return transportFactory
    }
    /**
     * The only BleMidiConnector instance: bleClient, usbClient and yamahaClient all return it, so
     * every holder of any of those getters shares one connector.
     */
    private val contextBuilder: BleMidiConnector by lazy { BleMidiConnector(context, getTransportFactory()) }
    @JvmName("provideContextBuilder") private fun getContextBuilder(): BleMidiConnector = contextBuilder

    /**
     * getBleClient returns usbClient, which is contextBuilder, so this is the same connector
     * MidiDeviceService receives through getBleSession.
     */
    private val packetTransport: BleMidiConnector2 by lazy { BleMidiConnector2(getBleClient(), MidiDeviceInOutPairMapper(),getIdentityReply) }
    private val bleClient: BleMidiConnector by lazy { getContextBuilder() }
    private val usbClient: BleMidiConnector by lazy { getContextBuilder() }
    private val yamahaClient: BleMidiConnector by lazy { getContextBuilder() }
    private val rtpTransport: MidiInManager by lazy { MidiInManager(getPacketTransport()) }
    /**
     * Because packetTransport is lazy and created once, MidiInManager and MidiOutManager share one
     * BleMidiConnector2.
     */
    private val rtpSession: MidiOutManager by lazy { MidiOutManager(getPacketTransport()) }

    @JvmName("providePacketTransport") private fun getPacketTransport(): BleMidiConnector2 = packetTransport
    private fun getBleSession(): BleMidiConnector = bleClient
    @JvmName("provideBleClient") private fun getBleClient(): BleMidiConnector = usbClient
    /**
     * Public; hands out the connector the BLE service also uses internally.
     */
    @JvmName("provideYamahaClient") fun getYamahaClient(): BleMidiConnector = yamahaClient
    private fun getBleTransport(): MidiInManager = rtpTransport
   }
