package jp.co.dalratix.smartpianistcore.protocols.data.state.utility

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.LocalizedUIProtocol

/**
 * rawValue numbers the menus 0 to 8 in declaration order. It is private, so only this enum can
 * read it.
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

    override val uiTextId: Int?
        get() {
            return when (this) {
                transpose -> R.string.MKNameTranspose
                tuning -> R.string.MKNameTuning
                keyboard -> R.string.MKNameKeyboard
                pedal -> R.string.MKNamePedal
                // simplePedal reuses the pedal label, so both menus show the same name.
                simplePedal -> R.string.MKNamePedal
                mic -> R.string.MKNameMic
                masterEQ -> R.string.MKNameMasterEQ
                // soundSystem is shown with the effects label, not a label of its own.
                soundSystem -> R.string.MKNameEffects
                system -> R.string.MKNameSystem
            }
        }

    companion object
}
