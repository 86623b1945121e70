/*
 * Builds and holds, as one shared instance, the object graph the rest of the program reads through
 * its properties: stores, MIDI and audio I/O, parameter senders, repositories and use cases.
 * Construction in init first creates the rx bag and registers a weakly held callback with
 * dbManagerProvider. It then runs setup(), which creates the app-state store, restores saved
 * backup settings into a second store and wires the collaborators in dependency order. After that,
 * setup(forInst) builds the string encoding state and setupLog subscribes to connection-state
 * fields. Most properties are lateinit with private setters, so only this class assigns them, and
 * reading one before its assignment throws.
 */
package jp.co.dalratix.smartpianist.newarchitecture.di

import android.support.v4.media.session.MediaSessionCompat

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import java.io.Closeable
import java.lang.ref.WeakReference
import java.util.LinkedHashSet

import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterResetRequestSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.HighLevelPCRSender
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.LowLevelPCRSender
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.defaultWaiter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterChangeReceivable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterChangeReceiver
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterCommandResultReceiverImpl
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterResetRequestSender
import jp.co.dalratix.smartpianist.model.managers.manageparameters.sync.SyncSPCModeIsNotAvailableErrorHandler
import jp.co.dalratix.smartpianist.model.managers.manageparameters.sync.SyncSPCModeOnErrorHandler
import jp.co.dalratix.smartpianist.model.managers.manageparameters.sync.SyncUnsupportedInstrumentErrorHandler
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.AudioIO
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.AudioIOImpl
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.ConnectionChangeDetectorImpl
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.InstrumentImpl
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.MIDIIO
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.MIDIIOImpl
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.NetworkReachabilityImpl
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.StringEncodingStateImpl
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.StyleStateImpl
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.realm.RealmProvider
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.realm.RealmProviderImpl
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.repository.DatabaseChangerImpl
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.repository.StyleRepositoryImpl
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.storage.GlobalBackupStateBank
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.translator.StyleTranslator
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.translator.StyleTranslatorImpl
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.common.VCResetter
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.Instrument
import jp.co.dalratix.smartpianistcore.protocols.NetworkReachability
import jp.co.dalratix.smartpianistcore.protocols.connection.ConnectionChangeDetector
import jp.co.dalratix.smartpianistcore.protocols.data.repository.DatabaseChanger
import jp.co.dalratix.smartpianistcore.protocols.data.repository.style.StyleRepository
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.GlobalBackupState
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.DemoAutoStart
import jp.co.dalratix.smartpianistcore.protocols.data.state.simplechord.SimpleChordMode
import jp.co.dalratix.smartpianistcore.protocols.data.state.simplechord.SimpleChordType
import jp.co.dalratix.smartpianistcore.protocols.data.state.style.StyleStateOLD
import jp.co.dalratix.smartpianistcore.protocols.data.state.system.StringEncodingState
import jp.co.dalratix.smartpianistcore.protocols.data.store.MemoryStateBank
import jp.co.dalratix.smartpianistcore.protocols.data.store.SerialStore
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store
import jp.co.dalratix.smartpianistcore.spec.DemoRepeatModeValue
import jp.co.dalratix.smartpianistcore.spec.MidiSongGuideLampTimingValue
import jp.co.dalratix.smartpianistcore.spec.SpecMakerImpl
import jp.co.dalratix.smartpianistcore.usecase.AppLaunchUC
import jp.co.dalratix.smartpianistcore.usecase.AppLaunchUCImpl
import jp.co.dalratix.smartpianistcore.usecase.AppSelectsStyleUseCase
import jp.co.dalratix.smartpianistcore.usecase.AppSelectsStyleUseCaseImpl
import jp.co.dalratix.smartpianistcore.usecase.FactoryResetUC
import jp.co.dalratix.smartpianistcore.usecase.FactoryResetUCImpl
import jp.co.dalratix.smartpianistcore.usecase.InitializeStateOnModelChangeUC
import jp.co.dalratix.smartpianistcore.usecase.InitializeStateOnModelChangeUCImpl
import jp.co.dalratix.smartpianistcore.usecase.InstChangedSystemTempoUC
import jp.co.dalratix.smartpianistcore.usecase.RestoreBackupStateUC
import jp.co.dalratix.smartpianistcore.usecase.RestoreBackupStateUCImpl
import jp.co.dalratix.smartpianistcore.usecase.connection.InitialConnectionTriggerUC
import jp.co.dalratix.smartpianistcore.usecase.connection.InitialConnectionTriggerUCImpl
import jp.co.dalratix.smartpianistcore.usecase.connection.InitialConnectionUC
import jp.co.dalratix.smartpianistcore.usecase.connection.InitialConnectionUCImpl
import jp.co.dalratix.smartpianistcore.usecase.metronome.ChangeMetronomePlayStatusUC
import jp.co.dalratix.smartpianistcore.usecase.metronome.ChangeMetronomePlayStatusUCImpl
import jp.co.dalratix.smartpianistcore.usecase.metronome.InitializeMetronomeStateOnModelChangeUCImpl
import jp.co.dalratix.smartpianistcore.usecase.metronome.InstChangesMetronomePlayStatusUC
import jp.co.dalratix.smartpianistcore.usecase.metronome.InstChangesMetronomePlayStatusUCImpl
import jp.co.dalratix.smartpianistcore.usecase.rhythm.ChangeRhythmPlayStatusUC
import jp.co.dalratix.smartpianistcore.usecase.rhythm.ChangeRhythmPlayStatusUCImpl
import jp.co.dalratix.smartpianistcore.usecase.rhythm.ChangeRhythmViewModeUC
import jp.co.dalratix.smartpianistcore.usecase.rhythm.ChangeRhythmViewModeUCImpl
import jp.co.dalratix.smartpianistcore.usecase.rhythm.InitializeRhythmStateOnModelChangeUCImpl
import jp.co.dalratix.smartpianistcore.usecase.rhythm.InstChangesRhythmPlayStatusUC
import jp.co.dalratix.smartpianistcore.usecase.rhythm.InstChangesRhythmPlayStatusUCImpl
import jp.co.dalratix.smartpianistcore.usecase.simplechord.ChangeSimpleChordModeUC
import jp.co.dalratix.smartpianistcore.usecase.simplechord.ChangeSimpleChordModeUCImpl
import jp.co.dalratix.smartpianistcore.usecase.simplechord.ChangeSimpleChordTypeUC
import jp.co.dalratix.smartpianistcore.usecase.simplechord.ChangeSimpleChordTypeUCImpl
import jp.co.dalratix.smartpianistcore.usecase.simplechord.LoadSimpleChordTemplateUC
import jp.co.dalratix.smartpianistcore.usecase.simplechord.LoadSimpleChordTemplateUCImpl
import jp.co.dalratix.smartpianistcore.usecase.song.ChangeAudioSongPlayingUC
import jp.co.dalratix.smartpianistcore.usecase.song.ChangeAudioSongPlayingUCImpl
import jp.co.dalratix.smartpianistcore.usecase.song.ChangeAudioSongRecordingUC
import jp.co.dalratix.smartpianistcore.usecase.song.ChangeAudioSongRecordingUCImpl
import jp.co.dalratix.smartpianistcore.usecase.song.ChangeShowChordScreenLyricUC
import jp.co.dalratix.smartpianistcore.usecase.song.ChangeShowChordScreenLyricUCImpl
import jp.co.dalratix.smartpianistcore.usecase.song.InitializeSongStateOnModelChangeUCImpl
import jp.co.dalratix.smartpianistcore.usecase.song.MIDISongGuideLampTimingUC
import jp.co.dalratix.smartpianistcore.usecase.song.MIDISongGuideLampTimingUCImpl
import jp.co.dalratix.smartpianistcore.usecase.style.InitializeStyleStateOnModelChangeUCImpl
import jp.co.dalratix.smartpianistcore.usecase.style.InstChangesStyleStartStopTriggerUC
import jp.co.dalratix.smartpianistcore.usecase.style.InstSelectsStyleTriggerUC
import jp.co.dalratix.smartpianistcore.usecase.system.InitializeSystemStateOnModelChangeUCImpl
import jp.co.dalratix.smartpianistcore.value.DefaultValue
import jp.co.dalratix.smartpianistcore.value.DefaultValueImpl

