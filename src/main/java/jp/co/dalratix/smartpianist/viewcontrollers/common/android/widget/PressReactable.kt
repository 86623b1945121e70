package jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget

import android.view.View

/**
 * View that predefined to reacts to touch is abstracted.
 */
interface PressReactable {
    /**
     * The View whose press state is driven through isPressed2 and setPressed2.
     */
    fun getPressReactableView(): View
    fun isPressed2(): Boolean
    fun setPressed2(flag: Boolean)
    fun setCancelReaction(flag: Boolean)
}
