/*
 * Core's companion keeps the one running instance and runs the process-wide start plus the
 * foreground and background switches; the switches return early until start has run, and start
 * itself returns once an instance exists. The instance answers the ServiceLocator's many getters:
 * most hand back a field built on first read, a repository or device asked of the containers, or
 * an audio engine member, while the fine-tune estimator is made anew on each call. Many getters
 * share one object, so state kept in it is seen under every name. Three schedulers are fixed at
 * construction: a single-thread one for use cases, the main thread for notifications, the
 * computation pool for delays.
 */
package app.di

import actions.EnhanceSongPlayModeChangingFlagControl
import actions.FlagGuardedProcessControl
import actions.SongRecordModeFlagControl
import actions.ValueBackupProcess
import android.content.Context
import app.action.ChannelAdjustAction
import app.action.ResetModeAction
import app.action.VoiceSelectMenuAction
import app.audio3.AnalyzeAudioSS
import app.audio3.AnalyzeRecommendedStyleSS
import app.audio3.AnalyzeSectionSS
import app.audio3.ArrangePatternProvider
import app.audio3.AudioAnalysisDataToState
import app.audio3.AudioAnalysisDataUpdater
import app.audio3.AudioFileUrlResolver
import app.audio3.AudioFineTuneEstimator
import app.audio3.AudioInputRouter
import app.audio3.AudioOutputController
import app.audio3.AudioPlaybackChain
import app.audio3.BarlineCorrectionService
import app.audio3.ChangeAudioFineTuneUC
import app.audio3.ChangeAudioSongPitch
import app.audio3.ChangeAudioSongPlayPositionUC
import app.audio3.ChangeTrimmingFileName
import app.audio3.ChangeTrimmingRangeUC
import app.audio3.CorrectChordAndKeyUC
import app.audio3.CurrentRalreRixProvider
import app.audio3.DecodeAudioForAnalysisSS
import app.audio3.DemoAudioSongsChange
import app.audio3.DisconnectAudioStopper
import app.audio3.GetLyrics
import app.audio3.AnalyzeMusicStructureSS
import app.audio3.PlayAudioSS
import app.audio3.RecommendedPatternAnalyzer
import app.audio3.RecordAudioSS
import app.audio3.SetupAudioInOutSS
import app.audio3.SetupGalsaZaSS
import app.audio3.ShowRecommendedPatternMessageSS
import app.audio3.SimplifyChordSS
import app.audio3.SkipCoordinator
import app.audio3.TurnOffAllGuideLampsSS
import app.audio3.WaveformDisplayLoader
import app.audioengine.AudioEngine
import app.backup.AnalyticsEventUC
import app.backup.AppLaunchUC
import app.backup.BackgroundEntryUC
import app.backup.ForegroundFromIntentUC
import app.backup.GlobalBackupState
import app.backup.InitLocalBackup
import app.backup.InitializeStateUC
import app.backup.InitializeVoiceSetSS
import app.backup.LocalBackupRestorer
import app.backup.OnDidEnterBackgroundUC
import app.backup.OnDidForegroundUC
import app.backup.ShowDirectSelectMessage
import app.backup.UserNotifier
import app.backup.VoiceSetValueUpdater
import app.autofire.FeatureContainer
import app.autofire.ProcessDependencies
import app.autofire.process
import app.bravalor.BravaLor
import app.bravalor.ConcatBravaLor
import app.bravalor.ObservableBravaLor
import app.bravalor.ObservableBravaLorAdapter
import app.chord.select.ChordCandidateProviderImpl
import app.chord.select.ClearChordEditModeAndPopupUC
import app.chord.select.PlaybackPositionController
import app.chord.select.ScrollChordUseCase
import app.chord.select.SeekPlayPositionFromChord
import app.chord.select.SelectChordRangeUC
import app.connection.AppComponents
import app.crypto2.AppVersion
import app.crypto2.SystemCurrentTime
import app.debug.DevDisconnectUseCase
import app.demo2.ChangeDemoPlayStopUCImpl
import app.demo3.DemoSmfLoader
import app.di.FileNameValidator
import app.di.FileUriResolver
import app.di.TapTempo
import app.di.TimestampFormatter
import app.di.UuidGenerator
import app.dialog.TextFormatter
import app.error.ResultTransformer
import app.export.AudioToScoreSetup
import app.export.PlayerStopHandler
import app.firmware.ServiceContainer
import app.firmware4.FirmwareDownloader
import app.keyboard.LayerSwitchPolicy
import app.localize.LocalizedStrings
import app.logging.Logger
import app.lyric.ScrollLyricUC
import app.message.ShowMessageUc
import app.metronome.MetronomeStartStop2
import app.midi2.AnalyzeSmfForScoreUc
import app.midi2.AnalyzeSmfSs
import app.midi2.ChangeMidiAbRepeatRange
import app.midi2.ChangeMidiSongAbsoluteTempoUC
import app.midi2.ChangeMidiSongGuideUC
import app.midi2.ChangeMidiSongPlayPosition
import app.midi2.ExecuteSMFAnalyze
import app.midi2.FetchAndUpdateMidiSongParameters
import app.midi2.FetchAndUpdateSongPart
import app.midi2.RecordMIDISS
import app.midi2.ResetSongStateOnDisconnected
import app.midi2.ScoreDrawDataCreator
import app.midi2.SmfImportActions
import app.midi2.SongFileImport
import app.midi3.ExportMidiIfPossible
import app.midi3.PrepareUserMidiSmf
import app.mixing.CategoryVoiceLookup
import app.mixing.ChangeMainCategorySubCategoryUCImpl
import app.mixing.ChangePartOnOffUC
import app.mixing.ChangePartVoiceAndReversalUC
import app.mixing.ChangeSplitpointUC
import app.mixing.ChangeVoiceGroupWithoutChangeAppModeSS2
import app.mixing.ChangeVoiceListInSearchInputTextUCImpl
import app.mixing.EndSearchVoiceUCImpl
import app.mixing.InitializeVoiceSetForSingle
import app.mixing.VoiceListUpdateUC
import app.mixing.VoiceSetInitializer
import app.model3.ConnectionHostName
import app.model3.ConnectionInputPassword
import app.musiclibrary.EnterMusicLibrarySS
import app.musiclibrary.MusicLibrarySongIdsSS
import app.musiclibrary.MusicLibraryUseCase
import app.navigation.AppModeEntryRouter
import app.navigation.ChangeAppModeUseCase
import app.navigation.NavigationRouter
import app.navigation.ScreenActionList
import app.platform.BusyStateNotifier
import app.platform.FirebaseEventLogger
import app.platform.MessengerTextSizeCalculator
import app.platform.MusicLibraryAuthorization
import app.platform.NotificationBridge
import app.platform.PdfDriverChannel
import app.platform.PdfScoreDriver
import app.platform.PermissionRequesterImpl
import app.platform.VideoPlayerChannel
import app.playback.PresetMidiCacheLoader
import app.playback.SongSelectSender
import app.playback.ToPresetMIDIPlayModeUCImpl
import app.ralrerix.BelsaniaPatternEstimatorErrorMapper
import app.recording.ChangeRecordingStateUseCase
import app.recording.InitializeRecordingStateOnModelChangeUC
import app.recording.MidiRecordingControl
import app.recording.RecordingUC
import app.recording.SaveRecordedSongUC
import app.registration.AudioAnalysisUpdater
import app.registration.LoadRegistrationSequence
import app.registration.LoadSongCategorySS
import app.registration.LoadVoiceCategory
import app.registration.PartOnOffLoader
import app.registration.PartStateBuilder
import app.registration.PartValueBuilder
import app.registration.RegistrationDataMapper
import app.registration.RegistrationInfoLoader
import app.registration.RegistrationLoadVoiceSSImpl
import app.registration.RegistrationPartFilter
import app.registration.RegistrationSaver
import app.registration.RegistrationSaver2
import app.registration.RegistrationStateInitializer
import app.registration.SystemGroupLoader
import app.registration.TargetPartsMapper
import app.registration.UserMidiPlayModeSelector
import app.repository.AppContainer
import app.repository.InstrumentSongCatalog
import app.repository.SongCategoryProvider
import app.repository.VoiceCatalog
import app.rhythm.InitializeRhythmStateUC
import app.rhythm.RhythmSynchroStartUC
import app.rhythm.RhythmUCImpl
import app.score.ChangeScorePageUC
import app.state.AppState
import app.store.AppStore
import app.store.ThrottledStateStore
import app.style2.ChangeMainCategoryUC
import app.style2.ChangeStyleGroupWithoutChangeAppModeSS
import app.style2.ChangeStyleSectionSelectUC
import app.style2.ChangeStyleSelectUC
import app.style2.ChangeStyleStartStopUCImpl
import app.style2.ChangeStyleSynchroStartOnOff
import app.style2.ChangeSubCategoryStyleUC
import app.style2.EndSearchStyleUC
import app.style2.InitializeStyleStateUC
import app.style2.SetStyleDefaultsUC
import app.style2.StartStopStyle
import app.style2.StyleBackingPlayMode
import app.style2.StyleSearchChanger
import app.sync2.SyncCoordinator
import app.tempo.ChangeSystemTempoUC
import app.uri.FirmwareUpdateService
import app.uri.SongExportService
import app.usecase.AccessPointInfoCollector
import app.usecase.AddOnDisconnectedErrorSSImpl
import app.usecase.AutomaticConnectionUC
import app.usecase.ChangeAppModeWhenDisconnectedSS
import app.usecase.ConnectInstrumentUseCaseImpl
import app.usecase.DisconnectSSForFetchingAP
import app.usecase.DisconnectUC
import app.usecase.AfterDisconnectedSSImpl
import app.usecase.InstrumentConnector
import app.usecase.MaterialConnector
import app.usecase.RtpDisconnectedSignals
import app.usecase.ScanAllMIDIDevicesUC
import app.usecase.ScanUseCaseImpl
import app.usecase.SelectAccessPointInformationUC
import app.usecase.SelectConnectionMaterialUC
import app.usecase.SendMaterialUCImpl
import app.usecase.StopRecordingWhenDisconnectedSS
import app.usecase2.BackupRestoreFileSS
import app.usecase2.ChangeMasterEqUseCase
import app.usecase2.ChangeMicSettingUCImpl
import app.usecase2.ChangeMicTypeUCImpl
import app.usecase2.ChangeTransposeSongUC
import app.usecase2.InitializeUtilityStateOnModelChangeUC
import app.usecase2.UnzipFileUC
import app.usecase3.AnalysisDbDownloadNotifier
import app.usecase3.AnalysisEngineResource
import app.usecase3.ChangeABRepeatRangeUCImpl
import app.usecase3.ChangeAudioEqUseCase
import app.usecase3.ChangeMIDIEditFileNameUCImpl
import app.usecase3.ChangeMIDIEditMixUC
import app.usecase3.ChangeMIDIPartChannelAutoUseCase
import app.usecase3.ChangeMelodySuppressorOnOffUseCase
import app.usecase3.ChangeMidiEditQuantize
import app.usecase3.ChangeScoreLeftPartChannelUCImpl
import app.usecase3.ChangeScoreRightPartChannelUseCase
import app.usecase3.ChangeSongDisplayAreaSizeUseCase
import app.usecase3.ChangeSongGroupWithoutChangeAppModeSS
import app.usecase3.ChangeSongMode
import app.usecase3.ChangeTempoSongUC
import app.usecase3.ChangeSongModeForStyleBackingSS
import app.usecase3.ClearSongOnInstrumentSS
import app.usecase3.FileExtensionChecker
import app.usecase3.InitializeSongStateOnModelChange
import app.usecase3.MakeSongSelectableSS
import app.usecase3.PlayUC
import app.usecase3.PlaybackModeRouter
import app.usecase3.PlaybackTransitions
import app.usecase3.PlaylistTransport
import app.usecase3.PlaylistUCImpl
import app.usecase3.RecordingTransitions
import app.usecase3.ResourceUnzipperImpl
import app.usecase3.SongListChangeUC
import app.usecase3.SongListLoader
import app.usecase3.StyleBackingExporter
import app.usecase3.TimeSignatureLocator
import app.usecase3.ToIdleModeUseCase
import app.usecase3.TransportController
import app.usecase3.UnsavedChangesChecker
import app.usecase3.UpdateTimer
import app.usecase3.UserScanAll
import arrange.ArrangeCatalog
import arrangement.NoteArranger
import com.dalratix.kotlinpaalib.ScoreAnalyzer
import com.dalratix.kotlinsmfutilitylib.SMFAnalyzer
import com.dalratix.kotlinstylerecommenderlib.KotlinStyleRecommender
import com.dalratix.kotlinstylerecommenderlib.rxkotlinstylerecommender.RxKotlinStyleRecommender
import com.dalratix.sp_front.ralrerix.arrangenotecreator.chordtonoteconverter.ChordNoteConverter
import com.dalratix.sp_front.FlagPairChecker
import com.dalratix.sp_front.FreeSpaceProvider
import com.dalratix.sp_front.MainActivity
import com.dalratix.sp_front.SmartPianistApplication
import com.dalratix.sp_front.StorageFilePicker
import com.dalratix.sp_front.core.error.ErrorEnhancer
import com.dalratix.sp_front.osutility.OsFileStorage
import com.dalratix.sp_front.osutility.ZipExtractor
import io.flutter.plugin.common.BinaryMessenger
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.schedulers.RxThreadFactory
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import jp.co.dalratix.emi.usbaudiomidilib.UsbUtil
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.NetworkReachabilityImpl
import usecase.ChangeEachKeySettingImpl
import usecase.ChangeEachKeySettingTuneUC
import usecase.ChangeEachKeyVolume
import usecase.ChangePianoVoiceUC
import usecase.InitPianoStateUC

/**
 * The app's services (the one ServiceLocator), made once by the layer's start and read through the
 * injector by every use case. Each service is built on its first use and then shared. The
 * instrument's MIDI services come from ServiceContainer, the MIDI devices from AppComponents and
 * the repositories from AppContainer; the front end's activity and its engine's messenger serve
 * the permission requests and the channels to the front end.
 */
