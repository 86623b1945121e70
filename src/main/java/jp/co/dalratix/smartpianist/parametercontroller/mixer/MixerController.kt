/*
 * Sits between the mixer screens and the instrument parameters of keyboard, style and song parts.
 * Getters read stored values or the part display value getter. Setters send through
 * PartDisplayValueSetter or the PCR sender, run completion, and then tell delegates on success.
 * Delegates are held weakly and receive onValueChanged, onPartChanged and onReset, which also come
 * from device updates, parameter change receivers and the value getter's change handlers set up in
 * init. vrmFlags and voiceIconIds cache VRM state and icon ids per part. roughPartStates caches
 * the on state of each style group, so notifyRoughPartChanges reports only the groups that
 * changed.
 */
package jp.co.dalratix.smartpianist.parametercontroller.mixer

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.DefaultStorageWriter
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import io.realm.Realm
import java.lang.ref.WeakReference
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPVIconModel
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRResult
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterChangeReceiver
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterCommandResultReceiverImpl
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ResetAndRequestSender
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.defaultWaiter
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.PresetContentManager
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.PresetDataManagerProvider
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.voice.PartDisplayValueGetting
import jp.co.dalratix.smartpianist.parametercontroller.voice.PartDisplayValueGettingProvider
import jp.co.dalratix.smartpianist.parametercontroller.voice.PartDisplayValueSetter
import jp.co.dalratix.smartpianist.parametercontroller.voice.PartParameterType
import jp.co.dalratix.smartpianist.parametercontroller.voice.VoiceControllerProvider
import jp.co.dalratix.smartpianist.parametercontroller.voice.VoiceDisplayReversalJudge
import jp.co.dalratix.smartpianist.viewcontrollers.common.HandlerContainer
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager.ImageManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager.VoiceImageSize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationName
import jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain.StyleRoughPart
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.spec.AbilitySpec
import jp.co.dalratix.smartpianistcore.spec.PanLeftAbility

/**
 * The 24 style and song parts: eight style tracks, then song channels 1 to 16. Keyboard parts are
 * not in this list. setupParameterChangeHandlers and reloadVoiceData filter it by K2 on each
 * part's i2 Pid.
 */
internal val allParts: List<Part>  = listOf(
        Part.styleRhythm1,
        Part.styleRhythm2,
        Part.styleBass,
        Part.styleChord1,
        Part.styleChord2,
        Part.stylePad,
        Part.stylePhrase1,
        Part.stylePhrase2,
        Part.songCh01,
        Part.songCh02,
        Part.songCh03,
        Part.songCh04,
        Part.songCh05,
        Part.songCh06,
        Part.songCh07,
        Part.songCh08,
        Part.songCh09,
        Part.songCh10,
        Part.songCh11,
        Part.songCh12,
        Part.songCh13,
        Part.songCh14,
        Part.songCh15,
        Part.songCh16 )

/**
 * パラメータの状態管理と変更を仲介するクラス
 */
class MixerController : GCAvoider {
    private val pcrSender: PCRSendable
    private val parameterChangeReceiver: ParameterChangeReceiver
    var parameterManager: ParameterManager
    var presetContentManager: PresetContentManager
    var instrumentConnection: InstrumentConnection
    // Weak references, so registered views are not kept alive by the controller. Cleared entries
    // are skipped by get()? when notifying and are dropped only when addDelegate runs.
    var delegates = mutableListOf<WeakReference<MixerControllerDelegate>>()
    // Drops cleared references first, then appends. Adding the same delegate twice gives two
    // entries and two calls per event.
    fun addDelegate(delegate: MixerControllerDelegate) {
        delegates = delegates.filter({ it.get() != null }).toMutableList()
        delegates.add(WeakReference(delegate))
    }

    // Removes every entry that refers to this delegate. Cleared entries stay, because their get()
    // is null, not the delegate.
    fun removeDelegate(delegate: MixerControllerDelegate) {
        delegates = delegates.filter({ it.get() != delegate }).toMutableList()
    }

