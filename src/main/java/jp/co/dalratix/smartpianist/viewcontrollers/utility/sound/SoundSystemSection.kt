/*
 * Maps sound-system settings sections to the menu rows each one shows, and decides which sections
 * a device offers. getAvailableSections reads the per-feature flags of an AbilitySpec and builds
 * the section list in enum declaration order. getMenus then expands each chosen section into its
 * SoundSystemMenu entries, with the setting rows first and a message row last. Only toneControl
 * passes a string resource for uiTextId; every other entry leaves it null.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.sound

import androidx.annotation.StringRes

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.LocalizedUIProtocol
import jp.co.dalratix.smartpianistcore.spec.AUXInNoiseGateOnOffAbility
import jp.co.dalratix.smartpianistcore.spec.AUXOutVolumeAbility
import jp.co.dalratix.smartpianistcore.spec.AbilitySpec
import jp.co.dalratix.smartpianistcore.spec.BinauralOnOffAbility
import jp.co.dalratix.smartpianistcore.spec.BrillianceAbility
import jp.co.dalratix.smartpianistcore.spec.IntelligentAcousticControlOnOffAbility
import jp.co.dalratix.smartpianistcore.spec.SoundBoostOnOffAbility
import jp.co.dalratix.smartpianistcore.spec.SoundBoostTypeAbility
import jp.co.dalratix.smartpianistcore.spec.SoundCollectionEQAbility
import jp.co.dalratix.smartpianistcore.spec.SpeakerEQGainBand1Ability
import jp.co.dalratix.smartpianistcore.spec.SpeakerModeAbility
import jp.co.dalratix.smartpianistcore.spec.VolumeLimiterAbility
import jp.co.dalratix.smartpianistcore.spec.WallEQAbility

enum class SoundSystemSection(@StringRes override val uiTextId: Int? = null) : LocalizedUIProtocol {
    brilliance,
    speakerMode,
    binaural,
    /**
     * stereophonicOptimizer and binaural are alternatives: getAvailableSections adds at most one
     * of the two, chosen by useBinaural.
     */
    stereophonicOptimizer,
    lidPosition,
    toneControl(R.string.SettingsToneControl),
    iac,
    auxNoiseGate,
    soundBoostOnOff,
    soundBoostType,
    wallEQ,
    auxOutVolume,
    volumeLimiter;

    /**
     * Builds a new list on each call, and every list ends with the section's message entry. The
     * when is an exhaustive expression over the enum, so adding an entry without a branch here
     * stops the build.
     */
    fun getMenus(): List<SoundSystemMenu> {
        return when (this) {
            brilliance -> listOf(
                SoundSystemMenu.brilliance,
                SoundSystemMenu.brillianceMsg
            )
            speakerMode -> listOf(
                SoundSystemMenu.speakerMode,
                SoundSystemMenu.speakerModeMsg
            )
            binaural -> listOf(
                SoundSystemMenu.binaural,
                SoundSystemMenu.binauralMsg
            )
            stereophonicOptimizer -> listOf(
                SoundSystemMenu.stereophonicOptimizer,
                SoundSystemMenu.stereophonicOptimizerMsg
            )
            lidPosition -> listOf(
                SoundSystemMenu.lidPosition,
                SoundSystemMenu.lidPositionMsg
            )
            // Tone control is the only section with three adjustable rows (low, mid and high)
            // ahead of its message.
            toneControl -> listOf(
                SoundSystemMenu.toneControlLow,
                SoundSystemMenu.toneControlMid,
                SoundSystemMenu.toneControlHigh,
                SoundSystemMenu.toneControlMsg
            )
            // IAC shows an on/off row and a depth row, so its list has three entries.
            iac -> listOf(
                SoundSystemMenu.iac,
                SoundSystemMenu.iacDepth,
                SoundSystemMenu.iacMsg
            )
            auxNoiseGate -> listOf(
                SoundSystemMenu.auxNoiseGate,
                SoundSystemMenu.auxNoiseGateMsg
            )
            soundBoostOnOff -> listOf(
                SoundSystemMenu.soundBoostOnOff,
                SoundSystemMenu.soundBoostOnOffMsg
            )
            soundBoostType -> listOf(
                SoundSystemMenu.soundBoostType,
                SoundSystemMenu.soundBoostTypeMsg
            )
            wallEQ -> listOf(
                SoundSystemMenu.wallEQ,
                SoundSystemMenu.wallEQMsg
            )
            auxOutVolume -> listOf(
                SoundSystemMenu.auxOutVolume,
                SoundSystemMenu.auxOutVolumeMsg
            )
            volumeLimiter -> listOf(
                SoundSystemMenu.volumeLimiter,
                SoundSystemMenu.volumeLimiterMsg
            )

        }
    }

    companion object {
        /**
         * Tests each ability in the same order as the enum declaration, so the result order is
         * stable, and a spec with no yes flags gives an empty list. Example: if only brilliance
         * and wallEQ are yes, the result is [brilliance, wallEQ].
         */
        fun getAvailableSections(spec: AbilitySpec, useBinaural: Boolean): List<SoundSystemSection> {
            return mutableListOf<SoundSystemSection>().apply {
                if (spec.brillianceAbility == BrillianceAbility.yes) add(brilliance)
                if (spec.speakerModeAbility == SpeakerModeAbility.yes) add(speakerMode)
                // With binaural ability, exactly one of binaural or stereophonicOptimizer is
                // added; without it, neither appears.
                if (spec.binauralOnOffAbility == BinauralOnOffAbility.yes) {
                    if (useBinaural) {
                        add(binaural)
                    } else {
                        add(stereophonicOptimizer)
                    }
                }
                // Some sections are gated on abilities with other names: lidPosition on the sound
                // collection EQ ability, and toneControl on speaker EQ gain band 1.
                if (spec.soundCollectionEQAbility == SoundCollectionEQAbility.yes) add(lidPosition)
                if (spec.speakerEQGainBand1Ability == SpeakerEQGainBand1Ability.yes) add(toneControl)
                if (spec.intelligentAcousticControlOnOffAbility == IntelligentAcousticControlOnOffAbility.yes) add(iac)
                if (spec.aUXInNoiseGateOnOffAbility == AUXInNoiseGateOnOffAbility.yes) add(
                    auxNoiseGate
                )
                // Sound boost on/off and sound boost type are checked separately, so a spec can
                // list either one without the other.
                if (spec.soundBoostOnOffAbility == SoundBoostOnOffAbility.yes) add(soundBoostOnOff)
                if (spec.soundBoostTypeAbility == SoundBoostTypeAbility.yes) add(soundBoostType)
                if (spec.wallEQAbility == WallEQAbility.yes) add(wallEQ)
                if (spec.aUXOutVolumeAbility == AUXOutVolumeAbility.yes) add(auxOutVolume)
                if (spec.volumeLimiterAbility == VolumeLimiterAbility.yes) add(volumeLimiter)
            }
        }
    }
}