@OptIn(ExperimentalStdlibApi::class)
class Core(
    private val context: Context,
    private val activity: MainActivity,
    private val messenger: BinaryMessenger,
) : ServiceLocator {
    /**
     * Process-wide state shared by every caller in the process: instance and featureContainer
     * can't be read before start assigns them, since a lateinit read then throws
     * UninitializedPropertyAccessException; the two switches below check isInitialized first for
     * that reason.
     */
    companion object {
        /**
         * The running services, made once by start.
         */
        lateinit var instance: Core
            /**
             * With the setter private, start is the one place that assigns instance, and its guard
             * keeps that to a single assignment per process.
             */
            private set

        /**
         * Assigned in start after injector, because FeatureContainer keeps a lambda that reads
         * injector each time it runs rather than a copy taken when the container is built.
         */
        lateinit var featureContainer: FeatureContainer
            /**
             * Only start writes it; code that reads it before start has run gets the lateinit
             * exception.
             */
            private set

        /**
         * Starts the layer once per process, on the front end's activity and its engine's
         * messenger: the services (the injector every use case reads), the features' presenters
         * and action handlers (the application's appService), and the natives its classes use.
         */
        fun start(application: SmartPianistApplication, activity: MainActivity, messenger: BinaryMessenger) {
            // A repeat call returns here without touching anything, so the first Core keeps the
            // activity and messenger it was built with even when a later call passes new ones.
            if (::instance.isInitialized) return
            // Runs before any assignment: if System.loadLibrary throws UnsatisfiedLinkError,
            // instance stays unset, the switches stay inert and a later start call tries again
            // from this point.
            System.loadLibrary("native-lib")
            // The application goes in as the Context, so every context-based service here
            // (strings, package info, audio engine, trimmer, firmware download) gets the
            // application rather than the activity; the constructor builds only the schedulers,
            // logger, store and the two BravaLor objects, and everything else waits for its first
            // read.
            instance = Core(application, activity, messenger)
            // The injector points at this instance from here on; the report handlers built later
            // in start read it while being constructed, so this assignment has to stay above that
            // read.
            injector = instance
            // Forces the errorOutput lazy, so ProcessDependencies and enhanceErrorOutput() hand
            // out the same ErrorEnhancer.
            ProcessDependencies.errorOutput = instance.enhanceErrorOutput()
            // The single-thread scheduler that getScheduler() and getUcScheduler() also return, so
            // work routed through ProcessDependencies runs on the same thread as the services
            // built with it.
            ProcessDependencies.ucScheduler = instance.getUcScheduler()
            // The root queue itself goes to ProcessDependencies, while getBravaLor() and
            // provideBravaLor() hand out the adapter built over this same root.
            ProcessDependencies.rootObservableBravaLor = instance.rootObservableBravaLor
            // getStore() and getLocalize() are evaluated now, which builds the LocalizedStrings;
            // the lambda defers the injector read until FeatureContainer calls it.
            featureContainer = FeatureContainer(instance.getStore(), instance.getLocalize(), { injector })
            // Assigned only after FeatureContainer's constructor has returned, so the application
            // never holds the holder of a container still being built.
            application.appService = featureContainer.holder
            // The value is thrown away: reading the lazy property is what constructs each handler
            // in the list, and it does so once; because injector was set above, their construction
            // finds it.
            instance.instrumentReportHandlers
            // The USB devices' manager, which the foreground steps' USB start uses: no vendor restriction (the
            // field's default); the code base gives no priority for its MIDI thread, so the default one
            UsbUtil.init(application, false, android.os.Process.THREAD_PRIORITY_DEFAULT)
            // The app's launch steps (migrations, states and backups, audio, scans), first on the use cases' serial queue
            AppLaunchUC().initialize().process().subscribe()
            // Subscribed directly rather than through process() like the launch steps above it;
            // the trigger is the demoAutoStartTriggerUC field, built here on its first read.
            instance.getDemoAutoStartTrigger().update().subscribe()
        }

        /**
         * The app's steps when the front end's activity comes back to the foreground: those of a return from
         * another app's screen that an intent opened (the file picker, the document exporter: the device state's
         * appIsInBackgroundByIntent), else those of a return from the background. Nothing before the layer has started.
         */
        fun onForeground() {
            // Returns before touching store, which exists only once start has built the instance;
            // a foreground event arriving earlier is dropped.
            if (!::instance.isInitialized) return
            // The flag is read from the state at call time; whichever use case it picks, that
            // Completable goes through the same process() wrapper before being subscribed.
            val byIntent = instance.store.state().device.appIsInBackgroundByIntent
            (if (byIntent) ForegroundFromIntentUC().doProcess() else OnDidForegroundUC().process()).process().subscribe()
        }

        /**
         * The app's steps when the front end's activity leaves the foreground: for another app's screen that an
         * intent opened, else for the background.
         */
        fun onBackground() {
            // Same guard as onForeground: a background event before start is dropped rather than
            // reading a store that doesn't exist yet.
            if (!::instance.isInitialized) return
            // The method names differ per branch: BackgroundEntryUC runs onDidEnterBackground for
            // the intent case, OnDidEnterBackgroundUC runs doProcess otherwise; both results then
            // go through process().
            val byIntent = instance.store.state().device.appIsInBackgroundByIntent
            (if (byIntent) BackgroundEntryUC().onDidEnterBackground() else OnDidEnterBackgroundUC().doProcess()).process().subscribe()
        }
    }

    /**
     * RxJavaPlugins.createSingleScheduler gives one worker thread, named from the Core.ucScheduler
     * prefix, so tasks put on it run one at a time in submission order; every service built with
     * ucScheduler shares that thread.
     */
    private val ucScheduler: Scheduler = RxJavaPlugins.createSingleScheduler(RxThreadFactory("Core.ucScheduler"))
    /**
     * The Android main thread; services given notifyScheduler deliver their results there, where
     * view and platform calls can be made.
     */
    private val notifyScheduler: Scheduler = AndroidSchedulers.mainThread()
    /**
     * The shared computation pool, handed out through delayScheduler(); the analysis engines
     * further down call Schedulers.computation() themselves and get this same pool.
     */
    private val delayScheduler: Scheduler = Schedulers.computation()
    /**
     * One logger, passed to ServiceContainer and AppContainer and returned by getLogger() and
     * logger() alike.
     */
    private val logger: Logger = Logger.getLogger()
    /**
     * Built eagerly with a fresh AppState so it exists before start's readers and any lazy
     * service; appStateStore, getAppStore, getStore and provideStore return it, and the time
     * signature locator, the MIDI device scanners and the score SMF conversion are built on it.
     */
    private val store: AppStore = ThrottledStateStore(AppState())
    /**
     * Built from the application context at first read, which start causes through getLocalize()
     * when it builds FeatureContainer; getLocalize() and localizer() return this one formatter.
     */
    @get:JvmName("localizeLazy") // its getter would clash with the injector's getLocalize()
    private val localize: TextFormatter by lazy { LocalizedStrings(context) }
    /**
     * One ErrorEnhancer, placed in ProcessDependencies by start and returned by
     * enhanceErrorOutput().
     */
    private val errorOutput: ResultTransformer by lazy { ErrorEnhancer() }

    /**
     * The queue that runs the use cases one after another (SerialProcessor).
     */
    val rootObservableBravaLor: ObservableBravaLor = ConcatBravaLor()
    /**
     * Built eagerly over the root; getBravaLor() and provideBravaLor() return this adapter, and it
     * and ProcessDependencies reach the same ConcatBravaLor.
     */
    private val bravaLor: BravaLor = ObservableBravaLorAdapter(rootObservableBravaLor)

    /**
     * Built on the first read of a member, with the single-thread scheduler and the logger;
     * Kotlin's default lazy is synchronized, so concurrent first reads from the use case thread
     * and the main thread still get one ServiceContainer. Its members back the shared MIDI in and
     * out, the instrument getters, the identity material providers, the audio engine and the SysEx
     * transfer hub.
     */
    private val services by lazy { ServiceContainer(ucScheduler, logger) }
    /**
     * Reading midiDevices builds services first, because it takes services.midiConfig; the two
     * discovery services, the RTP service and the client for the BLE scan and connect all come
     * from here.
     */
    private val midiDevices by lazy { AppComponents(context, services.midiConfig, ucScheduler) }
    /**
     * Built on first use together with arrangeCatalog and fileDownloader, which are lazy too and
     * so get constructed at this point if nothing read them before; arrangePatternRepo() and
     * fileDownloader() return those same two objects.
     */
    private val repositories by lazy { AppContainer(logger, notifyScheduler, arrangeCatalog, context, fileDownloader) }

    /**
     * The audio nodes (players, recorder, time stretch, melody cancel, chord audition, the system
     * audio in and out) and the MIDI messages that go with the audio, sent to the instrument's
     * shared MIDI out.
     */
    private val audioEngine by lazy { AudioEngine(services.settingsStore, notifyScheduler, context) }
    /**
     * An SMF analyzer paired with a text size calculator that goes over the front end's messenger;
     * scoreAnalyzer() returns it.
     */
    private val scoreAnalyzer by lazy { ScoreAnalyzer(SMFAnalyzer(), MessengerTextSizeCalculator(messenger)) }
    /**
     * Takes the single-thread scheduler and the main thread around the recommender;
     * styleRecommender() returns it.
     */
    private val styleRecommender by lazy { RxKotlinStyleRecommender(ucScheduler, notifyScheduler, KotlinStyleRecommender()) }
    /**
     * The note arranger on a chord-to-note converter; arrangeNoteCreator() returns it.
     */
    private val arrangeNoteCreator by lazy { NoteArranger(ChordNoteConverter()) }
    /**
     * getSharedAudioIn() and sharedIn() both return this one router.
     */
    private val audioInputRouter by lazy { AudioInputRouter() }

    /**
     * Usage events go to the analytics service once the user has accepted the EULA and privacy
     * policy of the device's language (Japanese for a "ja" locale, else English, as the help does).
     */
    private val analytics by lazy {
        // Worked: a ja_JP locale gives "ja" and picks Japanese, while en_US or de_DE picks
        // English. The locale is read once, when analytics is first built, so a later locale
        // change keeps the first choice for the rest of the process.
        val language = if (Locale.getDefault().language.contains("ja")) app.platform.Language.Japanese else app.platform.Language.English
        // The language reaches the logger only through FlagPairChecker; analytics() returns the
        // logger.
        FirebaseEventLogger(FlagPairChecker(language), context)
    }

    /**
     * Public, on the activity and the main thread; musicLibraryAuthorization takes it, so building
     * the authorization also builds this requester, and permissionRequester() returns the same
     * one.
     */
    val permissionRequester by lazy { PermissionRequesterImpl(activity, notifyScheduler) }
    /**
     * Public like the requester; authorization() returns it.
     */
    val musicLibraryAuthorization by lazy { MusicLibraryAuthorization(notifyScheduler, context, permissionRequester) }
    /**
     * Bound to the activity the constructor got; storageFilePicker() and getFilePicker() return
     * this one picker.
     */
    private val storageFilePicker by lazy { StorageFilePicker(activity, notifyScheduler) }
    /**
     * pdfScoreDriver and pdfDriverChannel are two distinct objects on the same messenger:
     * actionDispatcher() and getPdfScoreDriver() return this one, actionHandler() the other.
     */
    private val pdfScoreDriver by lazy { PdfScoreDriver(messenger, notifyScheduler) }
    private val pdfDriverChannel by lazy { PdfDriverChannel(messenger, notifyScheduler) }
    /**
     * Built on the same messenger as the PDF channels; videoPlayer() returns it.
     */
    private val videoPlayerChannel by lazy { VideoPlayerChannel(messenger, notifyScheduler) }
    /**
     * Messenger-based as well; dialogCommunicator() returns it.
     */
    private val notificationBridge by lazy { NotificationBridge(messenger, notifyScheduler) }
    /**
     * Needs only the main thread; callObserver() returns it.
     */
    private val busyStateNotifier by lazy { BusyStateNotifier(notifyScheduler) }
    @get:JvmName("appVersionLazy") // its getter would clash with the injector's getAppVersion()
    private val appVersion by lazy {
        // Worked: versionName X and longVersionCode 42 give AppVersion(X, "42"); the package info
        // is read once, at the first getAppVersion() call.
        context.packageManager.getPackageInfo(context.packageName, 0).let { AppVersion(it.versionName, it.longVersionCode.toString()) }
    }

    /**
     * One ConnectInstrumentUseCaseImpl shared by commonConnectUC() and by the USB and BLE connect
     * use cases inside connectRouter.
     */
    private val connectInstrumentUseCaseImpl by lazy { ConnectInstrumentUseCaseImpl() }
    /**
     * A separate connector that commonConnectUCForFetchingAP() returns under the same
     * ConnectInstrumentUseCase type as commonConnectUC().
     */
    private val instrumentConnector by lazy { InstrumentConnector() }
    /**
     * getDisconnect() and getDisconnectUC() return this one object.
     */
    private val disconnectUC by lazy { DisconnectUC() }
    private val networkReachability by lazy { NetworkReachabilityImpl() }
    /**
     * Built on the main thread; AppContainer gets it, firmwareInfoDownloader gets it twice
     * (wrapped in a file source and as itself), and fileDownloader() returns it.
     */
    private val fileDownloader by lazy { FirmwareDownloader(notifyScheduler) }
    /**
     * Built on the store; pdfMusicalPositionMaker() returns it.
     */
    private val timeSignatureLocator by lazy { TimeSignatureLocator(store) }
    /**
     * Made with 100 and TimeUnit.MILLISECONDS; autoScrollTimer(), streamPlayer() and timer() all
     * return this one timer.
     */
    private val updateTimer by lazy { UpdateTimer(100L, TimeUnit.MILLISECONDS) }
    private val accessPointInfoCollector by lazy { AccessPointInfoCollector() }
    private val addOnDisconnectedErrorSS by lazy { AddOnDisconnectedErrorSSImpl() }
    private val analysisDbDownloadNotifier by lazy { AnalysisDbDownloadNotifier() }
    /**
     * Its configUri, streamUri and fileUri feed the chord simplifier, the section estimator, the
     * chord-and-key corrector and each fine-tune estimator, so building any of those builds this
     * first; analysisEngineResource() returns it typed MediaUriSource.
     */
    private val analysisEngineResource by lazy { AnalysisEngineResource() }
    /**
     * Five getters return this one object: analyticsSender, getSendAnalytics, getSendAnalyticsSS,
     * sendAnalyticsUC and sendAnalyticsUseCase.
     */
    private val analyticsEventUC by lazy { AnalyticsEventUC() }
    /**
     * getAnalyzeAudioSS() and startStopControl() return this one.
     */
    private val analyzeAudioSS by lazy { AnalyzeAudioSS() }
    private val analyzeRecommendedStyleSS by lazy { AnalyzeRecommendedStyleSS() }
    private val analyzeSectionSS by lazy { AnalyzeSectionSS() }
    /**
     * analyzeSMFForScoreSS() and toggleFactory() return it under two different types.
     */
    private val analyzeSmfForScoreUc by lazy { AnalyzeSmfForScoreUc() }
    /**
     * getAnalyzeSMFSS() and getAnalyzeSmf() return this one.
     */
    private val analyzeSmfSs by lazy { AnalyzeSmfSs() }
    /**
     * enterAppModeUseCase() returns it; exitAppModeUseCase() returns navigationRouter instead.
     */
    private val appModeEntryRouter by lazy { AppModeEntryRouter() }
    private val arrangePatternProvider by lazy { ArrangePatternProvider() }
    private val audioAnalysisDataToState by lazy { AudioAnalysisDataToState() }
    /**
     * getAnalysisCommands() and getUpdateAudioAnalysisDataRepoAndStateSS() return this one.
     */
    private val audioAnalysisDataUpdater by lazy { AudioAnalysisDataUpdater() }
    /**
     * longSetter() and updateAudioAnalysisDataSS() return this one.
     */
    private val audioAnalysisUpdater by lazy { AudioAnalysisUpdater() }
    /**
     * audioFileURLProvider() and getAudioFileUrlProvider() return this one.
     */
    private val audioFileUrlResolver by lazy { AudioFileUrlResolver() }
    /**
     * getEstimateFineTune() returns it; it is a separate object from the TuneEstimator that
     * audioFineTuneEstimator() makes on each call.
     */
    private val audioFineTuneEstimator by lazy { AudioFineTuneEstimator() }
    /**
     * Four getters return this one controller: getSharedMIDISyncableAudioOut, getSharedMidiOutput,
     * sharedMidiAudioOut and sharedOut.
     */
    private val audioOutputController by lazy { AudioOutputController() }
    private val audioPlaybackChain by lazy { AudioPlaybackChain() }
    private val audioToScoreSetup by lazy { AudioToScoreSetup() }
    private val automaticConnectionUC by lazy { AutomaticConnectionUC() }
    /**
     * backupRestoreFileSS() returns it typed PlaybackControls.
     */
    private val backupRestoreFileSS by lazy { BackupRestoreFileSS() }
    private val barlineCorrectionService by lazy { BarlineCorrectionService() }
    private val belsaniaPatternEstimatorErrorMapper by lazy { BelsaniaPatternEstimatorErrorMapper() }
    /**
     * connectionInputPassword() returns it typed ConnectionInputPassword.
     */
    private val channelAdjustAction by lazy { ChannelAdjustAction() }
    /**
     * getVoiceList() and voiceList() return this one.
     */
    private val categoryVoiceLookup by lazy { CategoryVoiceLookup() }
    private val changeEachKeySettingImpl by lazy { ChangeEachKeySettingImpl() }
    private val changeABRepeatRangeUCImpl by lazy { ChangeABRepeatRangeUCImpl() }
    /**
     * Four getters return this one: getChangeAppMode, getChangeAppModeUC, getItemObservables and
     * provideChangeAppModeUC.
     */
    private val changeAppModeUseCase by lazy { ChangeAppModeUseCase() }
    private val changeAppModeWhenDisconnectedSS by lazy { ChangeAppModeWhenDisconnectedSS() }
    /**
     * Three getters return it: getCurrentSong, changeAudioEQUC and changeAudioEQUseCase.
     */
    private val changeAudioEqUseCase by lazy { ChangeAudioEqUseCase() }
    private val changeAudioFineTuneUC by lazy { ChangeAudioFineTuneUC() }
    /**
     * changeAudioSongPitchSS() and getChangeSongPitch() return this one.
     */
    private val changeAudioSongPitch by lazy { ChangeAudioSongPitch() }
    /**
     * Three getters return it: changeAudioSongPlayPositionUC, getAudioSong and getRatioFlag.
     */
    private val changeAudioSongPlayPositionUC by lazy { ChangeAudioSongPlayPositionUC() }
    private val changeMIDIEditFileNameUCImpl by lazy { ChangeMIDIEditFileNameUCImpl() }
    /**
     * changeMIDIEditMixUC() and changeMIDIEditSelectTrackUC() return it under two types,
     * ChannelSetter and ChannelControl.
     */
    private val changeMIDIEditMixUC by lazy { ChangeMIDIEditMixUC() }
    private val changeMIDIPartChannelAutoUseCase by lazy { ChangeMIDIPartChannelAutoUseCase() }
    private val changeMidiEditQuantize by lazy { ChangeMidiEditQuantize() }
    private val changeMainCategorySubCategoryUCImpl by lazy { ChangeMainCategorySubCategoryUCImpl() }
    private val changeMainCategoryUC by lazy { ChangeMainCategoryUC() }
    /**
     * changeMasterEq(), getChangeMasterEqUseCase() and provideChangeMasterEQUC() return the one
     * object, under SchedulerControls and ChangeMasterEqUseCase.
     */
    @get:JvmName("changeMasterEqUseCaseLazy") // its getter would clash with the injector's getChangeMasterEqUseCase()
    private val changeMasterEqUseCase by lazy { ChangeMasterEqUseCase() }
    private val changeMelodySuppressorOnOffUseCase by lazy { ChangeMelodySuppressorOnOffUseCase() }
    private val changeMicSettingUCImpl by lazy { ChangeMicSettingUCImpl() }
    private val changeMicTypeUCImpl by lazy { ChangeMicTypeUCImpl() }
    private val changeMidiAbRepeatRange by lazy { ChangeMidiAbRepeatRange() }
    private val changeMidiSongAbsoluteTempoUC by lazy { ChangeMidiSongAbsoluteTempoUC() }
    private val changeMidiSongGuideUC by lazy { ChangeMidiSongGuideUC() }
    /**
     * Four getters return this single object: changeMIDISongPlayPosition,
     * changeMIDISongPlayPositionUC, changeMidiSongPlayPositionUC and getMidiSong.
     */
    private val changeMidiSongPlayPosition by lazy { ChangeMidiSongPlayPosition() }
    private val changePartOnOffUC by lazy { ChangePartOnOffUC() }
    /**
     * changePartVoiceUseCase() and getChangePartVoiceAndReversalUC() return this one.
     */
    private val changePartVoiceAndReversalUC by lazy { ChangePartVoiceAndReversalUC() }
    /**
     * changeNewRecording() returns it.
     */
    private val changeRecordingStateUseCase by lazy { ChangeRecordingStateUseCase() }
    private val changeScoreLeftPartChannelUCImpl by lazy { ChangeScoreLeftPartChannelUCImpl() }
    private val changeScoreRightPartChannelUseCase by lazy { ChangeScoreRightPartChannelUseCase() }
    private val changeSongDisplayAreaSizeUseCase by lazy { ChangeSongDisplayAreaSizeUseCase() }
    private val changeSongGroupWithoutChangeAppModeSS by lazy { ChangeSongGroupWithoutChangeAppModeSS() }
    /**
     * getChangeSongModeUC() and getPlaylistController() return this same ChangeSongMode.
     */
    private val changeSongMode by lazy { ChangeSongMode() }
    private val changeSongModeForStyleBackingSS by lazy { ChangeSongModeForStyleBackingSS() }
    /**
     * changeSplitpointUC() and changeSplitpointUseCase() return this one.
     */
    private val changeSplitpointUC by lazy { ChangeSplitpointUC() }
    private val changeStyleGroupWithoutChangeAppModeSS by lazy { ChangeStyleGroupWithoutChangeAppModeSS() }
    private val changeStyleSectionSelectUC by lazy { ChangeStyleSectionSelectUC() }
    private val changeStyleSelectUC by lazy { ChangeStyleSelectUC() }
    /**
     * changeStyleStartStopUC() returns this ChangeStyleStartStopUCImpl.
     */
    private val changeStyleStartStopUC by lazy { ChangeStyleStartStopUCImpl() }
    private val changeStyleSynchroStartOnOff by lazy { ChangeStyleSynchroStartOnOff() }
    /**
     * changeMainCategoryStyleSubCategoryUC() returns it typed ChangeMainCategoryUseCase.
     */
    private val changeSubCategoryStyleUC by lazy { ChangeSubCategoryStyleUC() }
    private val changeTrimmingFileName by lazy { ChangeTrimmingFileName() }
    private val changeTempoSongUC by lazy { ChangeTempoSongUC() }
    private val changeTransposeSongUC by lazy { ChangeTransposeSongUC() }
    private val changeTrimmingRangeUC by lazy { ChangeTrimmingRangeUC() }
    /**
     * getChangeVoiceGroupSS() and changeVoiceGroupWithoutChangeAppModeSS() return this one.
     */
    private val changeVoiceGroupWithoutChangeAppModeSS2 by lazy { ChangeVoiceGroupWithoutChangeAppModeSS2() }
    private val changeVoiceListInSearchInputTextUCImpl by lazy { ChangeVoiceListInSearchInputTextUCImpl() }
    private val chordCandidateProviderImpl by lazy { ChordCandidateProviderImpl() }
    private val clearChordEditModeAndPopupUC by lazy { ClearChordEditModeAndPopupUC() }
    /**
     * clearSongOnInstrumentSS() and getCancelable() return this one.
     */
    private val clearSongOnInstrumentSS by lazy { ClearSongOnInstrumentSS() }
    private val correctChordAndKeyUC by lazy { CorrectChordAndKeyUC() }
    private val currentRalreRixProvider by lazy { CurrentRalreRixProvider() }
    private val decodeAudioForAnalysisSS by lazy { DecodeAudioForAnalysisSS() }
    private val demoAudioSongsChange by lazy { DemoAudioSongsChange() }
    /**
     * The app.debug use case that devDisconnectUC() returns typed ControlProvider.
     */
    private val devDisconnectUseCase by lazy { DevDisconnectUseCase() }
    private val disconnectAudioStopper by lazy { DisconnectAudioStopper() }
    /**
     * Built with its own DisconnectUCForFetchingAP, separate from disconnectUC;
     * disconnectSSForFetchingAPUC() and getDisconnectSSForFetchingAP() both return it.
     */
    private val disconnectSSForFetchingAP by lazy { DisconnectSSForFetchingAP(disconnectUCForFetchingAP = app.usecase.DisconnectUCForFetchingAP()) }
    /**
     * afterDisconnectedSS() returns it as the concrete Impl class.
     */
    private val afterDisconnectedSS by lazy { AfterDisconnectedSSImpl() }
    private val endSearchStyleUC by lazy { EndSearchStyleUC() }
    private val endSearchVoiceUCImpl by lazy { EndSearchVoiceUCImpl() }
    private val enhanceSongPlayModeChangingFlagControl by lazy { EnhanceSongPlayModeChangingFlagControl() }
    private val enterMusicLibrarySS by lazy { EnterMusicLibrarySS() }
    private val executeSMFAnalyze by lazy { ExecuteSMFAnalyze() }
    /**
     * fetchAndUpdateMIDISongParametersSS() and getToggleControl() return this one.
     */
    private val fetchAndUpdateMidiSongParameters by lazy { FetchAndUpdateMidiSongParameters() }
    private val fetchAndUpdateSongPart by lazy { FetchAndUpdateSongPart() }
    private val fileExtensionChecker by lazy { FileExtensionChecker() }
    private val fileNameValidator by lazy { FileNameValidator() }
    /**
     * resourceFile(), resourceFileURL() and resourceFileUrl() are three names for this one
     * resolver.
     */
    private val fileUriResolver by lazy { FileUriResolver() }
    private val firmwareUpdateService by lazy { FirmwareUpdateService() }
    private val flagGuardedProcessControl by lazy { FlagGuardedProcessControl() }
    private val getLyrics by lazy { GetLyrics() }
    /**
     * One GlobalBackupState behind changeAudioTempoUseCase(), getGlobalBackupStateService() and
     * globalBackupStateSS().
     */
    private val globalBackupState by lazy { GlobalBackupState() }
    private val initLocalBackup by lazy { InitLocalBackup() }
    private val initializeRecordingStateOnModelChangeUC by lazy { InitializeRecordingStateOnModelChangeUC() }
    private val initializeRhythmStateUC by lazy { InitializeRhythmStateUC() }
    private val initializeSongStateOnModelChange by lazy { InitializeSongStateOnModelChange() }
    /**
     * getInitializeStateUseCase() and initializeStateUC() return this one.
     */
    private val initializeStateUC by lazy { InitializeStateUC() }
    private val initializeStyleStateUC by lazy { InitializeStyleStateUC() }
    private val initializeUtilityStateOnModelChangeUC by lazy { InitializeUtilityStateOnModelChangeUC() }
    private val initializeVoiceSetForSingle by lazy { InitializeVoiceSetForSingle() }
    /**
     * getChangeStyleStartStopUseCase() and getInitializeVoiceSetSS() both return it typed
     * ChangeStyleStartStopUseCase.
     */
    private val initializeVoiceSetSS by lazy { InitializeVoiceSetSS() }
    private val instrumentSongCatalog by lazy { InstrumentSongCatalog() }
    /**
     * layerMapper() and partConsideringReversal() return this one.
     */
    private val layerSwitchPolicy by lazy { LayerSwitchPolicy() }
    private val loadRegistrationSequence by lazy { LoadRegistrationSequence() }
    private val loadSongCategorySS by lazy { LoadSongCategorySS() }
    private val loadVoiceCategory by lazy { LoadVoiceCategory() }
    /**
     * getLocalBackupStateService() and localBackupStateSS() return this one.
     */
    private val localBackupRestorer by lazy { LocalBackupRestorer() }
    /**
     * getMakeSongSelectable() and getMakeSongSelectableSS() return this one.
     */
    private val makeSongSelectableSS by lazy { MakeSongSelectableSS() }
    private val materialConnector by lazy { MaterialConnector() }
    /**
     * changeMIDIRecordingUC() and changeMidiRecording() return this one control.
     */
    private val midiRecordingControl by lazy { MidiRecordingControl() }
    private val musicLibrarySongIdsSS by lazy { MusicLibrarySongIdsSS() }
    private val musicLibraryUseCase by lazy { MusicLibraryUseCase() }
    private val analyzeMusicStructureSS by lazy { AnalyzeMusicStructureSS() }
    private val navigationRouter by lazy { NavigationRouter() }
    /**
     * The OS file storage behind getFileSystem(); firmwareInfoDownloader and the score SMF
     * conversion are built on this same object.
     */
    private val osFileStorage by lazy { OsFileStorage() }
    private val partOnOffLoader by lazy { PartOnOffLoader() }
    private val partStateBuilder by lazy { PartStateBuilder() }
    private val partValueBuilder by lazy { PartValueBuilder() }
    /**
     * getPlayAudio(), getPlayerControl() and playAudioSS() return this one.
     */
    private val playAudioSS by lazy { PlayAudioSS() }
    /**
     * One PlayUC answers getLoopControl(), getPlayUC(), playUseCase() and songPlayUC().
     */
    private val playUC by lazy { PlayUC() }
    /**
     * getTransitionProvider() and playbackResolver() return this one.
     */
    private val playbackModeRouter by lazy { PlaybackModeRouter() }
    /**
     * getUpdatePlaybackDetailedPositionSS(), tempoControl() and updatePlaybackDetailedPosition()
     * return this one.
     */
    private val playbackPositionController by lazy { PlaybackPositionController() }
    private val playbackTransitions by lazy { PlaybackTransitions() }
    private val playerStopHandler by lazy { PlayerStopHandler() }
    /**
     * stepControl() and transportSongPlaylistUC() return this one.
     */
    private val playlistTransport by lazy { PlaylistTransport() }
    /**
     * getTransport() and playlistUC() return this one.
     */
    private val playlistUCImpl by lazy { PlaylistUCImpl() }
    private val recommendedPatternAnalyzer by lazy { RecommendedPatternAnalyzer() }
    private val recordAudioSS by lazy { RecordAudioSS() }
    private val recordMIDISS by lazy { RecordMIDISS() }
    private val recordingUC by lazy { RecordingUC() }
    private val registrationDataMapper by lazy { RegistrationDataMapper() }
    private val registrationInfoLoader by lazy { RegistrationInfoLoader() }
    private val registrationLoadVoiceSSImpl by lazy { RegistrationLoadVoiceSSImpl() }
    private val registrationPartFilter by lazy { RegistrationPartFilter() }
    /**
     * getStringRequester() returns registrationSaver and getTextRequester() registrationSaver2:
     * two distinct objects.
     */
    private val registrationSaver by lazy { RegistrationSaver() }
    private val registrationSaver2 by lazy { RegistrationSaver2() }
    private val registrationStateInitializer by lazy { RegistrationStateInitializer() }
    private val resetSongStateOnDisconnected by lazy { ResetSongStateOnDisconnected() }
    private val resourceUnzipperImpl by lazy { ResourceUnzipperImpl() }
    private val rhythmSynchroStartUC by lazy { RhythmSynchroStartUC() }
    private val freeSpaceProvider by lazy { FreeSpaceProvider() }
    /**
     * connectionHostName() returns it typed ConnectionHostName.
     */
    private val resetModeAction by lazy { ResetModeAction() }
    private val rhythmUCImpl by lazy { RhythmUCImpl() }
    private val rtpDisconnectedSignals by lazy { RtpDisconnectedSignals() }
    private val saveRecordedSongUC by lazy { SaveRecordedSongUC() }
    private val scanAllMIDIDevicesUC by lazy { ScanAllMIDIDevicesUC() }
    private val scanUseCaseImpl by lazy { ScanUseCaseImpl() }
    private val scoreDrawDataCreator by lazy { ScoreDrawDataCreator() }
    private val screenActionList by lazy { ScreenActionList() }
    private val scrollChordUseCase by lazy { ScrollChordUseCase() }
    private val seekPlayPositionFromChord by lazy { SeekPlayPositionFromChord() }
    private val selectAccessPointInformationUC by lazy { SelectAccessPointInformationUC() }
    private val selectChordRangeUC by lazy { SelectChordRangeUC() }
    /**
     * getSelectConnectionMaterial() returns it; the for-fetching-AP variant is materialConnector.
     */
    private val selectConnectionMaterialUC by lazy { SelectConnectionMaterialUC() }
    private val sendMaterialUCImpl by lazy { SendMaterialUCImpl() }
    /**
     * getSetStyleDefaultsUseCase() and getUpdateStyleParametersDefaultValuesSS() return this one.
     */
    private val setStyleDefaultsUC by lazy { SetStyleDefaultsUC() }
    private val setupGalsaZaSS by lazy { SetupGalsaZaSS() }
    private val showRecommendedPatternMessageSS by lazy { ShowRecommendedPatternMessageSS() }
    private val showDirectSelectMessage by lazy { ShowDirectSelectMessage() }
    /**
     * getShowMessage() and showMessageUC() return this one.
     */
    private val showMessageUc by lazy { ShowMessageUc() }
    private val simplifyChordSS by lazy { SimplifyChordSS() }
    /**
     * flagSetter() and getAnalysisQueueSS() both return it typed FlagSetter.
     */
    private val skipCoordinator by lazy { SkipCoordinator() }
    private val smfImportActions by lazy { SmfImportActions() }
    private val songCategoryProvider by lazy { SongCategoryProvider() }
    private val songExportService by lazy { SongExportService() }
    private val songFileImport by lazy { SongFileImport() }
    private val songListChangeUC by lazy { SongListChangeUC() }
    /**
     * changeSongGroupUserSS() and getUserSS() return it typed Beginner.
     */
    private val songListLoader by lazy { SongListLoader() }
    private val songRecordModeFlagControl by lazy { SongRecordModeFlagControl() }
    private val startStopStyle by lazy { StartStopStyle() }
    private val stopRecordingWhenDisconnectedSS by lazy { StopRecordingWhenDisconnectedSS() }
    private val styleBackingExporter by lazy { StyleBackingExporter() }
    /**
     * toStyleBackingPlayModeSS() and getStyleBackingPlayModeUC() return this one.
     */
    private val styleBackingPlayMode by lazy { StyleBackingPlayMode() }
    private val styleSearchChanger by lazy { StyleSearchChanger() }
    private val syncCoordinator by lazy { SyncCoordinator() }
    /**
     * Reads the system clock; getCurrentTime() returns it.
     */
    private val systemCurrentTime by lazy { SystemCurrentTime() }
    private val systemGroupLoader by lazy { SystemGroupLoader() }
    /**
     * tapTempo() and tapTempoSource() return this one.
     */
    private val tapTempo by lazy { TapTempo() }
    /**
     * listTransformer() and registPartValueMaker() return it, and voiceCategoryMaker is built on
     * it.
     */
    private val targetPartsMapper by lazy { TargetPartsMapper() }
    private val timestampFormatter by lazy { TimestampFormatter() }
    /**
     * getShuffleControl(), getToIdleMode() and getToIdleModeUC() return this one.
     */
    private val toIdleModeUseCase by lazy { ToIdleModeUseCase() }
    private val transportController by lazy { TransportController() }
    private val turnOffAllGuideLampsSS by lazy { TurnOffAllGuideLampsSS() }
    private val unsavedChangesChecker by lazy { UnsavedChangesChecker() }
    private val unzipFileUC by lazy { UnzipFileUC() }
    /**
     * communicatorSS() and getCommunicator() return this one.
     */
    private val userNotifier by lazy { UserNotifier() }
    /**
     * getScanUserSongService(), playable() and scanUserSongSS() return this one.
     */
    private val userScanAll by lazy { UserScanAll() }
    private val uuidGenerator by lazy { UuidGenerator() }
    /**
     * One ValueBackupProcess behind getActionChain(), getControl(), instrumentSettingControl() and
     * provideControl().
     */
    private val valueBackupProcess by lazy { ValueBackupProcess() }
    private val voiceListUpdateUC by lazy { VoiceListUpdateUC() }
    private val voiceCatalog by lazy { VoiceCatalog() }
    private val voiceSelectMenuAction by lazy { VoiceSelectMenuAction() }
    private val voiceSetInitializer by lazy { VoiceSetInitializer() }
    private val voiceSetValueUpdater by lazy { VoiceSetValueUpdater() }
    private val waveformDisplayLoader by lazy { WaveformDisplayLoader() }
    /**
     * One ZipExtractor behind getUnzipper(), serviceRequest() and unzipFile(), all typed
     * ServiceRequest.
     */
    private val zipExtractor by lazy { ZipExtractor() }
    /**
     * The same catalogue goes into AppContainer when repositories is built and is returned by
     * arrangePatternRepo().
     */
    private val arrangeCatalog by lazy { ArrangeCatalog() }
    private val changeDemoPlayStopUCImpl by lazy { ChangeDemoPlayStopUCImpl() }
    /**
     * changeKeySettingTuneUseCase(), getChangeEachKeySettingTuneUC() and keyTuneUseCase() return
     * this one.
     */
    private val changeEachKeySettingTuneUC by lazy { ChangeEachKeySettingTuneUC() }
    /**
     * changeKeySettingVolumeUseCase(), getChangeEachKeySettingVolumeUC() and keyVolumeUseCase()
     * return this one.
     */
    private val changeEachKeyVolume by lazy { ChangeEachKeyVolume() }
    /**
     * changePianoVoiceUC() and getChangePianoVoice() return this one.
     */
    private val changePianoVoiceUC by lazy { ChangePianoVoiceUC() }
    private val changeScorePageUC by lazy { ChangeScorePageUC() }
    /**
     * changeSystemTempoUC() and getChangeSystemTempo() return this one.
     */
    private val changeSystemTempoUC by lazy { ChangeSystemTempoUC() }
    private val demoSmfLoader by lazy { DemoSmfLoader() }
    /**
     * exportMIDIIfPossibleSS() and getExportMidiIfPossible() return this one.
     */
    private val exportMidiIfPossible by lazy { ExportMidiIfPossible() }
    private val initPianoStateUC by lazy { InitPianoStateUC() }
    private val metronomeStartStop2 by lazy { MetronomeStartStop2() }
    /**
     * getUserMidiPreparer() and prepareUserMIDISMFSS() return this one.
     */
    private val prepareUserMidiSmf by lazy { PrepareUserMidiSmf() }
    /**
     * getPresetMIDICacheSS() and getPresetMidiCacheSource() return this one.
     */
    private val presetMidiCacheLoader by lazy { PresetMidiCacheLoader() }
    private val toPresetMIDIPlayModeUCImpl by lazy { ToPresetMIDIPlayModeUCImpl() }
    private val recordingTransitions by lazy { RecordingTransitions() }
    private val scrollLyricUC by lazy { ScrollLyricUC() }
    private val setupAudioInOutSS by lazy { SetupAudioInOutSS() }
    /**
     * getSongSelectPort() and sendSongSelectSS() return this one.
     */
    private val songSelectSender by lazy { SongSelectSender() }
    private val userMidiPlayModeSelector by lazy { UserMidiPlayModeSelector() }

    /**
     * From here the getters give back the fields above under interface types, so a caller sees
     * only that type; several interface names map to one field.
     */
    override fun callObserver(): app.dialog.BusyStateSource = busyStateNotifier
    override fun actionDispatcher(): app.dialog.ActionDispatcher = pdfScoreDriver
    override fun actionHandler(): app.dialog.ActionHandler = pdfDriverChannel
    override fun analysisEngineResource(): app.usecase3.MediaUriSource = analysisEngineResource
    override fun analyticsSender(): app.backup.AnalyticsSender = analyticsEventUC
    override fun appStateStore(): app.store.AppStore = store
    override fun audioFileURLProvider(): app.audio3.ContextSignal = audioFileUrlResolver
    override fun authorization(): app.permission.AuthorizationProvider = musicLibraryAuthorization
    override fun autoScrollTimer(): app.usecase3.StreamPlayer = updateTimer
    override fun backupRestoreFileSS(): app.usecase2.PlaybackControls = backupRestoreFileSS
    /**
     * Asks midiDevices on each call, which builds AppComponents and ServiceContainer on the first;
     * the same getUsbDiscovery() source is behind bleInOutConnector and commonScanMIDIDeviceUC.
     */
    override fun bleService(): app.bridge.ChannelHost = midiDevices.getUsbDiscovery()
    override fun changeAudioFineTuneUC(): app.audio3.TimeControl = changeAudioFineTuneUC
    override fun changeAudioSongPitchSS(): app.audio3.ChangeAudioSongPitchSSProtocol = changeAudioSongPitch
    override fun changeAudioSongPlayPositionUC(): app.audio3.RatioFlag = changeAudioSongPlayPositionUC
    override fun changeAudioTempoUseCase(): app.backup.GlobalBackupStateSS = globalBackupState
    override fun changeMIDIABRepeatRangeSS(): app.midi2.TransportControl = changeMidiAbRepeatRange
    override fun changeMIDIEditMixUC(): app.usecase3.ChannelSetter = changeMIDIEditMixUC
    override fun changeMIDIPartChannelAutoUC(): app.usecase3.StateToggle = changeMIDIPartChannelAutoUseCase
    override fun changeMIDIRecordingUC(): app.recording.ChangeMIDIRecordingUC = midiRecordingControl
    override fun changeMIDISongAbsoluteTempoUC(): app.midi2.TransposeControl = changeMidiSongAbsoluteTempoUC
    override fun changeMIDISongGuideOnOffUC(): app.midi2.FlagControl = changeMidiSongGuideUC
    override fun changeMIDISongPlayPosition(): app.midi2.PositionControl = changeMidiSongPlayPosition
    override fun changeMIDISongPlayPositionUC(): app.midi2.PositionControl = changeMidiSongPlayPosition
    override fun changeMainCategoryStyleSubCategoryUC(): app.style2.ChangeMainCategoryUseCase = changeSubCategoryStyleUC
    override fun changeMasterEq(): app.usecase2.SchedulerControls = changeMasterEqUseCase
    override fun changeMelodySuppressorOnOffUC(): app.usecase3.MultiControl = changeMelodySuppressorOnOffUseCase
    override fun changeMicTypeUC(): app.usecase2.DelayControl = changeMicTypeUCImpl
    override fun changeMidiRecording(): app.recording.ChangeMIDIRecordingUC = midiRecordingControl
    override fun changeMidiSongPlayPositionUC(): app.midi2.PositionControl = changeMidiSongPlayPosition
    override fun changeNewRecording(): app.recording.ChangeNewRecordingUseCase = changeRecordingStateUseCase
    override fun changePartOnOffUC(): app.mixing.ChangePartOnOffUseCase = changePartOnOffUC
    override fun changePartVoiceUseCase(): app.mixing.ChangePartVoiceUseCase = changePartVoiceAndReversalUC
    override fun changeScoreLeftPartChannelUC(): app.usecase3.ScoreSetter = changeScoreLeftPartChannelUCImpl
    override fun changeScoreRightPartChannelUC(): app.usecase3.SongSetter = changeScoreRightPartChannelUseCase
    override fun changeSongDisplayAreaSizeUC(): app.usecase3.Applier = changeSongDisplayAreaSizeUseCase
    override fun changeSongGroupSS(): app.usecase3.SeekSource = changeSongGroupWithoutChangeAppModeSS
    override fun changeSongGroupUserSS(): app.usecase3.Beginner = songListLoader
    override fun changeSongGroupWithoutChangeAppModeSS(): app.usecase3.SeekSource = changeSongGroupWithoutChangeAppModeSS
    override fun changeSongModeForStyleBackingSS(): app.usecase3.ChangeSongModeForStyleBackingSS = changeSongModeForStyleBackingSS
    override fun changeSplitpointUC(): app.mixing.ChangeSplitpointUseCase = changeSplitpointUC
    override fun changeSplitpointUseCase(): app.mixing.ChangeSplitpointUseCase = changeSplitpointUC
    override fun changeStyleGroupMainCategoriesSS(): app.style2.DemoContentPathProvider = changeMainCategoryUC
    override fun changeStyleGroupWithoutChangeAppModeSS(): app.style2.StyleGroupChangeUC = changeStyleGroupWithoutChangeAppModeSS
    override fun changeStyleListInSearchInputTextUC(): app.style2.ChangeSearchTextUseCase = styleSearchChanger
    override fun changeStyleSectionSelectUC(): app.style2.SectionSelectUseCase = changeStyleSectionSelectUC
    override fun changeStyleSelectUC(): app.style2.ChangeStyleSelectUseCase = changeStyleSelectUC
    override fun changeStyleStartStopUC(): app.style2.ChangeStyleStartStopUC = changeStyleStartStopUC
    override fun changeStyleSynchroStartOnOffUC(): app.style2.SynchroStartUseCase = changeStyleSynchroStartOnOff
    override fun changeTrimmingFileNameUC(): app.audio3.NamedResettable = changeTrimmingFileName
    override fun changeTrimmingRangeUC(): app.audio3.RatioRange = changeTrimmingRangeUC
    override fun changeVoiceGroupWithoutChangeAppModeSS(): app.mixing.ChangeVoiceGroupWithoutChangeAppModeSS2 = changeVoiceGroupWithoutChangeAppModeSS2
    override fun changeVoiceListInSearchInputTextUC(): app.mixing.ChangeVoiceListInSearchInputTextUC = changeVoiceListInSearchInputTextUCImpl
    override fun checkForStyleBackingResend(): app.usecase3.Availability = unsavedChangesChecker
    override fun clearChordEditModeAndPopupUC(): app.chord.select.Clearable = clearChordEditModeAndPopupUC
    override fun clearSongOnInstrumentSS(): app.usecase3.Cancelable = clearSongOnInstrumentSS
    override fun commonConnectUC(): app.usecase.ConnectInstrumentUseCase = connectInstrumentUseCaseImpl
    override fun commonConnectUCForFetchingAP(): app.usecase.ConnectInstrumentUseCase = instrumentConnector
    override fun communicatorSS(): app.backup.Communicator = userNotifier
    override fun createScoreDrawDataSS(): app.midi2.ToggleSwitch = scoreDrawDataCreator
    override fun createWaveformDisplayDataSS(): app.audio3.CreateWaveformDisplayDataSSProtocol = waveformDisplayLoader
    override fun delayScheduler(): io.reactivex.Scheduler = delayScheduler
    override fun devDisconnectUC(): app.debug.ControlProvider = devDisconnectUseCase
    /**
     * Reads audioEngine's songValidator, so the first call builds the audio engine and, for its
     * settingsStore, ServiceContainer.
     */
    override fun deviceAudioAvailabilityChecker(): app.wifi.ItemFilter = audioEngine.songValidator
    /**
     * audioEngine's systemVolume, read from the engine on each call.
     */
    override fun deviceVolumeController(): app.wifi.RatioControl = audioEngine.systemVolume
    override fun dialogCommunicator(): app.dialog.NotificationSink = notificationBridge
    override fun disconnectSSForFetchingAPUC(): app.usecase.DisconnectSSForFetchingAPUC = disconnectSSForFetchingAP
    // The USB and BLE disconnect signals, which DisconnectCoordinator merges with the RTP and developer ones
    private val usbDisconnectedSignals by lazy { app.usecase.UsbDisconnectEventsImpl() }
    /**
     * Its own instance, as usbDisconnectedSignals is, one per transport.
     */
    private val bleDisconnectedSignals by lazy { app.usecase.BleDisconnectedSignals() }
    /**
     * onUSBDisconnected() and onBLEDisconnected() share the RealmConfigMaker type but return two
     * different objects.
     */
    override fun onUSBDisconnected(): app.usecase.RealmConfigMaker = usbDisconnectedSignals
    override fun onBLEDisconnected(): app.usecase.RealmConfigMaker = bleDisconnectedSignals
    /**
     * Returned as the concrete AfterDisconnectedSSImpl class rather than an interface.
     */
    override fun afterDisconnectedSS(): app.usecase.AfterDisconnectedSSImpl = afterDisconnectedSS
    /**
     * getDiscoveryService() on each call; the same source is behind usbInOutConnector and the USB
     * device scan.
     */
    override fun usbService(): app.bridge.SessionHost = midiDevices.getDiscoveryService()
    override fun endSearchVoiceUC(): app.mixing.EndSearchVoiceUC = endSearchVoiceUCImpl
    override fun enhanceErrorOutput(): app.error.ResultTransformer = errorOutput
    override fun enhanceSongPlayModeChanging(): actions.ActionTransform = enhanceSongPlayModeChangingFlagControl
    override fun enhanceSongRecordModeChanging(): actions.ActionFilter = songRecordModeFlagControl
    override fun enterAppModeUseCase(): app.navigation.EnableStateObservables = appModeEntryRouter
    override fun estimatorErrorTranslator(): app.ralrerix.BelsaniaPatternErrorMapper = belsaniaPatternEstimatorErrorMapper
    override fun executeSMFAnalyzeSS(): app.midi2.StopControl = executeSMFAnalyze
    override fun exitAppModeUseCase(): app.navigation.StatusObservable = navigationRouter
    override fun fetchAndUpdateMIDISongParametersSS(): app.midi2.ToggleControl = fetchAndUpdateMidiSongParameters
    override fun fetchAndUpdateSongPartOnOffsSS(): app.midi2.ActionFactory = fetchAndUpdateSongPart
    override fun fetchMusicLibrarySongIDSS(): app.musiclibrary.SyncFetcher = musicLibrarySongIdsSS
    override fun fileDownloader(): app.urlopen.UrlStreamOpener = fileDownloader
    override fun fileNameChecker(): app.di.FileNameChecker = fileNameValidator
    override fun flagSetter(): app.audio3.FlagSetter = skipCoordinator
    override fun getActionChain(): actions.ActionChain = valueBackupProcess
    override fun getActionRunner(): actions.ActionRunner = flagGuardedProcessControl
    override fun getAddOnDisconnectedError(): app.usecase.AddOnDisconnectedErrorSS = addOnDisconnectedErrorSS
    override fun getAnalysisCommands(): app.audio3.AnalysisCommands = audioAnalysisDataUpdater
    override fun getAnalysisDataToStateSS(): app.audio3.ContextAction = audioAnalysisDataToState
    override fun getAnalysisQueueSS(): app.audio3.FlagSetter = skipCoordinator
    override fun getAnalyzeAudioSS(): app.audio3.StartStopControl = analyzeAudioSS
    override fun getAnalyzeMusicStructureSS(): app.audio3.AnalyzeMusicStructureSSProtocol = analyzeMusicStructureSS
    override fun getAnalyzeRecommendedPatternSS(): app.audio3.ContextTrigger = recommendedPatternAnalyzer
    override fun getAnalyzeSMFSS(): app.midi2.InputControl = analyzeSmfSs
    override fun getAnalyzeSectionSS(): app.audio3.AnalyzeSectionSSProtocol = analyzeSectionSS
    override fun getAnalyzeSmf(): app.midi2.InputControl = analyzeSmfSs
    override fun getAppStore(): app.store.AppStore = store
    /**
     * The first call reads the package info through the appVersion lazy.
     */
    override fun getAppVersion(): app.crypto2.AppVersion = appVersion
    override fun getArrangePatternConfigMaker(): app.audio3.PlayModeProvider = arrangePatternProvider
    override fun getAudioFileUrlProvider(): app.audio3.ContextSignal = audioFileUrlResolver
    override fun getAudioSong(): app.audio3.RatioFlag = changeAudioSongPlayPositionUC
    override fun getAutomaticConnectionUC(): app.usecase.AutomaticConnectionUseCase = automaticConnectionUC
    override fun getBravaLor(): app.bravalor.BravaLor = bravaLor
    override fun getCancelable(): app.usecase3.Cancelable = clearSongOnInstrumentSS
    override fun getChangeAppMode(): app.navigation.ItemObservables = changeAppModeUseCase
    override fun getChangeAppModeUC(): app.navigation.ItemObservables = changeAppModeUseCase
    override fun getChangeAppModeWhenDisconnected(): app.usecase.ChangeAppModeSS = changeAppModeWhenDisconnectedSS
    override fun getChangeMainCategoryVoiceSubCategoryUC(): app.mixing.ChangeMainCategoryVoiceSubCategoryUC = changeMainCategorySubCategoryUCImpl
    override fun getChangeMasterEqUseCase(): app.usecase2.ChangeMasterEqUseCase = changeMasterEqUseCase
    override fun getChangePartVoiceAndReversalUC(): app.mixing.ChangePartVoiceUseCase = changePartVoiceAndReversalUC
    override fun getChangeSongModeUC(): app.usecase3.PlaylistController = changeSongMode
    override fun getChangeSongPitch(): app.audio3.ChangeAudioSongPitchSSProtocol = changeAudioSongPitch
    override fun getChangeStyleStartStopUseCase(): app.backup.ChangeStyleStartStopUseCase = initializeVoiceSetSS
    override fun getChangeVoiceGroupSS(): app.mixing.ChangeVoiceGroupWithoutChangeAppModeSS2 = changeVoiceGroupWithoutChangeAppModeSS2
    override fun getCollectAccessPointInformationUC(): app.usecase.CollectAccessPointInformationUC = accessPointInfoCollector
    override fun getCommunicator(): app.backup.Communicator = userNotifier
    override fun getControl(): actions.ActionChain = valueBackupProcess
    override fun getCorrectBarlineSS(): app.audio3.CorrectBarlineSSProtocol = barlineCorrectionService
    override fun getCorrectChordAndKeySS(): app.audio3.CorrectChordAndKeySSProtocol = correctChordAndKeyUC
    override fun getCurrentTime(): app.crypto2.CurrentTime = systemCurrentTime
    override fun getDecodeAudioForAnalysisSS(): app.audio3.ContextFlagAction = decodeAudioForAnalysisSS
    override fun getDemoAudioSS(): app.audio3.StartableAction = demoAudioSongsChange
    override fun getDisconnect(): app.usecase.DisconnectUseCase = disconnectUC
    override fun getDisconnectSSForFetchingAP(): app.usecase.DisconnectSSForFetchingAPUC = disconnectSSForFetchingAP
    override fun getDisconnectUC(): app.usecase.DisconnectUseCase = disconnectUC
    override fun getEndSearchStyleUC(): app.style2.EndSearchUseCase = endSearchStyleUC
    override fun getEstimateFineTune(): app.audio3.StateObserver = audioFineTuneEstimator
    override fun getExportStyleBackingSS(): app.usecase3.Opener = styleBackingExporter
    override fun getFavoriteSS(): app.usecase3.Loader = songListChangeUC
    override fun getFileNameMaker(): app.di.FileNameMaker = timestampFormatter
    override fun getFileSystem(): app.crypto2.FileSystem = osFileStorage
    override fun getFirmFileExportUC(): app.uri.UriLoader = firmwareUpdateService
    override fun getGlobalBackupStateService(): app.backup.GlobalBackupStateSS = globalBackupState
    /**
     * services.midiConfig, the value AppComponents and the identity material providers also
     * receive.
     */
    override fun getIdentityReply(): app.bridge.ExecutorA = services.midiConfig
    override fun getInitializeStateUseCase(): app.backup.InitializeStateUseCase = initializeStateUC
    override fun getInitializeVoiceSetSS(): app.backup.ChangeStyleStartStopUseCase = initializeVoiceSetSS
    /**
     * ServiceContainer's preferenceLazy; getMidiControlSurface() and provideInstrument() return
     * the same member.
     */
    override fun getInstrument(): app.dialog.MidiControlSurface = services.preferenceLazy
    /**
     * ServiceContainer's deviceConfig, also given to the identity material providers.
     */
    override fun getInstrumentName(): app.bridge.ExecutorB = services.deviceConfig
    override fun getItemObservables(): app.navigation.ItemObservables = changeAppModeUseCase
    override fun getKeyProvider(): app.usecase.KeyProvider = scanAllMIDIDevicesUC
    override fun getLoadSongCategorySS(): app.registration.SourceHandler = loadSongCategorySS
    override fun getLoadSystemGroupSS(): app.registration.UnitReceiver = systemGroupLoader
    override fun getLoadVoiceCategorySS(): app.registration.FlagSetter = loadVoiceCategory
    override fun getLocalBackupStateService(): app.backup.LocalBackupStateService = localBackupRestorer
    /**
     * The JvmName on the localize field frees this getter's name.
     */
    override fun getLocalize(): app.dialog.TextFormatter = localize
    /**
     * getLogger() and logger() return the same logger.
     */
    override fun getLogger(): app.logging.Logger = logger
    override fun logger(): app.logging.Logger = logger
    override fun getLoopControl(): app.usecase3.LoopControl = playUC
    override fun getLyricsSS(): app.audio3.EventAction = getLyrics
    override fun getMakeSongSelectable(): app.usecase3.Closer = makeSongSelectableSS
    override fun getMakeSongSelectableSS(): app.usecase3.Closer = makeSongSelectableSS
    override fun getMidiControlSurface(): app.dialog.MidiControlSurface = services.preferenceLazy
    override fun getMidiSong(): app.midi2.PositionControl = changeMidiSongPlayPosition
    override fun getNameLookup(): app.registration.NameLookup = loadRegistrationSequence
    override fun getNetworkReachability(): jp.co.dalratix.smartpianistcore.protocols.NetworkReachability = networkReachability
    override fun getNotifyScheduler(): io.reactivex.Scheduler = notifyScheduler
    override fun getPdfScoreDriver(): app.dialog.ActionDispatcher = pdfScoreDriver
    override fun getPlayAudio(): app.audio3.PlayerControl = playAudioSS
    override fun getPlayUC(): app.usecase3.LoopControl = playUC
    override fun getPlayerControl(): app.audio3.PlayerControl = playAudioSS
    override fun getPlaylistController(): app.usecase3.PlaylistController = changeSongMode
    /**
     * Asked of AppContainer on each call, building the repositories on the first.
     */
    override fun getPlaylistSource(): app.firmware2.PlaylistSource = repositories.getRecordStore()
    override fun getRatioFlag(): app.audio3.RatioFlag = changeAudioSongPlayPositionUC
    override fun getRecordingStateInit(): app.recording.RecordingStateInitUC = initializeRecordingStateOnModelChangeUC
    override fun getRecordingUC(): app.recording.RecordingUseCase = recordingUC
    override fun getRegistLoadChecker(): app.registration.AccessChecker = registrationPartFilter
    override fun getRegistrationStateInit(): app.registration.Starter = registrationStateInitializer
    override fun getResetSongStateOnDisconnected(): app.midi2.ResetHandler = resetSongStateOnDisconnected
    override fun getRhythmStateInit(): app.rhythm.ValueSource = initializeRhythmStateUC
    /**
     * midiDevices' RTP service on each call; the RTP device scan is built on it too.
     */
    override fun getRtpService(): app.bridge.DeviceInfo = midiDevices.getRtpService()
    override fun getScanUC(): app.usecase.ScanUseCase = scanUseCaseImpl
    override fun getScanUserSongService(): app.usecase3.Playable = userScanAll
    /**
     * getScheduler() and getUcScheduler() return the same single-thread scheduler.
     */
    override fun getScheduler(): io.reactivex.Scheduler = ucScheduler
    override fun getSelectAccessPointInformationUC(): app.usecase.VoiceList = selectAccessPointInformationUC
    override fun getSelectConnectionMaterial(): app.usecase.SelectConnectionMaterialUC = selectConnectionMaterialUC
    override fun getSendAnalytics(): app.backup.AnalyticsSender = analyticsEventUC
    override fun getSendAnalyticsSS(): app.backup.AnalyticsSender = analyticsEventUC
    override fun getSetStyleDefaultsUseCase(): app.style2.SetStyleDefaultsUseCase = setStyleDefaultsUC
    override fun getSetupAudioRenderablesSS(): app.audio3.SetupAudioRenderablesSSProtocol = audioPlaybackChain
    override fun getSetupAudioToScoreSS(): app.export.ExportFactory = audioToScoreSetup
    override fun getSharedMIDISyncableAudioOut(): app.audio3.EnabledCheck = audioOutputController
    /**
     * Shared MIDI in is ServiceContainer's preferenceStore and shared MIDI out its settingsStore,
     * the same settingsStore the audio engine is built on; sharedMIDIIn() and sharedMIDIOut()
     * return the same pair.
     */
    override fun getSharedMidiIn(): app.bridge.InputAttacher = services.preferenceStore
    override fun getSharedMidiOut(): app.bridge.SenderAttacher = services.settingsStore
    override fun getSharedMidiOutput(): app.audio3.EnabledCheck = audioOutputController
    override fun getShowMessage(): app.message.ItemResolver = showMessageUc
    override fun getShuffleControl(): app.usecase3.ShuffleControl = toIdleModeUseCase
    override fun getSimplifyChordSS(): app.audio3.SimplifyChordSSProtocol = simplifyChordSS
    override fun getStopRecordingWhenDisconnected(): app.usecase.StopRecordingSS = stopRecordingWhenDisconnectedSS
    override fun getStore(): app.store.AppStore = store
    override fun getStringRequester(): app.registration.StringRequester = registrationSaver
    override fun getStyleStateInit(): app.style2.StyleStateInitUC = initializeStyleStateUC
    override fun getTextRequester(): app.registration.TextRequester = registrationSaver2
    override fun getToIdleMode(): app.usecase3.ShuffleControl = toIdleModeUseCase
    override fun getToIdleModeUC(): app.usecase3.ShuffleControl = toIdleModeUseCase
    override fun getToggleControl(): app.midi2.ToggleControl = fetchAndUpdateMidiSongParameters
    override fun getTransitionProvider(): app.usecase3.PlaybackResolver = playbackModeRouter
    override fun getTransport(): app.usecase3.Transport = playlistUCImpl
    override fun getTransportControl(): app.chord.select.TransportControl = selectChordRangeUC
    override fun getUcScheduler(): io.reactivex.Scheduler = ucScheduler
    override fun getUnzipper(): app.crypto2.ServiceRequest = zipExtractor
    override fun getUpdateAudioAnalysisDataRepoAndStateSS(): app.audio3.AnalysisCommands = audioAnalysisDataUpdater
    override fun getUpdatePlaybackDetailedPositionSS(): app.chord.select.TempoControl = playbackPositionController
    override fun getUpdateStyleParametersDefaultValuesSS(): app.style2.SetStyleDefaultsUseCase = setStyleDefaultsUC
    override fun getUserSS(): app.usecase3.Beginner = songListLoader
    override fun getUtilityStateInit(): app.usecase2.SelectionControl = initializeUtilityStateOnModelChangeUC
    override fun getUuidMaker(): app.di.UuidMaker = uuidGenerator
    override fun getVoiceSetForMultipleSS(): app.mixing.VoiceSetForMultipleSS = voiceSetInitializer
    override fun getVoiceSetForSingleSS(): app.mixing.VoiceSetForSingleSS = initializeVoiceSetForSingle
    override fun globalBackupStateSS(): app.backup.GlobalBackupStateSS = globalBackupState
    override fun initializeLocalBackupStateSS(): app.backup.SectionStatus = initLocalBackup
    override fun initializeStateUC(): app.backup.InitializeStateUseCase = initializeStateUC
    override fun instrumentSettingControl(): actions.ActionChain = valueBackupProcess
    /**
     * repositories' getMetronomeRepo2() on each call; nameResolver() asks getMetronomeRepo() and
     * rhythmRepository() getMetronomeRepo3().
     */
    override fun itemProvider(): app.source.ItemProvider = repositories.getMetronomeRepo2()
    override fun itemSelectionLists(): app.navigation.ItemSelectionLists = screenActionList
    /**
     * The audio engine's noteCollector, typed MessageQueue.
     */
    override fun lampPool(): app.wifi.MessageQueue = audioEngine.noteCollector
    override fun layerMapper(): app.keyboard.LayerMapper = layerSwitchPolicy
    override fun listTransformer(): app.registration.ListTransformer = targetPartsMapper
    override fun loadRegistInformationSS(): app.registration.NameResolver = registrationInfoLoader
    override fun loadSMFValuesIfNeededSS(): app.midi2.DelayedAction = smfImportActions
    override fun localBackupStateSS(): app.backup.LocalBackupStateService = localBackupRestorer
    override fun localizer(): app.dialog.TextFormatter = localize
    override fun longSetter(): app.registration.LongSetter = audioAnalysisUpdater
    override fun majorCategoryRepo(): app.permission.ListProvider = instrumentSongCatalog
    override fun minorCategoryRepo(): app.permission.ListFactory<app.song.PresetMIDISongMajorCategory, app.song.PresetMIDISongMinorCategory> = songCategoryProvider
    /**
     * The audio engine's mixer, typed MultiInput.
     */
    override fun mixer(): app.wifi.MultiInput = audioEngine.mixer
    override fun musicLibrary(): app.musiclibrary.SyncStarter = enterMusicLibrarySS
    override fun musicLibraryUC(): app.musiclibrary.SyncController = musicLibraryUseCase
    override fun nameResolver(): app.source.NameResolver = repositories.getMetronomeRepo()
    override fun navigator(): app.chord.select.Navigator = scrollChordUseCase
    override fun notifyAboutDownloadAnalysisResourceUC(): app.usecase3.Executable = analysisDbDownloadNotifier
    override fun onAudioInOutStoppedByErrorSS(): app.audio3.ErrorHandler = disconnectAudioStopper
    override fun onPlayerStoppedSS(): app.export.MidiExportSource = playerStopHandler
    /**
     * The RTP signals, returned typed RealmObjectUtils, unlike the USB and BLE ones.
     */
    override fun onRTPDisconnected(): app.usecase.RealmObjectUtils = rtpDisconnectedSignals
    override fun onSelectMIDISongChangedSS(): app.usecase3.SongLibrary = transportController
    override fun pairHandler(): app.registration.PairHandler = registrationLoadVoiceSSImpl
    override fun partConsideringReversal(): app.keyboard.LayerMapper = layerSwitchPolicy
    override fun pdfMusicalPositionMaker(): app.usecase3.PositionConverter = timeSignatureLocator
    override fun pedalOnSpeedHelper(): app.usecase.PedalOnSpeedHelper = sendMaterialUCImpl
    override fun permissionRequester(): app.platform.PermissionRequester = permissionRequester
    override fun playAudioSS(): app.audio3.PlayerControl = playAudioSS
    override fun playUseCase(): app.usecase3.LoopControl = playUC
    override fun playable(): app.usecase3.Playable = userScanAll
    override fun playbackResolver(): app.usecase3.PlaybackResolver = playbackModeRouter
    override fun playlistUC(): app.usecase3.Transport = playlistUCImpl
    override fun provideBravaLor(): app.bravalor.BravaLor = bravaLor
    override fun provideChangeAppModeUC(): app.navigation.ItemObservables = changeAppModeUseCase
    override fun provideChangeMasterEQUC(): app.usecase2.ChangeMasterEqUseCase = changeMasterEqUseCase
    override fun provideControl(): actions.ActionChain = valueBackupProcess
    override fun provideInstrument(): app.dialog.MidiControlSurface = services.preferenceLazy
    override fun provideStore(): app.store.AppStore = store
    override fun recordAudioSS(): app.audio3.StartStopAction = recordAudioSS
    override fun recordMIDISS(): app.midi2.PlayerControl = recordMIDISS
    override fun registMEQParamGroupMaker(): app.registration.EventConverter = registrationDataMapper
    override fun registPartValueMaker(): app.registration.ListTransformer = targetPartsMapper
    override fun registStyleCategoryMaker(): app.registration.TargetConverter = partStateBuilder
    override fun registSystemGroupMaker(): app.registration.UnitConverter = partValueBuilder
    override fun registrationLoadSongPartOnOffSS(): app.registration.OptionApplier = partOnOffLoader
    override fun resetArrangePatternSS(): app.audio3.ResettableControl = currentRalreRixProvider
    override fun resourceFile(): app.di.ResourceFileUrl = fileUriResolver
    override fun resourceFileURL(): app.di.ResourceFileUrl = fileUriResolver
    override fun resourceFileUrl(): app.di.ResourceFileUrl = fileUriResolver
    /**
     * rhythmStartStopUC() and rhythmUC() return the same rhythmUCImpl.
     */
    override fun rhythmStartStopUC(): app.rhythm.ModeSwitcher = rhythmUCImpl
    override fun rhythmSynchroStartOnOffUC(): app.rhythm.ValueProvider = rhythmSynchroStartUC
    override fun rhythmUC(): app.rhythm.ModeSwitcher = rhythmUCImpl
    override fun saveRecordedSongUC(): app.recording.SaveRecordedSongUseCase = saveRecordedSongUC
    override fun scanUserSongSS(): app.usecase3.Playable = userScanAll
    override fun seekPlayPositionFromChordSS(): app.chord.select.LoopControl = seekPlayPositionFromChord
    override fun selectChordRangeUC(): app.chord.select.TransportControl = selectChordRangeUC
    override fun selectConnectionMaterialUCForFetchingAP(): app.usecase.SelectConnectionMaterialUC2 = materialConnector
    override fun sendAnalyticsUC(): app.backup.AnalyticsSender = analyticsEventUC
    override fun sendAnalyticsUseCase(): app.backup.AnalyticsSender = analyticsEventUC
    override fun serviceRequest(): app.crypto2.ServiceRequest = zipExtractor
    override fun setupGalsaZaSS(): app.audio3.Executable = setupGalsaZaSS
    override fun sharedMIDIIn(): app.bridge.InputAttacher = services.preferenceStore
    override fun sharedMIDIOut(): app.bridge.SenderAttacher = services.settingsStore
    override fun sharedMidiAudioOut(): app.audio3.EnabledCheck = audioOutputController
    override fun sharedOut(): app.audio3.EnabledCheck = audioOutputController
    override fun showDirectSelectMessageSS(): app.backup.ShowDirectSelectMessageSS = showDirectSelectMessage
    override fun showMessageUC(): app.message.ItemResolver = showMessageUc
    override fun songFileExtensionFilter(): app.usecase3.StringChecker = fileExtensionChecker
    override fun songFileImportSS(): app.midi2.UriResolver = songFileImport
    override fun songPlayModeAvailability(): app.usecase3.SongProvider = playbackTransitions
    override fun songPlayUC(): app.usecase3.LoopControl = playUC
    override fun startStopControl(): app.audio3.StartStopControl = analyzeAudioSS
    override fun startStopStyleSS(): app.style2.HarmonyVolumeUseCaseApi = startStopStyle
    override fun stepControl(): app.usecase3.StepControl = playlistTransport
    /**
     * The concrete picker class; getFilePicker() returns this same object typed as app.picker's
     * StorageFilePicker.
     */
    override fun storageFilePicker(): com.dalratix.sp_front.StorageFilePicker = storageFilePicker
    override fun streamPlayer(): app.usecase3.StreamPlayer = updateTimer
    override fun styleMainCategoryRepo(): app.query.QueryRunner = repositories.getFilterRepo()
    override fun styleSubCategoryRepo(): app.query.FilteredQueryRunner = repositories.getFilterState()
    override fun syncerSS(): app.sync2.SetQuery = syncCoordinator
    override fun tapTempo(): app.di.TapTempoSource = tapTempo
    override fun tapTempoSource(): app.di.TapTempoSource = tapTempo
    override fun tempoControl(): app.chord.select.TempoControl = playbackPositionController
    override fun timer(): app.usecase3.StreamPlayer = updateTimer
    /**
     * ServiceContainer's timeoutLazy, typed ValueProvider.
     */
    override fun timingClockReceiver(): app.dialog.ValueProvider = services.timeoutLazy
    override fun toStyleBackingPlayModeSS(): app.style2.PlayModeTransition = styleBackingPlayMode
    override fun trackLoader(): app.firmware2.TrackLoader = repositories.getVoiceRepo4()
    override fun transportSongPlaylistUC(): app.usecase3.StepControl = playlistTransport
    override fun turnOffAllGuideLampsSS(): app.audio3.Invocable = turnOffAllGuideLampsSS
    /**
     * unzip(), unzipFile() and unzipFileSS() return three different objects: the resource
     * unzipper, the ZipExtractor and UnzipFileUC.
     */
    override fun unzip(): app.usecase3.UriPairHandler = resourceUnzipperImpl
    override fun unzipFile(): app.crypto2.ServiceRequest = zipExtractor
    override fun unzipFileSS(): app.usecase2.CopyControl = unzipFileUC
    override fun updateAlternateChordsSS(): app.chord.select.TatumSetter = chordCandidateProviderImpl
    override fun updateAudioAnalysisDataSS(): app.registration.LongSetter = audioAnalysisUpdater
    override fun updatePlaybackDetailedPosition(): app.chord.select.TempoControl = playbackPositionController
    override fun updateStateWithVoiceSetValuesSS(): app.backup.VoiceSetValueUpdate = voiceSetValueUpdater
    override fun uriFlagLoader(): app.uri.UriFlagLoader = songExportService
    override fun videoPlayer(): app.player.PlayerControl = videoPlayerChannel
    override fun voiceMainCategoryRepo(): app.source.ListProvider = voiceCatalog
    override fun voiceSelectMenu(): app.model3.VoiceSelectMenu = voiceSelectMenuAction
    /**
     * voiceSetRepo() and voiceSetRepository() both ask getLoopRepo() on each call.
     */
    override fun voiceSetRepo(): app.source.RangeRepository = repositories.getLoopRepo()
    override fun voiceSetRepository(): app.source.RangeRepository = repositories.getLoopRepo()
    override fun arrangePatternRepo(): app.repository.ArrangePatternRepo = arrangeCatalog
    override fun audioAnalysisDataRepo(): app.repository.AnalysisDataRepo = repositories.getAudioAnalysisDataRepo()
    override fun audioInOutSetup(): app.audio3.AudioInOutSetup = setupAudioInOutSS
    override fun changeKeySettingTuneUseCase(): usecase.ChangeKeySettingTuneUseCase = changeEachKeySettingTuneUC
    override fun changeKeySettingVolumeUseCase(): usecase.ChangeKeySettingVolumeUseCase = changeEachKeyVolume
    override fun changePianoVoiceUC(): usecase.ChangePianoVoice = changePianoVoiceUC
    override fun changeScorePageUseCase(): app.score.ChangeScorePageUseCase = changeScorePageUC
    override fun changeSystemTempoUC(): app.tempo.ChangeSystemTempoUseCase = changeSystemTempoUC
    /**
     * connectionHostName() is answered by resetModeAction and connectionInputPassword() by
     * channelAdjustAction.
     */
    override fun connectionHostName(): app.model3.ConnectionHostName = resetModeAction
    override fun connectionInputPassword(): app.model3.ConnectionInputPassword = channelAdjustAction
    override fun demoSMFAnalyzer(): app.analyzer.DemoSmfAnalyzer = demoSmfLoader
    /**
     * Five getters ask repositories.getUriProvider() on each call: directoryURL, getDeviceMonitor,
     * getResourceDirectory, getResourceDirectoryURL and resourceDirectoryUrl.
     */
    override fun directoryURL(): app.resource.ResourceDirectory = repositories.getUriProvider()
    override fun exportMIDIIfPossibleSS(): app.midi3.ExportMIDIIfPossibleSS = exportMidiIfPossible
    /**
     * audioAnalysisDataRepo() and getAnalysisDataRepo() both ask getAudioAnalysisDataRepo().
     */
    override fun getAnalysisDataRepo(): app.repository.AnalysisDataRepo = repositories.getAudioAnalysisDataRepo()
    override fun getChangeDemoPlayStopUC(): app.demo2.ChangeDemoPlayStopUC = changeDemoPlayStopUCImpl
    override fun getChangeEachKeySettingTuneUC(): usecase.ChangeKeySettingTuneUseCase = changeEachKeySettingTuneUC
    override fun getChangeEachKeySettingVolumeUC(): usecase.ChangeKeySettingVolumeUseCase = changeEachKeyVolume
    override fun getChangePianoVoice(): usecase.ChangePianoVoice = changePianoVoiceUC
    override fun getChangeSystemTempo(): app.tempo.ChangeSystemTempoUseCase = changeSystemTempoUC
    override fun getDeviceMonitor(): app.resource.ResourceDirectory = repositories.getUriProvider()
    override fun getVolumeState(): app.resource.PdfSource = repositories.getLogService()
    override fun getExportMidiIfPossible(): app.midi3.ExportMIDIIfPossibleSS = exportMidiIfPossible
    override fun getFilePicker(): app.picker.StorageFilePicker = storageFilePicker
    /**
     * getPianoRepository() and pianoRepo() both ask getVoiceRepo().
     */
    override fun getPianoRepository(): app.repository.PianoRepository = repositories.getVoiceRepo()
    override fun getPianoStateInit(): usecase.InitPianoStateUseCase = initPianoStateUC
    override fun getPresetMIDICacheSS(): app.playback.PresetMidiCacheSource = presetMidiCacheLoader
    override fun getPresetMidiCacheSource(): app.playback.PresetMidiCacheSource = presetMidiCacheLoader
    override fun getResourceDirectory(): app.resource.ResourceDirectory = repositories.getUriProvider()
    override fun getResourceDirectoryURL(): app.resource.ResourceDirectory = repositories.getUriProvider()
    override fun getSetupAudioInOut(): app.audio3.AudioInOutSetup = setupAudioInOutSS
    override fun getSetupAudioInOutSS(): app.audio3.AudioInOutSetup = setupAudioInOutSS
    override fun getSongSelectPort(): app.playback.SongSelectPort = songSelectSender
    override fun getUserMIDIPlayModeUC(): app.midi3.UserMIDIPlayMode = userMidiPlayModeSelector
    override fun getUserMidiPreparer(): app.midi3.UserMidiPreparer = prepareUserMidiSmf
    override fun keyTuneUseCase(): usecase.ChangeKeySettingTuneUseCase = changeEachKeySettingTuneUC
    override fun keyVolumeUseCase(): usecase.ChangeKeySettingVolumeUseCase = changeEachKeyVolume
    override fun metronomeStartStopUC(): app.metronome.MetronomeStartStopUC = metronomeStartStop2
    override fun pianoRepo(): app.repository.PianoRepository = repositories.getVoiceRepo()
    override fun prepareUserMIDISMFSS(): app.midi3.UserMidiPreparer = prepareUserMidiSmf
    override fun registrationRepo(): app.repository.RegistrationRepo = repositories.getDemandLoadRepo5()
    override fun resourceDirectoryUrl(): app.resource.ResourceDirectory = repositories.getUriProvider()
    override fun scrollLyricUseCase(): app.lyric.ScrollLyricUseCase = scrollLyricUC
    override fun sendSongSelectSS(): app.playback.SongSelectPort = songSelectSender
    override fun songRecordModeAvailability(): app.usecase3.SelectedProvider = recordingTransitions
    /**
     * The demo audio file downloader and the demo file downloader come from getDemandLoadRepo2 and
     * getDemandLoadRepo4; getDemoRepo() uses the cached getDemandLoadRepo() result.
     */
    override fun demoAudioFileDownloader(): app.dialog.DemoAudioFileDownloader = repositories.getDemandLoadRepo2()
    override fun demoFileDownloader(): app.player.MediaSourceFactory = repositories.getDemandLoadRepo4()
    /**
     * getAudioRepository() and getUserAudioRepo() ask getRhythmSourceRepo2(), while the user MIDI
     * getters ask getRhythmSourceRepo().
     */
    override fun getAudioRepository(): app.permission.UserAudioRepo = repositories.getRhythmSourceRepo2()
    override fun getDatabaseChanger(): app.dialog.DatabaseChanger = repositories.getSampleDataBuilder()
    /**
     * Four getters ask getOnBoardingRepo(): getLocalBackupStore, getSettingsUpdater,
     * provideLocalBackupStore and settings.
     */
    override fun getLocalBackupStore(): app.source.SettingsUpdater = repositories.getOnBoardingRepo()
    /**
     * getMidiRepository(), getUserMIDIRepo() and userMidiRepo() ask getRhythmSourceRepo().
     */
    override fun getMidiRepository(): app.permission.UserMidiRepo = repositories.getRhythmSourceRepo()
    /**
     * getPdfRepository() and getUserPDFRepo() ask getScoreRepo2(); the preset PDF repository comes
     * from getScoreRepo() and is cached.
     */
    override fun getPdfRepository(): app.permission.SongRepository = repositories.getScoreRepo2()
    override fun getSettingsUpdater(): app.source.SettingsUpdater = repositories.getOnBoardingRepo()
    /**
     * getSongDataSource(), getVoiceRepo() and voiceRepository() ask getVoiceRepo3().
     */
    override fun getSongDataSource(): app.source.SongDataSource = repositories.getVoiceRepo3()
    /**
     * getStyleRepo(), songRepository() and styleRepository() ask getReverbRepo().
     */
    override fun getStyleRepo(): app.source.SongRepository = repositories.getReverbRepo()
    override fun getUserAudioRepo(): app.permission.UserAudioRepo = repositories.getRhythmSourceRepo2()
    override fun getUserMIDIRepo(): app.permission.UserMidiRepo = repositories.getRhythmSourceRepo()
    override fun getUserPDFRepo(): app.permission.SongRepository = repositories.getScoreRepo2()
    override fun getVoiceRepo(): app.source.SongDataSource = repositories.getVoiceRepo3()
    override fun provideLocalBackupStore(): app.source.SettingsUpdater = repositories.getOnBoardingRepo()
    /**
     * realmFileCopier(), realmURL() and schemaVersionChecker() come from three different
     * repository getters.
     */
    override fun realmFileCopier(): app.firmware2.TrackListener = repositories.getRealmAdapterDataProvider()
    override fun realmURL(): app.firmware2.UriProvider = repositories.getDatabaseObjectHelper()
    override fun schemaVersionChecker(): app.firmware2.Resolver = repositories.getDemandLoadRepo3()
    override fun settings(): app.source.SettingsUpdater = repositories.getOnBoardingRepo()
    override fun songRepository(): app.source.SongRepository = repositories.getReverbRepo()
    override fun styleRepository(): app.source.SongRepository = repositories.getReverbRepo()
    override fun userMidiRepo(): app.permission.UserMidiRepo = repositories.getRhythmSourceRepo()
    override fun vocalHarmonySupplier(): app.firmware2.Supplier = repositories.getVoiceRepo7()
    override fun voiceRepository(): app.source.SongDataSource = repositories.getVoiceRepo3()
    override fun getPresetMIDIPlayModeUC(): app.playback.PresetMIDIPlayUC = toPresetMIDIPlayModeUCImpl
    /**
     * The free space provider, typed StorageSpaceSource.
     */
    override fun capacityChecker(): storage.StorageSpaceSource = freeSpaceProvider
    override fun getVoiceList(): app.mixing.VoiceList = categoryVoiceLookup
    override fun voiceList(): app.mixing.VoiceList = categoryVoiceLookup
    override fun changeEachKeySettingUC(): usecase.ChangeEachKeySettingUC = changeEachKeySettingImpl
    override fun changeVoiceGroupMainCategoriesSS(): app.mixing.ResetSource = voiceListUpdateUC
    override fun changeMIDIEditFileNameUC(): app.usecase3.SearchControl = changeMIDIEditFileNameUCImpl
    override fun getChangeABRepeatRangeUC(): app.usecase3.SimpleControl = changeABRepeatRangeUCImpl
    override fun changeMicSettingUC(): app.usecase2.SkipControl = changeMicSettingUCImpl
    override fun changeTransposeSongUC(): app.usecase2.PositionControls = changeTransposeSongUC
    override fun getShowRecommendedPatternMessageSS(): app.audio3.Executable2 = showRecommendedPatternMessageSS
    override fun getAnalyzeRecommendedStyleSS(): app.audio3.ContextAction5 = analyzeRecommendedStyleSS
    override fun getSongStateInit(): app.usecase3.Applier3 = initializeSongStateOnModelChange
    override fun analyzeSMFForScoreSS(): app.midi2.JaldeTo = analyzeSmfForScoreUc
    override fun toggleFactory(): app.midi2.ToggleFactory = analyzeSmfForScoreUc
    override fun getCurrentSong(): app.usecase3.CurrentSong = changeAudioEqUseCase
    override fun changeAudioEQUC(): app.usecase3.CurrentSong = changeAudioEqUseCase
    override fun changeAudioEQUseCase(): app.usecase3.CurrentSong = changeAudioEqUseCase
    /**
     * changeAudioTempoUC() is changeTempoSongUC, while changeAudioTempoUseCase() is the global
     * backup state.
     */
    override fun changeAudioTempoUC(): app.usecase3.PlaylistState = changeTempoSongUC
    override fun changeMIDIEditQuantizeUC(): app.usecase3.QuantizeControl = changeMidiEditQuantize
    override fun changeMIDIEditSelectTrackUC(): app.usecase3.ChannelControl = changeMIDIEditMixUC
    /**
     * reverbRepo() asks getLoopRepo2(), not getReverbRepo().
     */
    override fun reverbRepo(): app.source.SettingsSource = repositories.getLoopRepo2()
    override fun rhythmRepository(): app.source.SettingsLoader = repositories.getMetronomeRepo3()
    override fun voiceIconRepo(): app.source.MidiMapper = repositories.getVoiceRepo6()
    /**
     * getPianoBackupRepo() and getPianoBackupRepository() ask getVoiceRepo2().
     */
    override fun getPianoBackupRepo(): app.backup.PianoBackupRepository = repositories.getVoiceRepo2()
    override fun getPianoBackupRepository(): app.backup.PianoBackupRepository = repositories.getVoiceRepo2()

    /**
     * A member of a member: the first call builds the audio engine, then reads its
     * systemAudioService's audioIn.
     */
    override fun audioIn(): app.wifi.AudioReceiver = audioEngine.systemAudioService.audioIn
    override fun systemAudioService(): app.wifi.AudioRouting = audioEngine.systemAudioService
    /**
     * The audio engine's audioSession, typed NodeFactory.
     */
    override fun getGalsaZaService(): app.wifi.NodeFactory = audioEngine.audioSession
    /**
     * audioPlayer(), player() and songPlayer() return the engine's player; demoPlayer() is a
     * different member.
     */
    override fun audioPlayer(): app.wifi.AudioPlayer = audioEngine.player
    override fun player(): app.wifi.AudioPlayer = audioEngine.player
    override fun songPlayer(): app.wifi.AudioPlayer = audioEngine.player
    override fun demoPlayer(): app.wifi.AudioPlayer = audioEngine.demoPlayer
    /**
     * The engine's audioChain, typed Seekable.
     */
    override fun smoothPlayPositionEmitter(): app.wifi.Seekable = audioEngine.audioChain
    /**
     * audioRecorder() and recorder() return the engine's timeStretchChain; timeStretcher() and
     * timeStretchAndPitchShift() return its pitchShifter.
     */
    override fun audioRecorder(): app.wifi.AudioRecorder = audioEngine.timeStretchChain
    override fun recorder(): app.wifi.AudioRecorder = audioEngine.timeStretchChain
    override fun timeStretcher(): app.wifi.TimeStretcher = audioEngine.pitchShifter
    override fun timeStretchAndPitchShift(): app.wifi.TimeStretcher = audioEngine.pitchShifter
    override fun melodyCancel(): app.wifi.AudioEffect = audioEngine.melodyCancel
    override fun chordAudition(): app.wifi.ChordPlayer = audioEngine.chordAudition
    /**
     * Five names return the engine's midiProvider.
     */
    override fun audioMidiProvider(): app.midi.TimestampedMIDIMessageProvider = audioEngine.midiProvider
    override fun getTimestampedMidiMessageProvider(): app.midi.TimestampedMIDIMessageProvider = audioEngine.midiProvider
    override fun timestampedMIDIMessageProvider(): app.midi.TimestampedMIDIMessageProvider = audioEngine.midiProvider
    override fun timestampedMIDIMessageProviderForAudioPlay(): app.midi.TimestampedMIDIMessageProvider = audioEngine.midiProvider
    override fun timestampedMidiProvider(): app.midi.TimestampedMIDIMessageProvider = audioEngine.midiProvider
    /**
     * Four names return the engine's demoMidiProvider, a different member from midiProvider.
     */
    override fun demoMidiProvider(): app.midi.DemoMessageProvider = audioEngine.demoMidiProvider
    override fun getDemoMessageProvider(): app.midi.DemoMessageProvider = audioEngine.demoMidiProvider
    override fun messageProvider(): app.midi.DemoMessageProvider = audioEngine.demoMidiProvider
    override fun timestampedMIDIMessageProviderForDemoPlay(): app.midi.DemoMessageProvider = audioEngine.demoMidiProvider
    override fun scoreAnalyzer(): com.dalratix.kotlinpaalib.ScoreAnalyzerProtocol = scoreAnalyzer
    override fun styleRecommender(): com.dalratix.kotlinstylerecommenderlib.rxkotlinstylerecommender.RxKotlinStyleRecommenderProtocol = styleRecommender
    override fun arrangeNoteCreator(): arrange.ArrangeNoteCreator = arrangeNoteCreator
    /**
     * The logger built with the language chosen from the locale.
     */
    override fun analytics(): app.dialog.AnalyticsLogger = analytics
    override fun getSharedAudioIn(): app.audio3.ArgsAction = audioInputRouter
    override fun sharedIn(): app.audio3.ArgsAction = audioInputRouter

    /**
     * The accompaniment pattern estimator, on the model folder the resource directory names; each
     * run is one estimation at a time, so the demo analyses and the recommendations share it.
     */
    private val belsaniaPatternAnalyzer by lazy {
        // getResourceDirectory() runs at build time and asks repositories for the URI provider,
        // whose acmpModelDirectory locates the model; the estimator is wrapped with the
        // computation pool and the main thread.
        app.belsania.BelsaniaPatternAnalyzerImpl(
            com.dalratix.kotlinaccomppatternestimatorlib.KotlinBelsaniaPatternEstimator(getResourceDirectory().acmpModelDirectory),
            Schedulers.computation(),
            notifyScheduler
        )
    }
    /**
     * belsaniaPatternAnalyzer() and belsaniaPatternEstimator() return the same analyzer as its
     * concrete Impl class.
     */
    override fun belsaniaPatternAnalyzer(): app.belsania.BelsaniaPatternAnalyzerImpl = belsaniaPatternAnalyzer
    override fun belsaniaPatternEstimator(): app.belsania.BelsaniaPatternAnalyzerImpl = belsaniaPatternAnalyzer
    // The use cases that the pedal and scale tune use cases take from the injector
    private val changePedalAssignUCImpl by lazy { app.usecase2.ChangePedalAssignUCImpl() }
    private val scaleTuneTypeChangeUC by lazy { app.usecase2.ScaleTuneTypeChangeUC() }
    /**
     * changePedalAssignUC() and changeScaleTuneTypeUC() each return their own field.
     */
    override fun changePedalAssignUC(): app.usecase2.ChangePedalAssignUC = changePedalAssignUCImpl
    override fun changeScaleTuneTypeUC(): app.usecase2.ValidateControl = scaleTuneTypeChangeUC
    private val resetConnectionWhenDisconnectedSS by lazy { app.usecase.ResetConnectionWhenDisconnectedSSImpl() }
    override fun getResetConnectionWhenDisconnected(): app.usecase.Resettable = resetConnectionWhenDisconnectedSS
    // The sync and registration steps' services
    private val checkInstrumentContentsVersionUC by lazy { app.firmware3.CheckInstrumentContentsVersionUC() }
    private val scorePlaybackController by lazy { app.score.ScorePlaybackController() }
    /**
     * checkValidInstrumentContentsVersionUC() returns the contents version check typed UseCase
     * from app.firmware3.
     */
    override fun checkValidInstrumentContentsVersionUC(): app.firmware3.UseCase = checkInstrumentContentsVersionUC
    override fun updatePlayBeatPositionSS(): app.score.UpdatePlayBeatPositionSS = scorePlaybackController
    /**
     * Asked of repositories on each call, through getDemandLoadRepo6().
     */
    override fun serializedRegistrationDataRepo(): app.registration.RegistrationRepository = repositories.getDemandLoadRepo6()
    private val recordingMethodResolver by lazy { app.recording.RecordingMethodResolver() }
    override fun recordingMethodProvider(): app.recording.RecordingMethodProvider = recordingMethodResolver
    /**
     * Four separate demo steps, each with its own getter: all sound off, reset all controllers,
     * the demo setup event and the instrument reset for the demo.
     */
    private val sendAllSoundOff by lazy { app.demo2.SendAllSoundOffSS() }
    private val resetAllControllers by lazy { app.demo2.ResetAllControllers() }
    private val sendDemoSetupEvent by lazy { app.demo2.SendDemoSetupEventSS() }
    private val resetInstrumentForDemo by lazy { app.demo2.ResetInstrumentForDemo() }
    override fun sendAllSoundOffSS(): app.demo2.SoundOffSender = sendAllSoundOff
    override fun sendResetAllControllersSS(): app.demo2.ResetSource = resetAllControllers
    override fun sendSetupEventSS(): app.demo2.DemoSetupEventSender = sendDemoSetupEvent
    override fun resetInstrumentForDemoSS(): app.demo2.ResetInstrumentForDemoSS = resetInstrumentForDemo

    // The device's setting screens the connection wizard opens, and what it asks of the device
    private val androidSettingScreen by lazy { app.platform.AndroidSettingScreen(activity) }
    /**
     * getAndroidSettingScreen() and settingScreen() return the one object bound to the activity.
     */
    override fun getAndroidSettingScreen(): app.platform.AppStateProvider = androidSettingScreen
    override fun settingScreen(): app.platform.AppStateProvider = androidSettingScreen
    // The MIDI connections: the BLE devices' in/out (inoutConnector), the USB devices' (signalProvider)
    private val bleInOutConnector by lazy { app.identity.ServiceMidiConnector(midiDevices.getUsbDiscovery()) }
    /**
     * Two objects of one class, each on its own discovery: bleInOutConnector on getUsbDiscovery(),
     * this one on getDiscoveryService(); the identity material providers use bleInOutConnector.
     */
    private val usbInOutConnector by lazy { app.identity.ServiceMidiConnector(midiDevices.getDiscoveryService()) }
    /**
     * inoutConnector() is the getUsbDiscovery() connector and signalProvider() the
     * getDiscoveryService() one.
     */
    override fun inoutConnector(): app.identity.SignalProvider = bleInOutConnector
    override fun signalProvider(): app.identity.SignalProvider = usbInOutConnector
    /**
     * The scanner on the getUsbDiscovery() source, a connector that pairs in and out devices and
     * asks identity through bleInOutConnector, midiConfig and deviceConfig, and the store;
     * bleMidiDeviceScanner wraps this same scanner.
     */
    private val commonScanMIDIDeviceUC by lazy {
        app.usecase.MidiMaterialScanner(
            midiDevices.getUsbDiscovery(),
            app.identity.MidiInOutDeviceConnector(
                app.identity.MidiDeviceInOutPairMapper(),
                app.identity.IdentityConnectionMaterialProvider(bleInOutConnector, services.midiConfig, services.deviceConfig)
            ),
            store
        )
    }
    override fun getCommonScanMIDIDeviceUC(): app.usecase.ChangeMIDIEditUC = commonScanMIDIDeviceUC
    /**
     * One router over three connect use cases: RTP with the store, USB over usbInOutConnector and
     * BLE over bleInOutConnector plus the client midiDevices gives; the USB and BLE ones share
     * connectInstrumentUseCaseImpl.
     */
    private val connectRouter by lazy {
        app.usecase.ConnectRouter(
            app.usecase.RtpConnectWithStoreUCImpl(),
            app.usecase.UsbConnectUseCase(usbInOutConnector, connectInstrumentUseCaseImpl),
            app.usecase.BleConnectUC(bleInOutConnector, connectInstrumentUseCaseImpl, midiDevices.getYamahaClient())
        )
    }
    /**
     * getConnectUC() returns the router.
     */
    override fun getConnectUC(): app.usecase.KeyOffSamplingUseCaseContract = connectRouter
    private val instrumentChangeHandler by lazy { app.usecase.InstrumentChangeHandler() }
    override fun getChangeDBAndInitializeStateSS(): app.usecase.CableStateFactory = instrumentChangeHandler
    /**
     * fileDownloader goes in twice, wrapped in a file source and as itself, with osFileStorage,
     * the application context and the main thread; urlResolver() returns it.
     */
    private val firmwareInfoDownloader by lazy {
        app.firmware4.FirmwareInfoDownloader(app.firmware4.NcmbFileSource(fileDownloader), fileDownloader, osFileStorage, context, notifyScheduler)
    }
    override fun urlResolver(): app.firmware2.UrlResolver = firmwareInfoDownloader
    // The song steps taken under other names
    private val prepareForSongSelect by lazy { app.usecase3.PrepareForSongSelectImpl() }
    /**
     * getPrepareForSongSelectSS() and getTrackControl() return this one.
     */
    override fun getPrepareForSongSelectSS(): app.usecase3.TrackControl = prepareForSongSelect
    override fun getTrackControl(): app.usecase3.TrackControl = prepareForSongSelect
    /**
     * The field named for the chord edit popup holds a ChangeGuideTypeUC; getTatumControl() and
     * showChordEditPopupUC() return it.
     */
    private val showChordEditPopupUC by lazy { app.chord.select.ChangeGuideTypeUC() }
    override fun getTatumControl(): app.chord.select.TatumControl = showChordEditPopupUC
    override fun showChordEditPopupUC(): app.chord.select.TatumControl = showChordEditPopupUC
    private val changeSongListInSearchInputTextUC by lazy { app.usecase3.ChangeSongListInSearchInputTextUCImpl() }
    override fun changeSongListInSearchInputTextUC(): app.usecase3.QueryControl = changeSongListInSearchInputTextUC
    private val changeUserSongEditUC by lazy { app.usecase3.ChangeUserSongEditUC() }
    override fun changeUserSongEditUC(): app.usecase3.FileManager = changeUserSongEditUC
    /**
     * Asked of repositories on each call, through getPlaybackSourceRepo2().
     */
    override fun getDeviceAudioRepo(): app.permission.DeviceAudioRepository = repositories.getPlaybackSourceRepo2()
    // The app modes' entry work
    private val connectionInputSsidAction by lazy { app.action.ResetSelectionAction() }
    private val micInputLevelAction by lazy { app.action.AccessPointToggleAction() }
    private val resetTrimmingFileNameAction by lazy { app.action.ResetTrimmingFileNameAction() }
    /**
     * connectionInputSsid() is answered by ResetSelectionAction, micInputLevel() by
     * AccessPointToggleAction and songSettingAudioEditTrim() by ResetTrimmingFileNameAction.
     */
    override fun connectionInputSsid(): app.model3.ConnectionInputSsid = connectionInputSsidAction
    override fun micInputLevel(): app.action.MicInputLevel = micInputLevelAction
    override fun songSettingAudioEditTrim(): app.model3.SongSettingAudioEditTrim = resetTrimmingFileNameAction
    /**
     * Takes the computation pool and the single-thread scheduler; waveformUseCase() returns it.
     */
    private val waveformGenerator by lazy { app.audio2.WaveformGenerator(io.reactivex.schedulers.Schedulers.computation(), ucScheduler) }
    override fun waveformUseCase(): usecase.WaveformUseCase = waveformGenerator
    private val firmwareUpdatePreconditions by lazy { app.action.FirmwareUpdatePreconditions() }
    override fun firmwareUpdateDocument(): app.action.FirmwareUpdateDocument = firmwareUpdatePreconditions

    // The global backup (the settings kept across launches), the registration edit mode, the
    // registration steps of the style, master EQ, reverb type and song, and the drop of a recorded
    // song that waits to be saved when the instrument goes
    private val globalBackupStore by lazy { app.source.GlobalBackupStore(SmartPianistApplication.sharedPreferences) }
    /**
     * getSettingsWriter() and getGlobalBackupStore() return the one store, built on the
     * application's shared preferences read at its first use.
     */
    override fun getSettingsWriter(): app.source.SettingsWriter = globalBackupStore
    override fun getGlobalBackupStore(): app.source.SettingsWriter = globalBackupStore
    private val editRegistrationUC by lazy { app.registration.EditRegistrationUC() }
    override fun getSessionHandler(): app.registration.SessionHandler = editRegistrationUC
    private val cancelSaveRecordedSongWhenDisconnected by lazy { app.usecase.CancelSaveRecordedSongWhenDisconnectedSS() }
    override fun getCancelSaveRecordedSongWhenDisconnected(): app.usecase.CancelSaveRecordedSongSS = cancelSaveRecordedSongWhenDisconnected
    private val styleCategoryLoader by lazy { app.registration.StyleCategoryLoader() }
    private val loadMeqParamGroupSS by lazy { app.registration.LoadMeqParamGroupSSImpl() }
    private val registrationLoadReverbTypeSS by lazy { app.registration.RegistrationLoadReverbTypeSSImpl() }
    private val registrationSongLoader by lazy { app.registration.RegistrationSongLoader() }
    private val songCategoryMaker by lazy { app.registration.RegistSongCategoryMaker() }
    /**
     * The voice category maker is built on targetPartsMapper, the same object listTransformer()
     * and registPartValueMaker() return.
     */
    private val voiceCategoryMaker by lazy { app.registration.DisplayStateBuilder(targetPartsMapper) }
    override fun getLoadStyleCategorySS(): app.registration.TargetHandler = styleCategoryLoader
    override fun getLoadMEQParamGroupSS(): app.registration.ResultHandler = loadMeqParamGroupSS
    override fun getRegistrationLoadReverbTypeSS(): app.registration.LongHandler = registrationLoadReverbTypeSS
    override fun registrationLoadSongIDSS(): app.registration.QueryHandler = registrationSongLoader
    override fun registSongCategoryMaker(): app.registration.SourceConverter = songCategoryMaker
    override fun registVoiceCategoryMaker(): app.registration.EventMapper = voiceCategoryMaker
    // The analysis engines (on the analysis engine resource's config, n-gram and DNN model files),
    // the SMF conversion for the score, and the preset song, PDF, demo and demo audio catalogues
    private val chordSimplifier by lazy {
        // Reads analysisEngineResource.configUri when first built, so the resource exists first;
        // chordSimplifier() returns it.
        com.dalratix.kotlinchordsimplifierlib.ChordSimplifierImpl(
            com.dalratix.kotlinchordsimplifierlib.simplifierbridge.ChordSimplifierLibraryImpl(),
            notifyScheduler,
            analysisEngineResource.configUri
        )
    }
    /**
     * Gets all three analysis resource URIs, then the computation pool and the main thread.
     */
    private val sectionEstimator by lazy {
        app.pcm.SectionEstimateSource(
            com.dalratix.kotlinsectionestimatorlib.KotlinSectionEstimator(
                analysisEngineResource.configUri, analysisEngineResource.streamUri, analysisEngineResource.fileUri
            ),
            Schedulers.computation(),
            notifyScheduler
        )
    }
    /**
     * Gets fileUri and configUri, then the computation pool and the main thread;
     * getRxChordAndKeyCorrector() returns it.
     */
    private val rxChordAndKeyCorrector by lazy {
        com.dalratix.kotlinaccellib.rxchordandkeycorrector.RxKotlinAccel(
            com.dalratix.kotlinaccellib.KotlinAccel(analysisEngineResource.fileUri, analysisEngineResource.configUri),
            Schedulers.computation(),
            notifyScheduler
        )
    }
    /**
     * Built on the store, osFileStorage and getResourceDirectory(), which is called at build time.
     */
    private val convertSMFForScoreAnalysisSS by lazy { app.usecase3.ConvertSMFForScoreAnalysisSSImpl(store, osFileStorage, getResourceDirectory()) }
    /**
     * Cached here, unlike the repository getters that ask AppContainer on each call;
     * getPresetMIDIRepo() and presetMIDIRepository() return it and presetMidiSearch is built on
     * it.
     */
    private val presetSongRepository by lazy { repositories.getPresetRepo() }
    private val bralaNoRepository by lazy { repositories.getScoreRepo() }
    private val demoRepository by lazy { repositories.getDemandLoadRepo() }
    /**
     * getDemoAudioRepo() and sourceLoader() return this one.
     */
    private val demoAudioSongRepository by lazy { repositories.getPlaybackSourceRepo() }
    override fun chordSimplifier(): com.dalratix.kotlinchordsimplifierlib.ChordSimplifier = chordSimplifier
    override fun sectionEstimator(): app.pcm.SectionEstimateSource = sectionEstimator
    override fun getRxChordAndKeyCorrector(): com.dalratix.kotlinaccellib.rxchordandkeycorrector.RxChordAndKeyCorrector = rxChordAndKeyCorrector
    override fun convertSMFForScoreAnalysisSS(): app.usecase3.UriConsumer = convertSMFForScoreAnalysisSS
    override fun getPresetMIDIRepo(): app.permission.PresetMIDIRepo = presetSongRepository
    override fun presetMIDIRepository(): app.permission.PresetMIDIRepo = presetSongRepository
    override fun getPresetPDFRepo(): app.permission.BralaNoRepository = bralaNoRepository
    override fun getDemoRepo(): app.player.RemoteSourceFactory = demoRepository
    override fun getDemoAudioRepo(): app.permission.SourceLoader = demoAudioSongRepository
    override fun sourceLoader(): app.permission.SourceLoader = demoAudioSongRepository
    // The song and firmware file transfers over SysEx (USB, BLE) or the network (YFIEP, YFUP)
    private val transferHub by lazy {
        // ServiceContainer's SysEx parser, song exporter and firmware update with the main thread;
        // the three getters below read members of this one hub.
        app.filetransfer.SysExTransferHub(services.sysExFileParser, services.sysExSongExporter, services.sysExFirmwareUpdate, notifyScheduler)
    }
    /**
     * songFileImporter(), songFileExporter() and firmwareUpdater() each read a property of the hub
     * on each call.
     */
    override fun songFileImporter(): transferapi.SongFileImporter = transferHub.getSongFileImporter
    override fun songFileExporter(): transferapi.SongFileExporterApi = transferHub.getSongFileExporter
    override fun firmwareUpdater(): transferapi.FirmwareUpdaterApi = transferHub.getFirmwareUpdater
    // The use cases' steps (busecase)
    private val changeMasterEqSaveLoad by lazy { app.usecase2.ChangeMasterEqSaveLoad() }
    override fun provideChangeMasterEQSaveLoadSS(): app.usecase2.ChangeMasterEqActions = changeMasterEqSaveLoad
    private val zipCompressor by lazy { com.dalratix.sp_front.osutility.ZipCompressor() }
    override fun zipFile(): storage.IZipCompressor = zipCompressor
    private val transposeReset by lazy { app.usecase2.TransposeResetImpl() }
    override fun getResetLampTransposeService(): app.usecase2.ResetLampTransposeService = transposeReset
    /**
     * rtpDisconnect holds an RtpMaterialConnectSS and usbDisconnect a UsbDisconnectUC, each with
     * its own getter.
     */
    private val rtpDisconnect by lazy { app.usecase.RtpMaterialConnectSS() }
    private val usbDisconnect by lazy { app.usecase.UsbDisconnectUC() }
    override fun rtpDisconnectUseCase(): app.usecase.RtpMaterialConnect = rtpDisconnect
    override fun usbDisconnectUseCase(): app.usecase.UsbDisconnectUseCase = usbDisconnect
    // The demo player's steps
    private val seekDemoPositionUCImpl by lazy { app.demo2.SeekDemoPositionUCImpl() }
    override fun seekDemoPositionUC(): app.demo2.SeekDemoPositionUC = seekDemoPositionUCImpl
    private val demoMediaPreparation by lazy { app.demo2.DemoMediaPreparation() }
    override fun prepareDemoMediaFilesSS(): app.demo2.PrepareDemoMediaFilesSS = demoMediaPreparation
    /**
     * The field for the player stop holds app.demo2's LampGroup; onDemoPlayerStoppedSS() returns
     * it.
     */
    private val onDemoPlayerStopped by lazy { app.demo2.LampGroup() }
    override fun onDemoPlayerStoppedSS(): app.demo2.OnDemoPlayerStoppedSS = onDemoPlayerStopped
    private val demoSmfPreparer by lazy { app.demo2.DemoSmfPreparer() }
    override fun prepareDemoSMFSS(): app.demo2.DemoSmfUseCase = demoSmfPreparer
    /**
     * getAutoStartJudge() returns it.
     */
    private val demoPlayAutoStartJudgeSS by lazy { app.demo2.DemoPlayAutoStartJudgeSS() }
    override fun getAutoStartJudge(): app.demo2.AutoStartJudge = demoPlayAutoStartJudgeSS
    // The fine tune engine on the analysis engine resource's config, made at each estimate
    override fun audioFineTuneEstimator(): app.estimate.Estimator = app.estimate.TuneEstimator(
        com.dalratix.kotlinaudiofinetunelib.KotlinAudioFineTune(analysisEngineResource.configUri),
        io.reactivex.schedulers.Schedulers.computation(),
        notifyScheduler
    )
    // The states' initial values for the connected model
    private val musicComponentApi by lazy { app.initial.MusicComponentApiImpl() }
    /**
     * getMusicComponentApi(), initialValue() and musicComponentService() return this one object.
     */
    override fun getMusicComponentApi(): app.initial.MusicComponentApi = musicComponentApi
    override fun initialValue(): app.initial.MusicComponentApi = musicComponentApi
    override fun musicComponentService(): app.initial.MusicComponentApi = musicComponentApi
    // The song use cases' steps (busecase)
    private val playMidiUseCase by lazy { app.playback.PlayMidiUseCase() }
    override fun playMIDIUC(): app.playback.MidiPlayer = playMidiUseCase
    private val changePresetMIDISongMinorCategoryUC by lazy { app.playback.ChangePresetMIDISongMinorCategoryUCImpl() }
    override fun changeSongMinorCategoryUC(): app.playback.ChangeSongMinorCategoryUseCase = changePresetMIDISongMinorCategoryUC
    private val scorePartAutoChanger by lazy { app.usecase3.ScorePartAutoChanger() }
    override fun changeUseScorePartChannelAutoUC(): app.usecase3.BooleanToggle = scorePartAutoChanger
    /**
     * getPresetMIDISS() returns this PresetMidiSongRepo, a separate object from the
     * presetSongRepository that AppContainer gives.
     */
    private val presetMidiSongRepo by lazy { app.playback.PresetMidiSongRepo() }
    override fun getPresetMIDISS(): app.playback.PresetMidiSongService = presetMidiSongRepo
    private val pdfSongGroupChange by lazy { app.bralano.PdfSongGroupChange() }
    override fun getPdfSS(): app.bralano.BralaNoService = pdfSongGroupChange
    // Each transport's MIDI device scan, which the scan of all devices combines
    private fun midiDeviceMaterialScan(source: app.bridge.ChannelSource) = app.usecase.MidiDeviceMaterialScan(
        app.usecase.MidiMaterialScanner(
            source,
            app.identity.MidiInOutDeviceConnector(
                app.identity.MidiDeviceInOutPairMapper(),
                app.identity.IdentityConnectionMaterialProvider(bleInOutConnector, services.midiConfig, services.deviceConfig)
            ),
            store
        )
    )
    /**
     * midiDeviceMaterialScan builds a new scanner and identity provider per call; these two lazies
     * call it once each, so the RTP and USB scans have separate scanners that both ask identity
     * through bleInOutConnector.
     */
    private val rtpMidiDeviceScan by lazy { midiDeviceMaterialScan(midiDevices.getRtpService()) }
    private val usbMidiDeviceScan by lazy { midiDeviceMaterialScan(midiDevices.getDiscoveryService()) }
    override fun scanYamahaRTPMIDIDeviceUC(): app.usecase.ScanYamahaRTPMIDIDeviceUC = rtpMidiDeviceScan
    override fun scanUSBMIDIDeviceUC(): app.usecase.ScanUSBMIDIDeviceUC = usbMidiDeviceScan
    // The BLE scan runs the BLE scanner while it is listened to
    private val bleMidiDeviceScanner by lazy { app.usecase.MidiDeviceScanner(commonScanMIDIDeviceUC, midiDevices.getYamahaClient()) }
    /**
     * The BLE scan wraps commonScanMIDIDeviceUC, the same scanner getCommonScanMIDIDeviceUC()
     * returns, with the client midiDevices gives.
     */
    override fun scanBLEMIDIDeviceUC(): app.usecase.ScanBLEMIDIDeviceUC = bleMidiDeviceScanner
    // The style list of a category (bsettings)
    private val styleCategoryQuery by lazy { app.style2.StyleCategoryQuery() }
    /**
     * getStyleList() returns it typed ResetConnectionUC.
     */
    override fun getStyleList(): app.style2.ResetConnectionUC = styleCategoryQuery
    /**
     * The music structure analyzer with the computation pool and the main thread; rxKotlinMaha()
     * returns it.
     */
    private val rxKotlinMaha by lazy {
        com.dalratix.kotlinmahalib.rxmusicstructureanalyzer.RxKotlinMaha(Schedulers.computation(), notifyScheduler, com.dalratix.kotlinmahalib.KotlinMaha())
    }
    private val musicStructureAnalysisErrorTranslator by lazy { app.ralrerix.RxMusicStructureAnalyzerErrorMapper() }
    override fun rxKotlinMaha(): com.dalratix.kotlinmahalib.rxmusicstructureanalyzer.RxMusicStructureAnalyzer = rxKotlinMaha
    override fun musicStructureAnalysisErrorTranslator(): app.ralrerix.RxMusicErrorMapper = musicStructureAnalysisErrorTranslator
    // The app modes' entry and exit work (AppModeEntryRouter, NavigationRouter) and the path organizer
    private val connectionDetailSS by lazy { app.action.ConnectionDetailSS() }
    private val connectionWizardStep2SS by lazy { app.action.ConnectionWizardStep2SS() }
    private val enterExitSongMainSS by lazy { app.action.EnterExitSongMainSS() }
    private val songSelectMenuState by lazy { app.action.SongSelectMenuState() }
    private val songMainChordEditChordPickerSS by lazy { app.action.EnterExitSongMainChordEditChordPickerSSImpl() }
    private val songSettingMenuSS by lazy { app.action.SongSettingMenuSS() }
    private val songArrangementExitAction by lazy { app.action.SongArrangementExitAction() }
    private val songSettingPlaybackSS by lazy { app.action.EnterExitSongSettingArrangementSSImpl() }
    private val midiEditSS by lazy { app.action.MidiEditSS() }
    private val changeSongModeAction by lazy { app.action.ChangeSongModeAction() }
    private val songChordAnalysisSettingSS by lazy { app.action.EnterExitSongChordAnalysisSettingSSImpl() }
    private val pianoEnterExitFlow by lazy { app.action.PianoEnterExitFlowImpl() }
    private val styleSelectMenuState by lazy { app.action.StyleSelectMenuState() }
    private val recordMainAction by lazy { app.action.RecordMainAction() }
    private val recordPreviewSS by lazy { app.action.RecordPreviewSS() }
    private val enterExitDemoMainSS by lazy { app.action.EnterExitDemoMainSSImpl() }
    private val enterExitDemoPlayerSS by lazy { app.action.EnterExitDemoPlayerSS() }
    private val firmwareUpdateState by lazy { app.action.FirmwareUpdateState() }
    private val openSourceLicenceAction by lazy { app.action.OpenSourceLicenceAction() }
    private val exitSongSettingScoreSS by lazy { app.action.ExitSongSettingScoreSSImpl() }
    private val lyricReanalysisAction by lazy { app.action.LyricReanalysisAction() }
    private val eachKeySettingAction by lazy { app.action.EachKeySettingAction() }
    private val positionSyncUseCase by lazy { app.action.PositionSyncUseCase() }
    private val disableFlagAction by lazy { app.action.DisableFlagAction() }
    private val clearSelectPickerAction by lazy { app.action.ClearSelectPickerAction() }
    private val destinationResolver by lazy { app.navigation.DestinationResolver() }
    /**
     * Each getter from here to appModeDestinationOrganizer() returns its own field; none of these
     * entry and exit objects is shared between two getters.
     */
    override fun connectionDetail(): app.action.ConnectionDetail = connectionDetailSS
    override fun connectionWizardStep2A5(): app.action.ConnectionWizardStep = connectionWizardStep2SS
    override fun songMain(): app.action.SongMain = enterExitSongMainSS
    override fun songSelectMenu(): app.action.MenuStateHandler = songSelectMenuState
    override fun songMainChordEditChordPicker(): app.action.EnterExitSongMainChordEditChordPickerSS = songMainChordEditChordPickerSS
    override fun songSettingMenu(): app.action.SongSettingMenuStep = songSettingMenuSS
    override fun songSettingArrangement(): app.action.SongSettingArrangement = songArrangementExitAction
    override fun songSettingPlayback(): app.action.EnterExitSongSettingArrangementSS = songSettingPlaybackSS
    override fun songSettingMidiEdit(): app.action.MidiEditStep = midiEditSS
    override fun songSettingAudioEdit(): app.action.SongSettingAudioEdit = changeSongModeAction
    override fun songChordAnalysisSetting(): app.action.EnterExitSongChordAnalysisSettingSS = songChordAnalysisSettingSS
    override fun pianoMain(): app.action.PianoEnterExitFlow = pianoEnterExitFlow
    override fun styleSelectMenu(): app.action.StyleMenuStateHandler = styleSelectMenuState
    override fun recordMain(): app.action.RecordMain = recordMainAction
    override fun recordPreview(): app.action.RecordPreviewStep = recordPreviewSS
    override fun demoMain(): app.action.DemoMain = enterExitDemoMainSS
    override fun enterExitDemoPlayerSS(): app.action.DemoPlayer = enterExitDemoPlayerSS
    override fun firmwareUpdate(): app.action.FirmwareUpdateHandler = firmwareUpdateState
    override fun openSourceLicence(): app.action.OpenSourceLicence = openSourceLicenceAction
    override fun exitSongSettingScoreSS(): app.action.ExitSongSettingScoreSS = exitSongSettingScoreSS
    override fun lyricSmfAnalyzer(): app.action.LyricSmfAnalyzer = lyricReanalysisAction
    override fun pianoSettingEachKeySetting(): app.action.PianoSettingEachKeySetting = eachKeySettingAction
    override fun eachKeySettingSelectNoteKeyboard(): app.action.EachKeySettingSelectNoteKeyboard = positionSyncUseCase
    override fun voiceMain(): app.action.VoiceMain = disableFlagAction
    override fun masterEq(): app.action.MasterEq = clearSelectPickerAction
    override fun appModeDestinationOrganizer(): app.navigation.SyncTaskFactory = destinationResolver
    // The model change's state initializers of the metronome, voice, part, demo and app mode states
    private val metronomeStateInitializer by lazy { app.metronome.MetronomeStateInitializer() }
    /**
     * The metronome initializer, returned typed as app.metronome's LampGroup.
     */
    override fun getMetronomeStateInit(): app.metronome.LampGroup = metronomeStateInitializer
    private val voiceStateInitializer by lazy { app.backup.VoiceStateInitializer() }
    override fun getVoiceStateInit(): app.backup.ChangeGuideTypeUC = voiceStateInitializer
    private val partStateInitializer by lazy { app.backup.InitializePartStateUC() }
    override fun getPartStateInit(): app.backup.SoundBoostType = partStateInitializer
    private val demoStateInitializer by lazy { app.demo2.InitializeDemoStateOnModelChangeUC() }
    override fun getDemoStateInit(): app.demo2.DemoStateInitializerUC = demoStateInitializer
    private val appModeStateInitializer by lazy { app.session2.SessionProvider() }
    /**
     * The app mode initializer is a SessionProvider, returned typed SessionFactory.
     */
    override fun getAppModeStateInit(): app.session2.SessionFactory = appModeStateInitializer
    // The preset MIDI songs of a region and the lamp schedule of a song's notes
    private val presetMidiSearch by lazy { app.playback.PresetMidiSearch(presetSongRepository) }
    private val noteLampScheduler by lazy { app.lamp.NoteLampScheduler() }
    /**
     * presetMidiSearch is built on presetSongRepository, the cached preset repository
     * getPresetMIDIRepo() returns.
     */
    override fun presetMIDISongList(): app.playback.PresetMIDISongList = presetMidiSearch
    override fun streamLightsCommandCreator(): app.lights.StreamLightsCommandCreator = noteLampScheduler
    // The demo list's update and the queue its updates run in one after another
    private val demoListUpdater by lazy { app.demo2.DemoListUpdaterImpl() }
    /**
     * The updater and its queue are separate objects with separate getters.
     */
    private val demoListQueue by lazy { app.demo2.ProcessRelay() }
    override fun updateDemoListSS(): app.demo2.DemoListUpdater = demoListUpdater
    override fun updateDemoListQueue(): app.demo2.UpdateDemoListQueue = demoListQueue
    // Whether the lyrics need analysing again when the lyric screen opens
    private val lyricReanalysisCheck by lazy { app.lyric.UnsavedChangeChecker() }
    override fun checkForLyricReanalysis(): app.lyric.CheckForLyricReanalysis = lyricReanalysisCheck
    // The firmware download (the connected model's firmware, unpacked) and the download and update the firmware screen starts
    private val firmwareDownloadAndUnzip by lazy { app.firmware3.FirmwareDownloader() }
    /**
     * Two app.firmware3 objects besides fetchFirmwareInfo: the download-and-unzip and the
     * download-and-update.
     */
    private val downloadAndUpdateFirmware by lazy { app.firmware3.DownloadAndUpdateFirmwareSS() }
    override fun getDownloadFirmwareAndUnzip(): app.firmware3.FirmwareDownloadSource = firmwareDownloadAndUnzip
    override fun downloadAndUpdateFirmwareSS(): app.firmware3.FirmwareUpdateService = downloadAndUpdateFirmware
    // The firmware information download the firmware update screen's entry runs
    private val fetchFirmwareInfo by lazy { app.firmware3.FetchFirmwareInfoUC() }
    override fun getFirmwareInfoUseCase(): app.firmware3.FirmwareInfoUseCase = fetchFirmwareInfo
    // The voice change step the voice change and reversal use case sends each part's voice through
    private val changePartVoiceSS by lazy { app.mixing.ChangePartVoiceSS() }
    override fun channelTarget(): app.mixing.ChannelTarget = changePartVoiceSS
    // The song mode transitions that ChangeSongMode runs: to play mode, to and from the edit previews, to and from recording
    private val songModeTransitionChanger by lazy { app.usecase3.SongModeTransitionChanger() }
    /**
     * Three transition objects, one per getter.
     */
    private val editPreviewTransitions by lazy { app.usecase3.TransitionUseCase() }
    private val recordingModeTransitions by lazy { app.usecase3.TransitionStateUC() }
    override fun changeSongModeForPlaySS(): app.usecase3.SelectControl = songModeTransitionChanger
    override fun changeSongModeForEditPreviewSS(): app.usecase3.FileControl = editPreviewTransitions
    override fun changeSongModeForRecordingSS(): app.usecase3.SimpleTransport = recordingModeTransitions
    // The mode changes that PlaybackModeRouter picks from, one per song kind and session step
    private val demoAudioPlayMode by lazy { app.export.AudioDemoPlayModeSequence() }
    /**
     * Each mode change has its own object except pdfModeTransition, which two getters share, and
     * the style backing mode, which reuses styleBackingPlayMode.
     */
    private val deviceAudioPlayMode by lazy { app.convert.SongSelectAudioPlaySequence() }
    private val userAudioPlayMode by lazy { app.scan.UserAudioPlayModeState() }
    private val pdfModeTransition by lazy { app.bralano.PdfModeTransition() }
    private val editedMidiPreviewMode by lazy { app.midi3.EditedMIDIPreviewMode() }
    private val audioRecordingMode by lazy { app.recording.AudioRecordingModeTransition() }
    private val midiRecordingMode by lazy { app.recording.MidiRecordingModeSwitch() }
    private val cancelAudioRecMode by lazy { app.recording.CancelAudioRecUseCaseImpl() }
    private val cancelMidiRecMode by lazy { app.recording.CancelForMIDIRecModeUC() }
    private val audioRecPreviewMode by lazy { app.recording.ToAudioRecPreviewModeSS() }
    private val midiRecPreviewMode by lazy { app.recording.ToRecPreviewMode() }
    private val cancelAudioRecPreviewMode by lazy { app.recording.CancelAudioRecPreviewModeUC() }
    private val cancelMidiRecPreviewMode by lazy { app.recording.CancelForMIDIRecPreviewModeSS() }
    private val audioEditPreviewMode by lazy { app.audio3.ChangeSongModeUseCase() }
    private val cancelStyleBackingPlayMode by lazy { app.style2.CancelStyleBackingPlayModeSS() }
    private val songModeAvailability by lazy { app.usecase3.AllModesProvider() }
    override fun getDemoAudioPlayModeUC(): app.export.ScoreExportAdapter = demoAudioPlayMode
    override fun getDeviceAudioPlayModeUC(): app.convert.ItemConverter = deviceAudioPlayMode
    override fun getUserAudioPlayModeUC(): app.scan.Converter = userAudioPlayMode
    /**
     * getPresetPDFModeUC() and getUserPDFModeUC() return the same PdfModeTransition.
     */
    override fun getPresetPDFModeUC(): app.bralano.PresetPDFModeSS = pdfModeTransition
    override fun getUserPDFModeUC(): app.bralano.ToUserPDFModeUC = pdfModeTransition
    override fun getEditedMIDIPreviewModeUC(): app.midi3.PreviewMode = editedMidiPreviewMode
    override fun getAudioRecordingModeUC(): app.recording.AudioRecordingModeSS = audioRecordingMode
    override fun getMIDIRecordingModeUC(): app.recording.RealmProvider = midiRecordingMode
    override fun getCancelForAudioRecModeUC(): app.recording.CancelAudioRecUseCase = cancelAudioRecMode
    override fun getCancelForMIDIRecModeUC(): app.recording.CancelMIDIRecModeSS = cancelMidiRecMode
    override fun getAudioRecPreviewModeUC(): app.recording.AudioRecPreviewTransition = audioRecPreviewMode
    override fun getMIDIRecPreviewModeUC(): app.recording.PreviewModeTransition = midiRecPreviewMode
    override fun getCancelForAudioRecPreviewModeUC(): app.recording.CancelAudioRecPreviewModeSS = cancelAudioRecPreviewMode
    override fun getCancelForMIDIRecPreviewModeUC(): app.recording.ModeTransition = cancelMidiRecPreviewMode
    override fun getAudioEditPreviewModeUC(): app.audio3.Cancellable = audioEditPreviewMode
    /**
     * The styleBackingPlayMode field, the same one toStyleBackingPlayModeSS() returns.
     */
    override fun getStyleBackingPlayModeUC(): app.style2.PlayModeTransition = styleBackingPlayMode
    override fun getCancelForStyleBackingPlayModeUC(): app.style2.CancelStyleBackingPlayModeSS = cancelStyleBackingPlayMode
    override fun getSongModeAvailabilityUC(): app.usecase3.SelectionProvider = songModeAvailability
    // The playlist transport's seek to the song's top
    private val seekToSongTopPositionUC by lazy { app.usecase3.SeekToSongTopPositionUCImpl() }
    override fun seekToSongTopUC(): app.usecase3.Closeable2 = seekToSongTopPositionUC
    // The registration's master EQ step, which the system group's loader runs
    private val registrationLoadMasterEQ by lazy { app.registration.MasterEQRegistration() }
    override fun registrationLoadMasterEQSS(): app.registration.UnitHandler = registrationLoadMasterEQ
    // The recorded song's AAC encoder
    private val encodeToAacRecordedSong by lazy { app.recording.EncodeToAacRecordedSong() }
    override fun encodeToAACForRecordedSongSS(): app.recording.PartOnOff = encodeToAacRecordedSong
    // The song's recorder (MIDI or audio by the session mode)
    private val songRecordUC by lazy { app.usecase3.SongRecordUC() }
    override fun recordUC(): app.usecase3.StartStop = songRecordUC
    // The system audio's setup, which the audio in/out setup runs when no Wi-Fi audio is connected
    private val setupSystemAudio by lazy { app.audio3.SetupSystemAudio() }
    override fun setupSystemAudioSS(): app.audio3.SetupSystemAudioSSProtocol = setupSystemAudio
    // The song search's end, which the song selection runs after a song is chosen
    private val endSearchSongUCImpl by lazy { app.usecase3.EndSearchSongUCImpl() }
    override fun endSearchSongUC(): app.usecase3.VisibilityControl = endSearchSongUCImpl
    // The score analysis' config maker, its readiness check and the score's channel maker (score)
    private val scoreAnalyzerConfigProvider by lazy { app.score.ScoreAnalyzerConfigProvider() }
    override fun scoreAnalyzerConfigCreator(): app.score.ScoreAnalyzerConfigSource = scoreAnalyzerConfigProvider
    private val scoreReadiness by lazy { app.score.ScoreReadiness() }
    override fun shouldAnalyzeScore(): app.score.ReadinessSource = scoreReadiness
    private val channelRouter by lazy { app.score.ChannelRouter() }
    override fun scoreChannelMaker(): app.score.ScoreChannelMaker = channelRouter
    // The audio-to-score SMF writer and the guide lamps' command maker of the audio-to-score setup (score)
    private val scoreFileExporter by lazy { midi.export.ScoreFileExporter() }
    override fun audioToScoreSMFCreator(): app.score.AudioToScoreSMFCreator = scoreFileExporter
    private val guideLampBuilder by lazy { app.guidelamp.GuideLampBuilder() }
    override fun guideLampCommandCreator(): app.score.GuideLampCommandCreator = guideLampBuilder
    // The audio trimmer, which the song trim writes the chosen range of the audio song with (songsel)
    private val audioTrimmer by lazy { app.audio2.AudioTrimmer(Schedulers.computation(), notifyScheduler, context) }
    override fun audioSongTrimmer(): usecase.TrimUseCase = audioTrimmer
    // The exporter that hands files to a place the user picks, which the user song export writes through (songsel)
    private val documentExporter by lazy { com.dalratix.sp_front.DocumentExporter(activity, notifyScheduler) }
    override fun storageFileExporter(): export.ExportSource = documentExporter
    // sync: the demo's selection and its auto start trigger (the trigger runs the auto start judge)
    private val selectDemoUCImpl by lazy { app.demo2.SelectDemoUCImpl() }
    override fun getSelectDemoUC(): app.demo2.SelectDemoUC = selectDemoUCImpl
    /**
     * The trigger start subscribes through getDemoAutoStartTrigger(); the same object goes to
     * every caller of that getter.
     */
    private val demoAutoStartTriggerUC by lazy { app.demo2.DemoAutoStartTriggerUC() }
    override fun getDemoAutoStartTrigger(): app.demo2.DemoAutoStartTrigger = demoAutoStartTriggerUC
    /**
     * The use cases that follow what the instrument reports (ControlMarker: each subscribes when it
     * is built and writes what it hears into the store) and the playback position's timing-clock
     * follower; start builds them once the injector they read is set.
     */
    val instrumentReportHandlers: List<Any> by lazy {
        // Built left to right and kept in this list, which stays reachable as long as Core does;
        // if one constructor throws, lazy stores nothing, so the next read rebuilds the whole
        // list, including handlers already built.
        listOf(
            // the song select by path and the song's play control the instrument reports
            app.usecase3.MidiSongSelector(), app.usecase3.SongPlaybackSync(),
            app.metronome.MetronomeAppModeSyncUC(), app.metronome.MetronomeBeatPanController(),
            app.metronome.MetronomeSoundController(), app.midi2.SongGuideOnOffObserver(),
            app.midi2.TempoChangeSubscriber(), app.mixing.ChangeVoiceOnIndexUCImpl(),
            app.mixing.OctaveChangeHandler(), app.mixing.OnKeyboardOctaveChangeUCImpl(),
            app.mixing.OnVoiceSelectChangeUCImpl(), app.mixing.PanChangeHandler(),
            app.mixing.PartOnOffHandler(), app.mixing.PartVoiceNumberTracker(),
            app.mixing.SplitpointChangeSubscriber(), app.mixing.VolumeChangeHandler(),
            app.recording.RecordStopReasonHandler(), app.rhythm.OnMetronomeRhythmVolumeUCImpl(),
            app.rhythm.RhythmPlayBassHandler(), app.rhythm.RhythmPlayEndingHandler(),
            app.rhythm.RhythmPlayIntroHandler(), app.rhythm.RhythmStartStopHandler(),
            app.rhythm.RhythmSyncStartStopHandler(), app.rhythm.RhythmTypeSubscriber(),
            app.style2.AutoSectionCountDownSubscriber(), app.style2.ChordControlSubscriber(),
            app.style2.FingeringTypeObserver(), app.style2.FlexibleStyleDynamicsObserver(),
            app.style2.PlayStatusNextSubscriber(), app.style2.StyleSectionPlayStatusSync(),
            app.style2.StyleSelectController(), app.style2.StyleStartStopUC(),
            app.style2.StyleSynchroSubscriber(), app.tempo.TempoSubscriber(),
            app.usecase.SongOffsetCoordinator(), app.usecase.SpcModeDisconnectService(), app.usecase.DisconnectCoordinator(),
            app.usecase2.ComplexRecord(), app.usecase2.MasterTuneSubscriber(),
            app.usecase2.MicInputLevelMonitor(), app.usecase2.OnBinauralOnOffUC(),
            app.usecase2.OnIACOnOffUC(), app.usecase2.PedalActionUC(), app.usecase2.PedalPartController(),
            app.usecase2.SpeakerModeStateSync(), app.usecase2.TransposeChangeUC(),
            app.usecase3.OnMIDIABRepeatSetupReceivedUC(), app.usecase3.OnMIDIPartChannelChangeUCImpl(),
            app.usecase3.SongSelectionController(), app.usecase3.MidiSongPlayWatcher(), app.backup.PlaybackPositionUpdater(),
            app.midi2.RelativeTempoObserver(), app.midi2.ScoreSyncController(), app.midi2.SongPartObserver(),
            app.midi2.SongPlayStopReasonHandler(),
            // the fixed velocity, the VRM reverb depth and the mic's vocal harmony the instrument reports
            usecase.KeyboardFixVelocityObserver(), usecase.VrmReverbDepthObserver(), app.usecase2.VocalHarmonyAnalytics(),
            // the piano settings the instrument reports (the touch curve's two observers do one job: one is built), its auto power off
            usecase.KeyPositionController(), usecase.KeyboardTouchCurveSync(), usecase.ReverbTypeObserver(),
            usecase.DamperResonanceSyncController(), usecase.VrmStateSync(), usecase.ApvSyncController(),
            app.usecase2.AutoPowerOffHandler(),
            // the device's own changes: the output volume and audio route, an incoming call, the audio recorder's position
            app.tempo.DeviceVolumeSync(), app.recording.SystemAudioRouteSync(), app.backup.IncomingCallHandler(),
            app.audio3.OnAudioRecordingPositionChangedUC()
        )
    }
    // rec part: the MIDI recording's channel mapper, the entry's channel status read and set, its channels' parts,
    // targets and file name
    private val recChannelMapper by lazy { app.recording.ChannelMapperImpl() }
    private val recPartStatusProvider by lazy { app.recording.RecPartStatusProvider() }
    private val setRecordingChannelStatus by lazy { app.recording.SetRecordingChannelStatusImpl() }
    private val recChannelPartFilter by lazy { app.recording.ChannelPartFilter() }
    private val recActiveTrackCollector by lazy { app.recording.ActiveTrackCollector() }
    private val recFileNameResolver by lazy { app.recording.FileNameResolver() }
    /**
     * Each recording getter returns its own field; none of them is shared.
     */
    override fun getChannelMapper(): app.recording.ChannelMapper = recChannelMapper
    override fun getChannelStatus(): app.recording.ChannelStatusSS = recPartStatusProvider
    override fun getEntryRecordingSetStatus(): app.recording.EntryRecordingSetStatusSS = setRecordingChannelStatus
    override fun getMIDIChannelAssignedPart(): app.recording.PartsProvider = recChannelPartFilter
    override fun getMIDIRecordingTargets(): app.recording.TrackCollector = recActiveTrackCollector
    /**
     * getFileName() returns the file name resolver typed as app.recording's
     * ChangeAudioSongPlayPositionUC.
     */
    override fun getFileName(): app.recording.ChangeAudioSongPlayPositionUC = recFileNameResolver
    private val stopAllActions by lazy { app.recording.StopAllActions() }
    private val recordingFlow by lazy { app.recording.RecordingFlowUseCaseImpl() }
    override fun stopPlayingSS(): app.recording.ChordState = stopAllActions
    override fun getRecordingModeAndMethod(): app.recording.RecordingFlowUseCase = recordingFlow
    // The SMF edits the MIDI edit executor runs: quantize, channel delete, mix and initial values
    private val smfQuantizerImpl by lazy { com.dalratix.kotlinsmfutilitylib.SMFQuantizer() }
    /**
     * The four SMF edit objects each come from the SMF utility library, one per getter.
     */
    override fun smfQuantizer(): com.dalratix.kotlinsmfutilitylib.SMFQuantizerProtocol = smfQuantizerImpl
    private val smfChannelDeleterImpl by lazy { com.dalratix.kotlinsmfutilitylib.SMFChannelDeleter() }
    override fun smfChannelDeleter(): com.dalratix.kotlinsmfutilitylib.SMFChannelDeleterProtocol = smfChannelDeleterImpl
    private val smfMixerImpl by lazy { com.dalratix.kotlinsmfutilitylib.SMFMixer() }
    override fun smfMixer(): com.dalratix.kotlinsmfutilitylib.SMFMixerProtocol = smfMixerImpl
    private val smfInitialValueEditorImpl by lazy { com.dalratix.kotlinsmfutilitylib.SMFInitialValueEditor() }
    override fun smfInitialValueEditor(): com.dalratix.kotlinsmfutilitylib.SMFInitialValueEditorProtocol = smfInitialValueEditorImpl
    // launch: the app version migrations (those of 3.0.0 to 3.3.2 change nothing: the code base doesn't hold them) and
    // their chain, the screen kept on while the app runs (the window of the front end's activity), the storage check
    private val appMigrationChain by lazy { app.migration.AppMigrationChain() }
    /**
     * unrecordedAppMigration answers four getters (300, 310, 330 and 332), while 110 and 241 have
     * their own objects.
     */
    private val appMigration110Impl by lazy { app.migration.AppMigration110Impl() }
    private val appMigration241Impl by lazy { app.migration.AppMigration241Impl() }
    private val unrecordedAppMigration by lazy { app.migration.UnrecordedAppMigration() }
    /**
     * activity.window is read when this is first built; the main-thread scheduler goes with it.
     */
    private val windowKeepScreenOn by lazy { app.platform.WindowKeepScreenOn(notifyScheduler, activity.window) }
    private val storageCheckUC by lazy { app.tempo.StorageCheckUC() }
    override fun appMigrationSS(): app.migration.AppMigration = appMigrationChain
    override fun getAppMigration110(): app.migration.AppMigration110 = appMigration110Impl
    override fun getAppMigration241(): app.migration.AppMigration241 = appMigration241Impl
    override fun getAppMigration300(): app.migration.AppMigration300 = unrecordedAppMigration
    override fun getAppMigration310(): app.migration.AppMigration310 = unrecordedAppMigration
    override fun getAppMigration330(): app.migration.AppMigration330 = unrecordedAppMigration
    override fun getAppMigration332(): app.migration.AppMigration332 = unrecordedAppMigration
    override fun systemSleepTimer(): app.screen.ScreenSleepControl = windowKeepScreenOn
    /**
     * getCheckDeviceStorageCapacitySS() returns the storage check typed ChangeAutoPowerOffUC.
     */
    override fun getCheckDeviceStorageCapacitySS(): app.tempo.ChangeAutoPowerOffUC = storageCheckUC
}
