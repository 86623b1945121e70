/*
 * Callbacks a pedal controller uses to report a change in a pedal's function, a release, and a
 * level change.
 */
package jp.co.dalratix.smartpianist.parametercontroller.utility

import jp.co.dalratix.smartpianist.model.global.configtables.PedalFunctionType
import jp.co.dalratix.smartpianist.model.global.configtables.PedalType

interface PedalControllerDelegate {
    fun onPedalFunctionChanged(position: PedalType, function: PedalFunctionType)
    fun onPedalReleased()
    fun onPedalLevelChanged(level: Int)
}
