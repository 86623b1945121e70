/*
 * Sends a part's parameter change to the matching sender. Voice selections go through the voice
 * sender and part on/off through the part on/off sender. Every other type becomes a parameter
 * change through the PCR sender and the storage. In the reversal display mode, a reversible
 * keyboard part has its main and layer voices worked out as a pair. The reversal flag is stored,
 * and both voice selects are sent in order on a background thread.
 */
package jp.co.dalratix.smartpianist.parametercontroller.voice

import android.support.v4.media.session.MediaSessionCompat
import java.util.concurrent.Semaphore
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.PartOnOffSendable
import jp.co.dalratix.smartpianist.parametercontroller.PartOnOffSender
import jp.co.dalratix.smartpianist.parametercontroller.mixer.PartState
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

class PartDisplayValueSetter (
        private val storage: ParameterValueStoreable = parameterStorage,
        private val instType: InstrumentType = dbManagerProvider.getCurrentInstType(),
        private val voiceSender: VoiceSelectSendable = VoiceSelectSenderProvider.instance.sendable,
        private val pcrSender: PCRSendable = DependencySetup.shared.highLevelPCRSender,
        private val judge: VoiceDisplayReversalJudgeable = VoiceDisplayReversalJudge(),
        private val partOnOffSender: PartOnOffSendable = PartOnOffSender()
) : PartDisplayValueSetting {


    /**
     * The value must be an Int for voiceID and a Boolean for partOnOff, otherwise the cast throws
     * a ClassCastException.
     */
    fun setPartValue(part: Part, parameterType: PartParameterType, value: Any, completion: (KotlinErrorType?) -> Unit) {
        when(parameterType) {
            PartParameterType.voiceID -> {
                if(MediaSessionCompat.J2(Pid.VOICE_DISPLAY_MODE_IS_REVERSAL, instType)) {
                    if(part in judge.getReversiblePartList()) {
                        // The resolved target can differ from the part passed in, and it decides
                        // which keyboard part counts as the other one.
                        val target = judge.resolvePart(part)
                        val newValue = value as Int

                        // Stored voice of the keyboard part opposite to the resolved one
                        val otherPart = if(target == Part.keyboardMain) Part.keyboardLayer else Part.keyboardMain
                        val otherPid = MediaSessionCompat.G5(MediaSessionCompat.w3(otherPart, instType))
                        val otherValue = MediaSessionCompat.L5(storage, otherPid, null, instType, 2, null) as Int

                        // The new voice goes into the slot of the part as passed in, not the
                        // resolved one. For example, keyboardLayer with value 5 and a stored other
                        // voice of 12 gives main 12 and layer 5.
                        val mainValue = if(part == Part.keyboardMain) {
                            newValue
                        } else {
                            otherValue
                        }

                        val layerValue = if(part == Part.keyboardMain) {
                            otherValue
                        } else {
                            newValue
                        }

                        val isReversing = MediaSessionCompat.U2(judge, mainValue, layerValue, null, 4, null)
                        // The flag is stored before any send, so it stays updated even if a send
                        // later reports an error.
                        storage.updateValue(paramId = Pid.VOICE_DISPLAY_MODE_IS_REVERSAL, value = isReversing)

                        // When reversing, the slots swap: main 12 and layer 5 become requests of
                        // main 5 and layer 12.
                        val requestMain = if(isReversing) {
                            layerValue
                        } else {
                            mainValue
                        }

                        val requestLayer = if(isReversing) {
                            mainValue
                        } else {
                            layerValue
                        }

                        val parts = listOf(Part.keyboardMain, Part.keyboardLayer)
                        val values = listOf(requestMain, requestLayer)

                        // Sends the voice selects one after another and stops at the first error
                        val worker: () -> Unit = worker@{
                            // The semaphore starts at zero, so each acquire waits for the sender's
                            // callback, and the layer send starts only after the main send has
                            // answered.
                            val lock = Semaphore(0)

                            parts.zip(values).forEach {
                                // The error is reset for each part and set inside the callback
                                // before release, so the check after acquire sees it.
                                var error: KotlinErrorType? = null

                                voiceSender.sendVoiceSelect(part = it.first, voiceIndex = it.second) { err ->
                                    error = err
                                    lock.release()
                                }

                                lock.acquire()

                                // An error on the main send skips the layer send, and completion
                                // gets only that error.
                                if(error != null) {
                                    completion(error)
                                    return@worker
                                }
                            }

                            completion(null)
                        }

                        // The worker blocks on the semaphore, so it runs on its own thread, and
                        // completion is called from that thread.
                        CustomThread("sendVoiceSelects", worker).start()
                    } else {
                        // A part that is not reversible is sent alone, with the caller's
                        // completion passed straight through.
                        voiceSender.sendVoiceSelect(part = part, voiceIndex = value as Int, completion = completion)
                    }
                } else {
                    voiceSender.sendVoiceSelect(part = part, voiceIndex = value as Int, completion = completion)
                }
            }

            PartParameterType.partOnOff -> {
                val state = PartState.fromBoolean(value as Boolean)
                partOnOffSender.sendPartOnOff(partState = state, part = part, completion = completion)
            }

            else -> {
                // The pid comes from the part returned by judge.resolvePart, so it may name a
                // different part than the one given.
                val pid = parameterType.toPid(part = judge.resolvePart(part), instType = instType)
                MediaSessionCompat.l4(pcrSender, pid, value, null, storage, completion, 4, null)
            }
        }
    }

}