    // Icon id per part, filled by the parameter change handlers and read by getVoiceIcon.
    // reloadVoiceData clears it.
    private var voiceIconIds = mutableMapOf<Part, String?>()
    // VRM flag per part. reloadVoiceData and the voice controller handler set it for keyboard
    // parts, and the parameter change handlers set it for the others. A missing entry reads as
    // false.
    var vrmFlags = mutableMapOf<Part, Boolean>()
    private val commandResultReceiver = ParameterCommandResultReceiverImpl()

    // Last known on state of each style group, compared with the live state in
    // notifyRoughPartChanges. This map and lock must be declared before init, because init calls
    // updateRoughPartStates.
    private var roughPartStates = mutableMapOf<StyleRoughPart, Boolean>()
    private val lock = ReentrantLock()

    // Recomputes every group from the current part states under the lock. It overwrites the cache
    // without notifying anyone.
    fun updateRoughPartStates() {
        lock.withLock {
            for (part in StyleRoughPart.values()) {
                roughPartStates[part] = isRoughPartOn(part)
            }
        }
    }

    // Parts whose i2 Pid passed the K2 check when setupParameterChangeHandlers last ran.
    // reloadVoiceData maps these to Pids for its T3 call.
    private var parts = mutableListOf<Part>()

    companion object {
        // Process-wide instance, built on first access of the companion, which is when the init
        // block below runs.
        val shared = MixerController()
        // For each delegate, onValueChanged comes first and only when ob is non-null;
        // onPartChanged then follows every time. Both take the Pid's ordinal as the index.
        private fun notifyDelegates(controller: MixerController, pType: Pid, ob: Any?, part: Part) {
            for (delegate in controller.delegates) {
                ob?.let { delegate.get()?.onValueChanged(pType.ordinal, it) }
                delegate.get()?.onPartChanged(pType.ordinal, part)
            }
        }
    }

    // True for the yes, restricted and disuse pan-left abilities and false for any other value. By
    // default the spec comes from the current app state.
    fun hasPanAbility(spec: AbilitySpec = DependencySetup.shared.appStateStore.current.spec): Boolean {
        return (spec.panLeftAbility == PanLeftAbility.yes || spec.panLeftAbility == PanLeftAbility.restricted || spec.panLeftAbility == PanLeftAbility.disuse)
    }

    // Each callback registered here holds the controller through weakSelf, so it does nothing once
    // the controller is collected.
    init {
        this.pcrSender = DependencySetup.shared.highLevelPCRSender
        this.parameterChangeReceiver = ParameterChangeReceiver()
        this.parameterManager = ParameterManager.shared
        this.presetContentManager = PresetContentManager.instance
        this.instrumentConnection = InstrumentConnection()
        MediaSessionCompat.I(this)
        this.setupParameterChangeHandlers()
        this.updateRoughPartStates()
        val weakSelf = WeakReference(this)
        // A failed change or reset re-runs onParameterUpdated for that Pid, so delegates are
        // notified of its value again.
        this.commandResultReceiver.changeErrorCallback = { pType, _ ->
            weakSelf.get()?.onParameterUpdated(pType)
        }
        this.commandResultReceiver.resetErrorCallback = { pType, _ ->
            weakSelf.get()?.onParameterUpdated(pType)
        }
        this.commandResultReceiver.reset()
        MediaSessionCompat.f2(NotificationName)
        // Device updates arrive as a Bundle whose paramID must be an Int Pid ordinal, since it
        // indexes Pid.values(). A non-Int id goes to the H call instead.
        NotificationCenter.shared.addObserverFor(this, { obj: Bundle ->
            val controller = weakSelf.get()
            if (controller != null) {
                val id = obj.get("paramID")
                if (id is Int) {
                    controller.onParameterUpdated(Pid.values()[id])
                } else {
                    MediaSessionCompat.H(null, null, 0, 7)
                }
            }
        }, "updateModelByDevice")
        this.setupVoiceControllerHandler()
        this.setupValueGetter()
        // When these handlers fire, the voice controller handler and the value getter handler are
        // set up again.
        PartDisplayValueGettingProvider.shared.handlers.addHandler(arrayOf(), this, { ->
            val controller = weakSelf.get()
            if (controller != null) {
                controller.setupVoiceControllerHandler()
                controller.setupValueGetter()
            }
        })
        // Likewise, dbManagerProvider's handlers rebuild parts and the change handlers for each
        // part.
        dbManagerProvider.handlers.addHandler(arrayOf(), this, { -> weakSelf.get()?.setupParameterChangeHandlers() })
    }

