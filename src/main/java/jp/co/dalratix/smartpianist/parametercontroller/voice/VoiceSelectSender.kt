/*
 * Sends a voice selection to the instrument and brings the voice's parameters in line with it.
 * Both public entry points start a CustomThread that calls sendMainVoiceSelect first. Only if that
 * succeeds do they call initializeVoiceParameters, sendParameters and then EachKeySender.
 * Asynchronous steps are made blocking with a Semaphore, so the worker thread runs the steps in
 * order and stops at the first error. storage is updated after each successful send, and
 * completion is called once on the worker thread.
 */
package jp.co.dalratix.smartpianist.parametercontroller.voice

import android.support.v4.media.session.MediaSessionCompat
import java.util.concurrent.Semaphore
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ModelValueConverter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.PresetDataManagerProvider
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.EachKeySender
import jp.co.dalratix.smartpianist.parametercontroller.KeyOffSamplingController
import jp.co.dalratix.smartpianist.parametercontroller.PedalProcessForAfterMainVoiceSelect
import jp.co.dalratix.smartpianist.parametercontroller.PedalProcessForAfterMainVoiceSelectProtocol
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnectionState
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnectionStateGetting
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

/**
 * Defaults are evaluated when the object is built, so instType and voiceData stay fixed for this
 * instance's life. VoiceSelectSenderProvider drops its instance when the database changes, so the
 * next one is built with current values.
 */
class VoiceSelectSender(
        val pcrSender: PCRSendable = DependencySetup.shared.highLevelPCRSender,
        val storage: ParameterValueStoreable = parameterStorage,
        val pedalProcess: PedalProcessForAfterMainVoiceSelectProtocol = PedalProcessForAfterMainVoiceSelect(),
        val instConnection: InstrumentConnectionStateGetting = InstrumentConnection(),
        val instType: InstrumentType = dbManagerProvider.getCurrentInstType(),
        val voiceData: VoiceDataProtocol = PresetDataManagerProvider.createPresetDataManager()
) : VoiceSelectSendable {

    override fun sendVoiceSelect(part: Part, index: Int, completion: (KotlinErrorType?) -> Unit) {
        CustomThread("sendVoiceSelect") {
            CommonUtility.isOnMainThread

            val source = MediaSessionCompat.w3(part, instType)

            // main voice select
            val error = sendMainVoiceSelect(part, index) ?: run {
                val source2 = Pid.VOICE_SELECT_MAIN

                // The pedal step runs only when the source number from w3 equals 0xF7. The thread
                // blocks until doProcess calls back, so that callback must be called for the
                // selection to go on.
                if (source == 0xF7) {
                    val e = Semaphore(0)
                    var opError: KotlinErrorType? = null
                    pedalProcess.doProcess(index) { processError ->
                        opError = processError
                        e.release()
                    }
                    e.acquire()    // ペダル処理を待つ(async)
                    opError?.let {error ->
                        completion(error)
                        return@CustomThread
                    }
                }

                initializeVoiceParameters(part, storage)
                val voicePids = voiceData.getVoicePids()

                val databaseManager = dbManagerProvider.databaseManager!!
                val voiceValues = voicePids.map { databaseManager.getParamValue(it) }

                // On success, the per-key values are reflected and their result is the completion
                // value. On failure, the elvis expression yields the sendParameters error, which
                // the final completion call reports.
                sendParameters(voicePids, voiceValues) ?: run {
                    var err: KotlinErrorType? = null
                    err = EachKeySender().reflectEachValueToInstrument(index)
                    completion(err)
                    return@CustomThread
                }
            }
            completion(error)
        }.start()
    }

    /**
     * Selects a piano room voice: its piano-room parameters go first, then the voice itself, on a
     * new CustomThread; completion is called there once.
     */
    fun sendPianoRoomVoiceSelect(part: Part, index: Int, completion: (KotlinErrorType?) -> Unit) {
        CustomThread("sendPianoRoomVoiceSelect", PianoRoomVoiceSelect(this, part, index, completion)).start()
    }

    /**
     * Does nothing unless the instrument reports notConnected.
     */
    fun initializeVoiceParameters(part: Part, storage: ParameterValueStoreable) {
        if (instConnection.getConnectionState() == InstrumentConnectionState.notConnected) {
            MediaSessionCompat.o2(VoiceSetParameterInitializer(), part, storage, null, null, 12, null)
        }
    }

    /**
     * Sends the pairs in order and returns the first error, or null when every pair succeeded.
     * Empty lists return null at once.
     */
    fun sendParameters(voicePids: List<Pid>, voiceValues: List<Any?>): KotlinErrorType? {
        for ((pid, value) in voicePids.zip(voiceValues)) {
            val err = when(pid){
                // KEY_OFF_SAMPLING goes through KeyOffSamplingController instead of the generic
                // path. Its value must be an Int, and the thread waits on the semaphore until
                // setValue calls back.
                Pid.KEY_OFF_SAMPLING -> {
                    val controller = KeyOffSamplingController()
                    val semaphore = Semaphore(0)
                    var opError: KotlinErrorType? = null
                    controller.setValue(value as Int) { valueError ->
                        opError = valueError
                        semaphore.release()
                    }
                    semaphore.acquire()
                    opError
                } else-> {
                    val result = MediaSessionCompat.p4(pcrSender, pid, value, null, storage, 4, null)
                    result.error
                }
            }
            if (err != null) {
                return err
            }
        }
        return null
    }


    /**
     * The model index is converted to the external value for the pid before sending, but storage
     * keeps the unconverted index, so stored values stay in model form.
     */
    fun sendMainVoiceSelect(part: Part, index: Int): KotlinErrorType? {
        val sourceNo = MediaSessionCompat.w3(part, instType)
        val pid = MediaSessionCompat.G5(sourceNo)
        var externalValue = ModelValueConverter().toExternal(index, pid)
        val pcrResult = MediaSessionCompat.r4(pcrSender, pid, externalValue, false, 4, null)
        if (pcrResult.error == null) {
            storage.updateValue(pid, index)
        }
        return pcrResult.error
    }
}
