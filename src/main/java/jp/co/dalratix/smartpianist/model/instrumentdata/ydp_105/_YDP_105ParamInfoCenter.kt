package jp.co.dalratix.smartpianist.model.instrumentdata.ydp_105

import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoCenterBase
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.InstrumentType

/**
 * The parameter information of the models that ParameterInfoCenterProvider gives this centre, from
 * their tables. The voice set parameters of each keyboard part are the ones the piano's voice sets (CLPVoiceSetParameterBase) hold brightness, octave, reverb depth and volume.
 */
class _YDP_105ParamInfoCenter(instType: InstrumentType) : ParameterInfoCenterBase(instType) {
    override fun getWritablePids(): List<Pid> = listOf(Pid.BRIGHTNESS_MAIN, Pid.PART_OCTAVE_MAIN, Pid.REV_DEPTH_MAIN, Pid.VOLUME_MAIN)
    override fun getSettablePids(): List<Pid> = listOf(Pid.PART_OCTAVE_LAYER, Pid.REV_DEPTH_LAYER, Pid.VOLUME_LAYER)
    override fun getDefaultPids(): List<Pid> = listOf(Pid.PART_OCTAVE_LEFT, Pid.REV_DEPTH_LEFT, Pid.VOLUME_LEFT)
}
