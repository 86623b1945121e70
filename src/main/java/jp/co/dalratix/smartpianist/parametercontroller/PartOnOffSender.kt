/*
 * Turns a keyboard part (MAIN, LAYER or LEFT) on or off on a background thread, sending each
 * related parameter change in a fixed order and reporting the first error to a completion
 * callback. The steps are: record MAIN's current voice, build and send the preparatory voice and
 * part changes, send the part's own on/off value, then restore voices or reset voice set
 * parameters. Every asynchronous send is made synchronous with a zero-permit semaphore, so the
 * worker thread blocks until that send's callback fires. The helpers take the sender explicitly,
 * and the shown calls always pass this.
 */
package jp.co.dalratix.smartpianist.parametercontroller

import java.util.concurrent.Semaphore
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.DefaultStorageWriter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.isPidAvailable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.VoiceSetParameter
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.VoiceSetParameterProcotol
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.mixer.PartState
import jp.co.dalratix.smartpianist.parametercontroller.mixer.PartUtility
import jp.co.dalratix.smartpianist.parametercontroller.voice.VoiceControllerProvider
import jp.co.dalratix.smartpianist.parametercontroller.voice.VoiceDisplayReversalJudge
import jp.co.dalratix.smartpianist.parametercontroller.voice.VoiceDisplayReversalJudgeable
import jp.co.dalratix.smartpianist.parametercontroller.voice.VoiceSelectSendable
import jp.co.dalratix.smartpianist.parametercontroller.voice.VoiceSelectSenderProvider
import jp.co.dalratix.smartpianist.parametercontroller.voice.VoiceSetParameterInitializer
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnectionState
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnectionStateGetting
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part
import jp.co.dalratix.smartpianistcore.spec.AbilitySpec
import jp.co.dalratix.smartpianistcore.spec.LayerAndLeftAreExclusiveAbility

/**
 * Every collaborator has a default taken from shared singletons, so tests can replace each one;
 * the spec is read once at construction and not refreshed later.
 */
