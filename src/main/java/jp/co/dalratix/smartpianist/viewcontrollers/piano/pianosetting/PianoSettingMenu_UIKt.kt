package jp.co.dalratix.smartpianist.viewcontrollers.piano.pianosetting

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.protocols.data.state.piano.PianoSettingMenu

/**
 * Only these five menus have a parameter ID. Every other menu, SoftPedalResonance included, maps
 * to null.
 */
fun PianoSettingMenu.toPid(): Pid? {
    val pid = when (this) {
        PianoSettingMenu.DamperResonance -> Pid.DAMPER_RESONANCE
        PianoSettingMenu.StringResonance -> Pid.STRING_RESONANCE
        PianoSettingMenu.AliquotResonance -> Pid.AQUOT_RESONANCE
        PianoSettingMenu.BodyResonance -> Pid.BODY_SIZE
        PianoSettingMenu.KeyOffSampling -> Pid.KEY_OFF_SAMPLING
        else -> null
    }
    return pid
}
