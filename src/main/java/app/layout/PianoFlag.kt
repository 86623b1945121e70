/*
 * Names the piano settings, most of which match fields of PianoBackupState, and decides for each
 * setting whether an AbilitySpec supports it. isEnabled reads exactly one AbilitySpec field per
 * flag and returns a Boolean from that single value.
 */
package app.layout

import app.settings7.AbilitySpec
import app.settings7.BlinkFlag
import app.settings7.BrightnessToggle
import app.settings7.ChannelToggle
import app.settings7.ControllerMaxMode
import app.settings7.DefaultIndentPreset
import app.settings7.DuplexScaleMode
import app.settings7.GlideFlag
import app.settings7.GrandExpressionModelingToggle
import app.settings7.IndentFlag
import app.settings7.LidPositionToggle
import app.settings7.LiteMode
import app.settings7.NoiseGateFlag
import app.settings7.RippleFlag
import app.settings7.SnapFlag
import app.settings7.VelocityLimit

enum class PianoFlag() {

    IsVRMOn,

    VRMDamperResonance,

    VRMStringResonance,

    VRMAliquoteResonance,

    VRMBodyResonance,

    IsDamperNoiceOn,

    ReverbDepth,

    VRMReverbDepth,

    KeyOffSampling,

    LidPosition,


    Brightness,


    IsDamperResonanceOn,

    IsGrandExpressionModeling,


    KeyTune,
    KeyVolume,
    ;

    /**
     * The branches use two kinds of test. "== Yes" enables a flag only for that one value, while
     * "!= No" enables it for every value except No. The when has no else branch, so adding a
     * constant fails to compile until it gets a case here.
     */
    fun isEnabled(spec: AbilitySpec): Boolean {
        return when (this) {
            IsVRMOn -> spec.liteMode != LiteMode.No

            VRMDamperResonance -> spec.blinkFlag == BlinkFlag.Yes

            VRMStringResonance -> spec.indentFlag == IndentFlag.Yes

            // The flag is enabled for either of the two Yes values, and any other DuplexScaleMode
            // value disables it.
            VRMAliquoteResonance -> spec.duplexScaleMode == DuplexScaleMode.Yes || spec.duplexScaleMode == DuplexScaleMode.YesButNameIsDuplexScaleResonance

            VRMBodyResonance -> spec.snapFlag == SnapFlag.Yes

            IsDamperNoiceOn -> spec.noiseGateFlag == NoiseGateFlag.Yes

            ReverbDepth -> spec.controllerMaxMode != ControllerMaxMode.No

            VRMReverbDepth -> spec.defaultIndentPreset != DefaultIndentPreset.No

            KeyOffSampling -> spec.velocityLimit != VelocityLimit.No

            LidPosition -> spec.lidPositionToggle == LidPositionToggle.Yes

            Brightness -> spec.brightnessToggle == BrightnessToggle.Yes

            IsDamperResonanceOn -> spec.glideFlag == GlideFlag.Yes

            IsGrandExpressionModeling -> spec.grandExpressionModeling == GrandExpressionModelingToggle.Yes

            KeyTune -> spec.rippleFlag == RippleFlag.Yes

            KeyVolume -> spec.channelToggle == ChannelToggle.Yes
        }
    }


    /**
     * The companion is empty, but it lets other code declare extension functions that are called
     * on PianoFlag itself.
     */
    companion object
}