    // Forwards a device-side change. For a Pid in updateParam, an Int value goes to onValueChanged
    // and the Pid's part, if any, goes to onPartChanged. Separately, a Pid matching the K1 Pid of
    // a style overall part triggers notifyRoughPartChanges.
    fun onParameterUpdated(pType: Pid) {
        val updateParam = arrayListOf(
                Pid.VOICE_SELECT_MAIN, Pid.VOICE_SELECT_LAYER, Pid.VOICE_SELECT_LEFT,
                Pid.VOLUME_MAIN, Pid.VOLUME_LAYER, Pid.VOLUME_LEFT,
                Pid.VOLUME_SONG_ALL,
                Pid.VOLUME_SONG_CH1, Pid.VOLUME_SONG_CH2, Pid.VOLUME_SONG_CH3, Pid.VOLUME_SONG_CH4,
                Pid.VOLUME_SONG_CH5, Pid.VOLUME_SONG_CH6, Pid.VOLUME_SONG_CH7, Pid.VOLUME_SONG_CH8,
                Pid.VOLUME_SONG_CH9, Pid.VOLUME_SONG_CH10, Pid.VOLUME_SONG_CH11, Pid.VOLUME_SONG_CH12,
                Pid.VOLUME_SONG_CH13, Pid.VOLUME_SONG_CH14, Pid.VOLUME_SONG_CH15, Pid.VOLUME_SONG_CH16,
                Pid.VOLUME_STY_ALL, Pid.VOLUME_STY_RHYTHM1, Pid.VOLUME_STY_RHYTHM2, Pid.VOLUME_STY_BASS,
                Pid.VOLUME_STY_CHORD1, Pid.VOLUME_STY_CHORD2, Pid.VOLUME_STY_PAD, Pid.VOLUME_STY_PHRASE1,
                Pid.VOLUME_STY_PHRASE2,
                Pid.VOLUME_MIC, Pid.VOLUME_AUX, Pid.VOLUME_WIRELESS_AUDIO, Pid.METRONOME_RHYTHM_VOLUME,
                Pid.PART_ON_OFF_MAIN, Pid.PART_ON_OFF_LAYER, Pid.PART_ON_OFF_LEFT, Pid.PART_ON_OFF_MIC,
                Pid.PART_ON_OFF_SONG_CH1, Pid.PART_ON_OFF_SONG_CH2, Pid.PART_ON_OFF_SONG_CH3, Pid.PART_ON_OFF_SONG_CH4,
                Pid.PART_ON_OFF_SONG_CH5, Pid.PART_ON_OFF_SONG_CH6, Pid.PART_ON_OFF_SONG_CH7, Pid.PART_ON_OFF_SONG_CH8,
                Pid.PART_ON_OFF_SONG_CH9, Pid.PART_ON_OFF_SONG_CH10, Pid.PART_ON_OFF_SONG_CH11, Pid.PART_ON_OFF_SONG_CH12,
                Pid.PART_ON_OFF_SONG_CH13, Pid.PART_ON_OFF_SONG_CH14, Pid.PART_ON_OFF_SONG_CH15, Pid.PART_ON_OFF_SONG_CH16,
                Pid.PART_ON_OFF_STY_RHYTHM1, Pid.PART_ON_OFF_STY_RHYTHM2, Pid.PART_ON_OFF_STY_BASS,
                Pid.PART_ON_OFF_STY_CHORD1, Pid.PART_ON_OFF_STY_CHORD2, Pid.PART_ON_OFF_STY_PAD,
                Pid.PART_ON_OFF_STY_PHRASE1, Pid.PART_ON_OFF_STY_PHRASE2,
                Pid.PAN_MAIN, Pid.PAN_LAYER, Pid.PAN_LEFT,
                Pid.PAN_SONG_ALL,
                Pid.PAN_SONG_CH1, Pid.PAN_SONG_CH2, Pid.PAN_SONG_CH3, Pid.PAN_SONG_CH4,
                Pid.PAN_SONG_CH5, Pid.PAN_SONG_CH6, Pid.PAN_SONG_CH7, Pid.PAN_SONG_CH8,
                Pid.PAN_SONG_CH9, Pid.PAN_SONG_CH10, Pid.PAN_SONG_CH11, Pid.PAN_SONG_CH12,
                Pid.PAN_SONG_CH13, Pid.PAN_SONG_CH14, Pid.PAN_SONG_CH15, Pid.PAN_SONG_CH16,
                Pid.PAN_STY_ALL, Pid.PAN_STY_RHYTHM1, Pid.PAN_STY_RHYTHM2, Pid.PAN_STY_BASS,
                Pid.PAN_STY_CHORD1, Pid.PAN_STY_CHORD2, Pid.PAN_STY_PAD, Pid.PAN_STY_PHRASE1,
                Pid.PAN_STY_PHRASE2,
                Pid.PAN_MIC,
                Pid.REV_DEPTH_MAIN, Pid.REV_DEPTH_LAYER, Pid.REV_DEPTH_LEFT,
                Pid.REV_DEPTH_SONG_ALL,
                Pid.REV_DEPTH_SONG_CH1, Pid.REV_DEPTH_SONG_CH2, Pid.REV_DEPTH_SONG_CH3, Pid.REV_DEPTH_SONG_CH4,
                Pid.REV_DEPTH_SONG_CH5, Pid.REV_DEPTH_SONG_CH6, Pid.REV_DEPTH_SONG_CH7, Pid.REV_DEPTH_SONG_CH8,
                Pid.REV_DEPTH_SONG_CH9, Pid.REV_DEPTH_SONG_CH10, Pid.REV_DEPTH_SONG_CH11, Pid.REV_DEPTH_SONG_CH12,
                Pid.REV_DEPTH_SONG_CH13, Pid.REV_DEPTH_SONG_CH14, Pid.REV_DEPTH_SONG_CH15, Pid.REV_DEPTH_SONG_CH16,
                Pid.REV_DEPTH_STY_ALL, Pid.REV_DEPTH_STY_RHYTHM1, Pid.REV_DEPTH_STY_RHYTHM2, Pid.REV_DEPTH_STY_BASS,
                Pid.REV_DEPTH_STY_CHORD1, Pid.REV_DEPTH_STY_CHORD2, Pid.REV_DEPTH_STY_PAD, Pid.REV_DEPTH_STY_PHRASE1,
                Pid.REV_DEPTH_STY_PHRASE2,
                Pid.REV_DEPTH_MIC,
                Pid.VRMREV_DEPTH,
                Pid.REVERB_TYPE
        )
        // Pids outside the list skip both the value and the part notification, but they still
        // reach the style check below.
        if (updateParam.contains(pType)) {
            val readValue = MediaSessionCompat.L5(parameterStorage, pType, null, null, 6, null)
            // Only Int values are forwarded; null or Boolean values are not sent as
            // onValueChanged.
            if (readValue is Int) {
                for (delegate in delegates) {
                    delegate.get()?.onValueChanged(pType.ordinal, readValue)
                }
            }
            // When pidToPart finds no part, only the value notification happens.
            val partType = PartUtility.pidToPart(pType.ordinal)
            if (partType != null) {
                val instType = dbManagerProvider.getCurrentInstType()
                // keyboard parameters with a matching part parameter type are reported by the value getter
                var isNotifyDelegate = true
                if (listOf(Part.keyboardMain, Part.keyboardLayer, Part.keyboardLeft).contains(partType)) {
                    // Each branch compares against a value computed for this part and instrument
                    // type. Any match suppresses onPartChanged, and the first match wins.
                    when(pType.ordinal) {
                        MediaSessionCompat.w3(partType, instType) -> {
                            isNotifyDelegate = false
                        }
                        MediaSessionCompat.J1(partType) -> {
                            isNotifyDelegate = false
                        }
                        MediaSessionCompat.Q1(partType).ordinal -> {
                            isNotifyDelegate = false
                        }
                        MediaSessionCompat.I1(partType).ordinal -> {
                            isNotifyDelegate = false
                        }
                        MediaSessionCompat.j2(partType).ordinal -> {
                            isNotifyDelegate = false
                        }
                        MediaSessionCompat.K1(partType).ordinal -> {
                            isNotifyDelegate = false
                        }
                    }
                }
                if (isNotifyDelegate) {
                    for (delegate in delegates) {
                        delegate.get()?.onPartChanged(pType.ordinal, partType)
                    }
                }
            }
        }
        // Runs whatever the list above holds. If the Pid's ordinal equals K1 of any style overall
        // part, the cached group states are compared and the changed groups are reported.
        if (Part.getStyleOverallParts().map({ MediaSessionCompat.K1(it).ordinal }).contains(pType.ordinal)) {
            notifyRoughPartChanges()
        }
    }

