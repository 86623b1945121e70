/*
 * Drives style playback on the instrument: starting and stopping with an optional intro or ending,
 * selecting styles and sections, and setting sync start. It also mirrors the instrument's section
 * and dynamics state for listeners. Instrument messages arrive either through handlers registered
 * on parameterChangeReceiver or as NotificationCenter bundles routed to onParameterChanged. Each
 * one updates parameterStorage or a cached field and then runs the matching HandlerContainer. The
 * Sync methods block on a sender, a Semaphore or prpcWaiting, while the Async methods run that
 * same work on a new CustomThread and pass its error to completion. Any change in connection state
 * clears the five cached section and dynamics fields.
 */
package jp.co.dalratix.smartpianist.parametercontroller.style

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import java.util.concurrent.Semaphore
import jp.co.dalratix.smartpianist.model.ModelUtil
import jp.co.dalratix.smartpianist.model.global.datatype.StyleDataInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.PRPCWaiting
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterChangeReceivable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterChangeReceiver
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterChangeReceiverProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.defaultWaiter
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.PresetContentManager
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.MIDIIO
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.HandlerContainer
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnectionState
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationName
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.style.StyleSection
import jp.co.dalratix.smartpianistcore.spec.AbilitySpec
import jp.co.dalratix.smartpianistcore.spec.StyleEndingOnOffAbility
import jp.co.dalratix.smartpianistcore.spec.StyleIntroOnOffAbility

/**
 * Built during top-level initialisation with every default, so it shares the global receiver,
 * storage, waiter and MIDI IO.
 */
val defaultController = StyleController()

/**
 * Every dependency can be replaced through the constructor. init casts the receiver to
 * ParameterChangeReceiver, so the receiver passed in must be one.
 */
