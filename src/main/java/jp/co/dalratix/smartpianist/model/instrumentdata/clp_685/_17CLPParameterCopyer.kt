package jp.co.dalratix.smartpianist.model.instrumentdata.clp_685

import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterCopyerBase
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoCenterProvider
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPPianoVoiceModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPVoiceParamModel
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.InstrumentType

/**
 * The parameter copier of the pianos: the base copier over the model's parameter information.
 * paramDict is the model's parameter table (ParamDictProvider.getParamDict).
 */
class _17CLPParameterCopyer(val instType: InstrumentType, val paramDict: Map<Pid, Any>) :
    ParameterCopyerBase(ParameterInfoCenterProvider.getParameterInfoCenter(instType)) {

    /**
     * A piano voice's sound settings (the ones copyFromPVDefaults names) into the voice parameters of
     * the same names; its reverb depth is the VRM reverb depth, its brightness the main part's.
     */
    override fun copyPianoVoiceParams(from: CNPPianoVoiceModel, to: CNPVoiceParamModel) {
        to.vrmOnOff = from.VRMOnOff
        to.vrmDamperReson = from.VRMDamperReson
        to.vrmStringReson = from.VRMStringReson
        to.pianoVRMAliquoteResonance = from.pianoVRMAliquoteResonance
        to.pianoVRMBodyResonance = from.pianoVRMBodyResonance
        to.damperNoiseOnOff = from.damperNoiseOnOff
        to.vrmRevDepth = from.revDepth
        to.keyOffSampling = from.keyOffSampling
        to.lidPosition = from.lidPosition
        to.brightnessMain = from.brightness
        to.keyTune = from.keyTune
        to.keyVolume = from.keyVolume
        to.damperResonanceOnOff = from.damperResonanceOnOff
        to.apvOnOff = from.apvOnOff
    }

    /** The voice parameters back into the piano voice: the reverse of copyPianoVoiceParams (the piano keeps its settings). */
    override fun restorePianoVoiceParams(from: CNPVoiceParamModel, to: CNPPianoVoiceModel) {
        to.VRMOnOff = from.vrmOnOff
        to.VRMDamperReson = from.vrmDamperReson
        to.VRMStringReson = from.vrmStringReson
        to.pianoVRMAliquoteResonance = from.pianoVRMAliquoteResonance
        to.pianoVRMBodyResonance = from.pianoVRMBodyResonance
        to.damperNoiseOnOff = from.damperNoiseOnOff
        to.revDepth = from.vrmRevDepth
        to.keyOffSampling = from.keyOffSampling
        to.lidPosition = from.lidPosition
        to.brightness = from.brightnessMain
        to.keyTune = from.keyTune
        to.keyVolume = from.keyVolume
        to.damperResonanceOnOff = from.damperResonanceOnOff
        to.apvOnOff = from.apvOnOff
    }
}
