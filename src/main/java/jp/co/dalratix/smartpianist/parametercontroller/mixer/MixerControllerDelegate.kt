/*
 * Lets views receive MixerController's part, value and reset events; every method does nothing
 * unless overridden.
 */
package jp.co.dalratix.smartpianist.parametercontroller.mixer

import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

interface MixerControllerDelegate {
    fun onPartChanged(index: Int, part: Part) {}
    fun onValueChanged(index: Int, value: Any) {}
    fun onReset() {}
}