    // Keyboard parts read their VRM state from the data info of the stored voice; there, a non-Int
    // value or a voice with no data info throws. Other parts use the cached flag, which is false
    // if absent.
    fun isVrmVoice(part: Part): Boolean {
        when (part.ordinal) {
            Part.keyboardMain.ordinal, Part.keyboardLayer.ordinal, Part.keyboardLeft.ordinal -> {
                val pid = MediaSessionCompat.x3(part, null, 1)
                val voiceId = MediaSessionCompat.L5(parameterStorage, MediaSessionCompat.G5(pid), null, null, 6, null) as Int
                return presetContentManager.getVoiceDataInfo(voiceId)!!.isVRM
            }

            // parts at these positions never report a VRM voice
            29, 32 -> {
                return false
            }

            else -> {
                return vrmFlags[part] ?: false
            }
        }
    }

    // A stored Boolean maps to on or off. Null or any other type gives invalid, and disable is
    // never returned here.
    fun getPartState(part: Part): PartState {
        val pid = MediaSessionCompat.K1(part)
        val value = MediaSessionCompat.L5(parameterStorage, pid, null, null, 6, null)
        return if (value is Boolean) PartState.fromBoolean(value) else PartState.invalid
    }

    // Chooses the Pid for the resolved part. It uses VRMREV_DEPTH only when vrmFlags marks that
    // part as VRM and K2 accepts VRMREV_DEPTH, and Q1 of the part otherwise. For example, a VRM
    // part with K2 false reads Q1(ex). The stored value must be an Int.
    fun getReverbDepth(part: Part): Int {
        val ex = VoiceDisplayReversalJudge().resolvePart(part)
        val isVrm = vrmFlags[ex] == true
        val vrmpid = Pid.VRMREV_DEPTH
        val vrmrevSupport = MediaSessionCompat.K2(vrmpid, null, 2)
        val pid = if (!isVrm || !vrmrevSupport) MediaSessionCompat.Q1(ex) else vrmpid
        return MediaSessionCompat.L5(parameterStorage, pid, null, null, 6, null) as Int
    }

