package jp.co.dalratix.smartpianist.viewcontrollers.piano.pianosetting

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.protocols.data.state.piano.PianoSettingMenu

/**
 * Only these five menus have a parameter ID. Every other menu, SoftPedalResonance included, maps
 * to null.
 */
fun PianoSettingMenu.toPid(): Pid? {
    val pid = when (this) {
        PianoSettingMenu.damperResonance -> Pid.DAMPER_RESONANCE
        PianoSettingMenu.stringResonance -> Pid.STRING_RESONANCE
        PianoSettingMenu.aliquoteResonance -> Pid.AQUOT_RESONANCE
        PianoSettingMenu.bodyResonance -> Pid.BODY_SIZE
        PianoSettingMenu.keyOffSampling -> Pid.KEY_OFF_SAMPLING
        else -> null
    }
    return pid
}

/**
 * The parameter a setting screen shows: the damper resonance switch sets the damper resonance
 * on/off parameter, the other menus their toPid() one. Damper noise and APV have none in the Pid
 * table, so their switches neither read nor send a value.
 */
fun PianoSettingMenu.pid(): Pid? = when (this) {
    PianoSettingMenu.damperResonanceOnOff -> Pid.DAMPER_RESONANCE
    else -> toPid()
}
