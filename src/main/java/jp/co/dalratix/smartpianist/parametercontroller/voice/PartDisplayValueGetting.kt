package jp.co.dalratix.smartpianist.parametercontroller.voice

import jp.co.dalratix.smartpianist.viewcontrollers.common.HandlerContainer
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

/**
 * This class is used to get the display values for an arbitrary part. Supports values which need to be reversed when values for KeyboardMain and Keyboard Layer are swapped.
 */
interface PartDisplayValueGetting {
    /**
     * Returns the value as shown for the part. With main and layer swapped, it can come from the
     * other part.
     */
    fun getDisplayValue(part: Part, parameterType: PartParameterType): Any?
    fun setEnabled(enabled: Boolean)
    fun getChangeHandlers(): HandlerContainer<(part: Part, parameterType: PartParameterType) -> Unit>

}