    // The stored value must be an Int, or the cast throws.
    fun getReverbType(): Int {
        return MediaSessionCompat.L5(parameterStorage, Pid.REVERB_TYPE, null, null, 6, null) as Int
    }

    // The controller keeps no copy of the getter; each call asks the provider again.
    fun getDisplayValueGetter(): PartDisplayValueGetting {
        return PartDisplayValueGettingProvider.shared.getOrCreateGetter()
    }

    // Clears both caches and rebuilds VRM flags for the three keyboard parts only, using false
    // when the voice id is not an Int. It then either requests values or resets delegates.
    fun reloadVoiceData() {
        this.vrmFlags.clear()
        this.voiceIconIds.clear()
        for (part in listOf(Part.keyboardMain, Part.keyboardLayer, Part.keyboardLeft)) {
            val psi = getDisplayValueGetter().getDisplayValue(part, PartParameterType.voiceID)
            if (psi is Int) {
                // A voice id with no data info throws here.
                this.vrmFlags[part] = presetContentManager.getVoiceDataInfo(psi)!!.isVRM
            } else {
                this.vrmFlags[part] = false
            }
        }
        // When connected and some part passes the K2 check, T3 is called and no reset is sent
        // here; the handlers from setupParameterChangeHandlers call onReset as values arrive for
        // those Pids. Otherwise every delegate gets onReset now.
        if (instrumentConnection.getConnectionState().isConnected()) {
            val sentParts = allParts.filter({ MediaSessionCompat.K2(MediaSessionCompat.i2(it), null, 2) })
            if (sentParts.size > 0) {
                MediaSessionCompat.T3(defaultWaiter, parts.map({ MediaSessionCompat.i2(it) }), null, 10.0, { _: KotlinErrorType?, _: Map<*, *> -> }, 2, null)
            } else {
                for (delegate in delegates) {
                    delegate.get()?.onReset()
                }
            }
        } else {
            for (delegate in delegates) {
                delegate.get()?.onReset()
            }
        }
    }

