/*
 * Builds and holds one shared instance of each MIDI and SysEx collaborator, exposed to use-cases
 * through typed getters. Most services sit behind a Kotlin lazy delegate, so each is built on the
 * first read of its getter and reused afterwards. A lazy body reads other getters, which builds
 * their dependencies in turn: sysExTimeout needs receiver, which needs preferenceStore and
 * responseStore. Eager fields are assigned in declaration order, so getters should be read only
 * after construction, when responseStore, sysExScheduler, messageBuilder and osUtility are set.
 * Worker schedulers are single-threaded, and results are delivered on ucScheduler.
 */
package app.firmware

import app.bridge.ExecutorA
import app.bridge.ExecutorB
import app.bridge.InputAttacher
import app.bridge.SenderAttacher
import app.converter.IdentityRequestQuery
import app.converter.InstrumentNameQuery
import app.converter.MidiMessageStream
import app.converter.ParameterController
import app.crypto2.FileSystem
import app.data.ChannelTarget
import app.data.CompositeResponseParser
import app.data.DataPacketParser
import app.data.DataRequestParser
import app.data.DataRetryRequestParser
import app.data.ExportRequestAckParser
import app.data.ExportResultParser
import app.data.ImportResultParser
import app.data.ResponseParser
import app.data.UpdateResultParser
import app.dialog.MidiControlSurface
import app.dialog.ValueProvider
import app.logging.Logger
import app.midi.parameter.KeyboardCommands
import app.midi.parameter.ResultParser
import app.midi.parameter.SpcMessageParser
import app.bravalor.ConcatBravaLor
import app.bravalor.MessageBuilder
import app.bravalor.ObservableBravaLorAdapter
import app.bravalor.Timeout
import app.bravalor.TimeoutSendReceive
import com.dalratix.sp_front.osutility.OsFileStorage
import io.reactivex.Scheduler
import io.reactivex.internal.schedulers.RxThreadFactory
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.TimeUnit

/**
 * Holder class to share dependencies across use-cases.
 */
class ServiceContainer(private val ucScheduler: Scheduler, private val logger: Logger) {

    /**
     * Built eagerly; requestSenderLazy passes it to MidiInputSession when receiver is first read.
     */
    val preferenceStore: InputAttacher = MidiInputHub()

    /**
     * Gets its own single-thread scheduler for processing and notifies on ucScheduler; the getter
     * exposes it only as a ValueProvider.
     */
    private val timingClockLazy: Lazy<MidiMessageStream>   = lazy { MidiMessageStream(receiver, RxJavaPlugins.createSingleScheduler(RxThreadFactory("timingClockReceiver")), ucScheduler) }
    val timeoutLazy: ValueProvider
        get() = timingClockLazy.value

    /**
     * Sends through commandQueue, so first use also builds IdentityRequestFactory on the shared
     * sysExScheduler.
     */
    private val identityReplyLazy: Lazy<IdentityRequestQuery>    = lazy { IdentityRequestQuery(commandQueue, RxJavaPlugins.createSingleScheduler(RxThreadFactory("getIdentityReply")), ucScheduler) }
    val midiConfig: ExecutorA
        get() = identityReplyLazy.value

    /**
     * Reads sysExParser, which builds parserLazy and with it timeout and the parser logger.
     */
    private val instrumentNameLazy: Lazy<InstrumentNameQuery> = lazy { InstrumentNameQuery(sysExParser, KeyboardCommands(), RxJavaPlugins.createSingleScheduler(RxThreadFactory("getInstrumentName")), ucScheduler) }
    val deviceConfig: ExecutorB
        get() = instrumentNameLazy.value

    /**
     * A single instance wrapping the parser logger; every lazy that writes out receives this same
     * settingsStore.
     */
    private val configLazy   = lazy { LoggingMidiOut(parser) }
    val settingsStore: SenderAttacher
        get() = configLazy.value

    /**
     * Song file import handler.
     */
    private val sysExImporterLazy = lazy { MidiFileExporter(ChannelTarget(), createHandlers(), receiver, settingsStore, ChangeGuideTypeUC(), 768, osUtility, RxJavaPlugins.createSingleScheduler(RxThreadFactory("spcSysEXSongFileImporter")), ucScheduler) }
    val sysExFileParser: SysExSongFileImporter
        get() = sysExImporterLazy.value

    /**
     * Runs on sysExScheduler with a period of 1 second, so its work is serialized with the other
     * senders sharing that thread.
     */
    private val sysExTimeoutLazy = lazy { SpcRequestSender(KeyboardCommands(), settingsStore, sysExTimeout, timeout, 1L, TimeUnit.SECONDS, sysExScheduler) }
    val sysExSongImporter: CableStateFactory
        get() = sysExTimeoutLazy.value

    /**
     * Song file export handler.
     */
    private val sysExExporterLazy = lazy {
        // The importer, exporter and firmware updater each call createHandlers and construct
        // ChangeGuideTypeUC separately, so no parser or error-mapper instance is shared among
        // them. Only the exporter takes two delays, 768 and 106.
        SongFileTransfer(
            generator = ChannelTarget(),
            parser = createHandlers(),
            midiMessageReceiver = receiver,
            midiOut = settingsStore,
            spcResultToCoreError = ChangeGuideTypeUC(),
            unprotectedDelay = 768,
            protectedDelay = 106,
            exportFileReaderFactory = FileDataSource(osUtility),
            processScheduler = RxJavaPlugins.createSingleScheduler(RxThreadFactory("spcSysEXSongFileExporter")),
            notifyScheduler = ucScheduler
        )
    }
    val sysExSongExporter: SysExSongFileExporter
        get() = sysExExporterLazy.value