/**
 * Implements GCAvoider and Closeable; both interface methods sit at the end, and close affects
 * only the rx subscriptions.
 */
class DependencySetup : GCAvoider, Closeable {

    companion object {
        /**
         * Created on first access of the companion, and its init performs all of the wiring. That
         * first access therefore bears the cost, and any exception thrown during setup surfaces
         * there, such as one for an unrecognised stored demo value.
         */
        val shared = DependencySetup()
    }

    /**
     * Source of the saved values read back in setup(). The backup store built there wraps a
     * different GlobalBackupStateBank instance that is created locally.
     */
    private val globalBackupStateBank = GlobalBackupStateBank()

    /**
     * Backed by a SerialStore over an in-memory bank. It is assigned first in setup() because
     * setup(forInst) and most later collaborators take it.
     */
    lateinit var appStateStore: Store<AppState>
        private set

    /**
     * Rebuilds stringEncodingState over appStateStore each time it runs: once from init with a
     * fixed type, and again whenever the dbManagerProvider callback fires. appStateStore must
     * already be assigned, or the lateinit read throws UninitializedPropertyAccessException.
     */
    internal fun setup(forInst: InstrumentType) {
        stringEncodingState = StringEncodingStateImpl(appStateStore)
    }

    lateinit var appSelectsStyleUC: AppSelectsStyleUseCase
        private set
    lateinit var instSelectsStyleTriggerUC: InstSelectsStyleTriggerUC
        private set
    lateinit var instChangesStyleStartStopTriggerUC: InstChangesStyleStartStopTriggerUC
        private set
    lateinit var initialConnectionTriggerUC: InitialConnectionTriggerUC
        private set
    lateinit var instChangesMetronomePlayStatusUC: InstChangesMetronomePlayStatusUC
        private set
    lateinit var instChangesRhythmPlayStatusUC: InstChangesRhythmPlayStatusUC
        private set
    lateinit var instChangedSystemTempoUC: InstChangedSystemTempoUC
        private set
    lateinit var midiSongGuideLampTimingUC: MIDISongGuideLampTimingUC
        private set
    /**
     * Private, so callers reach it only through initialConnectionTriggerUC, which setup() builds
     * over it.
     */
    private lateinit var initialConnectionUC: InitialConnectionUC
    lateinit var changeSimpleChordModeUC: ChangeSimpleChordModeUC
        private set
    lateinit var changeSimpleChordTypeUC: ChangeSimpleChordTypeUC
        private set
    lateinit var loadSimpleChordTemplateUC: LoadSimpleChordTemplateUC
        private set
    lateinit var changeMetronomePlayStatusUC: ChangeMetronomePlayStatusUC
        private set
    lateinit var changeRhythmPlayStatusUC: ChangeRhythmPlayStatusUC
        private set
    lateinit var changeRhythmViewModeUC: ChangeRhythmViewModeUC
        private set
    lateinit var changeAudioSongPlayingUC: ChangeAudioSongPlayingUC
        private set
    lateinit var changeAudioSongRecordingUC: ChangeAudioSongRecordingUC
        private set
    lateinit var databaseChanger: DatabaseChanger
        private set
    lateinit var factoryResetUC: FactoryResetUC
        private set
    lateinit var initializeStateOnModelChangeUC: InitializeStateOnModelChangeUC
        private set
    lateinit var changeShowChordScreenLyricUC: ChangeShowChordScreenLyricUC
        private set
    lateinit var stringEncodingState: StringEncodingState
        private set
    lateinit var styleState: StyleStateOLD
        private set
    /**
     * Built over the shared midiIO and audioIO instances and then handed to
     * initialConnectionTriggerUC.
     */
    lateinit var connectionChangeDector: ConnectionChangeDetector
        private set
    /**
     * Seeded from saved values in setup(). The simple chord, guide lamp timing, factory reset,
     * restore and initial connection use cases receive it alongside appStateStore.
     */
    lateinit var globalBackupStore: Store<GlobalBackupState>
        private set
    lateinit var instrument: Instrument
        private set
    /**
     * Passed to dbManagerProvider.handlers.register in init, and assigned just before that call.
     */
    private lateinit var token: Any
    /**
     * Collects the setupLog subscriptions. It is assigned at the very start of init because
     * setupLog adds to it and close disposes it.
     */
    private val bag: CompositeDisposable