    // Keyboard parts look up the icon through the current voice's data info. This throws when the
    // value is not an Int or no icon id is found. Other parts use the cached icon id.
    fun getVoiceIcon(part: Part): Drawable? {
        val size = VoiceImageSize.small
        when(part.ordinal) {
            Part.keyboardMain.ordinal, Part.keyboardLayer.ordinal, Part.keyboardLeft.ordinal -> {
                val gotValue = getDisplayValueGetter().getDisplayValue(part,PartParameterType.voiceID)
                val voiceId = (gotValue as Int)
                val iconId = presetContentManager.getVoiceDataInfo(voiceId)?.iconID
                return ImageManager.getVoiceImage(size,iconId!!)
            }
            // parts whose icon id is kept in voiceIconIds
            in 4..19, in 21..28 -> {
                // Null until a parameter change handler has stored an id for the part, and again
                // after reloadVoiceData.
                val iconId = voiceIconIds[part] ?: return null
                return ImageManager.getVoiceImage(size,iconId)
            }
            else -> return null
        }
    }

    // Throws if the getter returns anything but an Int, null included.
    fun getVolume(part: Part): Int {
        return getDisplayValueGetter().getDisplayValue(part, PartParameterType.volume) as Int
    }

    // Reads the database parameter info for the part's j2 Pid; a value of any other type throws
    // ClassCastException.
    fun getVolumeParamInfo(part: Part): IntegerParamInfo {
        return parameterManager.getDatabaseParamValue(MediaSessionCompat.j2(part)) as IntegerParamInfo
    }

    // True as soon as any member part is on; a group with no parts counts as off.
    fun isRoughPartOn(roughPart: StyleRoughPart): Boolean {
        for (part in roughPart.parts) {
            if (getPartState(part).isOn()) {
                return true
            }
        }
        return false
    }

    // Under the lock, this collects the groups whose cached state differs from the live one,
    // refreshes the cache, then calls every change handler once per changed group. For example,
    // with the cache false and a member now on, the group is reported once, and a second call
    // finds no difference. updateRoughPartStates takes the same ReentrantLock again, which the
    // owning thread may do.
    fun notifyRoughPartChanges() {
        lock.withLock {
            val targetRoughParts = mutableListOf<StyleRoughPart>()
            for (part in StyleRoughPart.values()) {
                if (roughPartStates[part] != isRoughPartOn(part)) {
                    targetRoughParts.add(part)
                }
            }
            updateRoughPartStates()
            for (part in targetRoughParts) {
                // Handlers run while the lock is still held.
                for (handler in changeHandlers.allHandlers()) {
                    handler(part)
                }
            }
        }
    }

    // Initialized after the init block, so nothing reached during construction may use it.
    val changeHandlers = HandlerContainer<(StyleRoughPart) -> Unit>()

    // Pid.values()[pID.ordinal] is the same Pid as pID. The completion gets sendReset's error,
    // which is null on success.
    fun resetParameter(pID: Pid, complition: (KotlinErrorType?) -> Unit) {
        val parameterResetSender = ResetAndRequestSender()
        val pType = Pid.values()[pID.ordinal]
        parameterResetSender.sendReset(pType, { error -> complition(error) })
    }

    // When connected, the instrument resets the resolved part's j2 Pid. When not connected, the
    // default for that Pid is set through setVolume with the original part, which then notifies
    // with the original part's Pid.
    fun resetVolume(part: Part, complition: (KotlinErrorType?) -> Unit) {
        val ex = VoiceDisplayReversalJudge().resolvePart(part)
        val connectionState = instrumentConnection.getConnectionState()
        if (connectionState.isConnected()) {
            resetParameter(MediaSessionCompat.j2(ex), complition)
        } else {
            val volValue = parameterManager.getDefaultValue(MediaSessionCompat.j2(ex)) as Int
            setVolume(part, volValue, complition)
        }
    }

