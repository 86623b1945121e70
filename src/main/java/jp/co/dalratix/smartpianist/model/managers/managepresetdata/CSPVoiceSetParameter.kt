/*
 * Builds the display parameter map for a part from the single CNPVoiceModel whose id equals that
 * part's current voice parameter. Unlike the CLP path, there is no voice-set query, no slot
 * swapping and no value conversion. Each pid listed for the part is mapped to a model field by
 * name and read by reflection inside one Realm instance.
 */
package jp.co.dalratix.smartpianist.model.managers.managepresetdata

import android.support.v4.media.session.MediaSessionCompat
import io.realm.Realm
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoCenterProvider
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoProviding
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPVoiceModel
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueGettable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part
import kotlin.reflect.full.memberProperties

class CSPVoiceSetParameter(
    val paramGattable: ParameterValueGettable = parameterStorage,
    val paramInfoCenter: ParameterInfoProviding = ParameterInfoCenterProvider.getParameterInfoCenter()
): VoiceSetParameterProviding {
    /**
     * VoiceSetModel に格納されているプロパティ名
     */
    private val pidPropertyName = mapOf<Pid, String>(
        Pair(Pid.BRIGHTNESS_MAIN, "brightness"),
        Pair(Pid.PART_OCTAVE_MAIN, "octaveRight"),
        Pair(Pid.REV_DEPTH_MAIN, "revDepth"),
        Pair(Pid.PART_OCTAVE_LAYER, "octaveRight"),
        Pair(Pid.REV_DEPTH_LAYER, "revDepth"),
        Pair(Pid.PART_OCTAVE_LEFT, "octaveLeft"),
        Pair(Pid.REV_DEPTH_LEFT, "revDepth")
    )

    /**
     * 対象パートの設定可能なパラメーターの表示用パラメータ情報を取得する
     * @param voiceSetPartID 取得対象パート
     * @return 取得結果
     */
    override fun getParameters(voiceSetPartID: Part): Map<Pid, Int> {
        val map = mutableMapOf<Pid, Int>()

        val valueOfVoiceIdParam = paramGattable.getValue(MediaSessionCompat.i2(voiceSetPartID)) as? Int
        Realm.getDefaultInstance().use {
            val voiceVoiceModel = it.where(CNPVoiceModel::class.java)
                .equalTo("id", valueOfVoiceIdParam)
                .findFirst() ?: return map

            // Main, layer and left each take a different pid list from paramInfoCenter.
            val tableAcccessablePids = when (voiceSetPartID) {
                Part.keyboardMain -> paramInfoCenter.getWritablePids()
                Part.keyboardLayer -> paramInfoCenter.getSettablePids()
                Part.keyboardLeft -> paramInfoCenter.getDefaultPids()
                else -> TODO()
            }

            // Several pids share a field: for example, PART_OCTAVE_MAIN and PART_OCTAVE_LAYER both
            // report octaveRight. A pid missing from pidPropertyName throws at the !!.
            for (pid in tableAcccessablePids) {
                val name = pidPropertyName[pid]!!
                val property = voiceVoiceModel::class.memberProperties.firstOrNull { it.name == name }!!
                map[pid] = property.call(voiceVoiceModel) as Int
            }

            return map
        }
    }
}