    /**
     * Initialized at its declaration, so it exists before init runs. The same instance is shared
     * by the style repository, the style translator and DemoDependencySetup.
     */
    var realmProvider: RealmProvider = RealmProviderImpl()
        private set

    /**
     * Shared by factoryResetUC and by the style initializer used when the model changes.
     */
    private val defaultValue: DefaultValue = DefaultValueImpl()
    lateinit var styleTranslator: StyleTranslator
        private set
    lateinit var restoreBackupStateUC: RestoreBackupStateUC
        private set
    lateinit var appLaunchUC: AppLaunchUC
        private set
    lateinit var lowLevelPCRSender: LowLevelPCRSender
        private set
    lateinit var pcReceiver: ParameterChangeReceivable
        private set
    lateinit var highLevelPCRSender: HighLevelPCRSender
        private set
    lateinit var resetSender: ParameterResetRequestSendable
        private set
    lateinit var styleRepo: StyleRepository
        private set
    lateinit var networkReachability: NetworkReachability
        private set

    lateinit var vcResetter: VCResetter
        private set

    /**
     * One instance shared by lowLevelPCRSender, resetSender and connectionChangeDector, so all
     * three go through the same MIDI I/O object.
     */
    var midiIO: MIDIIO = MIDIIOImpl()
        private set