    // Completion runs with the setter's error. Only on success do delegates get num and the part,
    // for I1's Pid.
    fun setPan(part: Part, num: Int, completion: (KotlinErrorType?) -> Unit) {
        val weakSelf = WeakReference(this)
        PartDisplayValueSetter().setPartValue(part, PartParameterType.pan, num, { err ->
            val controller = weakSelf.get()
            if (controller != null) {
                completion(err)
                if (err == null) {
                    MixerController.notifyDelegates(controller, MediaSessionCompat.I1(part), num, part)
                }
            }
        })
    }

    // Disables the value getter until the setter answers and re-enables it before completion runs.
    // On success the stored value is read again and sent to delegates, throwing if it is null, and
    // style track parts refresh the group states.
    fun setPartState(part: Part, state: PartState, completion: (KotlinErrorType?) -> Unit) {
        val valueGetter = this.getDisplayValueGetter()
        valueGetter.setEnabled(false)
        val weakSelf = WeakReference(this)
        PartDisplayValueSetter().setPartValue(part, PartParameterType.partOnOff, state.isOn(), { err ->
            val controller = weakSelf.get()
            if (controller != null) {
                valueGetter.setEnabled(true)
                completion(err)
                if (err == null) {
                    val pid = MediaSessionCompat.K1(part).ordinal
                    val ob = MediaSessionCompat.L5(parameterStorage, MediaSessionCompat.G5(pid), null, null, 6, null)
                    MixerController.notifyDelegates(controller, MediaSessionCompat.G5(pid), ob!!, part)
                    if (Part.getStyleTrackParts().contains(part)) {
                        controller.notifyRoughPartChanges()
                    }
                }
            }
        })
    }

    // Picks the Pid as getReverbDepth does, but tests VRM with isVrmVoice on the resolved part
    // instead of vrmFlags.
    fun setReverbDepth(part: Part, value: Int, completion: (KotlinErrorType?) -> Unit) {
        val ex = VoiceDisplayReversalJudge().resolvePart(part)
        val connectionState = this.isVrmVoice(ex)
        val vrmPid = Pid.VRMREV_DEPTH
        val vrmRevSupport = MediaSessionCompat.K2(vrmPid, null, 2)
        val pid = if (!connectionState || !vrmRevSupport) MediaSessionCompat.Q1(ex) else vrmPid
        val weakSelf = WeakReference(this)
        MediaSessionCompat.n4(pcrSender, pid, value, null, null, { result: PCRResult ->
            val controller = weakSelf.get()
            if (controller != null) {
                // A failed result with a null error does not call completion at all.
                if (!result.success) {
                    val error = result.error
                    if (error != null) {
                        completion(error)
                    }
                } else {
                    completion(null)
                    // Delegates get the chosen Pid, so a VRM part reports VRMREV_DEPTH.
                    MixerController.notifyDelegates(controller, pid, value, part)
                }
            }
        }, 12, null)
    }

    // Completion runs first; then, on success, delegates get the value for j2 of the part.
    fun setVolume(part: Part, value: Int, completion: (KotlinErrorType?) -> Unit) {
        val weakSelf = WeakReference(this)
        PartDisplayValueSetter().setPartValue(part, PartParameterType.volume, value, { err ->
            val controller = weakSelf.get()
            if (controller != null) {
                completion(err)
                if (err == null) {
                    MixerController.notifyDelegates(controller, MediaSessionCompat.j2(part), value, part)
                }
            }
        })
    }

    // Sent through the PCR sender. Success notifies only onValueChanged, since no part is
    // involved, and a failure without an error does not call completion.
    fun setWirelessVolume(value: Int, completion: (KotlinErrorType?) -> Unit) {
        val pType = Pid.VOLUME_WIRELESS_AUDIO
        val weakSelf = WeakReference(this)
        MediaSessionCompat.n4(pcrSender, pType, value, null, null, { result: PCRResult ->
            val controller = weakSelf.get()
            if (controller != null) {
                if (!result.success) {
                    val error = result.error
                    if (error != null) {
                        completion(error)
                    }
                } else {
                    completion(null)
                    for (delegate in controller.delegates) {
                        delegate.get()?.onValueChanged(pType.ordinal, value)
                    }
                }
            }
        }, 12, null)
    }