class StyleController(pcReceiver : ParameterChangeReceivable = ParameterChangeReceiverProvider.instance.receiver,
                      storage : ParameterValueStoreable = jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage,
                      prpcWaiter : PRPCWaiting = defaultWaiter,
                      midiIO: MIDIIO = DependencySetup.shared.midiIO) : GCAvoider {
    val parameterChangeReceiver = pcReceiver
    val parameterStorage = storage
    val prpcWaiting = prpcWaiter

    // Records whether stopWithEnding moved to section 32; changed means the stop command is not
    // sent.
    enum class ChangeSectionResult {
        changed,
        notChanged
    }

    val instrumentConnection : InstrumentConnection = InstrumentConnection()
    var parameterManager : ParameterManager = ParameterManager.shared
    var presetContentManager = PresetContentManager.instance

    // reservedSection and currentSection follow the instrument's section status messages. Both are
    // null until the first message arrives and again after any connection change.
    var reservedSection : StyleSection? = null
    var currentSection : StyleSection? = null
    // Holds the first two values of the last STYLE_CURRENT_POSITION bundle.
    var dynamicsRange : Pair<Int, Int>? = null
    // Holds the first value of the last SEC_CHANGE_COUNT bundle.
    var sectionChangeInfo : Int? = null
    // Holds the last FLEXIBLE_STYLE_DYNAMICS value. It is cleared after each successful start or
    // stop send, on the first isPlaying value the store emits, and on a connection change.
    var flexibleDynamics : Int? = null

    // Holds the app state subscription made in init; finalize disposes it.
    val compositeDisposable : CompositeDisposable = CompositeDisposable()

    val midiIO = midiIO

    // Every container's handlers take no arguments; a listener reads whatever state it needs from
    // this controller when called.
    val sectionSwitchHandlers = HandlerContainer<() -> Unit>()
    val styleSelectHandlers = HandlerContainer<() -> Unit>()
    val playStateHandlers = HandlerContainer<() -> Unit>()
    val syncStartHandlers = HandlerContainer<() -> Unit>()
    val autoSectionChangeHandlers = HandlerContainer<() -> Unit>()
    val positionHandlers = HandlerContainer<() -> Unit>()
    val dynamicsControlHandlers = HandlerContainer<() -> Unit>()
    val tempoResetHandlers = HandlerContainer<() -> Unit>()
    val sectionChangeCountHandlers = HandlerContainer<() -> Unit>()
    val currentSectionHandlers = HandlerContainer<() -> Unit>()
    val reservedSectionHandlers = HandlerContainer<() -> Unit>()
    val flexibleDynamicsHandlers = HandlerContainer<() -> Unit>()
    val sensitivityHandlers = HandlerContainer<() -> Unit>()
    val sectionChangeExecutingHandlers = HandlerContainer<() -> Unit>()
    val dynamicsExecutingHandlers = HandlerContainer<() -> Unit>()

    /** The style's event listeners as the style mixer registers with them: they hear of a style selection. */
    val eventHandler = StyleEventHandler(styleSelectHandlers)

    // Wraps a container: register adds a handler keyed by the observer, and unregister removes it
    // by that same observer.
    class StyleEventHandler(private val handlers: HandlerContainer<() -> Unit>) {
        fun register(observer: Any, eventHandler: () -> Unit) = handlers.addHandler(observer, eventHandler)

        fun unregister(observer: Any) = handlers.removeHandler(observer)
    }

    init {
        MediaSessionCompat.I(this)

        // Every callback below holds the controller weakly and does nothing once it has been
        // collected.
        val self = WeakReference(this)

        (this.parameterChangeReceiver as ParameterChangeReceiver).registerHandler(Pid.SECTION_STATUS_CURRENT) { _, unconvertedValue ->
            self.get()?.let { weakSelf ->
                val value = unconvertedValue as Int

                // Main A to D are also kept as the selected section
                if (value == 8 ||
                    value == 9 ||
                    value == 10 ||
                    value == 11) {
                    // Stored in the same joined form that selectSection uses; for example, a
                    // status of 9 becomes joinIntegers([9, 0]).
                    val section = ModelUtil.joinIntegers(
                        listOf(value, 0)
                    )

                    weakSelf.parameterStorage.updateValue(Pid.STYLE_SECTION_SELECT, section)
                }

                // The raw value is stored before currentSection is set, so listeners can read
                // either one.
                weakSelf.parameterStorage.updateValue(Pid.SECTION_STATUS_CURRENT, value)

                // currentSection is what ensureMainSection compares with mainB.
                weakSelf.currentSection = MediaSessionCompat.N0(StyleSection.Companion, value)

                weakSelf.currentSectionHandlers.allHandlers().forEach { it() }
            }
        }

        this.parameterChangeReceiver.registerHandler(Pid.SECTION_STATUS_RESERVE) { _, unconvertedValue ->
            self.get()?.let { weakSelf ->
                val value = unconvertedValue as Int
                // Mirrors the current-section handler: the value passed through N0 is cached, and
                // the raw value is stored before listeners run.
                weakSelf.reservedSection = MediaSessionCompat.N0(StyleSection.Companion, value)
                weakSelf.parameterStorage.updateValue(Pid.SECTION_STATUS_RESERVE, value)

                weakSelf.reservedSectionHandlers.allHandlers().forEach { it() }
            }
        }

        // Because of take(1), only the first isPlaying value the store emits clears
        // flexibleDynamics; later changes do not reach this subscription.
        val appStateDisposable = DependencySetup.shared.appStateStore.observe()
            .map { state -> state.style.isPlaying }
            .distinctUntilChanged()
            .take(1)
            .subscribe {
                self.get()?.flexibleDynamics = null
            }

        compositeDisposable.add(appStateDisposable)

        // An instrument value of 1 stores true; any other value stores false. Both paths go
        // through applySyncStart.
        this.parameterChangeReceiver.registerHandler(Pid.STYLE_SYNC_START_ON_OFF) { _, value ->
            self.get()?.applySyncStart(value as Int == 1)
        }

        this.parameterChangeReceiver.registerHandler(Pid.FLEXIBLE_STYLE_DYNAMICS) { _, value ->
            self.get()?.let { weakSelf ->
                weakSelf.flexibleDynamics = value as Int
                weakSelf.flexibleDynamicsHandlers.allHandlers().forEach { it() }
            }
        }

        MediaSessionCompat.f2(NotificationName)

        // Both notification names go to onParameterChanged, so a bundle from either source runs
        // the same handlers.
        NotificationCenter.shared.addObserverFor(
            this, { bundle -> self.get()?.onParameterChanged(bundle) }, "updateModelByDevice"
        )

        NotificationCenter.shared.addObserverFor(
            this, { bundle -> self.get()?.onParameterChanged(bundle) }, "updateParamBySettingDetailViewController"
        )

        // Any state change, not only a disconnect, drops the cached values. parameterStorage is
        // left untouched.
        instrumentConnection.onStateChanged = { _: InstrumentConnectionState ->
            self.get()?.let { weakSelf ->
                weakSelf.currentSection = null
                weakSelf.reservedSection = null
                weakSelf.dynamicsRange = null
                weakSelf.sectionChangeInfo = null
                weakSelf.flexibleDynamics = null
            }

        }
    }

    // Runs only when the object is collected. The isDisposed check keeps the composite from being
    // disposed twice.
    protected fun finalize() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    // sendStyleControl writes this flag into the app state after each successful start or stop.
    val isPlaying : Boolean
        get() {
            return DependencySetup.shared.appStateStore.current.style.isPlaying
        }

    // Falls back to false when the stored value is missing or is not a Boolean; applySyncStart
    // always stores a Boolean.
    val isSyncStart : Boolean
        get() = parameterStorage.getValue(Pid.STYLE_SYNC_START_ON_OFF) as? Boolean ?: false

    val sectionChangeTiming : Int
        get() = MediaSessionCompat.L5(parameterStorage, Pid.SEC_CHANGE_TIMING, null, null, 6, null) as Int

    // True only when the spec supports the ending switch and the stored ENDING_ON_OFF is true.
    // Because of &&, storage is not read when the spec lacks support.
    val isEndingOn : Boolean
        get() = DependencySetup.shared.appStateStore.current.spec.styleEndingOnOffAbility == StyleEndingOnOffAbility.yes &&
                MediaSessionCompat.L5(parameterStorage, Pid.ENDING_ON_OFF, null, null, 6, null) as Boolean

    // Same rule as isEndingOn, using the intro ability and INTRO_ON_OFF.
    val isIntroOn : Boolean
        get() = DependencySetup.shared.appStateStore.current.spec.styleIntroOnOffAbility == StyleIntroOnOffAbility.yes &&
                MediaSessionCompat.L5(parameterStorage, Pid.INTRO_ON_OFF, null, null, 6, null) as Boolean

    // A stored 1 means on, which matches the 1 or 0 that setAutoSectionChangeOnOff sends.
    val isAutoSectionChange : Boolean
        get() = MediaSessionCompat.L5(parameterStorage, Pid.AUTO_SECTION_CHANGE, null, null, 6, null) as Int == 1

    val isSectionChangeExecuting : Boolean
        get() = 1 == MediaSessionCompat.L5(parameterStorage, Pid.SEC_CHANGE_EXECUTING, null, null, 6, null) as Int

    val dynamicsControlType : StyleDynamicsControlType
        get() {
            // Stored values 0 to 3 map to the same enum values that toParamValue produces. Any
            // other value, for example 5, calls H and falls back to off.
            val controlType = MediaSessionCompat.L5(parameterStorage, Pid.DYNAMICS_CNT_ON_OFF, null, null, 6, null) as Int

            return when (controlType) {
                0 -> StyleDynamicsControlType.off
                1 -> StyleDynamicsControlType.narrow
                2 -> StyleDynamicsControlType.medium
                3 -> StyleDynamicsControlType.wide
                else -> {
                    MediaSessionCompat.H(null, null, 0, 7)
                    StyleDynamicsControlType.off
                }
            }
        }

    /** Whether the style is playing (see isPlaying). */
    val isRunning: Boolean
        get() = isPlaying

    val currentStyleInfo : StyleDataInfo?
        get() {
            // Returns null when no style is selected. Otherwise the preset manager must know the
            // id, because !! throws when it returns null.
            val selectedStyle = DependencySetup.shared.appStateStore.current.style.style ?: return null

            print(String.format("SC.CurrentSelectedStyleInfo: %s", selectedStyle.titleJP))
            return presetContentManager.getStyleForId(selectedStyle.id)!!
        }

    // Runs playWithIntro on a new thread named playStyle, and completion is called on that thread
    // rather than the caller's.
    fun playAsync(intro: Boolean, pcrSender: PCRSendable = DependencySetup.shared.highLevelPCRSender, completion : (KotlinErrorType?) -> Unit) {
        CustomThread("playStyle") {
            completion(playWithIntro(intro, pcrSender))
        }.start()
    }

    /**
     * Stops the style (with the ending when asked); like playAsync, the work and the completion run on
     * a new thread.
     */
    fun stop(ending: Boolean, pcrSender: PCRSendable = DependencySetup.shared.highLevelPCRSender, completion : (KotlinErrorType?) -> Unit) {
        CustomThread("stopStyle") {
            completion(stopWithEnding(ending, pcrSender))
        }.start()
    }

    // Blocks the caller until the start request, and the section change for an intro if any, has
    // returned.
    fun playSync(intro: Boolean, pcrSender: PCRSendable = DependencySetup.shared.highLevelPCRSender): KotlinErrorType? {
        return playWithIntro(intro, pcrSender)
    }

    fun stopSync(ending: Boolean, pcrSender: PCRSendable = DependencySetup.shared.highLevelPCRSender): KotlinErrorType? {
        return stopWithEnding(ending, pcrSender)
    }

    // selectStyleSync waits on a semaphore, so here it is run on its own thread.
    fun selectStyleAsync(styleDataInfo : StyleDataInfo, completion : (KotlinErrorType?) -> Unit) {
        CustomThread("selectStyle") {
            completion(selectStyleSync(styleDataInfo))
        }.start()
    }

    // If selectSection throws for a non-main section on this thread, completion is not called.
    fun selectSectionAsync(section : StyleSection, needsPlay : Boolean, pcrSender: PCRSendable = DependencySetup.shared.highLevelPCRSender, completion : (KotlinErrorType?) -> Unit) {
        CustomThread("selectSection") {
            completion(selectSection(section, needsPlay, pcrSender))
        }.start()
    }

    // Only a reply without an error stores the new state and runs syncStartHandlers. completion
    // gets result.error in both cases, but only while the controller is still alive.
    fun setSyncStart(isOn : Boolean, pcrSender: PCRSendable = DependencySetup.shared.highLevelPCRSender, completion: (KotlinErrorType?) -> Unit) {
        val self = WeakReference(this)

        pcrSender.sendWithResult(Pid.STYLE_SYNC_START_ON_OFF, isOn, { result ->
            self.get()?.let { weakSelf ->
                if (result.error == null) {
                    weakSelf.applySyncStart(isOn)
                }

                completion(result.error)
            }
        })
    }

    /**
     * Sends and stores the auto section change switch (1 on, 0 off); listeners hear of it once it
     * is set without an error.
     */
    fun setAutoSectionChangeOnOff(isOn: Boolean, pcrSender: PCRSendable = DependencySetup.shared.highLevelPCRSender, completion: (KotlinErrorType?) -> Unit) {
        // Sends 1 or 0 rather than the Boolean, which is the form isAutoSectionChange reads back.
        MediaSessionCompat.l4(pcrSender, Pid.AUTO_SECTION_CHANGE, if (isOn) 1 else 0, null, null,
            AutoSectionChangeOnOffCallback(completion, this, isOn), 12, null)
    }

    fun setSyncStartSync(isOn : Boolean, pcrSender: PCRSendable): KotlinErrorType? {
        // The semaphore starts with no permits, so acquire waits until completion releases one. If
        // the reply arrives first, the permit is kept and acquire returns at once.
        val signalSemaphore = Semaphore(0)

        var syncError: KotlinErrorType? = null

        setSyncStart(isOn, pcrSender) { error ->
            syncError = error
            signalSemaphore.release()
        }

        signalSemaphore.acquire()

        return syncError
    }

    // A failed selection returns its error without starting. Otherwise the style is started
    // without an intro, so selecting through this method also starts playback.
    fun selectStyle(styleDataInfo: StyleDataInfo, pcrSender: PCRSendable): KotlinErrorType? {
        CommonUtility.isOnMainThread

        val selectError = selectStyleSync(styleDataInfo)

        if (selectError != null) return selectError

        return playWithIntro(false, pcrSender)
    }

    fun selectSection(section: StyleSection, needsPlay: Boolean, pcrSender: PCRSendable): KotlinErrorType? {
        CommonUtility.isOnMainThread

        val pid = Pid.STYLE_SECTION_SELECT

        val ordinal = section.ordinal

        // Only ordinals 4 to 7 are accepted. Any other section calls D0 with a message and throws
        // NullPointerException before anything is sent.
        if (ordinal != 4 && ordinal != 5 && ordinal != 6 && ordinal != 7) {
            MediaSessionCompat.D0("StyleSectionSelect はメインA ~ Dのみ選択可能です。", null, 0, 6)
            throw NullPointerException()
        }

        // Section number as the instrument expects it
        val sectionValue = when (section.ordinal) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 8
            5 -> 9
            6 -> 10
            7 -> 11
            8 -> 16
            9 -> 17
            10 -> 18
            11 -> 19
            12 -> 40
            13 -> 41
            14 -> 42
            15 -> 24
            16 -> 32
            17 -> 33
            18 -> 34
            19 -> 35
            20 -> 127
            else -> throw NoWhenBranchMatchedException()
        }

        // Two values are sent: the section number, then 1 to play or 0 not to. For example,
        // ordinal 5 with needsPlay gives [9, 1].
        val value = listOf(sectionValue, if (needsPlay) 1 else 0)

        val result = MediaSessionCompat.r4(pcrSender, pid, value, false, 4, null).error

        if (result == null) {
            // Stored only on success, as a single value joined from the same list that was sent.
            val joinedValue = ModelUtil.joinIntegers(value)

            parameterStorage.updateValue(pid, joinedValue)
        }

        return result
    }

    // Requests both section statuses through prpcWaiting, passing 2.0 to V3, and returns the first
    // element of the result. Callers treat null as success, and the replies are handled by the
    // SECTION_STATUS handlers in init.
    fun checkSectionStatus() : KotlinErrorType? {
        val parameters : List<Pid> = listOf(Pid.SECTION_STATUS_CURRENT, Pid.SECTION_STATUS_RESERVE)

        return MediaSessionCompat.V3(prpcWaiting, parameters, null, 2.0, 2).first
    }

    /** Asks for both section statuses on a thread of its own, so the caller does not wait. */
    fun sendParameterRequestStyleSectionStatus() {
        // Runs in the background, so its error is dropped.
        CustomThread("sendPRStyleSecStatus") {
            checkSectionStatus()
        }.start()
    }

    // The repository must know the id, because !! throws otherwise. doFinally releases the
    // semaphore on success or error, so acquire returns either way. styleSelectHandlers run only
    // on success, and an error that is not a KotlinErrorType leaves selectError null.
    fun selectStyleSync(styleDataInfo: StyleDataInfo): KotlinErrorType? {
        CommonUtility.isOnMainThread

        val style = DependencySetup.shared.styleRepo.findStyleById(styleDataInfo.id)!!
        val selectStyleUseCase = DependencySetup.shared.appSelectsStyleUC

        var selectError: KotlinErrorType? = null

        val signalSemaphore = Semaphore(0)

        val self = WeakReference(this)

        val s = selectStyleUseCase.selectStyle(style)
            .doFinally { signalSemaphore.release() }
            .subscribe({
                self.get()?.styleSelectHandlers?.allHandlers()?.forEach { it() }
            }, { error ->
                selectError = error as? KotlinErrorType
            })

        signalSemaphore.acquire()
        // By this point the stream has finished; dispose only frees the subscription.
        s.dispose()

        return selectError
    }

    fun playWithIntro(intro: Boolean, pcrSender: PCRSendable): KotlinErrorType? {
        CommonUtility.isOnMainThread

        val state = DependencySetup.shared.appStateStore.current
        val spec : AbilitySpec = state.spec

        // Without an intro request, or when the spec lacks the intro switch, it only sends start.
        if (!(intro && spec.styleIntroOnOffAbility == StyleIntroOnOffAbility.yes)) {
            return sendStyleControl(true, pcrSender)
        }

        CommonUtility.isOnMainThread

        var error: KotlinErrorType? = null

        // When the stored current section is not 0, it first selects [0, 1] and starts only if
        // that succeeds. A current section of 0 goes straight to start, and SECTION_STATUS_CURRENT
        // must be stored as an Int.
        if (parameterStorage.getValue(Pid.SECTION_STATUS_CURRENT) as Int != 0) {
            val pid = Pid.STYLE_SECTION_SELECT
            val section = listOf(0, 1)

            val result = MediaSessionCompat.r4(pcrSender, pid, section, false, 4, null).error

            if (result == null) {
                parameterStorage.updateValue(pid, ModelUtil.joinIntegers(section))
            }

            error = result
        }

        // A failed section change is returned, and start is not sent.
        return error ?: sendStyleControl(true, pcrSender)
    }

    fun stopWithEnding(ending: Boolean, pcrSender: PCRSendable): KotlinErrorType? {
        CommonUtility.isOnMainThread

        val state = DependencySetup.shared.appStateStore.current
        val spec = state.spec

        // Without an ending request, or when the spec lacks the ending switch, it only sends stop.
        if (!(ending && spec.styleEndingOnOffAbility == StyleEndingOnOffAbility.yes)) {
            return sendStyleControl(false, pcrSender);
        }

        var changeSectionResult : ChangeSectionResult = ChangeSectionResult.notChanged

        CommonUtility.isOnMainThread

        // Without a supported instrument connected, changeSectionResult stays notChanged and the
        // method ends with a plain stop.
        if (midiIO.isConnectedSupportedInstrument()) {
            var currentSection : Int? = null

            val parameters : List<Pid> = listOf(Pid.SECTION_STATUS_CURRENT)

            // The stored value is read only when the status request succeeds. A failed request
            // leaves currentSection null, so only stop is sent.
            if (MediaSessionCompat.V3(prpcWaiting, parameters, null, 2.0, 2).first == null) {
                currentSection = parameterStorage.getValue(Pid.SECTION_STATUS_CURRENT) as? Int
            }

            // For example, a current section of 8 selects [32, 1], while 0 or 32 sends nothing
            // here and falls through to stop.
            if (currentSection != null &&
                    currentSection != 0 &&
                    currentSection != 32) {

                val section = listOf(32, 1)

                val result = MediaSessionCompat.r4(pcrSender, Pid.STYLE_SECTION_SELECT, section, false, 4, null)

                if (result.error == null) {
                    parameterStorage.updateValue(
                        Pid.STYLE_SECTION_SELECT, ModelUtil.joinIntegers(section)
                    )

                    changeSectionResult = ChangeSectionResult.changed
                }
            }
        }

        // A successful change to section 32 takes the place of the stop command, and null is
        // returned without sending STYLE_CONTROL.
        if (changeSectionResult == ChangeSectionResult.changed) {
            return null
        } else {
            return sendStyleControl(false, pcrSender)
        }
    }

    /** Starts (true) or stops the style through the given sender; see sendStyleControl. */
    fun setStyleControl(isOn: Boolean, pcrSender: PCRSendable): KotlinErrorType? = sendStyleControl(isOn, pcrSender)

    // Sends 1 to start or 0 to stop. On success it sets isPlaying in the app state, clears
    // flexibleDynamics, and starts a thread that requests section status without waiting for it.
    // On failure nothing is changed and the error is returned.
    private fun sendStyleControl(selectedPlay : Boolean, pcrSender: PCRSendable) : KotlinErrorType? {
        CommonUtility.isOnMainThread

        val error = MediaSessionCompat.r4(pcrSender, Pid.STYLE_CONTROL, if (selectedPlay) 1 else 0, false, 4, null).error

        if (error == null) {
            MediaSessionCompat.Q5(DependencySetup.shared.appStateStore) { wrapper ->
                wrapper.value.style.isPlaying = selectedPlay
            }

            flexibleDynamics = null

            CustomThread("sendPRStyleSecStatus") {
                checkSectionStatus()
            }.start()

            return null

        } else {
            return error
        }
    }

    // Shared by setSyncStart and the STYLE_SYNC_START_ON_OFF handler, so listeners run for changes
    // made by the app and by the instrument.
    private fun applySyncStart(newState : Boolean)
    {
        parameterStorage.updateValue(Pid.STYLE_SYNC_START_ON_OFF, newState)

        syncStartHandlers.allHandlers().forEach { it() }
    }

    fun onParameterChanged(bundle: Bundle) {
        // paramID is an ordinal into Pid.values(). A missing key (-1) returns at once, and pids
        // without a branch below are ignored.
        val paramID = bundle.getInt("paramID", -1)

        if (paramID == -1) return

        val id = Pid.values()[paramID]

        when (id) {
            Pid.DYNAMICS_CNT_EXECUTING -> {
                bundle.get("data") as Int

                dynamicsExecutingHandlers.allHandlers().forEach { it() }
            }
            Pid.DYNAMICS_CNT_ON_OFF -> {
                notifyDynamicsControlChange()
            }
            Pid.STYLE_TEMPO_RESET -> {
                notifyTempoReset()
            }
            Pid.STYLE_CURRENT_POSITION -> {
                val data = bundle.get("data") as List<Int>

                data.size

                // The data must hold at least two values; for example, [40, 90] sets dynamicsRange
                // to (40, 90) before positionHandlers run.
                dynamicsRange = Pair(data[0], data[1])

                positionHandlers.allHandlers().forEach { it() }
            }
            Pid.SEC_CHANGE_COUNT -> {
                val data = bundle.get("data") as List<Int>

                // Only the first value is cached before sectionChangeCountHandlers run.
                sectionChangeInfo = data[0]
                data[1]

                sectionChangeCountHandlers.allHandlers().forEach { it() }
            }
            Pid.SEC_CHANGE_EXECUTING -> {
                bundle.get("data") as Int

                sectionChangeExecutingHandlers.allHandlers().forEach { it() }
            }
            Pid.AUTO_SECTION_CHANGE -> {
                bundle.get("data") as Int

                notifyAutoSectionChange()
            }
            Pid.SEC_CHANGE_SENSITIVITY -> {
                notifySensitivityChange()
            }
            Pid.SEC_CHANGE_TIMING -> {
                notifySectionSwitch()
            }
            else -> {
            }
        }
    }

    // The notify methods run their container's handlers and can also be called from outside
    // onParameterChanged.
    fun notifyDynamicsControlChange() {
        dynamicsControlHandlers.allHandlers().forEach { it() }
    }
    fun notifyTempoReset() {
        tempoResetHandlers.allHandlers().forEach { it() }
    }

    fun notifySectionSwitch() {
        sectionSwitchHandlers.allHandlers().forEach { it() }
    }

    fun notifyAutoSectionChange() {
        autoSectionChangeHandlers.allHandlers().forEach { it() }
    }

    fun notifySensitivityChange() {
        sensitivityHandlers.allHandlers().forEach { it() }
    }

    // Refreshes section status and stops on the first error. If currentSection is not mainB, it
    // selects mainB with play 1 and then with play 0, then calls itself to check again. The
    // recursion ends when a step returns an error or when currentSection, set by the
    // SECTION_STATUS_CURRENT handler, equals mainB.
    fun ensureMainSection(pcrSender: PCRSendable = DependencySetup.shared.highLevelPCRSender): KotlinErrorType? {
        CommonUtility.isOnMainThread

        val result = checkSectionStatus()

        if (result != null) return result

        val current = currentSection

        if (current != StyleSection.mainB) {
            var err = selectSection(StyleSection.mainB, true, pcrSender)

            if (err == null) {
                err = selectSection(StyleSection.mainB, false, pcrSender)

                if (err == null) {
                    return ensureMainSection(pcrSender)
                }
            }
            return err
        }

        return null
    }

    // Mutable holder of five Int values, with the equality, copy and toString that a data class
    // provides.
    data class AutoSectionChangeDynamicsValueInfo(var min: Int,
                                                  var ab: Int,
                                                  var bc: Int,
                                                  var cd: Int,
                                                  var max: Int) {

    }


}