    /**
     * Within this class, only connectionChangeDector consumes it.
     */
    var audioIO: AudioIO = AudioIOImpl()
        private set

    lateinit var syncSPCModeOnErrorHandler: SyncSPCModeOnErrorHandler
        private set

    lateinit var syncSPCModeIsNotAvailableErrorHandler: SyncSPCModeIsNotAvailableErrorHandler
        private set

    lateinit var syncUnsupportedInstrumentErrorHandler: SyncUnsupportedInstrumentErrorHandler
        private set

    /**
     * Assigns properties strictly in dependency order: each constructor call reads only properties
     * assigned above it, so moving a line earlier can hit an unassigned lateinit and throw. An
     * exception from the restore steps aborts everything after it and propagates out of init.
     */
    private fun setup() {
        val memorySessible = MemoryStateBank<AppState>()
        val lateSavable = AppState()

        // Pairs a memory bank with a fresh AppState as the starting value. App state is not
        // restored from saved values here, unlike the backup state below.
        this.appStateStore = Store(SerialStore(memorySessible, lateSavable))

        // A separate bank instance from the field the saved values are read from. It backs
        // globalBackupStore.
        val protectedMemory = GlobalBackupStateBank()
        val globalBackupState = GlobalBackupState()

        // 保存済みの値があるものだけ、バックアップ状態の初期値として読み込む
        (globalBackupStateBank.load(GlobalBackupStateBank.Param.lastInst, Int::class) as? Int)?.let { instOrdinal ->
            globalBackupState.instrumentType = InstrumentType.getByIndex(instOrdinal)
        }

        (globalBackupStateBank.load(GlobalBackupStateBank.Param.demoRepeatMode, Int::class) as? Int)?.let { demoRepeatModeOrdinal ->
            val next = when (demoRepeatModeOrdinal) {
                // Stored ordinals map as follows: 0 gives Single and 1 gives All.
                0 -> DemoRepeatModeValue.Single
                1 -> DemoRepeatModeValue.All
                else -> {
                    // An unrecognised stored value gets no default. This branch ends by throwing
                    // NullPointerException, which escapes setup() and the shared instance's init.
                    MediaSessionCompat.D0(null, null, 0, 7)
                    throw NullPointerException()
                }
            }
            globalBackupState.demoRepeatMode = next
        }

        (globalBackupStateBank.load(GlobalBackupStateBank.Param.demoAutoStart, Int::class) as? Int)?.let { demoAutoStartSec ->
            val next = when (demoAutoStartSec) {
                // The stored value is in seconds. For example, 300 matches 5 * 60 and selects
                // min5, while 45 matches no case and throws in the else branch.
                0 -> DemoAutoStart.off
                30 -> DemoAutoStart.sec30
                60 -> DemoAutoStart.min1
                5 * 60 -> DemoAutoStart.min5
                10 * 60 -> DemoAutoStart.min10
                15 * 60 -> DemoAutoStart.min15
                else -> {
                    MediaSessionCompat.D0(null, null, 0, 7)
                    throw NullPointerException()
                }
            }
            globalBackupState.demoAutoStart = next
        }

        (globalBackupStateBank.load(GlobalBackupStateBank.Param.simpleChordMode, Int::class) as? Int)?.let { simplieChordModeOrdinal ->
            val next = when (simplieChordModeOrdinal) {
                // 0 gives off and 1 gives simpleChord; any other stored value throws, as with the
                // demo values.
                0 -> SimpleChordMode.off
                1 -> SimpleChordMode.simpleChord
                else -> {
                    MediaSessionCompat.D0(null, null, 0, 7)
                    throw NullPointerException()
                }
            }
            globalBackupState.simpleChordMode = next
        }

        (globalBackupStateBank.load(GlobalBackupStateBank.Param.simpleChordUseTypes, Set::class) as? MutableSet<*>)?.let { unwrapped ->
            val use: LinkedHashSet<SimpleChordType> = unwrapped.map { simpleChordTypeInt ->
                SimpleChordType.values().getOrNull(simpleChordTypeInt as Int)!!
            }.toCollection(linkedSetOf())
            // Each stored element is cast to Int and used as an index into
            // SimpleChordType.values(), and the linked set keeps the stored order. For example,
            // stored elements 2 then 0 give values()[2] followed by values()[0]. An out-of-range
            // index makes getOrNull return null and !! throws NullPointerException, a non-Int
            // element throws ClassCastException, and an empty stored set yields an empty set.
            globalBackupState.simpleChordTypes = use
        }

        (globalBackupStateBank.load(GlobalBackupStateBank.Param.midiSongGuideLampTiming, Int::class) as? Int)?.let { midiSongGuideLampTimingOrdinal ->
            val next = MidiSongGuideLampTimingValue.values().getOrNull(midiSongGuideLampTimingOrdinal)
            // Unlike the cases above, an out-of-range ordinal does not throw: getOrNull returns
            // null and null is assigned.
            globalBackupState.midiSongGuideLampTiming = next
        }

        // Built only after every restore step, so the store starts from the restored
        // GlobalBackupState. Any setting with no saved value, or whose saved value is not an Int,
        // keeps GlobalBackupState's default.
        this.globalBackupStore = Store(SerialStore(protectedMemory, globalBackupState))

        // Used only by lowLevelPCRSender; resetSender gets its own
        // ParameterCommandResultReceiverImpl further down.
        val lowLevelPCRSenderEvent = ParameterCommandResultReceiverImpl()
        this.lowLevelPCRSender = LowLevelPCRSender(midiIO, lowLevelPCRSenderEvent)

        this.networkReachability = NetworkReachabilityImpl()

        // Needs appStateStore, realmProvider, globalBackupStore and networkReachability, all
        // assigned above. It runs before this method reads initializeDemoStateOnModelChangeUC and
        // demoAutoStartTriggerUC from DemoDependencySetup.shared.
        DemoDependencySetup.shared.setup(appStateStore, realmProvider, globalBackupStore, networkReachability)

        this.pcReceiver = ParameterChangeReceiver()

        val connection = InstrumentConnection(appStateStore)
        // Layers over lowLevelPCRSender, which must already exist. The InstrumentConnection passed
        // with it is constructed over appStateStore.
        this.highLevelPCRSender = HighLevelPCRSender(lowLevelPCRSender, connection)

        this.styleRepo = StyleRepositoryImpl(realmProvider)

        this.styleTranslator = StyleTranslatorImpl(realmProvider)

        this.restoreBackupStateUC = RestoreBackupStateUCImpl(globalBackupStore, appStateStore)
        // Takes styleRepo and defaultValue, so styleRepo must be assigned before this line.
        this.factoryResetUC = FactoryResetUCImpl(appStateStore, globalBackupStore, defaultValue, styleRepo)

        this.databaseChanger = DatabaseChangerImpl()

        // Combines databaseChanger with one initializer per state area: system, style, song,
        // metronome, rhythm and demo. appLaunchUC and initialConnectionUC both receive this same
        // instance.
        this.initializeStateOnModelChangeUC = InitializeStateOnModelChangeUCImpl(
            databaseChanger,
            InitializeSystemStateOnModelChangeUCImpl(appStateStore),
            InitializeStyleStateOnModelChangeUCImpl(appStateStore, defaultValue, styleRepo),
            InitializeSongStateOnModelChangeUCImpl(appStateStore),
            InitializeMetronomeStateOnModelChangeUCImpl(appStateStore),
            InitializeRhythmStateOnModelChangeUCImpl(appStateStore),
            DemoDependencySetup.shared.initializeDemoStateOnModelChangeUC
        )

        // Gets its own SpecMakerImpl; initialConnectionUC constructs a separate one below.
        this.appLaunchUC = AppLaunchUCImpl(appStateStore, SpecMakerImpl(), restoreBackupStateUC, initializeStateOnModelChangeUC)

        this.resetSender = ParameterResetRequestSender(
            midiIO,
            ParameterCommandResultReceiverImpl()
        )

        // Combines the low-level sender, defaultWaiter, pcReceiver, the reset sender, the style
        // translator and styleRepo, so all of them must be assigned first. The use cases below
        // that take an Instrument all share this one instance.
        this.instrument = InstrumentImpl(
            lowLevelPCRSender,
            defaultWaiter,
            pcReceiver,
            this.resetSender,
            styleTranslator,
            styleRepo
        )
        // Built over parameterStorage and styleRepo; appSelectsStyleUC takes it on the next line.
        this.styleState = StyleStateImpl(parameterStorage, styleRepo)

        this.appSelectsStyleUC = AppSelectsStyleUseCaseImpl(styleState, appStateStore, instrument)

        this.instSelectsStyleTriggerUC = InstSelectsStyleTriggerUC(instrument, appStateStore)
        // From here on, several use cases share DemoDependencySetup.shared.demoAutoStartTriggerUC,
        // which is why the demo setup call stays above.
        this.instChangesStyleStartStopTriggerUC = InstChangesStyleStartStopTriggerUC(appStateStore, instrument, DemoDependencySetup.shared.demoAutoStartTriggerUC)

        this.connectionChangeDector = ConnectionChangeDetectorImpl(midiIO, audioIO)

        this.initialConnectionUC = InitialConnectionUCImpl(appStateStore, globalBackupStore, instrument, SpecMakerImpl(), initializeStateOnModelChangeUC)

        // Depends on connectionChangeDector and initialConnectionUC, so both lines above must stay
        // before it.
        this.initialConnectionTriggerUC = InitialConnectionTriggerUCImpl(appStateStore, connectionChangeDector, initialConnectionUC)

        this.midiSongGuideLampTimingUC = MIDISongGuideLampTimingUCImpl(appStateStore, globalBackupStore, instrument)

        this.changeShowChordScreenLyricUC = ChangeShowChordScreenLyricUCImpl(appStateStore)

        this.changeSimpleChordModeUC = ChangeSimpleChordModeUCImpl(appStateStore, globalBackupStore)

        this.changeSimpleChordTypeUC = ChangeSimpleChordTypeUCImpl(appStateStore, globalBackupStore)

        this.loadSimpleChordTemplateUC = LoadSimpleChordTemplateUCImpl(appStateStore, globalBackupStore)

        this.changeMetronomePlayStatusUC = ChangeMetronomePlayStatusUCImpl(
            appStateStore,
            instrument,
            DemoDependencySetup.shared.demoAutoStartTriggerUC
        )

        this.changeRhythmPlayStatusUC = ChangeRhythmPlayStatusUCImpl(
            appStateStore,
            instrument,
            DemoDependencySetup.shared.demoAutoStartTriggerUC
        )

        // Assigned before the two Inst-changes use cases below, which take it as a constructor
        // argument.
        this.changeRhythmViewModeUC = ChangeRhythmViewModeUCImpl(appStateStore)
        this.changeAudioSongPlayingUC = ChangeAudioSongPlayingUCImpl(appStateStore, DemoDependencySetup.shared.demoAutoStartTriggerUC)
        this.changeAudioSongRecordingUC = ChangeAudioSongRecordingUCImpl(appStateStore, DemoDependencySetup.shared.demoAutoStartTriggerUC)

        this.instChangesMetronomePlayStatusUC = InstChangesMetronomePlayStatusUCImpl(
            appStateStore,
            instrument,
            changeRhythmViewModeUC,
            DemoDependencySetup.shared.demoAutoStartTriggerUC
        )

        this.instChangesRhythmPlayStatusUC = InstChangesRhythmPlayStatusUCImpl(
            appStateStore,
            instrument,
            changeRhythmViewModeUC,
            DemoDependencySetup.shared.demoAutoStartTriggerUC
        )

        this.instChangedSystemTempoUC = InstChangedSystemTempoUC(instrument, appStateStore)

        // All three sync error handlers take the same initialConnectionTriggerUC, so they must be
        // built after it.
        this.syncSPCModeOnErrorHandler = SyncSPCModeOnErrorHandler(initialConnectionTriggerUC)

        this.syncSPCModeIsNotAvailableErrorHandler = SyncSPCModeIsNotAvailableErrorHandler(initialConnectionTriggerUC)

        this.syncUnsupportedInstrumentErrorHandler = SyncUnsupportedInstrumentErrorHandler(initialConnectionTriggerUC)

        // Built from MMDrawerMenu.shared and depends on nothing created in this method.
        this.vcResetter = VCResetter(MMDrawerMenu.shared)
    }

