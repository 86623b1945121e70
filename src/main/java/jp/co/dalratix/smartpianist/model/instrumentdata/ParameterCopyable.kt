/*
 * Declares a contract for moving parameter values between model objects, where every method takes
 * a source and a destination argument. Several methods write into a ParameterValueStoreable, and
 * others move values between two model types. The EQ and piano voice methods come in copy and
 * restore pairs that run in opposite directions between the same two types. The interface holds no
 * state; any state that resetCopyState clears belongs to the implementing class.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata

import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPMEQModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPMicPresetParamSetModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPPianoVoiceModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPVHarmonyModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPVoiceModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPCommonParamModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPMEQParamModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPMasterParamModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPSongParamModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPStyleParamModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPSystemParamModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPVoiceParamModel
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable

interface ParameterCopyable {
    fun copySystemParams(src: CNPSystemParamModel, dst: ParameterValueStoreable)
    /**
     * The id argument is passed with the voice model and has no default, so callers must always
     * supply it.
     */
    fun copyVoiceSetting(src: CNPVoiceModel, dst: CNPSystemParamModel, id: Int)
    fun copyEqParams(src: CNPMEQParamModel, dst: CNPMEQModel)
    fun copyCommonParams(src: CNPCommonParamModel, dst: ParameterValueStoreable)
    fun copyMasterParams(src: CNPMasterParamModel, dst: CNPMasterParamModel)
    fun copyVoiceParams(src: CNPVoiceParamModel, dst: ParameterValueStoreable)
    fun copyVoiceHarmony(src: CNPVHarmonyModel, dst: CNPSystemParamModel)
    fun copySongParams(src: CNPSongParamModel, dst: ParameterValueStoreable)
    /**
     * Takes the same argument types as copyVoiceSetting, so the parameter types alone do not show
     * the direction of transfer.
     */
    fun restoreVoiceSetting(src: CNPVoiceModel, dst: CNPSystemParamModel, id: Int)
    /**
     * Reverses copyEqParams: the source is a CNPMEQModel and the destination is a
     * CNPMEQParamModel.
     */
    fun restoreEqParams(src: CNPMEQModel, dst: CNPMEQParamModel)
    /**
     * Unlike restoreEqParams, this writes the EQ parameter model into a ParameterValueStoreable.
     */
    fun applyEqParams(src: CNPMEQParamModel, dst: ParameterValueStoreable)
    fun resetCopyState()
    fun copyPianoVoiceParams(src: CNPPianoVoiceModel, dst: CNPVoiceParamModel)
    fun copyMicPresetParams(src: CNPMicPresetParamSetModel, dst: CNPSystemParamModel)
    /**
     * Reverses copyPianoVoiceParams, taking a CNPVoiceParamModel as the source and a
     * CNPPianoVoiceModel as the destination.
     */
    fun restorePianoVoiceParams(src: CNPVoiceParamModel, dst: CNPPianoVoiceModel)
    fun copyStyleParams(src: CNPStyleParamModel, dst: ParameterValueStoreable)
}
