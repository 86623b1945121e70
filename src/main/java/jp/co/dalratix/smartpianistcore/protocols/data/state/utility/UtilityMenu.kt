/*
 * Names the nine utility menus, maps each to its label string, and picks which menus an
 * AbilitySpec enables. getMenus filters values(). It keeps a menu when the matching spec property
 * equals yes, and getArray returns that same list. No state is held, so the same spec always
 * yields the same list.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.state.utility

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.LocalizedUIProtocol
import jp.co.dalratix.smartpianistcore.spec.AbilitySpec
import jp.co.dalratix.smartpianistcore.spec.MasterEQFrequencyBand1Ability
import jp.co.dalratix.smartpianistcore.spec.MasterTuneAbility
import jp.co.dalratix.smartpianistcore.spec.PartOnOffMicAbility
import jp.co.dalratix.smartpianistcore.spec.UtilityPedalScreenAbility
import jp.co.dalratix.smartpianistcore.spec.UtilitySimplePedalAbility
import jp.co.dalratix.smartpianistcore.spec.UtilitySoundAbility
import jp.co.dalratix.smartpianistcore.spec.UtilityTransposeAbility

/**
 * Raw values run 0 to 8 in declaration order, so each menu's rawValue equals its ordinal.
 */
enum class UtilityMenu(private val rawValue: Int) : LocalizedUIProtocol {
    transpose(0),
    tuning(1),
    keyboard(2),
    pedal(3),
    simplePedal(4),
    mic(5),
    masterEQ(6),
    soundSystem(7),
    system(8);

    /**
     * Every case maps to a resource, so although the type allows null this never returns it and
     * label's !! cannot throw.
     */
    override val uiTextId: Int?
        get() {
            return when (this) {
                transpose -> R.string.MKNameTranspose
                tuning -> R.string.MKNameTuning
                keyboard -> R.string.MKNameKeyboard
                pedal -> R.string.MKNamePedal
                // simplePedal reuses the pedal string, so a spec offering both lists two menus
                // with the same label.
                simplePedal -> R.string.MKNamePedal
                mic -> R.string.MKNameMic
                masterEQ -> R.string.MKNameMasterEQ
                // soundSystem takes its label from the effects string.
                soundSystem -> R.string.MKNameEffects
                system -> R.string.MKNameSystem
            }
        }

    /** The menu's label resource. */
    val label: Int get() = uiTextId!!

    companion object {
        /**
         * The menus the instrument's spec offers, in declaration order. Keyboard and system are
         * always offered.
         */
        fun getMenus(spec: AbilitySpec): List<UtilityMenu> = values().filter { menu ->
            when (menu) {
                // Any value other than yes drops the menu. For example, a spec with only tuning
                // and mic set to yes yields [tuning, keyboard, mic, system].
                transpose -> spec.utilityTransposeAbility == UtilityTransposeAbility.yes
                tuning -> spec.masterTuneAbility == MasterTuneAbility.yes
                keyboard -> true
                pedal -> spec.utilityPedalScreenAbility == UtilityPedalScreenAbility.yes
                simplePedal -> spec.utilitySimplePedalAbility == UtilitySimplePedalAbility.yes
                mic -> spec.partOnOffMicAbility == PartOnOffMicAbility.yes
                masterEQ -> spec.masterEQFrequencyBand1Ability == MasterEQFrequencyBand1Ability.yes
                soundSystem -> spec.utilitySoundAbility == UtilitySoundAbility.yes
                system -> true
            }
        }

        /** getMenus, under the name the menu list reads it. */
        fun getArray(spec: AbilitySpec): List<UtilityMenu> = getMenus(spec)
    }
}