    /**
     * Derives one connection-state stream from appStateStore, where distinctUntilChanged drops a
     * state equal to the one just before it. Five subscriptions are attached to it, each reading
     * one field. Every subscription is added to bag so that close() ends them all, which is why
     * bag must exist before this runs.
     */
    private fun setupLog() {
        val connectionState = MediaSessionCompat.I4(
            appStateStore.observe().map { it.connectionState }.distinctUntilChanged(),
            1
        )
        // Each map below reads a single field from the same connectionState stream.
        connectionState.map {
            it.isAutomaticSyncEnabled
        }.subscribe {
            "isAutomaticSyncEnabled: $it"
        }.addTo(bag)

        connectionState.map {
            it.isSynced
        }.subscribe {
            "isSynced: $it"
        }.addTo(bag)

        connectionState.map {
            it.isSyncing
        }.subscribe {
            "isSyncing: $it"
        }.addTo(bag)

        connectionState.map {
            it.rawConnectionType
        }.subscribe {
            "rawConnectionType: $it"
        }.addTo(bag)

        connectionState.map {
            it.connectionType
        }.subscribe {
            "connectionType: $it"
        }.addTo(bag)
    }

    /**
     * Order matters here. bag and token are assigned before they are used, setup() assigns
     * appStateStore before setup(forInst) reads it, and setupLog needs both appStateStore and bag.
     * Property initializers declared above, such as realmProvider, midiIO and audioIO, have
     * already run because this block follows them.
     */
    init {
        this.bag = CompositeDisposable()

        this.token = Any()

        this.avoidGC()

        // this を強参照しないよう、WeakReference 経由で setup(forInst) を呼び戻す
        val weakThis = WeakReference(this)
        // Registers with an empty array and token. The lambda runs setup(forInst) again, passing
        // dbManagerProvider.instrumentType.
        dbManagerProvider.handlers.register(emptyArray<Any>(), token) {
            // If this object is no longer reachable, the callback returns without doing anything.
            val self = weakThis.get() ?: return@register
            self.setup(dbManagerProvider.instrumentType)
        }

        this.setup()

        // Runs with a fixed instrument type, so stringEncodingState is assigned even if the
        // dbManagerProvider callback never fires.
        this.setup(InstrumentType.clp_695GP)

        this.setupLog()
    }

    /**
     * Called once from init, after bag and token are assigned and before the callback registration
     * and setup run.
     */
    override fun avoidGC() {
        MediaSessionCompat.I(this)
    }

    /**
     * Disposes only the rx subscriptions added by setupLog; the other collaborators and the
     * dbManagerProvider registration are left as they are. The isDisposed check makes repeated
     * calls do nothing.
     */
    override fun close() {
        if (!bag.isDisposed) bag.dispose()
    }
}
