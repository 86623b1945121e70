/*
 * Runs on a worker thread to select a piano room voice. It first pushes the piano room parameter
 * values from voiceData, then selects the main voice through the shared VoiceSelectSender, sends
 * that voice's parameters and finally reflects per-key values. The first error ends the sequence,
 * and completion is called once with that error, or with null on success.
 */
package jp.co.dalratix.smartpianist.parametercontroller.voice

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ValueChecker
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.parametercontroller.EachKeySender
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

class PianoRoomVoiceSelect(
        private val sender: VoiceSelectSender,
        private val part: Part,
        private val index: Int,
        private val completion: (KotlinErrorType?) -> Unit
) : () -> Unit {
    override fun invoke() {
        // パラメータ送信
        //第1引数：pid、第2引数：value
        val r = sender.voiceData.getVoicePidsAndValues()
        var err: KotlinErrorType? = null
        // zip pairs pids with values by position and drops any extra entries of the longer list. A
        // pid whose stored value is not different is skipped, so only changes are sent.
        for ((pid, value) in r.first.zip(r.second)) {
            val currentValue = sender.storage.getValue(pid)
            if (!ValueChecker.isDifferentValue(currentValue, value)) {
                continue
            }
            val pcrResult = MediaSessionCompat.r4(sender.pcrSender, pid, value, false, 4, null)
            if (pcrResult.error != null) {
                err = pcrResult.error
                break
            }
            // Storage is updated only after a successful send, so it keeps matching what the
            // instrument received.
            sender.storage.updateValue(pid, value)
        }
        if (err != null) {
            // If a piano room parameter fails, the voice select itself is never sent.
            return completion(err)
        }

        err = sender.sendMainVoiceSelect(part, index)
        if (err == null) {
            sender.initializeVoiceParameters(part, sender.storage)

            sender.voiceData.setPartVoiceIndex(index)
            sender.voiceData.setVoiceIndex(index)
            val pidsAndValues = sender.voiceData.getVoiceSelectPids()
            val databaseManager = dbManagerProvider.databaseManager!!
            val voiceValues = pidsAndValues.map { pid -> databaseManager.loadParamValue(pid) }
            // パラメータ送信
            err = sender.sendParameters(pidsAndValues, voiceValues)
            if (err == null) {
                err = EachKeySender().reflectEachValueToInstrument(index)
            }
        }
        completion(err)
    }
}
