/*
 * Reads the voice set's parameters for a part, keeps only pids for which J2 returns true for the
 * instrument type, and writes those values into storage without sending anything. An empty or
 * fully filtered map leaves storage unchanged.
 */
package jp.co.dalratix.smartpianist.parametercontroller.voice

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.VoiceSetParameterProcotol
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

/**
 * 「楽器未接続時に音色切り替えで掛かるパラメータの初期化」の責務を負うクラス
 */
class VoiceSetParameterInitializer : VoiceSetParameterInitializable {

    fun initialize(part: Part, storage: ParameterValueStoreable, voiceSet: VoiceSetParameterProcotol, instType: InstrumentType) {
        val parameters = voiceSet.getParameters(part)
        val filteredParameters = parameters.filterKeys { pid ->
            MediaSessionCompat.J2(pid,instType)
        }
        for ((pid, value) in filteredParameters) {
            storage.updateValue(pid, value)
        }
    }
}
