/*
 * Tells whether a given preset is the current one by comparing ids, so a different object with the
 * same id still counts as selected.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianist.model.global.datatype.MicPresetDataInfo
import jp.co.dalratix.smartpianist.parametercontroller.utility.MicController

class MicPresetSelectedProvider(
        private val controller: MicController,
        private val info: MicPresetDataInfo
) : () -> Boolean {

    override fun invoke(): Boolean {
        return controller.getCurrentMicPreset().id == info.id
    }
}
