/*
 * Lists the piano setting items shown in the UI and gives each one a string resource for its title
 * through LocalizedUIProtocol. Each constant carries a number that follows its declaration order.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.state.piano

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.LocalizedUIProtocol

/**
 * ピアノ設定の UI 用パラメーターを表す Enum
 */
enum class PianoSettingMenu(rawValue: Int): LocalizedUIProtocol {
    /**
     * The numbers run from 0 to 17 in declaration order, so each one equals the constant's
     * ordinal.
     */
    lidPosition(0),
    brightness(1),
    touchCurve(2),
    environment(3),
    masterTuning(4),
    vrm(5),
    vrmLite(6),
    damperResonance(7),
    damperNoise(8),
    stringResonance(9),
    aliquoteResonance(10),
    duplexScaleResonance(11),
    bodyResonance(12),
    damperResonanceOnOff(13),
    apv(14),
    keyOffSampling(15),
    halfPedalPoint(16),
    eachKeySetting(17);

    /**
     * The empty companion lets extension functions be declared on PianoSettingMenu itself rather
     * than on one constant.
     */
    companion object {}

    /**
     * The when covers every constant, so the nullable result is never null here, and a new
     * constant does not compile until it gets a branch.
     */
    override val uiTextId: Int? get() {
        return when (this) {
            lidPosition -> R.string.lid_position_title
            brightness -> R.string.brightness_title
            touchCurve -> R.string.touch_curve_title
            environment -> R.string.environment_title
            masterTuning -> R.string.master_tuning_title
            vrm -> R.string.vrm_title
            vrmLite -> R.string.vrm_lite_title
            damperResonance -> R.string.damper_resonance_title
            damperNoise -> R.string.damper_noise_title
            stringResonance -> R.string.string_resonance_title
            aliquoteResonance -> R.string.aliquote_resonance_title
            duplexScaleResonance -> R.string.duplex_scale_resonance_title
            bodyResonance -> R.string.body_resonance_title
            // This uses the damper resonance title, so both items show the same text.
            damperResonanceOnOff -> R.string.damper_resonance_title
            apv -> R.string.apv_title
            keyOffSampling -> R.string.key_off_sampling_title
            halfPedalPoint -> R.string.half_pedal_title
            eachKeySetting -> R.string.each_key_settings_title
        }
    }
}