    // Recomputes parts, then registers a handler for each part's i2 Pid. On a change, the Int
    // voice number sets the icon id to the category name returned for it. It sets the VRM flag
    // from the first CNPVIconModel with that voiceNum, or false if there is none, and then resets
    // every delegate. A non-Int value throws.
    private fun setupParameterChangeHandlers() {
        this.parts = allParts.filter { MediaSessionCompat.K2(MediaSessionCompat.i2(it), null, 2) }.toMutableList()

        val weakSelf = WeakReference(this)
        for (part in this.parts) {
            val pType = MediaSessionCompat.i2(part)
            parameterChangeReceiver.registerHandler(pType, { _, ob ->
                val controller = weakSelf.get()
                if (controller != null) {
                    val voiceNum = ob as Int
                    controller.voiceIconIds[part] = controller.presetContentManager.getCategoryName(voiceNum)
                    PresetDataManagerProvider
                    // use closes the Realm instance after the query, even when the query throws.
                    val vrm = Realm.getDefaultInstance().use { dB ->
                        val cnpvModel = dB.where(CNPVIconModel::class.java).equalTo("voiceNum", voiceNum).findFirst()
                        cnpvModel?.isVRM ?: false
                    }
                    controller.vrmFlags[part] = vrm
                    for (delegate in controller.delegates) {
                        delegate.get()?.onReset()
                    }
                }
            })
        }
    }

    // Turns each getter change into onPartChanged with the Pid ordinal for that parameter type;
    // types not listed are ignored.
    private fun setupValueGetter() {
        val weakSelf = WeakReference(this)
        getDisplayValueGetter().getChangeHandlers().addHandler(arrayOf(), this, { part, paramPType ->
            val controller = weakSelf.get()
            if (controller != null) {
                when (paramPType) {
                    PartParameterType.voiceID -> {
                        for (delegate in controller.delegates) {
                            delegate.get()?.onPartChanged(MediaSessionCompat.x3(part, null, 1), part)
                        }
                    }
                    PartParameterType.reverbDepth -> {
                        for (delegate in controller.delegates) {
                            delegate.get()?.onPartChanged(MediaSessionCompat.Q1(part).ordinal, part)
                        }
                    }
                    PartParameterType.pan -> {
                        for (delegate in controller.delegates) {
                            delegate.get()?.onPartChanged(MediaSessionCompat.I1(part).ordinal, part)
                        }
                    }
                    PartParameterType.volume -> {
                        for (delegate in controller.delegates) {
                            delegate.get()?.onPartChanged(MediaSessionCompat.j2(part).ordinal, part)
                        }
                    }
                    PartParameterType.partOnOff -> {
                        for (delegate in controller.delegates) {
                            delegate.get()?.onPartChanged(MediaSessionCompat.K1(part).ordinal, part)
                        }
                    }
                    else -> {
                    }
                }
            }
        })
    }

    // Keeps a part's vrmFlags entry in step with the voice controller's voice for that part.
    private fun setupVoiceControllerHandler() {
        VoiceControllerProvider.shared.getVoiceController().partChangedEvent.addHandler(arrayOf(), this, { part, _ ->
            val voiceData = VoiceControllerProvider.shared.getVoiceController().getVoiceDataInfo(part)
            vrmFlags[part] = voiceData.isVRM
        })
    }

    /** The parts' display values (pan, reverb depth, volume, ...), as the mixer shows them. */
    fun partParameterStore(): PartDisplayValueGetting = getDisplayValueGetter()

    /** Sends and stores the reverb type. */
    fun setReverbType(reverbType: Int, completion: (KotlinErrorType?) -> Unit) {
        // Sends and stores the Pid, passing completion straight through; delegates are not
        // notified here.
        pcrSender.sendAndStoreWithError(Pid.REVERB_TYPE, reverbType, DefaultStorageWriter(), parameterStorage, completion)
    }

    /** Sets the wireless audio volume; a failure is shown. */
    fun setWirelessAudioVolume(value: Int) {
        // Success does nothing more; a reported error is shown as an alert.
        setWirelessVolume(value) { error -> error?.let { ErrorAlertManager.sharedInstance.showErrorAlert(it) } }
    }
}