    /**
     * Firmware update handler.
     */
    private val sysExFirmwareLazy = lazy {
        // Wired like the exporter but with a single readTimeout of 768 and its own named scheduler
        // thread.
        ResetSource(
            generator = ChannelTarget(),
            parser = createHandlers(),
            midiMessageReceiver = receiver,
            midiOut = settingsStore,
            spcResultToCoreError = ChangeGuideTypeUC(),
            readTimeout = 768,
            exportFileReaderFactory = FileDataSource(osUtility),
            processScheduler = RxJavaPlugins.createSingleScheduler(RxThreadFactory("spcSysEXFirmwareUpdate")),
            notifyScheduler = ucScheduler
        )
    }
    val sysExFirmwareUpdate: FirmwareTransferApi
        get() = sysExFirmwareLazy.value


    /**
     * Builds a new composite on each call, so each caller gets its own instance holding the same
     * seven parsers in a fixed list order.
     */
    private fun createHandlers(): ResponseParser = CompositeResponseParser(
        listOf(
            ImportResultParser(),
            ExportRequestAckParser(),
            ExportResultParser(),
            UpdateResultParser(),
            DataRequestParser(),
            DataPacketParser(),
            DataRetryRequestParser()
        )
    )

    /**
     * Backs the private sysExParser getter; preferenceLazy below reads instrumentHandlerLazy
     * instead.
     */
    private val parserLazy   = lazy { ParameterSenderFactory(scheduler = sysExScheduler, sequenceCreator = timeout, midiLogger = parser, timeoutDuration = 3L) }
    val preferenceLazy: MidiControlSurface
        get() = instrumentHandlerLazy.value

    /**
     * First access builds most of the container: settingsStore, sysExPoller, sysExSender,
     * sysExReceiver, sysExSongImporter and sysExTimeout are all created if absent.
     */
    private val instrumentHandlerLazy   = lazy { ParameterController(settingsStore, sysExPoller, sysExSender, sysExReceiver, sysExSongImporter, KeyboardCommands(), sysExTimeout, RxJavaPlugins.createSingleScheduler(RxThreadFactory("instrument")), ucScheduler, logger, parser) }

    /**
     * Combines receiver with the eager responseBuffer; the result is passed as sysExTimeout to the
     * poller, sender, reset sender, controller and SpcRequestSender.
     */
    private val responseRouterLazy   = lazy { ChangeAudioFineTuneUseCase(receiver, responseBuffer, parser) }
    val sysExTimeout: ChangeStyleStartStopUseCase
        get() = responseRouterLazy.value

    /**
     * Wraps the shared messageBuilder; this one Timeout is reused by the poller, the reset sender,
     * commandQueue and SpcRequestSender.
     */
    private val paramSenderLazy = lazy { TimeoutSendReceive(messageBuilder) }
    val timeout: Timeout
        get() = paramSenderLazy.value

    private val requestSenderLazy   = lazy { MidiInputSession(preferenceStore, responseStore) }
    val receiver: MidiMessageReceiver
        get() = requestSenderLazy.value
    val responseStore: MidiParserListener = MidiParserCallbacks()

    val responseBuffer: ResultParser = SpcMessageParser()
    private val sysExParser: ParameterRequestSenderFactory
        get() = parserLazy.value

    // Shared by the identity request and parameter request senders.
    val sysExScheduler: Scheduler = RxJavaPlugins.createSingleScheduler(RxThreadFactory("MusicalInstrumentInjector.scheduler (IdentityRequestSender or PRSender)"))

    /**
     * Takes the same dependencies as the reset sender, but with timeoutDuration 3L instead of 15L.
     */
    private val sysExPollerLazy = lazy { ParameterRequestSender(settingsStore, sysExTimeout, sysExScheduler, timeoutDuration = 3L, sequenceCreator = timeout) }
    val sysExPoller: PartOnOff
        get() = sysExPollerLazy.value

    /**
     * Built eagerly; commandQueue passes it to IdentityRequestFactory.
     */
    val sysExCodec: FileNameMaker = SysExReplyParser(ManufacturerLookup())

    private val paramSenderBuilderLazy = lazy { MidiMessageLogger(logger, ChangeGuideTypeUC()) }
    private val parser: KeyboardOptionsProvider
        get() = paramSenderBuilderLazy.value

    /**
     * Allows up to 10 retries and wraps the shared messageBuilder in its own
     * ObservableBravaLorAdapter rather than using timeout.
     */
    private val sysExSenderLazy = lazy { RetryingCommandSender(settingsStore, sysExTimeout, ObservableBravaLorAdapter(messageBuilder), sysExScheduler, retries = 10, updateListener = ChangeGuideTypeUC()) }
    val sysExSender: SelectChordRangeUseCase
        get() = sysExSenderLazy.value

    private val sysExReceiverLazy = lazy { ParameterResetSender(settingsStore, sysExTimeout, sysExScheduler, timeoutDuration = 15L, sequenceCreator = timeout) }
    val sysExReceiver: PrrSender
        get() = sysExReceiverLazy.value


    /**
     * Shared by timeout and by the adapter in sysExSenderLazy; being eager, it is set before
     * either lazy can run after construction.
     */
    private val messageBuilder: MessageBuilder = ConcatBravaLor()

    /**
     * Given a 1-second period, timeout, sysExCodec and the shared sysExScheduler.
     */
    private val commandQueueLazy   = lazy { IdentityRequestFactory(1L, TimeUnit.SECONDS, timeout, sysExCodec, sysExScheduler) }
    val commandQueue: AbRepeatRange
        get() = commandQueueLazy.value

    /**
     * Passed directly to the importer and wrapped in a new FileDataSource for the exporter and
     * firmware updater.
     */
    private val osUtility: FileSystem = OsFileStorage()



}