class PartOnOffSender(
    private val parameterStore: ParameterValueStoreable = parameterStorage,
    private val pcrSender: PCRSendable = DependencySetup.shared.highLevelPCRSender,
    private val connectionStateGetter: InstrumentConnectionStateGetting = InstrumentConnection(),
    private val instrumentType: InstrumentType = dbManagerProvider.getCurrentInstType(),
    spec: AbilitySpec = DependencySetup.shared.appStateStore.current.spec,
    private val voiceSetParameter: VoiceSetParameterProcotol = VoiceSetParameter(dbManagerProvider.getCurrentInstType()),
    private val displayReversalJudge: VoiceDisplayReversalJudgeable = VoiceDisplayReversalJudge(),
    private val voiceSelectSender: VoiceSelectSendable = VoiceSelectSenderProvider.instance.sendable
) : PartOnOffSendable {

    private val abilitySpec: AbilitySpec = spec
    private val lifeDetector = LifeDetector("PartOnOffSender")
    /**
     * Holds values recorded by saveParameters for this instance across calls; an entry is only
     * overwritten when a later read returns non-null, so an older value can remain.
     */
    private val savedParameters = mutableMapOf<Pid, Any>()

    /**
     * Reads the voice value stored under the pid derived from MAIN's index and caches it, so
     * restoreVoiceForPartOff can still send MAIN's earlier voice after prepareVoicePartOnOff has
     * overwritten it.
     */
    private fun saveParameters(sender: PartOnOffSender) {
        listOf(partToIndex(Part.keyboardMain, sender.instrumentType))
            .forEach { index ->
                sender.parameterStore.getConvertedValue(
                    indexToPid(index),
                    null,
                    sender.instrumentType
                )
                    ?.let {
                        sender.savedParameters[indexToPid(index)] = it
                    }
            }
    }

    // VOICE パートをオフするとき，復元の必要があるパラメータを復元する．
    private fun restoreVoiceForPartOff(
        sender: PartOnOffSender,
        part: Part,
        partState: PartState
    ): KotlinErrorType? {
        if (!partState.isOn()) {
            // A missing or non-Boolean value becomes null through the safe cast and is treated as
            // not reversed.
            val shouldReversal = sender.parameterStore.getConvertedValue(
                Pid.VOICE_DISPLAY_MODE_IS_REVERSAL, null,
                sender.instrumentType
            ) as? Boolean

            if (shouldReversal == true) {
                if (part == Part.keyboardLayer) {
                    // 表示反転中にLAYERをオフするとき，保存しておいたMAINのボイスをLAYERに送る
                    sender.savedParameters[indexToPid(
                        partToIndex(
                            Part.keyboardMain,
                            sender.instrumentType
                        )
                    )]?.let {
                        // sendVoiceSelect reports through a callback, so the thread waits on a
                        // zero-permit semaphore until the callback releases it and the error can
                        // be returned. Worked example: MAIN 3, LAYER 9, reversed, LAYER turned
                        // off; prepare sent 9 toward MAIN, and here the saved 3 goes to LAYER.
                        val semaphore = Semaphore(0)
                        var kotlinError: KotlinErrorType? = null
                        sender.voiceSelectSender.sendVoiceSelect(Part.keyboardLayer, it as Int) { error ->
                            kotlinError = error
                            semaphore.release()
                        }
                        semaphore.acquire()
                        kotlinError?.let {
                            return it
                        }
                    }
                }
            }
        }

        // 未接続のとき，対象パートのボイス設定パラメータを初期化する
        if (listOf(
                Part.keyboardLayer,
                Part.keyboardLeft
            ).contains(part) && sender.voiceSetParameter.isNotCsp && sender.connectionStateGetter.getConnectionState() == InstrumentConnectionState.notConnected
        ) {
            // Runs for both on and off states, unlike the reversal branch above. LAYER on resets
            // MAIN and LAYER, LAYER off resets only MAIN, and LEFT resets LEFT in either state.
            val parts = mutableListOf<Part>()
            when (part) {
                Part.keyboardLayer -> {
                    parts.add(Part.keyboardMain)
                    if (partState == PartState.on) {
                        parts.add(Part.keyboardLayer)
                    }
                }
                Part.keyboardLeft -> {
                    parts.add(Part.keyboardLeft)
                }
                else -> Unit
            }

            for (p in parts) {
                VoiceSetParameterInitializer().initialize(p, sender.parameterStore, sender.voiceSetParameter, sender.instrumentType)
            }
        }
        return null
    }

    /**
     * Builds the ordered set of changes that must reach the instrument before the part's own
     * on/off value, sends them one at a time, and stops at the first error, skipping the remaining
     * entries.
     */
    private fun prepareVoicePartOnOff(
        sender: PartOnOffSender,
        part: Part,
        partState: PartState
    ): KotlinErrorType? {
        // Only when LAYER is turned on, the reversal flag is recomputed from the new on state and
        // stored, so a later LAYER-off call reads it in restoreVoiceForPartOff and in the off
        // branch below.
        if (
            part == Part.keyboardLayer && partState == PartState.on
        ) {
            val setShouldDisplayReversal = sender.displayReversalJudge.isDisplayReversed(
                null, null, partState.isOn()
            )
            sender.parameterStore.setValue(
                Pid.VOICE_DISPLAY_MODE_IS_REVERSAL,
                setShouldDisplayReversal, sender.instrumentType
            )
        }
        val valuesWithPid: Map<Pid, Any> =
            if (partState == PartState.on) {
                // buildMap keeps insertion order, so turning off the other exclusive part is sent
                // before any voice swap.
                buildMap {
                    when (part) {
                        Part.keyboardMain, Part.keyboardLeft, Part.keyboardLayer -> {
                            // ABILITY_LAYER_LEFT_EXCLUSIVE ONの場合: LAYER or LEFTを有効化→無効化/LEFT or LAYERを無効化
                            if (abilitySpec.layerAndLeftAreExclusiveAbility == LayerAndLeftAreExclusiveAbility.yes) {
                                if (part == Part.keyboardLeft ||
                                    part == Part.keyboardLayer
                                ) {
                                    // Turning one of LEFT or LAYER on targets the other one.
                                    // Example: LEFT on while LAYER's stored value is true puts
                                    // false for LAYER's pid; if it is already false, nothing is
                                    // added.
                                    val partPid = partToPid(
                                        if (part == Part.keyboardLeft) {
                                            Part.keyboardLayer
                                        } else {
                                            Part.keyboardLeft
                                        }
                                    )
                                    val value = sender.parameterStore.getConvertedValue(
                                        partPid,
                                        null,
                                        sender.instrumentType
                                    ) as Boolean
                                    if (value) {
                                        put(partPid, false)
                                    }
                                }
                            }

                            // LAYERをONにするとき，DISPLAY_MODEによってLAYERとMAINのVOICEを入れ替えるかどうか決める
                            if (isPidAvailable(
                                    Pid.VOICE_DISPLAY_MODE_IS_REVERSAL,
                                    sender.instrumentType
                                ) &&
                                part == Part.keyboardLayer
                            ) {  // LAYERをオンにする変更の時だけ
                                val index0 = partToIndex(Part.keyboardMain, sender.instrumentType)
                                val index1 = partToIndex(part, sender.instrumentType)
                                val pid0 = indexToPid(index0)
                                val pid1 = indexToPid(index1)

                                // Voice ids are read from the store as Int for MAIN (index0) and
                                // the part being turned on (index1).
                                val id0 = sender.parameterStore.getConvertedValue(
                                    pid0, null,
                                    sender.instrumentType
                                ) as Int     // MAIN
                                val id1 = sender.parameterStore.getConvertedValue(
                                    pid1, null,
                                    sender.instrumentType
                                ) as Int         // LAYER
                                // Example: MAIN 12, LAYER 5 puts MAIN=5 and LAYER=12, so the lower
                                // id ends up on MAIN; MAIN 5, LAYER 12 adds nothing.
                                if (id0 > id1) {
                                    // MAINの値がLAYERより大きい場合は入れ替え
                                    put(pid0, id1)
                                    put(pid1, id0)
                                }
                            }
                        }
                        else -> Unit
                    }
                }
            } else {
                // When turning a part off, only a reversed display with LAYER as the target
                // produces an entry; every other off case sends nothing here.
                val shouldReversal = sender.parameterStore.getConvertedValue(
                    Pid.VOICE_DISPLAY_MODE_IS_REVERSAL, null,
                    sender.instrumentType
                ) as? Boolean
                if (shouldReversal == true) {
                    if (part == Part.keyboardLayer) {
                        // リバースしてOFFにする場合、LayerをOFFする前にLayerのVOICEをMainに送る
                        val pidMainIndex = partToIndex(Part.keyboardMain, sender.instrumentType)
                        val valueLayer =
                            sender.parameterStore.getConvertedValue(
                                indexToPid(
                                    partToIndex(
                                        part,
                                        sender.instrumentType
                                    )
                                ), null, sender.instrumentType
                            ) as Int

                        // Despite its name, pidLayer comes from MAIN's index, so LAYER's current
                        // voice value is sent under MAIN's pid before LAYER goes off.
                        val pidLayer = indexToPid(pidMainIndex)
                        mapOf(pidLayer to valueLayer)
                    } else {
                        emptyMap()
                    }
                } else {
                    emptyMap()
                }
            }

        // Each entry is dispatched by pid. Voice select and voice index pids go through
        // voiceSelectSender, LAYER and LEFT on/off pids go through a nested sender, and all other
        // pids go through pcrSender with storage.
        for ((pid, value) in valuesWithPid) {
            val semaphore = Semaphore(0)
            var kotlinError: KotlinErrorType? = null
            // The voice controller is fetched on each pass and maps the pid back to a part; the
            // non-null assertion requires that every listed voice pid has a part.
            val controller = VoiceControllerProvider.shared.getVoiceController()
            if (listOf(
                    Pid.VOICE_SELECT_MAIN,
                    Pid.VOICE_SELECT_LEFT,
                    Pid.VOICE_SELECT_LAYER,
                    Pid.PART_VOICE_INDEX_MAIN,
                    Pid.PART_VOICE_INDEX_LEFT,
                    Pid.PART_VOICE_INDEX_LAYER
                ).contains(pid)
            ) {
                sender.voiceSelectSender.sendVoiceSelect(
                    controller.getPartForPid(pid)!!,
                    value as Int
                ) {
                    kotlinError = it
                    semaphore.release()
                }
            } else if (pid == Pid.PART_ON_OFF_LAYER || pid == Pid.PART_ON_OFF_LEFT) {
                // The nested sender reuses this sender's store and senders but takes the default
                // spec. Its sendPartOnOff runs on its own thread, and this thread waits on the
                // semaphore for that call's completion.
                val sender2 = PartOnOffSender(
                    sender.parameterStore, sender.pcrSender, sender.connectionStateGetter,
                    sender.instrumentType, voiceSetParameter = sender.voiceSetParameter,
                    displayReversalJudge = sender.displayReversalJudge,
                    voiceSelectSender = sender.voiceSelectSender
                )
                sender2.sendPartOnOff(
                    PartState.fromBoolean(value as Boolean),
                    PartUtility.pidToPart(pid.ordinal)!!
                ) {
                    kotlinError = it
                    semaphore.release()
                }
            } else {
                sender.pcrSender.sendAndStoreWithCallback(pid, value, DefaultStorageWriter(), sender.parameterStore) {
                    kotlinError = it.error
                    semaphore.release()
                }
            }
            // Blocks until the branch's callback releases the permit; kotlinError is only read
            // after that release.
            semaphore.acquire()

            kotlinError?.let {
                return it
            }
        }

        return null
    }

    /**
     * Returns at once. All work happens on a new thread, and completion is invoked from that
     * thread, not the caller's.
     */
    override fun sendPartOnOff(state: PartState, part: Part, completion: (KotlinErrorType?) -> Unit) :Unit {

        var error: KotlinErrorType? = null
        // The steps run in order and stop at the first error. A step that throws skips the rest,
        // and completion still receives whatever error was set before the throw.
        CustomThread("setPartState") {
            try {
                // Must run before prepareVoicePartOnOff, which may overwrite MAIN's voice, so the
                // value recorded here is the one from before this call.
                saveParameters(sender = this)
                error = prepareVoicePartOnOff(sender = this, part, partState = state)
                if (error != null) {
                    return@CustomThread
                }

                // The part's own on/off value is sent only after all preparatory changes succeed,
                // and it is stored through parameterStore.
                val pid = partToPid(part)
                error = pcrSender.sendAndStore(
                    pid,
                    state.isOn(),
                    DefaultStorageWriter(),
                    storeable = parameterStore
                ).error
                if (error != null) {
                    return@CustomThread
                }

                // Restoration runs only after the part state was accepted; its error, or null,
                // becomes the final result.
                error = restoreVoiceForPartOff(sender = this, part, partState = state)
            }
            finally {
                // The finally block guarantees that completion runs once per call, even when a
                // step throws.
                completion(error)
            }
        }.start()

    }
}
