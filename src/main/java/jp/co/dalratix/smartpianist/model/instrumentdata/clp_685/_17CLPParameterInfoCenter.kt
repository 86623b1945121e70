package jp.co.dalratix.smartpianist.model.instrumentdata.clp_685

import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoCenterBase
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.InstrumentType

/**
 * The parameter information of the models that ParameterInfoCenterProvider gives this centre, from
 * their tables. The voice set parameters of each keyboard part are the ones a voice's own row holds
 * (brightness, octave, reverb depth), as the models' spec identifies a voice set by its single voice
 * (CSPVoiceSetParameter).
 */
class _17CLPParameterInfoCenter(instType: InstrumentType) : ParameterInfoCenterBase(instType) {
    override fun getWritablePids(): List<Pid> = listOf(Pid.BRIGHTNESS_MAIN, Pid.PART_OCTAVE_MAIN, Pid.REV_DEPTH_MAIN)
    override fun getSettablePids(): List<Pid> = listOf(Pid.PART_OCTAVE_LAYER, Pid.REV_DEPTH_LAYER)
    override fun getDefaultPids(): List<Pid> = listOf(Pid.PART_OCTAVE_LEFT, Pid.REV_DEPTH_LEFT)
    /** The voice set parameters a voice selection sends after the voice (VoiceSelectSender): every part's, as stored. */
    override fun getResetPids(): List<Pid> = getWritablePids() + getSettablePids() + getDefaultPids()
    /** The parameters a piano voice selection first sets back to their defaults: the tables name none. */
    override fun getStoredPids(): List<Pid> = emptyList()
    /**
     * The parameters a piano voice selection sends after copying its settings
     * (_17CLPParameterCopyer.copyPianoVoiceParams); the per-key tune and volume go with EachKeySender.
     */
    override fun getMidiPids(): List<Pid> = listOf(Pid.VRMON_OFF, Pid.VRMDAMPER_RESON, Pid.VRMSTRING_RESON, Pid.PIANO_VRMALIQUOTE_RESONANCE,
        Pid.PIANO_VRMBODY_RESONANCE, Pid.VRMREV_DEPTH, Pid.KEY_OFF_SAMPLING, Pid.LID_POSITION, Pid.BRIGHTNESS_MAIN, Pid.DAMPER_RESONANCE)
}
