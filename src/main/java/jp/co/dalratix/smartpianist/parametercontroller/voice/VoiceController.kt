/*
 * Keeps the keyboard part that voice screens act on and makes the app follow voice changes in both
 * directions. For six voice-select and part-voice-index Pids it registers receive handlers. Each
 * handler, on its own thread, converts the value, stores it, waits for the pedal process when the
 * main voice changed, sends each-key values and tells partChangedEvent handlers with fetching =
 * true. select() writes a voiceID for selectedPart through PartDisplayValueSetter while the
 * display getter is disabled. SelectCallback turns the getter back on and, on success only, tells
 * the handlers with fetching = false.
 */
package jp.co.dalratix.smartpianist.parametercontroller.voice

import java.lang.ref.WeakReference
import java.util.concurrent.Semaphore
import jp.co.dalratix.smartpianist.model.global.datatype.VoiceDataInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ModelValueConverter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ModelValueConverting
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterChangeReceivable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterChangeReceiverProvider
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.PresetContentManager
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.EachKeySender
import jp.co.dalratix.smartpianist.parametercontroller.PedalProcessForAfterMainVoiceSelect
import jp.co.dalratix.smartpianist.parametercontroller.PedalProcessForAfterMainVoiceSelectProtocol
import jp.co.dalratix.smartpianist.viewcontrollers.common.HandlerContainer
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

/**
 * 音色ごとの設定を維持し、音色に変更があった際にその値を各modelに送信する
 */
class VoiceController(
    private val parameterChangeReceiver: ParameterChangeReceivable = ParameterChangeReceiverProvider.instance.receiver,
    private val parameterStore: ParameterValueStoreable = parameterStorage,
    private val pedalProcess: PedalProcessForAfterMainVoiceSelectProtocol = PedalProcessForAfterMainVoiceSelect(),
    private val valueConverter: ModelValueConverting = ModelValueConverter()
) {

    private val lifeDetector = LifeDetector("VoiceController")
    private val presetContentManager = PresetContentManager.instance
    /**
     * The part that select() writes to; it starts as keyboardMain.
     */
    var selectedPart: Part = Part.keyboardMain
    /**
     * Handlers get the changed part and a flag: true when the change came in as a received
     * parameter, false after a select() succeeded.
     */
    val partChangedEvent = HandlerContainer<(part: Part, fetching: Boolean) -> Unit>()

    init {
        // Handlers hold the controller only weakly, so registering them does not keep it alive;
        // once it is collected, a received change does nothing.
        val weakThis = WeakReference(this)
        val pIDHandlerList = listOf(
            Pid.VOICE_SELECT_MAIN,
            Pid.VOICE_SELECT_LAYER,
            Pid.VOICE_SELECT_LEFT,
            Pid.PART_VOICE_INDEX_MAIN,
            Pid.PART_VOICE_INDEX_LAYER,
            Pid.PART_VOICE_INDEX_LEFT
        )
        pIDHandlerList.forEach { pid ->
            parameterChangeReceiver.registerHandler(pid) { pID, value ->
                weakThis.get()?.let { controller ->
                    CustomThread("setupOnReceiveSelectPC") {
                        // The received value must be non-null here; toInternal maps it for its
                        // pid, and only an Int result is acted on.
                        val cv = controller.valueConverter.toInternal(value!!, pID)
                        // A non-Int result is dropped: nothing is stored, sent or notified.
                        if (cv is Int) {
                            controller.parameterStore.updateValue(pID, cv)
                            // All six registered pids map to a part, so the part!! below holds for
                            // them.
                            val part = controller.getPartForPid(pID)
                            if (pID == Pid.VOICE_SELECT_MAIN) {
                                // Wait until the pedal process after main voice select has completed
                                val semaphore = Semaphore(0)
                                controller.pedalProcess.doProcess(cv) {
                                    semaphore.release()
                                }
                                // The semaphore starts at zero, so this worker thread blocks until
                                // doProcess calls its completion; each-key values and
                                // notifications therefore follow the pedal process.
                                semaphore.acquire()
                            }
                            EachKeySender().reflectEachValueToInstrument(cv)
                            controller.partChangedEvent.allHandlers()
                                .forEach { it(part!!, true) }
                        }
                    }.start()
                }
            }
        }
    }

    /**
     * Both pid families map to the same part, e.g. VOICE_SELECT_LAYER and PART_VOICE_INDEX_LAYER
     * both give keyboardLayer; any other pid gives null.
     */
    fun getPartForPid(pID: Pid): Part? {
        return when (pID) {
            Pid.PART_VOICE_INDEX_LAYER -> Part.keyboardLayer
            Pid.PART_VOICE_INDEX_LEFT -> Part.keyboardLeft
            Pid.PART_VOICE_INDEX_MAIN -> Part.keyboardMain
            Pid.VOICE_SELECT_LAYER -> Part.keyboardLayer
            Pid.VOICE_SELECT_LEFT -> Part.keyboardLeft
            Pid.VOICE_SELECT_MAIN -> Part.keyboardMain
            else -> null
        }
    }

    fun getVoiceDataInfo(part: Part): VoiceDataInfo {
        // Reads the voiceID currently displayed for the part; a non-Int value fails the cast.
        val voiceID = PartDisplayValueGettingProvider.shared.getOrCreateGetter().getDisplayValue(part, PartParameterType.voiceID) as Int
        // Throws when the preset manager has no info for that voiceID.
        return presetContentManager.getVoiceDataInfo(voiceID)!!
    }

    /** The part whose voice the voice screens show and select. */
    val part: Part
        get() = selectedPart

    /** The voice shown for the part (see getVoiceDataInfo). */
    fun voiceDataInfo(part: Part): VoiceDataInfo = getVoiceDataInfo(part)

    /**
     * Selects the voice on the selected part. The display values wait until the instrument has it;
     * the part handlers hear of it when it succeeded.
     */
    fun select(voiceID: Int, callback: (KotlinErrorType?) -> Unit) {
        // The part is captured now, so a later change to selectedPart does not alter which part
        // the callback reports.
        val part = selectedPart
        val valueGetter = PartDisplayValueGettingProvider.shared.getOrCreateGetter()
        // Display values stay disabled until SelectCallback re-enables them, on success and on
        // error alike.
        valueGetter.setEnabled(false)
        PartDisplayValueSetter().setPartValue(part, PartParameterType.voiceID, voiceID, SelectCallback(callback, valueGetter, this, part))
    }

    private class SelectCallback(
        private val callback: (KotlinErrorType?) -> Unit,
        private val partValueGetter: PartDisplayValueGetting,
        private val controller: VoiceController,
        private val part: Part
    ) : (KotlinErrorType?) -> Unit {
        override fun invoke(error: KotlinErrorType?) {
            // The caller hears the result first, then the getter is re-enabled, then the part
            // handlers run.
            callback(error)
            partValueGetter.setEnabled(true)
            if (error != null) return
            controller.partChangedEvent.allHandlers().forEach { it(part, false) }
        }
    }

}
