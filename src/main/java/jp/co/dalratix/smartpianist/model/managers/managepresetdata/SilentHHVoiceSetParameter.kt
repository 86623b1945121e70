/*
 * Voice-set parameter source that VoiceSetParameter picks when the instrument spec reports no
 * voice-set voice. It reuses the inherited CLP query and map building, but returns an empty map
 * when the query finds no model for the part.
 */
package jp.co.dalratix.smartpianist.model.managers.managepresetdata

import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoCenterProvider
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoProviding
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueGettable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

internal class SilentHHVoiceSetParameter(
    paramGattable: ParameterValueGettable = parameterStorage,
    paramInfoCenter: ParameterInfoProviding = ParameterInfoCenterProvider.getParameterInfoCenter(),
) : CLPVoiceSetParameter(paramGattable, paramInfoCenter) {
    /**
     * Gets the model and row id for the part from the inherited query, then builds the
     * Pid-to-value map from that row. A null model short-circuits to an empty map.
     */
    override fun getParameters(voiceSetPartID: Part): Map<Pid, Int> {
        val (model, rowID) = queryVoiceSetModel(voiceSetPartID)

        return model?.let {
            return buildParameterMap(voiceSetPartID, it, rowID)
        } ?: mapOf()
    }
}
